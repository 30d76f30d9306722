/*
 * Binds the share screen's back icon, title and share button into the activity and routes taps on
 * three views to onViewClicked(View). The save-image view gets a listener but no field. Because of
 * that, unbind clears three fields yet detaches three listeners, including one on a view that the
 * activity never holds.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  private ShareAppActivity target;

  private View commonTitleBackIvView;

  private View shareImageTvView;

  private View saveImageTvView;

  public ShareAppActivity_ViewBinding(ShareAppActivity target) {
    // Relies on the decor view, so the activity's layout must be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    // This view serves as both a field and a click source, so it is fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every handler passes the tapped view, so the activity's single method must branch on its
        // id.
        target.onViewClicked(v);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'shareImageTv' and method 'onViewClicked'");
    target.shareImageTv = Utils.castView(view, R.id.share_image_tv, "field 'shareImageTv'", TextView.class);
    shareImageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description names only a method, so no activity field is set. saveImageTvView is the
    // only reference to this view.
    view = Utils.findRequiredView(source, R.id.save_image_tv, "method 'onViewClicked'");
    saveImageTvView = view;
    // This listener works the same way as the other two, so a save tap reaches onViewClicked with
    // this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareAppActivity target = this.target;
    // After the first call has cleared target, any repeated unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.shareImageTv = null;

    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    shareImageTvView.setOnClickListener(null);
    shareImageTvView = null;
    // The save view has no activity field to clear, so removing its listener and this reference is
    // all its cleanup.
    saveImageTvView.setOnClickListener(null);
    saveImageTvView = null;
  }
}
