/*
 * Wires the two row views of SwitchPersonalIdAdapter1.ViewHolder to its layout on construction,
 * and clears them again on unbind so the holder can let go of them.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class SwitchPersonalIdAdapter1$ViewHolder_ViewBinding implements Unbinder {
    private SwitchPersonalIdAdapter1.ViewHolder target;

    public SwitchPersonalIdAdapter1$ViewHolder_ViewBinding(SwitchPersonalIdAdapter1.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent from
        // source or the view has another type, so a layout missing either view fails here, at bind
        // time.
        target.item_switch_personalid_tv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_tv, "field 'item_switch_personalid_tv'", TextView.class);
        target.item_switch_personalid_iv = Utils.findRequiredViewAsType(source, R.id.item_switch_personalid_iv, "field 'item_switch_personalid_iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        SwitchPersonalIdAdapter1.ViewHolder target = this.target;
        // Because target is nulled first, a second unbind call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_switch_personalid_tv = null;
        target.item_switch_personalid_iv = null;
    }
}
