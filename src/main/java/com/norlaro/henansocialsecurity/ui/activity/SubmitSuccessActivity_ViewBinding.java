/*
 * Binds SubmitSuccessActivity's three view fields and sends clicks on the back arrow to
 * onViewClicked. unbind undoes both and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  /**
   * Keeps the back arrow so unbind can detach its click listener after the activity's field has
   * been cleared.
   */
  private View commonTitleBackView;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(final SubmitSuccessActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. The description names both uses so the
    // exception is clear if the id is missing.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely, so a fast
    // double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.submitContentSuccessTv = Utils.findRequiredViewAsType(source, R.id.submit_content_success_tv, "field 'submitContentSuccessTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    // target is checked and cleared first, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.submitContentSuccessTv = null;

    // Removing the listener stops the arrow from keeping the activity reachable through the
    // anonymous listener.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
