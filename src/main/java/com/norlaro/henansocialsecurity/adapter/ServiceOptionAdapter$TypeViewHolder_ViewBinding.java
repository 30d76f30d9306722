/*
 * Looks up the title TextView in a service-option title row and stores it on the holder. unbind()
 * releases it again, and a repeated unbind() throws.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ServiceOptionAdapter$TypeViewHolder_ViewBinding implements Unbinder {
  private ServiceOptionAdapter.TypeViewHolder target;

  public ServiceOptionAdapter$TypeViewHolder_ViewBinding(ServiceOptionAdapter.TypeViewHolder target,
      View source) {
    this.target = target;

    target.itemServiceType = Utils.findRequiredViewAsType(source, R.id.item_service_title, "field 'itemServiceType'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceOptionAdapter.TypeViewHolder target = this.target;
    // The target is cleared before the field, so any later unbind() call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemServiceType = null;
  }
}
