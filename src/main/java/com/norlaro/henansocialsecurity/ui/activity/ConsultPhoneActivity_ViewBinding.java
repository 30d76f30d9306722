/*
 * Wires ConsultPhoneActivity to its layout. Each required view id is looked up under the source
 * root and stored in the matching activity field. Clicks on the back icon and on the nearby filter
 * header go to onViewClicked, which tells them apart by view id. The nearby header gets a listener
 * but is not stored in any field. unbind clears the fields and both listeners, and it throws if
 * called a second time.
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

public class ConsultPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    private ConsultPhoneActivity target;

    /**
     * The two views with click listeners are kept here so unbind can still reach them after the
     * activity's fields are cleared.
     */
    private View view2131230866;
    private View view2131230937;

    public ConsultPhoneActivity_ViewBinding(ConsultPhoneActivity target) {
        // When only the activity is given, every id is searched for under its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ConsultPhoneActivity_ViewBinding(final ConsultPhoneActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw with this description, naming the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131230866 = view;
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
        // No cast is made here because the activity declares this field as a plain View.
        target.mGrayLayout = Utils.findRequiredView(source, R.id.view_shadow_commubnity1, "field 'mGrayLayout'");
        // Only a click listener is attached to this id, and the description names no field because
        // the activity keeps no reference to this view.
        view = Utils.findRequiredView(source, R.id.nearby, "method 'onViewClicked'");
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsultPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before releasing anything makes a repeated unbind throw instead of
        // running twice.
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.phoneTab = null;
        target.phoneRv = null;
        target.headFilter = null;
        target.tvNearby = null;
        target.ivNearby = null;
        target.mGrayLayout = null;

        // Detaching the listeners through the stored views breaks the link from these views back
        // to the activity, and it works even though the activity fields are already null.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
    }
}
