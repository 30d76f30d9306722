/*
 * Binds RegisterServiceActivity's three view fields and wires the back arrow's click to the
 * activity's no-argument onViewClicked(). The constructor does the lookups at once, and unbind()
 * reverses them and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class RegisterServiceActivity_ViewBinding implements Unbinder {
  private RegisterServiceActivity target;

  /**
   * Holds the back-arrow view so unbind() can remove its listener.
   */
  private View view2131296348;

  public RegisterServiceActivity_ViewBinding(RegisterServiceActivity target) {
    // Searches the whole window, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterServiceActivity_ViewBinding(final RegisterServiceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup fills the field and receives the listener, and the description names both for
    // ButterKnife's missing-view error.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.commonTitleLeftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'commonTitleLeftTv'", TextView.class);
    target.serviceContentTv = Utils.findRequiredViewAsType(source, R.id.service_content_tv, "field 'serviceContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterServiceActivity target = this.target;
    // A second unbind() throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleLeftTv = null;
    target.serviceContentTv = null;

    // Removing the listener releases its captured reference to the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
  }
}
