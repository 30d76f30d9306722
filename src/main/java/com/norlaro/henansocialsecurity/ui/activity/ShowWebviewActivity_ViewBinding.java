/*
 * Connects ShowWebviewActivity's title-bar views and web view from a view tree to its fields. Taps
 * on the back icon and the left-hand text go to onViewClicked. The right-hand text and the image
 * are bound as fields but get no listeners. All seven lookups are required, so a missing id makes
 * binding fail. unbind clears the seven fields and both listeners, and throws if it is called
 * again.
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
import com.norlaro.henansocialsecurity.customView.ProgressWebView;

public class ShowWebviewActivity_ViewBinding implements Unbinder {
  private ShowWebviewActivity target;

  private View commonTitleBackIvView;

  /**
   * Kept so unbind can remove the left-hand text's listener.
   */
  private View commonTitleLeftTvView;

  @UiThread
  public ShowWebviewActivity_ViewBinding(ShowWebviewActivity target) {
    // Lookups start at the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebviewActivity_ViewBinding(final ShowWebviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // Taps that arrive before the main thread re-enables clicks after the previous tap are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'mWebView'", ProgressWebView.class);
    // This view is both stored as a field and given a listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.common_title_left_tv, "field 'commonTitleLeftTv' and method 'onViewClicked'");
    target.commonTitleLeftTv = Utils.castView(view, R.id.common_title_left_tv, "field 'commonTitleLeftTv'", TextView.class);
    commonTitleLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShowWebviewActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;
    target.commonTitleLeftTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;

    // The listeners are detached so the views no longer hold the activity through the anonymous
    // handlers.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleLeftTvView.setOnClickListener(null);
    commonTitleLeftTvView = null;
  }
}
