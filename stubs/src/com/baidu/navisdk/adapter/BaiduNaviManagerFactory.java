// Plain stand-in (own replacement) for the Baidu navigation SDK's BaiduNaviManagerFactory, written from the app's callers.
package com.baidu.navisdk.adapter;

public final class BaiduNaviManagerFactory {

    private static final StandInRouteGuideManager ROUTE_GUIDE_MANAGER = new StandInRouteGuideManager();

    private BaiduNaviManagerFactory() {
    }

    /** The one route-guide manager of the process. */
    public static IBNRouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }
}
