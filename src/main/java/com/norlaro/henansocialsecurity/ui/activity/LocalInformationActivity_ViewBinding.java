/*
 * Connects LocalInformationActivity to its layout. It fills the title, tab strip and pager fields
 * by id, wires the back icon to onViewClicked, and undoes all of this on unbind.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class LocalInformationActivity_ViewBinding implements Unbinder {
  private LocalInformationActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  private View viewCommonTitleBackIv;

  public LocalInformationActivity_ViewBinding(LocalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalInformationActivity_ViewBinding(final LocalInformationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves as both the field and the click target, and the description names both so
    // a missing id reports each use.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    viewCommonTitleBackIv = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tabsInformation = Utils.findRequiredViewAsType(source, R.id.tabs_information, "field 'tabsInformation'", TabLayout.class);
    target.pagerInformation = Utils.findRequiredViewAsType(source, R.id.pager_information, "field 'pagerInformation'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LocalInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tabsInformation = null;
    target.pagerInformation = null;

    // Detaching the listener stops the view from holding the activity through it.
    viewCommonTitleBackIv.setOnClickListener(null);
    viewCommonTitleBackIv = null;
  }
}
