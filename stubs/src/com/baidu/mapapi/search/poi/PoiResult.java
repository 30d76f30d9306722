// Plain stand-in (own replacement) for the Baidu search SDK's PoiResult, written from the app's callers.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** A list of places (the app fills it itself; no search is run). */
public class PoiResult {

    private List<PoiInfo> poiInfos;

    public PoiResult() {
    }

    public void setPoiInfo(List<PoiInfo> poiInfos) {
        this.poiInfos = poiInfos;
    }

    public List<PoiInfo> getAllPoi() {
        return poiInfos;
    }
}
