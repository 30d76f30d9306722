/*
 * Binds the views of the identity-check screen to ShirenActivity fields by id, and routes clicks
 * on the back icon and the submit button to onViewClicked. unbind clears every binding and may run
 * only once.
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

public class ShirenActivity_ViewBinding implements Unbinder {
  private ShirenActivity target;

  private View commonTitleBackIvView;

  private View shirenBtnView;

  public ShirenActivity_ViewBinding(ShirenActivity target) {
    // Binds against the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShirenActivity_ViewBinding(final ShirenActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // in the message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first is handled, so a
    // double tap on submit does not start two checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'etRealName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shiren_btn, "field 'shirenBtn' and method 'onViewClicked'");
    target.shirenBtn = Utils.castView(view, R.id.shiren_btn, "field 'shirenBtn'", TextView.class);
    shirenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShirenActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etRealName = null;
    target.etNum = null;
    target.shirenBtn = null;

    // Removing the listeners drops their references to the activity.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    shirenBtnView.setOnClickListener(null);
    shirenBtnView = null;
  }
}
