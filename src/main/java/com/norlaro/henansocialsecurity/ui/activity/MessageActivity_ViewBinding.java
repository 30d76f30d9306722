/*
 * Binds MessageActivity's back arrow, title text, message list and refresh layout by id from the
 * given root. Back-arrow taps go through a debouncing listener to the no-argument onViewClicked,
 * which closes the screen. unbind nulls those four fields and detaches the listener, using target
 * as the flag that shows it has not run yet.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View commonTitleBackIvView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is a usable root only after setContentView, which initView calls before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.message_rv, "field 'messageRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.message_rl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.messageRv = null;
    target.refreshLayout = null;

    // The listener is removed through the saved view because commonTitleBackIv was nulled just
    // above.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
  }
}
