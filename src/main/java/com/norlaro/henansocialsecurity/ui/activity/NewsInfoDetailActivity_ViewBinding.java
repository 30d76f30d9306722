/*
 * Connects NewsInfoDetailActivity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the matching activity field. It also attaches a debounced
 * click listener to the back icon that calls onViewClicked. unbind reverses this by nulling the
 * fields and detaching the listener, and it may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsInfoDetailActivity_ViewBinding implements Unbinder {
  private NewsInfoDetailActivity target;

  private View view2131296348;

  @UiThread
  public NewsInfoDetailActivity_ViewBinding(NewsInfoDetailActivity target) {
    // With no explicit root, lookups search the window's decor view, which holds the content set
    // by setContentView, so binding must follow that call, as it does in initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfoDetailActivity_ViewBinding(final NewsInfoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description, naming the field and method, if the id is absent, instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    // Kept so that unbind can remove the listener later.
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", ViewGroup.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.new_show_img_web, "field 'mWebView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.details_title = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'details_title'", TextView.class);
    target.details_time = Utils.findRequiredViewAsType(source, R.id.details_time, "field 'details_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfoDetailActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitle = null;
    target.mWebView = null;
    target.refreshLayout = null;
    target.details_title = null;
    target.details_time = null;

    // Detaching the listener drops the anonymous listener's reference to the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
