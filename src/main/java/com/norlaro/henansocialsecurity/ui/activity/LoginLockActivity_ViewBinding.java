/*
 * Binds LoginLockActivity's warning text, lock view and forgot-gesture link by id from the given
 * root, and routes link clicks through a debouncing listener to onViewClicked. The one-argument
 * constructor uses the window's decor view, so it finds the views only after setContentView.
 * unbind reverses every assignment and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.CustomLockView;

public class LoginLockActivity_ViewBinding implements Unbinder {
  private LoginLockActivity target;

  private View forgetGesturePwdTvView;

  public LoginLockActivity_ViewBinding(LoginLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginLockActivity_ViewBinding(final LoginLockActivity target, View source) {
    this.target = target;

    View view;
    target.warnTv = Utils.findRequiredViewAsType(source, R.id.warn_tv, "field 'warnTv'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CustomLockView.class);
    // The description string is what findRequiredView reports when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.forget_gesture_pwd_tv, "field 'forgetGesturePwdTv' and method 'onViewClicked'");
    target.forgetGesturePwdTv = Utils.castView(view, R.id.forget_gesture_pwd_tv, "field 'forgetGesturePwdTv'", TextView.class);
    // Kept separately so unbind can still detach the listener after the activity's field has been
    // nulled.
    forgetGesturePwdTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnTv = null;
    target.cl = null;
    target.forgetGesturePwdTv = null;

    forgetGesturePwdTvView.setOnClickListener(null);
    forgetGesturePwdTvView = null;
  }
}
