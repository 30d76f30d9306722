/*
 * Binds nine TopQuestionActivity view fields (three questions, three answers and three row
 * containers). It attaches debounced click listeners to more_tv and the back arrow, and both call
 * onViewClicked(View). unbind reverses this and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class TopQuestionActivity_ViewBinding implements Unbinder {
  private TopQuestionActivity target;

  /**
   * more_tv and the back arrow have no field in the activity, so these references are the only way
   * unbind can reach them.
   */
  private View moreTvView;

  private View commonTitleBackView;

  @UiThread
  public TopQuestionActivity_ViewBinding(TopQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopQuestionActivity_ViewBinding(final TopQuestionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent or the view is not the
    // declared TextView or LinearLayout.
    target.question0Tv = Utils.findRequiredViewAsType(source, R.id.question0_tv, "field 'question0Tv'", TextView.class);
    target.answer0Tv = Utils.findRequiredViewAsType(source, R.id.answer0_tv, "field 'answer0Tv'", TextView.class);
    target.question1Tv = Utils.findRequiredViewAsType(source, R.id.question1_tv, "field 'question1Tv'", TextView.class);
    target.answer1Tv = Utils.findRequiredViewAsType(source, R.id.answer1_tv, "field 'answer1Tv'", TextView.class);
    target.question2Tv = Utils.findRequiredViewAsType(source, R.id.question2_tv, "field 'question2Tv'", TextView.class);
    target.answer2Tv = Utils.findRequiredViewAsType(source, R.id.answer2_tv, "field 'answer2Tv'", TextView.class);
    target.top0Ll = Utils.findRequiredViewAsType(source, R.id.top0_ll, "field 'top0Ll'", LinearLayout.class);
    target.top1Ll = Utils.findRequiredViewAsType(source, R.id.top1_ll, "field 'top1Ll'", LinearLayout.class);
    target.top2Ll = Utils.findRequiredViewAsType(source, R.id.top2_ll, "field 'top2Ll'", LinearLayout.class);
    // The error text names only the method, because no field is bound to this view.
    view = Utils.findRequiredView(source, R.id.more_tv, "method 'onViewClicked'");
    moreTvView = view;
    // The listener passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "method 'onViewClicked'");
    commonTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopQuestionActivity target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question0Tv = null;
    target.answer0Tv = null;
    target.question1Tv = null;
    target.answer1Tv = null;
    target.question2Tv = null;
    target.answer2Tv = null;
    target.top0Ll = null;
    target.top1Ll = null;
    target.top2Ll = null;

    // Detaching the listeners ends their hold on the activity through the anonymous listener
    // classes.
    moreTvView.setOnClickListener(null);
    moreTvView = null;
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
