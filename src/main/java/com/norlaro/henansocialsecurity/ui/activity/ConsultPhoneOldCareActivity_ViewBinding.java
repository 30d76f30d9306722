/*
 * Connects ConsultPhoneOldCareActivity's view fields and click handlers to its layout, and undoes
 * that in unbind. Each view is looked up by id and cast to the field's type. The back icon and the
 * nearby filter both send clicks to the activity's onViewClicked, which tells them apart by view
 * id. The two clickable views are kept in fields so that unbind can remove their listeners.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ConsultPhoneOldCareActivity_ViewBinding implements Unbinder {
    private ConsultPhoneOldCareActivity target;

    /**
     * Held only so unbind can detach the back icon's click listener; view2131296658 does the same
     * for the nearby filter.
     */
    private View view2131296348;

    private View view2131296658;

    public ConsultPhoneOldCareActivity_ViewBinding(ConsultPhoneOldCareActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // content the activity has set.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultPhoneOldCareActivity_ViewBinding(final ConsultPhoneOldCareActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error that includes this description when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296348 = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.phoneTab = Utils.findRequiredViewAsType(source, R.id.phone_tab, "field 'phoneTab'", TabLayout.class);
        target.phoneRv = Utils.findRequiredViewAsType(source, R.id.phone_rv, "field 'phoneRv'", RecyclerView.class);
        target.headFilter = Utils.findRequiredViewAsType(source, R.id.head_filter, "field 'headFilter'", LinearLayout.class);
        target.tvNearby = Utils.findRequiredViewAsType(source, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
        target.ivNearby = Utils.findRequiredViewAsType(source, R.id.iv_nearby, "field 'ivNearby'", ImageView.class);
        target.mGrayLayout = Utils.findRequiredView(source, R.id.view_shadow_commubnity1, "field 'mGrayLayout'");
        view = Utils.findRequiredView(source, R.id.nearby, "method 'onViewClicked'");
        view2131296658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultPhoneOldCareActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.phoneTab = null;
        target.phoneRv = null;
        target.headFilter = null;
        target.tvNearby = null;
        target.ivNearby = null;
        target.mGrayLayout = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296658.setOnClickListener(null);
        view2131296658 = null;
    }
}
