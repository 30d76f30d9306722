/*
 * ButterKnife view binding for ServiceFragment. The constructor looks up each view by id inside
 * the given source view and stores it in the fragment's fields. unbind later clears those same
 * fields, so each binding object serves one target and may be unbound only once.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;

public class ServiceFragment_ViewBinding implements Unbinder {
    private ServiceFragment target;

    public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.statusBarTv = Utils.findRequiredViewAsType(source, R.id.status_bar_tv, "field 'statusBarTv'", TextView.class);
        // commonTitleRoot is bound as a plain View, so only presence is checked, not type.
        target.commonTitleRoot = Utils.findRequiredView(source, R.id.common_title, "field 'commonTitleRoot'");
        target.shenbaoSg = Utils.findRequiredViewAsType(source, R.id.shenbao_sg, "field 'shenbaoSg'", ShowAllItemGridView.class);
        target.chaxunSg = Utils.findRequiredViewAsType(source, R.id.chaxun_sg, "field 'chaxunSg'", ShowAllItemGridView.class);
        target.dayinSg = Utils.findRequiredViewAsType(source, R.id.dayin_sg, "field 'dayinSg'", ShowAllItemGridView.class);
        target.ll_all_service = Utils.findRequiredViewAsType(source, R.id.ll_all_service, "field 'll_all_service'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ServiceFragment target = this.target;
        // A second unbind finds target already null and fails, which exposes double cleanup
        // instead of silently ignoring it.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so any later unbind call fails
        // fast.
        this.target = null;

        // Releasing the view references lets a destroyed view hierarchy be collected while the
        // fragment object itself lives on.
        target.commonTitleTv = null;
        target.statusBarTv = null;
        target.commonTitleRoot = null;
        target.shenbaoSg = null;
        target.chaxunSg = null;
        target.dayinSg = null;
        target.ll_all_service = null;
    }
}
