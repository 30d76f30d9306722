/*
 * Looks up the service-branch screen's views under a root view and stores them in the activity's
 * fields. It routes taps on the back icon, the classify tab and the nearby tab to the activity's
 * onViewClicked(View). Each lookup goes through Butter Knife's Utils, which throws when an id is
 * missing from the layout, so the layout must be inflated before binding. unbind reverses the
 * work: it nulls every field and then detaches the three listeners, and it fails if it is called
 * twice.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceBranchActivity_ViewBinding implements Unbinder {
  private ServiceBranchActivity target;

  private View commonTitleBackIvView;

  private View classifyView;

  private View nearbyView;

  /**
   * Uses the window's decor view as the search root, so the activity must already have called
   * setContentView.
   */
  public ServiceBranchActivity_ViewBinding(ServiceBranchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceBranchActivity_ViewBinding(final ServiceBranchActivity target, View source) {
    this.target = target;

    View view;
    // The view is held in a local so the same instance is both cast into the field and given the
    // listener. The quoted text only feeds the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    // Kept so that unbind can still reach the view and remove its listener after the activity's
    // fields are cleared.
    commonTitleBackIvView = view;
    // The debouncing listener ignores a tap that arrives while an earlier tap is still pending, so
    // a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three listeners pass the tapped view, so the activity has to tell them apart by the
        // view's id.
        target.onViewClicked(v);
      }
    });
    target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
    target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onViewClicked'");
    target.classify = Utils.castView(view, R.id.classify, "field 'classify'", LinearLayout.class);
    classifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    target.ivNearby = Utils.findRequiredViewAsType(source, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'onViewClicked'");
    target.nearby = Utils.castView(view, R.id.nearby, "field 'nearby'", LinearLayout.class);
    nearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headFilter = Utils.findRequiredViewAsType(source, R.id.head_filter, "field 'headFilter'", LinearLayout.class);
    target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
    // The field name does not match the layout id, and only the id drives the lookup.
    target.messageRv = Utils.findRequiredViewAsType(source, R.id.rv_community_facility, "field 'messageRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.search_map_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_map_et'", EditText.class);
    // This view is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.mGrayLayout = Utils.findRequiredView(source, R.id.view_shadow_commubnity1, "field 'mGrayLayout'");
  }

  @Override
  public void unbind() {
    ServiceBranchActivity target = this.target;
    // target is cleared just below, so a second unbind fails here instead of nulling fields on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.tvClassify = null;
    target.ivClassify = null;
    target.classify = null;
    target.tvNearby = null;
    target.ivNearby = null;
    target.nearby = null;
    target.headFilter = null;
    target.viewShadow = null;
    target.messageRv = null;
    target.refreshLayout = null;
    target.search_map_et = null;
    target.mGrayLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    classifyView.setOnClickListener(null);
    classifyView = null;
    nearbyView.setOnClickListener(null);
    nearbyView = null;
  }
}
