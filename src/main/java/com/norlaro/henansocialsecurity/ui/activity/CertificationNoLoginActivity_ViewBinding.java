/*
 * Connects CertificationNoLoginActivity to its layout views. The constructor looks up each
 * required view under the source root, casts it, and stores it in the activity's field. Clicks on
 * the back icon and on the certification button are both sent to the activity's onViewClicked,
 * which tells them apart by view id. unbind reverses this by clearing the fields and detaching
 * both listeners, and it may run only once per binding.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

/**
 * 无需登录即可实名认证
 */

public class CertificationNoLoginActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; that null is how a second unbind is detected.
     */
    private CertificationNoLoginActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners even after the
     * activity's fields have been cleared.
     */
    private View view2131230866;
    private View view2131230804;

    public CertificationNoLoginActivity_ViewBinding(CertificationNoLoginActivity target) {
        // With only the activity given, its window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public CertificationNoLoginActivity_ViewBinding(final CertificationNoLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is absent, so a layout missing
        // any of these views stops binding at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
        target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
        view2131230866 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
        target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.certification_btn, "field 'certificationBtn' and method 'onViewClicked'");
        target.certificationBtn = Utils.castView(view, R.id.certification_btn, "field 'certificationBtn'", Button.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_real_name_title = Utils.findRequiredViewAsType(source, R.id.tv_real_name_title, "field 'tv_real_name_title'", TextView.class);
        target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    }

    @Override
    public void unbind() {
        CertificationNoLoginActivity target = this.target;
        // Reading target and nulling it before anything else makes unbind single-use: a second
        // call throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBackIv = null;
        target.commonTitleTv = null;
        target.etRealName = null;
        target.etNum = null;
        target.certificationBtn = null;
        target.tv_real_name_title = null;
        target.tv_num_title = null;

        // Listeners are removed through the stored views, because the activity fields were already
        // set to null above.
        view2131230866.setOnClickListener(null);
        view2131230866 = null;
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
    }
}
