package com.norlaro.henansocialsecurity.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and its refresh layout of activity_local_information_fragment. The fragment's
 * fields carry no @BindView, so the ids here are the ones its layout uses (the same as
 * fragment_news_info). Both lookups are required, so a layout missing either id fails at bind
 * time.
 */
public class LocalInformationFragment_ViewBinding implements Unbinder {
  private LocalInformationFragment target;

  public LocalInformationFragment_ViewBinding(LocalInformationFragment target, View source) {
    this.target = target;

    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalInformationFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvInfo = null;
    target.refreshLayout = null;
  }
}
