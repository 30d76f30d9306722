/*
 * Ties HomeFragmentV2's fields and its single click handler to the views under a given root. The
 * constructor writes sixteen view references into the fragment and puts a listener on fifteen
 * views, and unbind undoes all of it. A binding is built once per inflated view and unbound once.
 * Between the two it holds both the fragment and the clicked views; after unbind it holds neither.
 */
package com.norlaro.henansocialsecurity.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Finds HomeFragmentV2's views by id and sends clicks on the fifteen @OnClick ids to
 * onViewClicked. Every lookup is required, so a layout missing any of these ids fails at bind time.
 */
public class HomeFragmentV2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The fragment's fields must be non-private for the
   * constructor to write them.
   */
  private HomeFragmentV2 target;

  /**
   * Clicked views are kept in fields (named after their ids) so unbind can remove their listeners.
   */
  private View commonTitleImgView;

  private View ivHomeLocationDownArrowView;

  private View tvHomeLocationCityView;

  private View zxdhView;

  private View fwwdView;

  private View sywdView;

  private View znkfView;

  private View jdsqView;

  private View bdzxView;

  private View ddydView;

  private View tvSwitchPersonNumView;

  private View ddyyView;

  private View tzggNewestView;

  private View llDzdtView;

  private View sbjsqView;

  /**
   * source is the root of the fragment's inflated layout, and every id below is looked up under
   * it. The first missing id throws before any later field is set.
   */
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, then copied into that view's own field.
    View view;
    // Finds and casts in one step. A view of another class throws, with the quoted description
    // naming the field in the message.
    target.homeRv = Utils.findRequiredViewAsType(source, R.id.home_rv, "field 'homeRv'", ShowAllItemGridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // This id is both a field and a click target, so it is found once and cast separately, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_home_location_city, "field 'tvHomeLocationCity' and method 'onViewClicked'");
    target.tvHomeLocationCity = Utils.castView(view, R.id.tv_home_location_city, "field 'tvHomeLocationCity'", TextView.class);
    tvHomeLocationCityView = view;
    // ButterKnife's DebouncingOnClickListener keeps one static enabled flag and re-enables it with
    // a post to the main thread. After any bound click, taps on every other bound view are dropped
    // until that post runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked tells the fifteen targets apart by id.
        target.onViewClicked(p0);
      }
    });
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.statusBarTv = Utils.findRequiredViewAsType(source, R.id.status_bar_tv, "field 'statusBarTv'", TextView.class);
    // Kept as a plain View, so there is no cast and no class check.
    target.commonTitleRoot = Utils.findRequiredView(source, R.id.common_title_root, "field 'commonTitleRoot'");
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    target.iv_home_notices = Utils.findRequiredViewAsType(source, R.id.iv_home_notices, "field 'iv_home_notices'", ImageView.class);
    target.iv_dzdt = Utils.findRequiredViewAsType(source, R.id.iv_dzdt, "field 'iv_dzdt'", ImageView.class);
    target.iv_znkh = Utils.findRequiredViewAsType(source, R.id.iv_znkh, "field 'iv_znkh'", ImageView.class);
    target.iv_ddjg = Utils.findRequiredViewAsType(source, R.id.iv_ddjg, "field 'iv_ddjg'", ImageView.class);
    target.iv_social_calc = Utils.findRequiredViewAsType(source, R.id.iv_social_calc, "field 'iv_social_calc'", ImageView.class);
    target.iv_zxdh = Utils.findRequiredViewAsType(source, R.id.iv_zxdh, "field 'iv_zxdh'", ImageView.class);
    target.tv_title_dzdt = Utils.findRequiredViewAsType(source, R.id.tv_title_dzdt, "field 'tv_title_dzdt'", TextView.class);
    target.tv_desc_dzdt = Utils.findRequiredViewAsType(source, R.id.tv_desc_dzdt, "field 'tv_desc_dzdt'", TextView.class);
    // A click-only id: the description names just the method, and the view is kept here, not on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.common_title_img, "method 'onViewClicked'");
    commonTitleImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_location_down_arrow, "method 'onViewClicked'");
    ivHomeLocationDownArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order of these blocks does not matter, since each listener only forwards the view and
    // onViewClicked decides by id.
    view = Utils.findRequiredView(source, R.id.zxdh, "method 'onViewClicked'");
    zxdhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwwd, "method 'onViewClicked'");
    fwwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sywd, "method 'onViewClicked'");
    sywdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.znkf, "method 'onViewClicked'");
    znkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jdsq, "method 'onViewClicked'");
    jdsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bdzx, "method 'onViewClicked'");
    bdzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddyd, "method 'onViewClicked'");
    ddydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Any id the fragment both stores and handles must use the find-then-cast form shown for the
    // city text, not two separate lookups.
    view = Utils.findRequiredView(source, R.id.tv_switch_person_num, "method 'onViewClicked'");
    tvSwitchPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddyy, "method 'onViewClicked'");
    ddyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tzgg_newest, "method 'onViewClicked'");
    tzggNewestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dzdt, "method 'onViewClicked'");
    llDzdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding a clickable id takes three edits: a field above, a block like this one, and a
    // matching removal in unbind. Without the last, the listener keeps the fragment reachable from
    // the view after unbind.
    view = Utils.findRequiredView(source, R.id.sbjsq, "method 'onViewClicked'");
    sbjsqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the fragment's fields below can still be
    // reached.
    HomeFragmentV2 target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the old view tree be collected while the fragment object lives on. Code
    // that reads these fields after unbind gets null.
    target.homeRv = null;
    target.banner = null;
    target.commonTitleTv = null;
    target.tvHomeLocationCity = null;
    target.marqueeView = null;
    target.statusBarTv = null;
    target.commonTitleRoot = null;
    target.ll_notice = null;
    target.iv_home_notices = null;
    target.iv_dzdt = null;
    target.iv_znkh = null;
    target.iv_ddjg = null;
    target.iv_social_calc = null;
    target.iv_zxdh = null;
    target.tv_title_dzdt = null;
    target.tv_desc_dzdt = null;

    // Removing the listeners drops their reference to target.
    commonTitleImgView.setOnClickListener(null);
    // The binding drops its own reference too, so it keeps no view alive.
    commonTitleImgView = null;
    ivHomeLocationDownArrowView.setOnClickListener(null);
    ivHomeLocationDownArrowView = null;
    // The city text is cleared here like the others; its field on the fragment was already nulled
    // above.
    tvHomeLocationCityView.setOnClickListener(null);
    tvHomeLocationCityView = null;
    zxdhView.setOnClickListener(null);
    zxdhView = null;
    fwwdView.setOnClickListener(null);
    fwwdView = null;
    sywdView.setOnClickListener(null);
    sywdView = null;
    znkfView.setOnClickListener(null);
    znkfView = null;
    jdsqView.setOnClickListener(null);
    jdsqView = null;
    bdzxView.setOnClickListener(null);
    bdzxView = null;
    ddydView.setOnClickListener(null);
    ddydView = null;
    tvSwitchPersonNumView.setOnClickListener(null);
    tvSwitchPersonNumView = null;
    ddyyView.setOnClickListener(null);
    ddyyView = null;
    tzggNewestView.setOnClickListener(null);
    tzggNewestView = null;
    llDzdtView.setOnClickListener(null);
    llDzdtView = null;
    sbjsqView.setOnClickListener(null);
    // After this the binding holds no view and no fragment, so a new view needs a new binding.
    sbjsqView = null;
  }
}
