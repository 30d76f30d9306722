/*
 * Binds IdInfoActivity's back icon, title, name and card inputs, submit button and three label
 * views to its fields, and sends back and submit clicks to its onViewClicked, which switches on
 * the view id. All lookups happen in the constructor, so each id must exist in the view tree being
 * searched. unbind detaches both click listeners, nulls every bound field and the target, and
 * works only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class IdInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private IdInfoActivity target;

    private View view2131296348;
    private View view2131296858;

    public IdInfoActivity_ViewBinding(IdInfoActivity target) {
        // Searches from the decor view, so the activity's content view must already be set, as
        // initView does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public IdInfoActivity_ViewBinding(final IdInfoActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.idNameEt = Utils.findRequiredViewAsType(source, R.id.id_name_et, "field 'idNameEt'", EditText.class);
        target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
        view2131296858 = view;
        // The submit button and the back icon share onViewClicked, which tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three label views are bound so initView can resize their text when isOld is set.
        target.tv_sure_info_title=Utils.findRequiredViewAsType(source,R.id.tv_sure_info_title,"field 'tv_sure_info_title'",TextView.class);
        target.tv_name_title=Utils.findRequiredViewAsType(source,R.id.tv_name_title,"field 'tv_name_title'",TextView.class);
        target.tv_id_title=Utils.findRequiredViewAsType(source,R.id.tv_id_title,"field 'tv_id_title'",TextView.class);
    }

    @Override
    public void unbind() {
        IdInfoActivity target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.idNameEt = null;
        target.idCardEt = null;
        target.submitBtn = null;
        target.tv_sure_info_title=null;
        target.tv_name_title=null;
        target.tv_id_title=null;

        // Removing the listeners drops their references to the activity.
        view2131296348.setOnClickListener(null);
        view2131296348 = null;
        view2131296858.setOnClickListener(null);
        view2131296858 = null;
    }
}
