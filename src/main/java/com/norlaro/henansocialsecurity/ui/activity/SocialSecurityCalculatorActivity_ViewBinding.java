/*
 * Connects a calculator screen's views to an activity's fields and sends the clicks of six of them
 * to the activity. The constructor looks up each view by id in a root view, checks its type, and
 * assigns it to a field on the activity. The six clickable views get listeners that all call the
 * same handler. They are also kept in this object so that unbind can remove those listeners later.
 * Call unbind once, when the screen is torn down; it clears every field it set and detaches every
 * listener.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;

public class SocialSecurityCalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind sets it to null, so it also marks whether unbinding
   * has already happened.
   */
  private SocialSecurityCalculatorActivity target;

  /**
   * Each of these six fields holds one clickable view so unbind can remove its listener after the
   * activity's own fields have been cleared.
   */
  private View view7f0701ca;

  private View view7f070107;

  private View view7f070180;

  private View view7f070156;

  private View view7f070051;

  private View view7f07002d;

  public SocialSecurityCalculatorActivity_ViewBinding(SocialSecurityCalculatorActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set when this runs, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public SocialSecurityCalculatorActivity_ViewBinding(final SocialSecurityCalculatorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and uses the description string
    // in its error, so one missing view fails the whole construction.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    // castView throws if the found view is not the declared class, rather than leaving a wrongly
    // typed field.
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view7f0701ca = view;
    // The debouncing listener drops rapid repeat clicks. All six listeners call the same
    // onViewClicked, which gets the clicked view and must branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are found and cast in a single call and are not kept in
    // this object.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_city_ll, "field 'selectCityLl' and method 'onViewClicked'");
    target.selectCityLl = Utils.castView(view, R.id.select_city_ll, "field 'selectCityLl'", LinearLayout.class);
    view7f070107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.socialBasicNumEt = Utils.findRequiredViewAsType(source, R.id.social_basic_num_et, "field 'socialBasicNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.social_basic_min_select_ll, "field 'socialBasicMinSelectLl' and method 'onViewClicked'");
    target.socialBasicMinSelectLl = Utils.castView(view, R.id.social_basic_min_select_ll, "field 'socialBasicMinSelectLl'", LinearLayout.class);
    view7f070180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fundsBasicNumEt = Utils.findRequiredViewAsType(source, R.id.funds_basic_num_et, "field 'fundsBasicNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.funds_basic_min_select_ll, "field 'fundsBasicMinSelectLl' and method 'onViewClicked'");
    target.fundsBasicMinSelectLl = Utils.castView(view, R.id.funds_basic_min_select_ll, "field 'fundsBasicMinSelectLl'", LinearLayout.class);
    view7f070156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset and calculate buttons follow the same pattern as the layouts above.
    view = Utils.findRequiredView(source, R.id.calculator_reset_btn, "field 'calculatorResetBtn' and method 'onViewClicked'");
    target.calculatorResetBtn = Utils.castView(view, R.id.calculator_reset_btn, "field 'calculatorResetBtn'", Button.class);
    view7f070051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calculator_btn, "field 'calculatorBtn' and method 'onViewClicked'");
    target.calculatorBtn = Utils.castView(view, R.id.calculator_btn, "field 'calculatorBtn'", Button.class);
    view7f07002d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These result and label views are only assigned. Their text is set elsewhere by the activity.
    target.socialAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.social_all_money_tv, "field 'socialAllMoneyTv'", TextView.class);
    target.socialMoneyTv = Utils.findRequiredViewAsType(source, R.id.social_money_tv, "field 'socialMoneyTv'", TextView.class);
    target.publicFundsMoneyTv = Utils.findRequiredViewAsType(source, R.id.public_funds_money_tv, "field 'publicFundsMoneyTv'", TextView.class);
    // Same type check as above; the layout must hold a ShowAllItemGridView under this id.
    target.socialSecurityDetailsGv = Utils.findRequiredViewAsType(source, R.id.social_security_details_gv, "field 'socialSecurityDetailsGv'", ShowAllItemGridView.class);
    target.socialCityNameTv = Utils.findRequiredViewAsType(source, R.id.social_city_name_tv, "field 'socialCityNameTv'", TextView.class);
    target.funds_min_select_iv = Utils.findRequiredViewAsType(source, R.id.funds_min_select_iv, "field 'funds_min_select_iv'", ImageView.class);
    target.social_min_select_iv = Utils.findRequiredViewAsType(source, R.id.social_min_select_iv, "field 'social_min_select_iv'", ImageView.class);
    target.paySocialAllMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_social_all_money_tv, "field 'paySocialAllMoneyTv'", TextView.class);
    target.joinCityTv = Utils.findRequiredViewAsType(source, R.id.join_city_tv, "field 'joinCityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SocialSecurityCalculatorActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing later on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a failure further down leaves this binding marked as unbound.
    this.target = null;

    // Nulling each field stops the activity from holding views after unbinding. Its code must not
    // touch these fields afterwards.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.selectCityLl = null;
    target.socialBasicNumEt = null;
    target.socialBasicMinSelectLl = null;
    target.fundsBasicNumEt = null;
    target.fundsBasicMinSelectLl = null;
    target.calculatorResetBtn = null;
    target.calculatorBtn = null;
    target.socialAllMoneyTv = null;
    target.socialMoneyTv = null;
    target.publicFundsMoneyTv = null;
    target.socialSecurityDetailsGv = null;
    target.socialCityNameTv = null;
    target.funds_min_select_iv = null;
    target.social_min_select_iv = null;
    target.paySocialAllMoneyTv = null;
    target.joinCityTv = null;

    // Listeners are removed through the saved views because the activity's fields are already
    // null. This also drops each listener's reference to the activity.
    view7f0701ca.setOnClickListener(null);
    view7f0701ca = null;
    view7f070107.setOnClickListener(null);
    view7f070107 = null;
    view7f070180.setOnClickListener(null);
    view7f070180 = null;
    view7f070156.setOnClickListener(null);
    view7f070156 = null;
    view7f070051.setOnClickListener(null);
    view7f070051 = null;
    view7f07002d.setOnClickListener(null);
    view7f07002d = null;
  }
}
