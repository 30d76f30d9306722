/*
 * Connects the activity's ButterKnife fields to the views of its layout and routes clicks on the
 * back icon and the certification button to onViewClicked. It keeps its own references to those
 * two views, so unbind can remove their listeners and clear the activity's fields.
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

public class RealNameCheckActivity_ViewBinding implements Unbinder {
  private RealNameCheckActivity target;

  private View commonTitleBackIvView;

  private View certificationBtnView;

  public RealNameCheckActivity_ViewBinding(RealNameCheckActivity target) {
    // With no source view given, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameCheckActivity_ViewBinding(final RealNameCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws naming the field and method when the id is missing, so a layout
    // without these views fails right here.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not start two face checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RealNameCheckActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etRealName = null;
    target.etNum = null;
    target.certificationBtn = null;

    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    certificationBtnView.setOnClickListener(null);
    certificationBtnView = null;
  }
}
