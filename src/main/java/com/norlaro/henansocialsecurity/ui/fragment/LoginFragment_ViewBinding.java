/*
 * Connects LoginFragment's fields to the views of an inflated layout and sends clicks on the login
 * button, forgot-password text and eye icon to onViewClicked. The constructor keeps its own
 * references to the three clickable views so unbind can remove their listeners after clearing the
 * fragment's fields.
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

/**
 * Returned as the Unbinder the fragment stores and calls in onDestroyView.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private LoginFragment target;

  private View loginBtnView;
  private View forgetPasswordTvView;
  private View ivOpenView;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so one quick double tap on login does
    // not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPassword_tv, "field 'forgetPasswordTv' and method 'onViewClicked'");
    target.forgetPasswordTv = Utils.castView(view, R.id.forgetPassword_tv, "field 'forgetPasswordTv'", TextView.class);
    forgetPasswordTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onViewClicked'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets LoginFragment.onEvent tell that its views are gone.
    target.phoneEt = null;
    target.passwordEt = null;
    target.loginBtn = null;
    target.forgetPasswordTv = null;
    target.ivOpen = null;

    // Listeners are removed from the views themselves so they no longer call back into the
    // released fragment.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgetPasswordTvView.setOnClickListener(null);
    forgetPasswordTvView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
  }
}
