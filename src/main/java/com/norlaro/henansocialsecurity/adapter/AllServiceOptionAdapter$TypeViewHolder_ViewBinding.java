/*
 * Wires the title TextView of an AllServiceOptionAdapter.TypeViewHolder row to its itemServiceType
 * field; findRequiredViewAsType throws if the view is missing or is not a TextView.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class AllServiceOptionAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private AllServiceOptionAdapter.TypeViewHolder target;

  @UiThread
  public AllServiceOptionAdapter$TypeViewHolder_ViewBinding(AllServiceOptionAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_service_title, "field 'itemServiceType'", TextView.class);
  }

  @Override
  public void unbind() {
    AllServiceOptionAdapter.TypeViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceType = null;
  }
}
