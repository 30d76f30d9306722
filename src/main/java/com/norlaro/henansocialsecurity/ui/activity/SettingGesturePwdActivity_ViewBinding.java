/*
 * Binds the gesture-setting activity's title bar, warning text and lock view from a root view into
 * its fields. It sends back-icon taps to onViewClicked(), which takes no argument. unbind nulls
 * those fields and detaches the one listener, and it throws if it is called again.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.CustomLockView;

public class SettingGesturePwdActivity_ViewBinding implements Unbinder {
  private SettingGesturePwdActivity target;

  private View commonTitleBackIvView;

  /**
   * Searches the window's decor view, so this constructor is only valid after the activity has set
   * its content view.
   */
  public SettingGesturePwdActivity_ViewBinding(SettingGesturePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingGesturePwdActivity_ViewBinding(final SettingGesturePwdActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes this call throw, and the exception message includes the quoted field and
    // method names.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    // Retained so unbind can clear the listener on the same view instance.
    commonTitleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler takes no View, so the tapped view is dropped here.
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    // The lock view must be a CustomLockView, otherwise the typed lookup fails. initView attaches
    // its completion listener to this field.
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CustomLockView.class);
  }

  @Override
  public void unbind() {
    SettingGesturePwdActivity target = this.target;
    // The binding is single-use: clearing target below turns any second unbind into this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.tvWarn = null;
    target.cl = null;

    // The listener is detached last, after the fields are nulled, which breaks the view's
    // reference to the activity.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
  }
}
