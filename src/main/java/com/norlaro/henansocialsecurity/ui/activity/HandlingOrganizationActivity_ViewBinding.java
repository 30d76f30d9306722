/*
 * Binds the views of HandlingOrganizationActivity's layout into the activity's fields and routes
 * clicks on the back icon, the classify bar and the nearby bar to its onViewClicked, passing the
 * clicked view so the activity can switch on its id. The constructor does every lookup at once, so
 * each listed id must exist in the searched view tree or Utils throws with the quoted field name.
 * The three clickable views are also kept here so unbind can detach their listeners; unbind then
 * nulls every field and the target, and can run only once.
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

public class HandlingOrganizationActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private HandlingOrganizationActivity target;

    /**
     * Views carrying click listeners, held only so unbind can remove those listeners later.
     */
    private View view2131296348;
    private View view2131296343;
    private View view2131296658;

    public HandlingOrganizationActivity_ViewBinding(HandlingOrganizationActivity target) {
        // Searches from the window's decor view, so this form must be called after the activity
        // has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    public HandlingOrganizationActivity_ViewBinding(final HandlingOrganizationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296348 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tvClassify'", TextView.class);
        target.ivClassify = Utils.findRequiredViewAsType(source, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.classify, "field 'classify' and method 'onViewClicked'");
        target.classify = Utils.castView(view, R.id.classify, "field 'classify'", LinearLayout.class);
        view2131296343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
        target.ivNearby = Utils.findRequiredViewAsType(source, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'onViewClicked'");
        target.nearby = Utils.castView(view, R.id.nearby, "field 'nearby'", LinearLayout.class);
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headFilter = Utils.findRequiredViewAsType(source, R.id.head_filter, "field 'headFilter'", LinearLayout.class);
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        // The lookup goes by id, not by field name, so this RecyclerView field is bound to
        // rv_community_facility.
        target.messageRv = Utils.findRequiredViewAsType(source, R.id.rv_community_facility, "field 'messageRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.search_map_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_map_et'", EditText.class);
        target.mGrayLayout=Utils.findRequiredView(source,R.id.view_shadow_commubnity1,"field 'mGrayLayout'");
    }

    @Override
    public void unbind() {
        HandlingOrganizationActivity target = this.target;
        // A second unbind fails here instead of touching an activity whose bindings were already
        // cleared.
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
        target.mGrayLayout=null;

        // Removing the listeners drops the references the anonymous listener objects hold to the
        // activity.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296343.setOnClickListener(null);
        view2131296343 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
    }
}
