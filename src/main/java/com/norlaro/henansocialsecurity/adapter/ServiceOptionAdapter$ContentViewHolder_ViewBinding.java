/*
 * Attaches the grid view inside a service-option content row to its holder, looking it up by id.
 * unbind() clears that reference, and it may run only once per binding.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;

public class ServiceOptionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private ServiceOptionAdapter.ContentViewHolder target;

  public ServiceOptionAdapter$ContentViewHolder_ViewBinding(
      ServiceOptionAdapter.ContentViewHolder target, View source) {
    this.target = target;

    target.serviceContentGridView = Utils.findRequiredViewAsType(source, R.id.service_content_grid_view1, "field 'serviceContentGridView'", ShowAllItemGridView.class);
  }

  @Override
  public void unbind() {
    ServiceOptionAdapter.ContentViewHolder target = this.target;
    // Calling unbind() twice throws. The first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceContentGridView = null;
  }
}
