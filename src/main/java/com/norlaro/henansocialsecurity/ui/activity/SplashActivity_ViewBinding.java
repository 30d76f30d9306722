/*
 * Connects SplashActivity's four view fields to the views with matching ids and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, so
 * setContentView must already have run.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.zhuyong.countdownciew.CountDownView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has a
    // different type.
    target.splashIv = Utils.findRequiredViewAsType(source, R.id.splash_iv, "field 'splashIv'", ImageView.class);
    target.cd = Utils.findRequiredViewAsType(source, R.id.cd, "field 'cd'", CountDownView.class);
    target.splash_version_tv = Utils.findRequiredViewAsType(source, R.id.splash_version_tv, "field 'splash_version_tv'", TextView.class);
    target.splash_screen_iv = Utils.findRequiredViewAsType(source, R.id.splash_screen_iv, "field 'splash_screen_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbind.
    target.splashIv = null;
    target.cd = null;
    target.splash_version_tv = null;
    target.splash_screen_iv = null;
  }
}
