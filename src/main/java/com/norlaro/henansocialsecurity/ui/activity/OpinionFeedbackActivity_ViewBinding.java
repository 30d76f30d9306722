/*
 * Binds OpinionFeedbackActivity's five view fields to ids in its layout and routes taps on the
 * back icon and the submit button to the activity's onViewClicked. The two clicked views are kept
 * in private fields so that unbind can remove their listeners. unbind nulls target first, so a
 * repeated call throws.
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

public class OpinionFeedbackActivity_ViewBinding implements Unbinder {
  private OpinionFeedbackActivity target;

  private View view2131296348;

  private View view2131296318;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public OpinionFeedbackActivity_ViewBinding(OpinionFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is required: a missing view throws IllegalStateException quoting the field or method
   * description, and a view of another class also throws, so layout mismatches fail at bind time.
   */
  public OpinionFeedbackActivity_ViewBinding(final OpinionFeedbackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.etOpinionFeedback = Utils.findRequiredViewAsType(source, R.id.et_opinion_feedback, "field 'etOpinionFeedback'", EditText.class);
    target.extraTextTv = Utils.findRequiredViewAsType(source, R.id.extra_text_tv, "field 'extraTextTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_opinion_feedback, "field 'btnOpinionFeedback' and method 'onViewClicked'");
    target.btnOpinionFeedback = Utils.castView(view, R.id.btn_opinion_feedback, "field 'btnOpinionFeedback'", Button.class);
    view2131296318 = view;
    // Both clickable views share onViewClicked, which tells them apart by id; the debouncing
    // listener drops a second tap that arrives before it re-enables, so a fast double tap on
    // submit is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpinionFeedbackActivity target = this.target;
    // target is already null after the first unbind, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etOpinionFeedback = null;
    target.extraTextTv = null;
    target.btnOpinionFeedback = null;

    // Detaching the listeners removes their captured reference to target, so the views no longer
    // keep the activity reachable.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
