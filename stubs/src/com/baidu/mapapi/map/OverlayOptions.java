// Plain stand-in (own replacement) for the Baidu map SDK's OverlayOptions, written from the app's callers.
package com.baidu.mapapi.map;

/** Describes an overlay to add with BaiduMap.addOverlay. */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
