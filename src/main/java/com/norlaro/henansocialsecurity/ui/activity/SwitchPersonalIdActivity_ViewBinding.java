/*
 * Binds five view fields of SwitchPersonalIdActivity and sends clicks on both the back arrow and
 * the login button to the single onViewClicked(View). That method tells the two apart by view id.
 * Both clickable views are also kept here so unbind can remove their listeners.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class SwitchPersonalIdActivity_ViewBinding implements Unbinder {
  private SwitchPersonalIdActivity target;

  private View commonTitleBackView;

  /**
   * Keeps the login button so its listener can be removed in unbind.
   */
  private View loginBtnView;

  @UiThread
  public SwitchPersonalIdActivity_ViewBinding(SwitchPersonalIdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPersonalIdActivity_ViewBinding(final SwitchPersonalIdActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. p0 is the clicked view, passed on so the
    // activity can switch on its id.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.switchPersonalidRv = Utils.findRequiredViewAsType(source, R.id.switch_personalid_rv, "field 'switchPersonalidRv'", RecyclerView.class);
    // login_btn is cast to TextView to match the field. A view of a different type under this id
    // makes the cast throw.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.switch_personalid_name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchPersonalIdActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.switchPersonalidRv = null;
    target.loginBtn = null;
    target.nameTv = null;

    // Listeners are removed last, through these private references, because the activity's own
    // fields have already been nulled.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
