/*
 * Binds the title back icon, the title text and the list view of a UseHandbookActivity, sends
 * back-icon clicks to onViewClicked(), and reverses this in unbind(). Only the back icon gets a
 * listener, so it is the one view kept in a private field for later detaching.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class UseHandbookActivity_ViewBinding implements Unbinder {
  private UseHandbookActivity target;

  private View commonTitleBackView;

  public UseHandbookActivity_ViewBinding(UseHandbookActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UseHandbookActivity_ViewBinding(final UseHandbookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's no-argument handler, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.handbookRv = Utils.findRequiredViewAsType(source, R.id.handbook_rv, "field 'handbookRv'", ListView.class);
  }

  @Override
  public void unbind() {
    UseHandbookActivity target = this.target;
    // Throws on a second unbind because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.handbookRv = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
