// Plain stand-in (own replacement) for the Baidu map SDK's Overlay, written from the app's callers.
package com.baidu.mapapi.map;

/** Something added to a BaiduMap; remove() takes it off again. */
public abstract class Overlay {

    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
