/*
 * Binds OldCareAnQuanActivity's views to its fields and its clicks to onViewClicked. The
 * constructor looks up each required view by id, casts it into the activity field and attaches a
 * debouncing listener that forwards the clicked view. The listener views are also kept here so
 * unbind can detach them. unbind clears the fields and listeners, and may run only once per
 * binding.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class OldCareAnQuanActivity_ViewBinding implements Unbinder {
  private OldCareAnQuanActivity target;

  private View commonTitleBackIvView;

  private View phoneBindLlView;

  private View idBindLlView;

  private View modifyPwdLlView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when
   * binding happens.
   */
  public OldCareAnQuanActivity_ViewBinding(OldCareAnQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldCareAnQuanActivity_ViewBinding(final OldCareAnQuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the text names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // The debouncing listener drops further clicks that arrive before the first one has been
    // handled, then passes the view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_bind_ll, "field 'phoneBindLl' and method 'onViewClicked'");
    target.phoneBindLl = Utils.castView(view, R.id.phone_bind_ll, "field 'phoneBindLl'", LinearLayout.class);
    phoneBindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_bind_ll, "field 'idBindLl' and method 'onViewClicked'");
    target.idBindLl = Utils.castView(view, R.id.id_bind_ll, "field 'idBindLl'", LinearLayout.class);
    idBindLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The password row gets a click route but no activity field, so only its listener is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.modify_pwd_ll, "method 'onViewClicked'");
    modifyPwdLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldCareAnQuanActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.phoneBindLl = null;
    target.idBindLl = null;

    // Detaching each listener stops clicks from reaching the activity after unbind, and nulling
    // the views releases them.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    phoneBindLlView.setOnClickListener(null);
    phoneBindLlView = null;
    idBindLlView.setOnClickListener(null);
    idBindLlView = null;
    modifyPwdLlView.setOnClickListener(null);
    modifyPwdLlView = null;
  }
}
