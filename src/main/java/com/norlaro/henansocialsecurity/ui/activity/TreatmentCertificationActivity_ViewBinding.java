/*
 * Binds the views of a TreatmentCertificationActivity to its fields and wires six clickable views
 * to the activity's onViewClicked(View), then undoes all of it in unbind(). The constructor looks
 * up each id under a root view, casts it to the field's declared type and stores it on the target.
 * Views that get a click handler are also kept in private fields so that unbind() can detach their
 * listeners later. A binding can be unbound only once: unbind() clears its target reference first,
 * so a second call throws.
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

public class TreatmentCertificationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private TreatmentCertificationActivity target;

  /**
   * Each of the View fields below holds a view that got a click listener and is kept only so
   * unbind() can remove that listener.
   */
  private View commonTitleBackView;

  private View gerenTvView;

  private View tarenTvView;

  private View llAddSelfTreatmentView;

  private View llAddTreatmentView;

  private View llSelfCertView;

  public TreatmentCertificationActivity_ViewBinding(TreatmentCertificationActivity target) {
    // Uses the window's decor view as the search root, so this form works only after the
    // activity's content view has been set; otherwise the required ids cannot be found and the
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TreatmentCertificationActivity_ViewBinding(final TreatmentCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because it is both a field and a click target; the
    // description string is what the error message names if the id is missing.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view along, so one handler on the activity serves all six views and
        // must tell them apart itself.
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // Views without a listener are found and cast in one step; a missing id or a wrong view type
    // throws at once, so the layout must contain every one of these ids.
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
    view = Utils.findRequiredView(source, R.id.geren_tv, "field 'geren_tv' and method 'onViewClicked'");
    target.geren_tv = Utils.castView(view, R.id.geren_tv, "field 'geren_tv'", TextView.class);
    gerenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.taren_tv, "field 'taren_tv' and method 'onViewClicked'");
    target.taren_tv = Utils.castView(view, R.id.taren_tv, "field 'taren_tv'", TextView.class);
    tarenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_self_treatment, "field 'll_add_self_treatment' and method 'onViewClicked'");
    target.ll_add_self_treatment = Utils.castView(view, R.id.ll_add_self_treatment, "field 'll_add_self_treatment'", LinearLayout.class);
    llAddSelfTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_treatment, "field 'll_add_treatment' and method 'onViewClicked'");
    target.ll_add_treatment = Utils.castView(view, R.id.ll_add_treatment, "field 'll_add_treatment'", LinearLayout.class);
    llAddTreatmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // This view is only a click target: no activity field receives it, so unbind() only detaches
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_self_cert, "method 'onViewClicked'");
    llSelfCertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TreatmentCertificationActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so after unbinding the activity no longer references
    // its views.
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

    // Listeners are removed too, because each anonymous listener captures the target activity and
    // would otherwise keep it reachable from its views.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
    gerenTvView.setOnClickListener(null);
    gerenTvView = null;
    tarenTvView.setOnClickListener(null);
    tarenTvView = null;
    llAddSelfTreatmentView.setOnClickListener(null);
    llAddSelfTreatmentView = null;
    llAddTreatmentView.setOnClickListener(null);
    llAddTreatmentView = null;
    llSelfCertView.setOnClickListener(null);
    llSelfCertView = null;
  }
}
