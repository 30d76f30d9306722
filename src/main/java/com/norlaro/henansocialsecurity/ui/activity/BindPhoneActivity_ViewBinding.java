/*
 * Binds the BindPhoneActivity layout to that activity's view fields and sends clicks on the back
 * icon, the get-verification text and the confirm button to its one onViewClicked handler. The
 * constructor finds each view by id under the given root and casts it to the field's type. It also
 * keeps the three clickable views so that unbind can remove their listeners. unbind may run only
 * once: it clears every view field and listener so the activity no longer holds these views.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View commonTitleBackIvView;

  private View getVerityTvView;

  private View sureBtnView;

  /**
   * Uses the window's decor view as the search root, so it works only after the activity has set
   * its content view.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is missing from the
    // layout, so a bad layout fails here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // being handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.newPhoneEt = Utils.findRequiredViewAsType(source, R.id.new_phone_et, "field 'newPhoneEt'", EditText.class);
    target.newVerityEt = Utils.findRequiredViewAsType(source, R.id.new_verity_et, "field 'newVerityEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verity_tv, "field 'getVerityTv' and method 'onViewClicked'");
    target.getVerityTv = Utils.castView(view, R.id.get_verity_tv, "field 'getVerityTv'", TextView.class);
    getVerityTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.new_phone_title_tv = Utils.findRequiredViewAsType(source, R.id.new_phone_title_tv, "field 'new_phone_title_tv'", TextView.class);
    target.new_verity_title_tv = Utils.findRequiredViewAsType(source, R.id.new_verity_title_tv, "field 'new_verity_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of touching
    // fields that are already empty.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.newPhoneEt = null;
    target.newVerityEt = null;
    target.getVerityTv = null;
    target.sureBtn = null;
    target.new_phone_title_tv = null;
    target.new_verity_title_tv = null;

    // The stored views are needed here because the target's fields were just nulled; dropping the
    // listeners releases the inner classes that capture target.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    getVerityTvView.setOnClickListener(null);
    getVerityTvView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
