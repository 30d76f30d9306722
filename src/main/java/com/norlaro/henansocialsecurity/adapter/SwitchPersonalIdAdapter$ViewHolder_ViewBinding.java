/*
 * Connects the six views of a personal-id list row to its holder by layout id: five text fields
 * and a selection icon. unbind() releases them, and it may run only once per binding.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class SwitchPersonalIdAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SwitchPersonalIdAdapter.ViewHolder target;

  public SwitchPersonalIdAdapter$ViewHolder_ViewBinding(SwitchPersonalIdAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from the row layout or the view is of the
    // wrong class.
    target.item_switch_personalid_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_tv, "field 'item_switch_personalid_tv'", TextView.class);
    target.item_switch_personalid_name_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_name_tv, "field 'item_switch_personalid_name_tv'", TextView.class);
    target.item_switch_personalid_idnum_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_idnum_tv, "field 'item_switch_personalid_idnum_tv'", TextView.class);
    target.item_switch_personalid_company_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_company_tv, "field 'item_switch_personalid_company_tv'", TextView.class);
    target.item_switch_personalid_type_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_type_tv, "field 'item_switch_personalid_type_tv'", TextView.class);
    target.item_switch_personalid_iv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_iv, "field 'item_switch_personalid_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchPersonalIdAdapter.ViewHolder target = this.target;
    // A repeated unbind() throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_switch_personalid_tv = null;
    target.item_switch_personalid_name_tv = null;
    target.item_switch_personalid_idnum_tv = null;
    target.item_switch_personalid_company_tv = null;
    target.item_switch_personalid_type_tv = null;
    target.item_switch_personalid_iv = null;
  }
}
