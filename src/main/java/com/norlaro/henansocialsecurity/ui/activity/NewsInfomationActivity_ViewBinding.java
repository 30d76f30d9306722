/*
 * Binds NewsInfomationActivity's back icon, title, list and refresh layout from a root view into
 * the activity's fields, failing on any missing id. Debounced clicks on the back icon are routed
 * to onViewClicked. unbind clears those fields and the listener, and throws if called twice.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsInfomationActivity_ViewBinding implements Unbinder {
  private NewsInfomationActivity target;

  private View view2131296348;

  @UiThread
  public NewsInfomationActivity_ViewBinding(NewsInfomationActivity target) {
    // Uses the decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsInfomationActivity_ViewBinding(final NewsInfomationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    // Held only so that unbind can clear its click listener.
    view2131296348 = view;
    // The debouncing listener drops repeat clicks until the pending one is handled, so a double
    // tap does not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsInfomationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail at the check above.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.rvInfo = null;
    target.refreshLayout = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
