/*
 * Connects a service-branch list row's view objects to the row holder, and detaches them again
 * later. The constructor looks up each child view in the row by its layout id and stores it in the
 * matching holder field. unbind() clears those same fields, and it may be called only once per
 * binding.
 */
package com.norlaro.henansocialsecurity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.henansocialsecurity.R;

public class ServiceBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder that is currently bound. It is set to null by unbind(), so that is how a
   * second unbind() call is detected.
   */
  private ServiceBranchAdapter.ViewHolder target;

  public ServiceBranchAdapter$ViewHolder_ViewBinding(ServiceBranchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from the row layout or the view is
    // not of the requested class. The quoted text names the field in that error.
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
    ServiceBranchAdapter.ViewHolder target = this.target;
    // A second unbind() on the same binding throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views, so the holder no longer
    // keeps them reachable.
    target.serviceBranceIv = null;
    target.itemServiceBranceTitleTv = null;
    target.itemServiceBrancePhoneTv = null;
    target.itemServiceBrancePhoneIv = null;
    target.itemServiceBranceAddressTv = null;
    target.itemServiceBranceDistanceTv = null;
    target.item_service_brance_rl = null;
  }
}
