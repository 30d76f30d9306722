/*
 * Connects AgedIdentificationActivity's five view fields to the views in its layout, and
 * disconnects them again. The one-argument constructor searches the activity's whole window. The
 * two-argument one fills each field from the given root by id, and throws an exception naming the
 * field if the id is missing or has the wrong type. unbind clears the fields and the target.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class AgedIdentificationActivity_ViewBinding implements Unbinder {
  private AgedIdentificationActivity target;

  public AgedIdentificationActivity_ViewBinding(AgedIdentificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgedIdentificationActivity_ViewBinding(AgedIdentificationActivity target, View source) {
    this.target = target;

    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'etRealName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.certificationBtn = Utils.findRequiredViewAsType(source, R.id.certification_btn, "field 'certificationBtn'", Button.class);
  }

  @Override
  public void unbind() {
    AgedIdentificationActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etRealName = null;
    target.etNum = null;
    target.certificationBtn = null;
  }
}
