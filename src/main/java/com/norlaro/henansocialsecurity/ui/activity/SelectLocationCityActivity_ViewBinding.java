/*
 * Binds SelectLocationCityActivity's five view fields and sends clicks from the back arrow and the
 * located-city label to the activity's onViewClicked(View). The constructor looks up every view
 * under the given root, and ButterKnife throws if one is missing or of the wrong type. unbind()
 * nulls the fields and detaches both listeners, and it may run only once.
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

public class SelectLocationCityActivity_ViewBinding implements Unbinder {
  private SelectLocationCityActivity target;

  /**
   * Holds the back-arrow view so unbind() can remove its listener.
   */
  private View view2131296348;

  /**
   * Holds the located-city label so unbind() can remove its listener.
   */
  private View view2131296931;

  public SelectLocationCityActivity_ViewBinding(SelectLocationCityActivity target) {
    // Searches the whole window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationCityActivity_ViewBinding(final SelectLocationCityActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler, which switches on the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    // The label is both a field that the location callback writes to and a click target, so one
    // lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity' and method 'onViewClicked'");
    target.tvLocationCity = Utils.castView(view, R.id.tv_location_city, "field 'tvLocationCity'", TextView.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCityList = Utils.findRequiredViewAsType(source, R.id.rv_city_list, "field 'rvCityList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectLocationCityActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvCurrentCity = null;
    target.tvLocationCity = null;
    target.rvCityList = null;

    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    // Detaching the listener drops its captured reference to the activity.
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
