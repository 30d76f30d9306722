/*
 * Connects a NewsFragment to its inflated layout. The constructor finds each required view by id,
 * casts it to the field's type and assigns it, and gives four clickable views a debounced listener
 * that forwards to onViewClicked. A required id missing from the layout makes the lookup throw.
 * unbind nulls every field and listener and drops the target, so it can succeed only once; a
 * second call throws IllegalStateException.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  /**
   * These four fields keep the clicked views so unbind can remove their listeners. The reset view
   * has no field on the fragment and is held only here.
   */
  private View view2131296846;

  private View view2131296385;

  private View view2131296294;

  private View view2131296667;

  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleRoot = Utils.findRequiredView(source, R.id.common_title, "field 'commonTitleRoot'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.statusBarTv = Utils.findRequiredViewAsType(source, R.id.status_bar_tv, "field 'statusBarTv'", TextView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv, "field 'titleLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = Utils.castView(view, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view2131296846 = view;
    // Debouncing drops rapid repeat taps, so a quick double tap does not open two dialogs or
    // popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_tv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = Utils.castView(view, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view2131296385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_select_tv, "field 'addressSelectTv' and method 'onViewClicked'");
    target.addressSelectTv = Utils.castView(view, R.id.address_select_tv, "field 'addressSelectTv'", TextView.class);
    view2131296294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset view is bound only for clicks, so onViewClicked handles it without any field on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.news_time_reset_tv, "method 'onViewClicked'");
    view2131296667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.commonTitleRoot = null;
    target.viewPager = null;
    target.tabs = null;
    target.statusBarTv = null;
    target.titleLeftTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.addressSelectTv = null;

    // Removing the listeners matters because each anonymous listener holds the fragment; without
    // this the views would keep it reachable.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131296294.setOnClickListener(null);
    view2131296294 = null;
    view2131296667.setOnClickListener(null);
    view2131296667 = null;
  }
}
