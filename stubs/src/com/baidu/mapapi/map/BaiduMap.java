// Plain stand-in (own replacement) for the Baidu map SDK's BaiduMap, written from the app's callers.
// It draws nothing: it keeps the status and the overlays it was given so they can be read back.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    static final float DEFAULT_ZOOM = 12f;
    static final float MIN_ZOOM = 4f;
    static final float MAX_ZOOM = 21f;

    private MapStatus mapStatus = new MapStatus(null, DEFAULT_ZOOM);
    private final List<Overlay> overlays = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    /** Stand-in read-out: what the map would show now. */
    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Stand-in read-out: the overlays on the map now, in the order they were added. */
    public List<Overlay> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<>(overlays));
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }
}
