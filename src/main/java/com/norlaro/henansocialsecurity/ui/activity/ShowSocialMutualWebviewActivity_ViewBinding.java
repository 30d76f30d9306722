/*
 * Wires ShowSocialMutualWebviewActivity's title-bar views and web view from a view tree into the
 * activity's fields, and routes taps on the back icon and on the right-hand title text to its
 * onViewClicked. Every lookup is required, so the layout must already be inflated and contain each
 * id. unbind reverses the work by clearing the six fields and both listeners, and it may run only
 * once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView;

public class ShowSocialMutualWebviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  private ShowSocialMutualWebviewActivity target;

  /**
   * Kept only so unbind can detach the back icon's click listener.
   */
  private View commonTitleBackIvView;

  private View commonTitleRightTvView;

  @UiThread
  public ShowSocialMutualWebviewActivity_ViewBinding(ShowSocialMutualWebviewActivity target) {
    // Lookups start at the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowSocialMutualWebviewActivity_ViewBinding(final ShowSocialMutualWebviewActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the error raised when this id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // This is a debounced listener: a tap that arrives before the main thread re-enables clicks
    // after the previous tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.progress_social_webview, "field 'mWebView'", ProgressSocialMutualWebView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowSocialMutualWebviewActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;

    // Detaching the listeners stops the views from reaching the activity through the anonymous
    // click handlers after unbind.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
  }
}
