/*
 * Binds AllServiceActivity's title views and three ShowAllItemGridView fields by id, and routes
 * taps on the back icon to the activity's onViewClicked. The back icon is looked up once and
 * serves both as the field and as the click source. That view is kept in titleBackView so unbind
 * can remove its listener after clearing the fields and the target.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;

public class AllServiceActivity_ViewBinding implements Unbinder {
  private AllServiceActivity target;

  private View titleBackView;

  public AllServiceActivity_ViewBinding(AllServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllServiceActivity_ViewBinding(final AllServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    titleBackView = view;
    // DebouncingOnClickListener ignores taps that arrive before the previous one has been
    // processed, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.shenbaoSg = Utils.findRequiredViewAsType(source, R.id.shenbao_sg, "field 'shenbaoSg'", ShowAllItemGridView.class);
    target.chaxunSg = Utils.findRequiredViewAsType(source, R.id.chaxun_sg, "field 'chaxunSg'", ShowAllItemGridView.class);
    target.dayinSg = Utils.findRequiredViewAsType(source, R.id.dayin_sg, "field 'dayinSg'", ShowAllItemGridView.class);
  }

  @Override
  public void unbind() {
    AllServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.shenbaoSg = null;
    target.chaxunSg = null;
    target.dayinSg = null;

    // Removing the listener drops the anonymous callback's reference to the activity. It must go
    // through the saved view, since the field was just set to null.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
