/*
 * Connects RegisterFragment's annotated fields to the views in its inflated layout by id and sends
 * clicks on six views to onViewClicked. The constructor runs when ButterKnife.bind is called in
 * onCreateView, and unbind runs from onDestroyView. Each clickable view is also kept in a field of
 * its own, so unbind can detach its listener after the fragment's fields have been cleared. The
 * listeners are DebouncingOnClickListener instances, which filter out rapid repeat clicks.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private RegisterFragment target;

  private View getVerityTvView;

  private View registerSurePasswordEtView;

  private View registerBtnView;

  private View registerLoginTvView;

  private View registerPwdView;

  private View registerSurePwdView;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.registerPhoneEt = Utils.findRequiredViewAsType(source, R.id.register_phone_et, "field 'registerPhoneEt'", EditText.class);
    target.registerVerifyEt = Utils.findRequiredViewAsType(source, R.id.register_verify_et, "field 'registerVerifyEt'", EditText.class);
    // Views that need a listener are found first as a plain View and cast afterwards, so the same
    // reference can take the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_verity_tv, "field 'getVerityTv' and method 'onViewClicked'");
    target.getVerityTv = Utils.castView(view, R.id.get_verity_tv, "field 'getVerityTv'", TextView.class);
    getVerityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerPasswordEt = Utils.findRequiredViewAsType(source, R.id.register_password_et, "field 'registerPasswordEt'", EditText.class);
    // The confirm-password field also gets a click listener routed to onViewClicked, besides being
    // bound as a field.
    view = Utils.findRequiredView(source, R.id.register_sure_password_et, "field 'registerSurePasswordEt' and method 'onViewClicked'");
    target.registerSurePasswordEt = Utils.castView(view, R.id.register_sure_password_et, "field 'registerSurePasswordEt'", EditText.class);
    registerSurePasswordEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_tv, "field 'registerLoginTv' and method 'onViewClicked'");
    target.registerLoginTv = Utils.castView(view, R.id.register_login_tv, "field 'registerLoginTv'", TextView.class);
    registerLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_pwd_iv_open, "field 'registerPwd' and method 'onViewClicked'");
    target.registerPwd = Utils.castView(view, R.id.register_pwd_iv_open, "field 'registerPwd'", ImageView.class);
    registerPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_sure_pwd_iv_open, "field 'registerSurePwd' and method 'onViewClicked'");
    target.registerSurePwd = Utils.castView(view, R.id.register_sure_pwd_iv_open, "field 'registerSurePwd'", ImageView.class);
    registerSurePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding no longer holds the
    // fragment.
    this.target = null;

    // After this, the fragment's view fields are null, so no code in RegisterFragment may touch
    // them after onDestroyView.
    target.registerPhoneEt = null;
    target.registerVerifyEt = null;
    target.getVerityTv = null;
    target.registerPasswordEt = null;
    target.registerSurePasswordEt = null;
    target.registerBtn = null;
    target.registerLoginTv = null;
    target.registerPwd = null;
    target.registerSurePwd = null;

    // Removing each listener stops the kept views from referencing the fragment through the
    // anonymous listeners.
    getVerityTvView.setOnClickListener(null);
    getVerityTvView = null;
    registerSurePasswordEtView.setOnClickListener(null);
    registerSurePasswordEtView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    registerLoginTvView.setOnClickListener(null);
    registerLoginTvView = null;
    registerPwdView.setOnClickListener(null);
    registerPwdView = null;
    registerSurePwdView.setOnClickListener(null);
    registerSurePwdView = null;
  }
}
