/*
 * Looks up the phone number text, address text and call icon of a
 * ConsultPhoneAdapter.PhoneViewHolder row by id and stores them in its fields; each lookup throws
 * if the id is absent or the view has another type.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ConsultPhoneAdapter$PhoneViewHolder_ViewBinding implements Unbinder {
  private ConsultPhoneAdapter.PhoneViewHolder target;

  @UiThread
  public ConsultPhoneAdapter$PhoneViewHolder_ViewBinding(ConsultPhoneAdapter.PhoneViewHolder target, View source) {
    this.target = target;

    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.item_phone_tv, "field 'phoneTv'", TextView.class);
    target.phoneAddressTv = Utils.findRequiredViewAsType(source, R.id.item_phone_address_tv, "field 'phoneAddressTv'", TextView.class);
    target.phoneCallIv = Utils.findRequiredViewAsType(source, R.id.phone_call_iv, "field 'phoneCallIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConsultPhoneAdapter.PhoneViewHolder target = this.target;
    // A second unbind throws, because the first one drops the target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.phoneAddressTv = null;
    target.phoneCallIv = null;
  }
}
