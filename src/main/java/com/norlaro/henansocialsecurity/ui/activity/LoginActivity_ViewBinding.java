/*
 * Binds LoginActivity's views by id. Seventeen fields get their views: text inputs, three layout
 * sections, six text views and two divider views. Twelve views get a debounced click listener that
 * forwards to the single onViewClicked(View); six of these are also fields and six are click-only.
 * unbind nulls every field, detaches every listener and clears the target, and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.view.PasswordEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One View per clickable is held here, apart from the activity's fields, so unbind can remove
   * each listener even for views with no field.
   */
  private View viewGetVerityTv;

  private View viewTvLoginPwd;

  private View viewTvLoginVerify;

  private View viewTvLoginShoushi;

  private View viewTvLoginZhiwen;

  private View viewTvLoginLian;

  private View viewLoginBtn;

  private View viewRegisterBtn;

  private View viewTvForgetPwd;

  private View viewTvDzsbkLogin;

  private View viewLlLoginWx;

  private View viewLlOneKeyLogin;

  /**
   * Searches the activity's whole decor view, so LoginActivity must have set its content view
   * first.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is absent or the view has the wrong
    // type, so the layout and the fields must match.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    // register_pwd_et must be a PasswordEditText, the app's own view type.
    target.password = Utils.findRequiredViewAsType(source, R.id.register_pwd_et, "field 'password'", PasswordEditText.class);
    target.registerVerifyEt = Utils.findRequiredViewAsType(source, R.id.register_verify_et, "field 'registerVerifyEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.facePhoneEt = Utils.findRequiredViewAsType(source, R.id.face_phone_et, "field 'facePhoneEt'", EditText.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    target.verifyLl = Utils.findRequiredViewAsType(source, R.id.verify_ll, "field 'verifyLl'", LinearLayout.class);
    target.pwdLl = Utils.findRequiredViewAsType(source, R.id.pwd_ll, "field 'pwdLl'", LinearLayout.class);
    target.faceLl = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'faceLl'", LinearLayout.class);
    // From here on every clickable forwards to the same onViewClicked(View) with the clicked view,
    // so LoginActivity has to tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.get_verity_tv, "field 'getVerityTv' and method 'onViewClicked'");
    target.getVerityTv = Utils.castView(view, R.id.get_verity_tv, "field 'getVerityTv'", TextView.class);
    viewGetVerityTv = view;
    // A click that closely follows another is dropped, so a double tap on get_verity_tv leads to
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_login_pwd, tv_login_verify and the three below are both fields and click targets, each
    // found once and cast once.
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'tvLoginPwd' and method 'onViewClicked'");
    target.tvLoginPwd = Utils.castView(view, R.id.tv_login_pwd, "field 'tvLoginPwd'", TextView.class);
    viewTvLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_verify, "field 'tvLoginVerify' and method 'onViewClicked'");
    target.tvLoginVerify = Utils.castView(view, R.id.tv_login_verify, "field 'tvLoginVerify'", TextView.class);
    viewTvLoginVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These field names keep their underscores as declared in LoginActivity.
    view = Utils.findRequiredView(source, R.id.tv_login_shoushi, "field 'tv_login_shoushi' and method 'onViewClicked'");
    target.tv_login_shoushi = Utils.castView(view, R.id.tv_login_shoushi, "field 'tv_login_shoushi'", TextView.class);
    viewTvLoginShoushi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_zhiwen, "field 'tv_login_zhiwen' and method 'onViewClicked'");
    target.tv_login_zhiwen = Utils.castView(view, R.id.tv_login_zhiwen, "field 'tv_login_zhiwen'", TextView.class);
    viewTvLoginZhiwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_lian, "field 'tv_login_lian' and method 'onViewClicked'");
    target.tv_login_lian = Utils.castView(view, R.id.tv_login_lian, "field 'tv_login_lian'", TextView.class);
    viewTvLoginLian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line_gray1 and line_gray2 stay plain View fields, with no cast and no listener.
    target.line_gray1 = Utils.findRequiredView(source, R.id.line_gray1, "field 'line_gray1'");
    target.line_gray2 = Utils.findRequiredView(source, R.id.line_gray2, "field 'line_gray2'");
    // login_btn and the five clickables after it have no field. The View kept here is the only
    // reference to each, and only unbind uses it.
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onViewClicked'");
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onViewClicked'");
    viewRegisterBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dzsbk_login, "method 'onViewClicked'");
    viewTvDzsbkLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login_wx, "method 'onViewClicked'");
    viewLlLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_one_key_login, "method 'onViewClicked'");
    viewLlOneKeyLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no view references from this binding, and any use of these
    // fields sees null.
    target.phoneEt = null;
    target.password = null;
    target.registerVerifyEt = null;
    target.nameEt = null;
    target.facePhoneEt = null;
    target.numEt = null;
    target.verifyLl = null;
    target.pwdLl = null;
    target.faceLl = null;
    target.getVerityTv = null;
    target.tvLoginPwd = null;
    target.tvLoginVerify = null;
    target.tv_login_shoushi = null;
    target.tv_login_zhiwen = null;
    target.tv_login_lian = null;
    target.line_gray1 = null;
    target.line_gray2 = null;

    // Each of the twelve stored views loses its listener and is dropped, so neither the listener
    // nor the view keeps the activity reachable from here.
    viewGetVerityTv.setOnClickListener(null);
    viewGetVerityTv = null;
    viewTvLoginPwd.setOnClickListener(null);
    viewTvLoginPwd = null;
    viewTvLoginVerify.setOnClickListener(null);
    viewTvLoginVerify = null;
    viewTvLoginShoushi.setOnClickListener(null);
    viewTvLoginShoushi = null;
    viewTvLoginZhiwen.setOnClickListener(null);
    viewTvLoginZhiwen = null;
    viewTvLoginLian.setOnClickListener(null);
    viewTvLoginLian = null;
    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewRegisterBtn.setOnClickListener(null);
    viewRegisterBtn = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvDzsbkLogin.setOnClickListener(null);
    viewTvDzsbkLogin = null;
    viewLlLoginWx.setOnClickListener(null);
    viewLlLoginWx = null;
    viewLlOneKeyLogin.setOnClickListener(null);
    viewLlOneKeyLogin = null;
  }
}
