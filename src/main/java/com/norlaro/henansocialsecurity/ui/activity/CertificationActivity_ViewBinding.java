/*
 * Binds the CertificationActivity layout to that activity's view fields: the title, the name and
 * number boxes and their labels. It routes clicks on the back icon and the certification button to
 * onViewClicked. The constructor finds and casts each view by id and keeps the two clickable
 * views. The one allowed unbind call later removes their listeners and nulls every bound field.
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

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View commonTitleBackIvView;

  private View certificationBtnView;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // The decor view is the search root, so the activity must already have called setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted field and method names if the layout has no such
    // id.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // The debouncing listener lets only one of several fast clicks through to onViewClicked.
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
    certificationBtnView = view;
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
    CertificationActivity target = this.target;
    // target is set to null first, so a repeated unbind fails fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etRealName = null;
    target.etNum = null;
    target.certificationBtn = null;
    target.tv_real_name_title = null;
    target.tv_num_title = null;

    // Uses the views kept by the constructor, because the activity's own fields are already null
    // at this point.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    certificationBtnView.setOnClickListener(null);
    certificationBtnView = null;
  }
}
