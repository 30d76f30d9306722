/*
 * Copies the seven row views of HandlingOrgnAdapter.ViewHolder out of an inflated item layout into
 * the holder's fields, and clears them again on unbind. The constructor does every lookup at once,
 * so a layout lacking any of the ids fails as soon as the binding is built rather than when a
 * field is first used. unbind then drops the references so the holder no longer keeps those views
 * reachable.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class HandlingOrgnAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HandlingOrgnAdapter.ViewHolder target;

  /**
   * Each lookup checks that the id exists and casts the view to the given type; the quoted field
   * text only labels the error raised when a view is missing or of another type.
   */
  public HandlingOrgnAdapter$ViewHolder_ViewBinding(HandlingOrgnAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.serviceBranceIv = Utils.findRequiredViewAsType(source, R.id.service_brance_iv1, "field 'serviceBranceIv'", ImageView.class);
    target.itemServiceBranceTitleTv = Utils.findRequiredViewAsType(source, R.id.item_service_brance_title_tv, "field 'itemServiceBranceTitleTv'", TextView.class);
    target.itemServiceBrancePhoneTv = Utils.findRequiredViewAsType(source, R.id.item_service_brance_phone_tv, "field 'itemServiceBrancePhoneTv'", TextView.class);
    target.itemServiceBrancePhoneIv = Utils.findRequiredViewAsType(source, R.id.item_service_brance_phone_iv, "field 'itemServiceBrancePhoneIv'", ImageView.class);
    target.itemServiceBranceAddressTv = Utils.findRequiredViewAsType(source, R.id.item_service_brance_address_tv, "field 'itemServiceBranceAddressTv'", TextView.class);
    target.itemServiceBranceDistanceTv = Utils.findRequiredViewAsType(source, R.id.item_service_brance_distance_tv, "field 'itemServiceBranceDistanceTv'", TextView.class);
    target.item_service_brance_rl = Utils.findRequiredViewAsType(source, R.id.item_service_brance_rl, "field 'item_service_brance_rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HandlingOrgnAdapter.ViewHolder target = this.target;
    // Reading target and then nulling it makes unbind one-shot: a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceBranceIv = null;
    target.itemServiceBranceTitleTv = null;
    target.itemServiceBrancePhoneTv = null;
    target.itemServiceBrancePhoneIv = null;
    target.itemServiceBranceAddressTv = null;
    target.itemServiceBranceDistanceTv = null;
    target.item_service_brance_rl = null;
  }
}
