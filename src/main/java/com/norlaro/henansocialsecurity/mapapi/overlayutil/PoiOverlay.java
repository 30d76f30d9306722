/*
 * Turns the places of a search result into marker options for OverlayManager to add. setData only
 * stores the result, and the markers are built afresh on each getOverlayOptions call, so addToMap
 * must be called after setData to show new data.
 */
package com.norlaro.henansocialsecurity.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.norlaro.henansocialsecurity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One marker, titled with the place name, for each place of a PoiResult that has a location.
 */
public class PoiOverlay extends OverlayManager {
    private PoiResult mPoiResult;

    public PoiOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(PoiResult poiResult) {
        mPoiResult = poiResult;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> markers = new ArrayList<>();
        // With no result or no place list the list is empty, so addToMap leaves none of this
        // manager's overlays on the map.
        if (mPoiResult == null || mPoiResult.getAllPoi() == null) {
            return markers;
        }
        for (PoiInfo poi : mPoiResult.getAllPoi()) {
            // Null places and places without a location are skipped, so the marker count can be
            // below the place count.
            if (poi != null && poi.getLocation() != null) {
                markers.add(new MarkerOptions()
                        .position(poi.getLocation())
                        .title(poi.getName())
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_poi_marker_red)));
            }
        }
        return markers;
    }
}
