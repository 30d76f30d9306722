/*
 * Looks up MainActivity's fragment container, the four bottom-bar buttons with their surrounding
 * containers, and the bottom bar by id, storing each in the activity's field. Every button gets a
 * debouncing listener that passes the clicked view to the single onViewClicked(View), so that
 * method tells the tabs apart by view id. A private reference to each button view is kept so
 * unbind can remove the listeners after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View mainHomeBtnView;
  private View mainNewsBtnView;
  private View mainServiceBtnView;
  private View mainMineBtnView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so this constructor must run after the activity
    // has set its content view. Otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", FrameLayout.class);
    // findRequiredView throws with the given description when the id is missing. A layout without
    // any of these views therefore fails at bind time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.main_home_btn, "field 'mainHomeBtn' and method 'onViewClicked'");
    target.mainHomeBtn = Utils.castView(view, R.id.main_home_btn, "field 'mainHomeBtn'", Button.class);
    mainHomeBtnView = view;
    // A second tap arriving before the main thread re-enables the debouncing listener is dropped,
    // so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainHomeContainer = Utils.findRequiredViewAsType(source, R.id.main_home_container, "field 'mainHomeContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_news_btn, "field 'mainNewsBtn' and method 'onViewClicked'");
    target.mainNewsBtn = Utils.castView(view, R.id.main_news_btn, "field 'mainNewsBtn'", Button.class);
    mainNewsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainNewsContainer = Utils.findRequiredViewAsType(source, R.id.main_news_container, "field 'mainNewsContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_service_btn, "field 'mainServiceBtn' and method 'onViewClicked'");
    target.mainServiceBtn = Utils.castView(view, R.id.main_service_btn, "field 'mainServiceBtn'", Button.class);
    mainServiceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainServiceContainer = Utils.findRequiredViewAsType(source, R.id.main_service_container, "field 'mainServiceContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.main_mine_btn, "field 'mainMineBtn' and method 'onViewClicked'");
    target.mainMineBtn = Utils.castView(view, R.id.main_mine_btn, "field 'mainMineBtn'", Button.class);
    mainMineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainMineContainer = Utils.findRequiredViewAsType(source, R.id.main_mine_container, "field 'mainMineContainer'", RelativeLayout.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragmentContainer = null;
    target.mainHomeBtn = null;
    target.mainHomeContainer = null;
    target.mainNewsBtn = null;
    target.mainNewsContainer = null;
    target.mainServiceBtn = null;
    target.mainServiceContainer = null;
    target.mainMineBtn = null;
    target.mainMineContainer = null;
    target.mainBottom = null;

    // Listeners are removed through the stored views because the activity's fields were nulled
    // just above.
    mainHomeBtnView.setOnClickListener(null);
    mainHomeBtnView = null;
    mainNewsBtnView.setOnClickListener(null);
    mainNewsBtnView = null;
    mainServiceBtnView.setOnClickListener(null);
    mainServiceBtnView = null;
    mainMineBtnView.setOnClickListener(null);
    mainMineBtnView = null;
  }
}
