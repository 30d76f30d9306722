/*
 * Binds the title back icon, the title text and the WebView of a UseHandbookDetailsActivity, sends
 * back-icon clicks to onViewClicked(), and undoes both in unbind(). The WebView field is filled
 * from the handbook_show_img_web id, so the layout must declare that id on a WebView.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class UseHandbookDetailsActivity_ViewBinding implements Unbinder {
  private UseHandbookDetailsActivity target;

  private View commonTitleBackView;

  public UseHandbookDetailsActivity_ViewBinding(UseHandbookDetailsActivity target) {
    // Using the decor view as the root requires setContentView to have run first, and initView
    // keeps that order before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public UseHandbookDetailsActivity_ViewBinding(final UseHandbookDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // Throws if the view under this id is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.handbook_show_img_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    UseHandbookDetailsActivity target = this.target;
    // A repeated unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;

    // Detaching the listener releases the anonymous listener, which holds the activity.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
