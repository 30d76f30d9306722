/*
 * Wires the grid view inside an AllServiceOptionAdapter.ContentViewHolder row to its
 * serviceContentGridView field, throwing at once if the layout lacks that id or holds another view
 * type there.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.customView.ShowAllItemGridView;

public class AllServiceOptionAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private AllServiceOptionAdapter.ContentViewHolder target;

  @UiThread
  public AllServiceOptionAdapter$ContentViewHolder_ViewBinding(AllServiceOptionAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.serviceContentGridView = Utils.findRequiredViewAsType(source, R.id.service_content_grid_view1, "field 'serviceContentGridView'", ShowAllItemGridView.class);
  }

  @Override
  public void unbind() {
    AllServiceOptionAdapter.ContentViewHolder target = this.target;
    // The target is dropped before the field is cleared, so a second unbind throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceContentGridView = null;
  }
}
