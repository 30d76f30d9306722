/*
 * Connects OldCareTreatmentActivity's view fields to views in its layout and wires six clickable
 * views to the activity's single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each id under one root view and assigns the typed view to the matching
 * activity field. For each clickable view it also stores the view in a private field, so unbind
 * can later detach that listener. A binding instance is meant to be unbound only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OldCareTreatmentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, which also marks the
   * binding as cleared.
   */
  private OldCareTreatmentActivity target;

  /**
   * Each of these six view fields keeps a clicked view only so unbind can remove its listener;
   * ll_self_cert's view is kept this way too, although no activity field is assigned from it.
   */
  private View view2131296348;

  private View view2131296429;

  private View view2131296872;

  private View view2131296553;

  private View view2131296554;

  private View view2131296588;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public OldCareTreatmentActivity_ViewBinding(OldCareTreatmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can call it. Every lookup is required:
   * findRequiredView throws IllegalStateException naming the quoted field or method when the id is
   * absent, and castView or findRequiredViewAsType throw when the view is not of the stated class.
   * A layout lacking any of these ids therefore fails here rather than later with a null field.
   */
  public OldCareTreatmentActivity_ViewBinding(final OldCareTreatmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296348 = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable, posted to the
    // main thread, has run, so a quick double tap reaches onViewClicked once. All six listeners
    // pass the clicked view on, so onViewClicked must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.rvTreatment = Utils.findRequiredViewAsType(source, R.id.rv_treatment, "field 'rvTreatment'", RecyclerView.class);
    target.tvSelfTreatmentName = Utils.findRequiredViewAsType(source, R.id.tv_self_treatment_name, "field 'tvSelfTreatmentName'", TextView.class);
    target.ivSelfEditInfo = Utils.findRequiredViewAsType(source, R.id.iv_self_edit_info, "field 'ivSelfEditInfo'", ImageView.class);
    target.tvSelfSfzNum = Utils.findRequiredViewAsType(source, R.id.tv_self_sfz_num, "field 'tvSelfSfzNum'", TextView.class);
    target.tvSelfDate = Utils.findRequiredViewAsType(source, R.id.tv_self_date, "field 'tvSelfDate'", TextView.class);
    target.tv_shixiao_self_date = Utils.findRequiredViewAsType(source, R.id.tv_shixiao_self_date, "field 'tv_shixiao_self_date'", TextView.class);
    target.tv_self_click_verify = Utils.findRequiredViewAsType(source, R.id.tv_self_click_verify, "field 'tv_self_click_verify'", TextView.class);
    target.tv_self_mode = Utils.findRequiredViewAsType(source, R.id.tv_self_mode, "field 'tv_self_mode'", TextView.class);
    target.tv_self_channel = Utils.findRequiredViewAsType(source, R.id.tv_self_channel, "field 'tv_self_channel'", TextView.class);
    target.rl_self_channel = Utils.findRequiredViewAsType(source, R.id.rl_self_channel, "field 'rl_self_channel'", RelativeLayout.class);
    target.rl_self_mode = Utils.findRequiredViewAsType(source, R.id.rl_self_mode, "field 'rl_self_mode'", RelativeLayout.class);
    target.selfCardview = Utils.findRequiredViewAsType(source, R.id.self_cardview, "field 'selfCardview'", CardView.class);
    target.no_content_ll = Utils.findRequiredViewAsType(source, R.id.no_content_ll, "field 'no_content_ll'", LinearLayout.class);
    // geren_tv and taren_tv both go to the same handler; only the view's id tells which one was
    // tapped.
    view = Utils.findRequiredView(source, R.id.geren_tv, "field 'geren_tv' and method 'onViewClicked'");
    target.geren_tv = Utils.castView(view, R.id.geren_tv, "field 'geren_tv'", TextView.class);
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.taren_tv, "field 'taren_tv' and method 'onViewClicked'");
    target.taren_tv = Utils.castView(view, R.id.taren_tv, "field 'taren_tv'", TextView.class);
    view2131296872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_self_treatment, "field 'll_add_self_treatment' and method 'onViewClicked'");
    target.ll_add_self_treatment = Utils.castView(view, R.id.ll_add_self_treatment, "field 'll_add_self_treatment'", LinearLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_treatment, "field 'll_add_treatment' and method 'onViewClicked'");
    target.ll_add_treatment = Utils.castView(view, R.id.ll_add_treatment, "field 'll_add_treatment'", LinearLayout.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_self_click_verify_from_channel = Utils.findRequiredViewAsType(source, R.id.tv_self_click_verify_from_channel, "field 'tv_self_click_verify_from_channel'", TextView.class);
    // ll_self_cert is looked up for its click only, so the stored view reference is the only
    // handle unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.ll_self_cert, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OldCareTreatmentActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields releases the views from the activity after teardown; any activity code
    // that touches these fields afterwards will see null.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.rvTreatment = null;
    target.tvSelfTreatmentName = null;
    target.ivSelfEditInfo = null;
    target.tvSelfSfzNum = null;
    target.tvSelfDate = null;
    target.tv_shixiao_self_date = null;
    target.tv_self_click_verify = null;
    target.tv_self_mode = null;
    target.tv_self_channel = null;
    target.rl_self_channel = null;
    target.rl_self_mode = null;
    target.selfCardview = null;
    target.no_content_ll = null;
    target.geren_tv = null;
    target.taren_tv = null;
    target.ll_add_self_treatment = null;
    target.ll_add_treatment = null;
    target.refreshLayout = null;
    target.tv_self_click_verify_from_channel = null;

    // Each listener captures target, so a view still holding one would keep the activity
    // reachable; removing them breaks that link.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296872.setOnClickListener(null);
    view2131296872 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}
