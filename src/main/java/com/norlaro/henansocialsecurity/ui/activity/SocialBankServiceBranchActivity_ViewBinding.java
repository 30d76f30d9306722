/*
 * ButterKnife view binding for the branch activity. The constructor looks up each required view by
 * id in the given root, casts it and stores it in the activity's package-private fields. For the
 * back button and both filter headers it also installs a debouncing click listener that forwards
 * to onViewClicked. Those three views are kept so unbind can detach their listeners after nulling
 * every field; unbind works once, and a second call throws because target is already cleared.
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

public class SocialBankServiceBranchActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses its null value to detect that bindings were already cleared.
     */
    private SocialBankServiceBranchActivity target;
    /**
     * Held only so that unbind can remove the click listeners installed here.
     */
    private View view7f09005c;
    private View view7f090057;
    private View view7f090192;

    public SocialBankServiceBranchActivity_ViewBinding(SocialBankServiceBranchActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SocialBankServiceBranchActivity_ViewBinding(final SocialBankServiceBranchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this field and method description in its message when the id
        // is absent; castView then checks the view against ImageView.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view7f09005c = view;
        // Debouncing drops rapid repeated taps, so onViewClicked does not run twice for one
        // gesture.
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
        view7f090057 = view;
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
        view7f090192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.headFilter = Utils.findRequiredViewAsType(source, R.id.head_filter, "field 'headFilter'", LinearLayout.class);
        target.viewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'viewShadow'");
        target.messageRv = Utils.findRequiredViewAsType(source, R.id.rv_community_facility, "field 'messageRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.xRefresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.search_map_et = Utils.findRequiredViewAsType(source, R.id.search_map_et, "field 'search_map_et'", EditText.class);
        // The overlay the activity animates comes from its own id, separate from the shadow view
        // above.
        target.mGrayLayout = Utils.findRequiredView(source, R.id.view_shadow_commubnity1, "field 'mGrayLayout'");
    }

    @Override
    public void unbind() {
        SocialBankServiceBranchActivity target = this.target;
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

        // Listeners are detached after the fields are nulled; the clicked views are still
        // reachable through these fields.
        view7f09005c.setOnClickListener(null);
        view7f09005c = null;
        view7f090057.setOnClickListener(null);
        view7f090057 = null;
        view7f090192.setOnClickListener(null);
        view7f090192 = null;
    }
}
