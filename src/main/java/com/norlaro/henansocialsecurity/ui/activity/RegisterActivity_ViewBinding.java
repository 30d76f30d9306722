/*
 * Binds RegisterActivity's widget fields to views found under a source view and sends clicks from
 * six views to the activity's single onViewClicked(View). The constructor does every lookup and
 * listener setup at once; a view that is missing or of the wrong type makes ButterKnife's Utils
 * throw, naming the field or method from the description string. The views that carry listeners
 * are kept in private fields so that unbind() can detach them. unbind() clears the activity's
 * fields and listeners and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Holds the get_verity_tv view so unbind() can remove its click listener.
   */
  private View view2131296430;

  private View view2131296669;

  private View view2131296668;

  private View view2131296433;

  private View view2131296731;

  private View view2131296728;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.registerVerifyEt = Utils.findRequiredViewAsType(source, R.id.register_verify_et, "field 'registerVerifyEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    target.pwdEtSure = Utils.findRequiredViewAsType(source, R.id.pwd_et_sure, "field 'pwdEtSure'", EditText.class);
    // One lookup serves both the getVerityTv field and the click listener, which is why the
    // description names both.
    view = Utils.findRequiredView(source, R.id.get_verity_tv, "field 'getVerityTv' and method 'onViewClicked'");
    target.getVerityTv = Utils.castView(view, R.id.get_verity_tv, "field 'getVerityTv'", TextView.class);
    view2131296430 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not send two
    // verification-code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can tell the six click sources apart by
        // view id.
        target.onViewClicked(p0);
      }
    });
    target.step0Iv = Utils.findRequiredViewAsType(source, R.id.step0_iv, "field 'step0Iv'", ImageView.class);
    target.step1Iv = Utils.findRequiredViewAsType(source, R.id.step1_iv, "field 'step1Iv'", ImageView.class);
    target.step2Iv = Utils.findRequiredViewAsType(source, R.id.step2_iv, "field 'step2Iv'", ImageView.class);
    target.step0Ll = Utils.findRequiredViewAsType(source, R.id.step0_ll, "field 'step0Ll'", LinearLayout.class);
    target.step1Ll = Utils.findRequiredViewAsType(source, R.id.step1_ll, "field 'step1Ll'", LinearLayout.class);
    target.step2Ll = Utils.findRequiredViewAsType(source, R.id.step2_ll, "field 'step2Ll'", LinearLayout.class);
    target.identityEt = Utils.findRequiredViewAsType(source, R.id.identity_et, "field 'identityEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.registerCb = Utils.findRequiredViewAsType(source, R.id.register_cb, "field 'registerCb'", CheckBox.class);
    // next_btn has no field in the activity, only a click handler, so the found view is kept
    // without a cast.
    view = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next1_btn, "method 'onViewClicked'");
    view2131296668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_main_btn, "method 'onViewClicked'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_service_tv, "method 'onViewClicked'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_tv, "method 'onViewClicked'");
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target locally so this.target can be cleared before the fields are nulled.
    RegisterActivity target = this.target;
    // Throws on a second call instead of nulling fields twice and hitting the already-cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.registerVerifyEt = null;
    target.pwdEt = null;
    target.pwdEtSure = null;
    target.getVerityTv = null;
    target.step0Iv = null;
    target.step1Iv = null;
    target.step2Iv = null;
    target.step0Ll = null;
    target.step1Ll = null;
    target.step2Ll = null;
    target.identityEt = null;
    target.nameEt = null;
    target.registerCb = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // so the views no longer keep it alive.
    view2131296430.setOnClickListener(null);
    view2131296430 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296668.setOnClickListener(null);
    view2131296668 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
  }
}
