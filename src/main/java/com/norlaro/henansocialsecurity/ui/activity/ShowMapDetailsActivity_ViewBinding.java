/*
 * Binds the map, image and three text views of the map details screen to ShowMapDetailsActivity
 * fields by id, with no click handlers. unbind clears the fields and may run only once.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.norlaro.henansocialsecurity.R;

public class ShowMapDetailsActivity_ViewBinding implements Unbinder {
  private ShowMapDetailsActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public ShowMapDetailsActivity_ViewBinding(ShowMapDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowMapDetailsActivity_ViewBinding(ShowMapDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent, or if the view is not of the requested type.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.mapDetailsIv = Utils.findRequiredViewAsType(source, R.id.map_details_iv, "field 'mapDetailsIv'", ImageView.class);
    target.mapDetailsTitleTv = Utils.findRequiredViewAsType(source, R.id.map_details_title_tv, "field 'mapDetailsTitleTv'", TextView.class);
    target.mapDetailsDiatanceTv = Utils.findRequiredViewAsType(source, R.id.map_details_diatance_tv, "field 'mapDetailsDiatanceTv'", TextView.class);
    target.mapDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.map_details_address_tv, "field 'mapDetailsAddressTv'", TextView.class);
    target.mapDetailsNavTv = Utils.findRequiredViewAsType(source, R.id.map_details_nav_tv, "field 'mapDetailsNavTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowMapDetailsActivity target = this.target;
    // Guards against a second unbind; the fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapDetailsIv = null;
    target.mapDetailsTitleTv = null;
    target.mapDetailsDiatanceTv = null;
    target.mapDetailsAddressTv = null;
    target.mapDetailsNavTv = null;
  }
}
