/*
 * Connects ForgetPasswordActivity's views to its fields and click handler. The constructor looks
 * up each required view by id under the source view, casts it to the field's type and stores it on
 * the target. Five views get debouncing click listeners that all forward to target.onViewClicked,
 * so that method must tell the clicks apart by the clicked view. The binding keeps its own
 * reference to each clicked view so unbind can null the target's fields and detach every listener.
 * A second unbind throws.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * These five fields hold the views whose listeners this binding set, so unbind can detach them;
   * for the back button this is the only reference, since the activity has no field for it.
   */
  private View getVerityClickView;

  private View sureClickView;

  private View forgetPwdClickView;

  private View surePwdClickView;

  private View backClickView;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // only names the field in that error.
    target.forgetPasswordPhoneEt = Utils.findRequiredViewAsType(source, R.id.forgetPassword_phone_et, "field 'forgetPasswordPhoneEt'", EditText.class);
    target.forgetPasswordVerifyEt = Utils.findRequiredViewAsType(source, R.id.forgetPassword_verify_et, "field 'forgetPasswordVerifyEt'", EditText.class);
    // One lookup serves both the field and the click, so castView checks the type of the view
    // already found.
    view = Utils.findRequiredView(source, R.id.forgetPassword_get_verity_tv, "field 'forgetPasswordGetVerityTv' and method 'onViewClicked'");
    target.forgetPasswordGetVerityTv = Utils.castView(view, R.id.forgetPassword_get_verity_tv, "field 'forgetPasswordGetVerityTv'", TextView.class);
    getVerityClickView = view;
    // The debouncing listener drops repeat taps that come in quick succession before calling
    // doClick, so one quick double tap should not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPasswordPasswordEt = Utils.findRequiredViewAsType(source, R.id.forgetPassword_password_et, "field 'forgetPasswordPasswordEt'", EditText.class);
    target.forgetPasswordSurePasswordEt = Utils.findRequiredViewAsType(source, R.id.forgetPassword_sure_password_et, "field 'forgetPasswordSurePasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forgetPassword_sure_btn, "field 'forgetPasswordSureBtn' and method 'onViewClicked'");
    target.forgetPasswordSureBtn = Utils.castView(view, R.id.forgetPassword_sure_btn, "field 'forgetPasswordSureBtn'", TextView.class);
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_iv_open, "field 'forgetPwdIv' and method 'onViewClicked'");
    target.forgetPwdIv = Utils.castView(view, R.id.forget_pwd_iv_open, "field 'forgetPwdIv'", ImageView.class);
    forgetPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_sure_pwd_iv_open, "field 'forgetSurePwdIv' and method 'onViewClicked'");
    target.forgetSurePwdIv = Utils.castView(view, R.id.forget_sure_pwd_iv_open, "field 'forgetSurePwdIv'", ImageView.class);
    surePwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so nothing is cast and no target field is set.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Because this.target is cleared below, a second call finds null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.forgetPasswordPhoneEt = null;
    target.forgetPasswordVerifyEt = null;
    target.forgetPasswordGetVerityTv = null;
    target.forgetPasswordPasswordEt = null;
    target.forgetPasswordSurePasswordEt = null;
    target.forgetPasswordSureBtn = null;
    target.forgetPwdIv = null;
    target.forgetSurePwdIv = null;

    // The anonymous listeners capture the target, so detaching them stops the views from keeping
    // the activity reachable.
    getVerityClickView.setOnClickListener(null);
    getVerityClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    forgetPwdClickView.setOnClickListener(null);
    forgetPwdClickView = null;
    surePwdClickView.setOnClickListener(null);
    surePwdClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
