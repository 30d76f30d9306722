// Plain stand-in (own code, not part of any SDK) behind BaiduNaviManagerFactory.getRouteGuideManager():
// guidance shows a plain empty view, computes no route, and ends when the user leaves it.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

final class StandInRouteGuideManager implements IBNRouteGuideManager {

    private OnNavigationListener listener;
    private boolean guiding;

    @Override
    public View onCreate(Activity activity, OnNavigationListener listener, Object config, Bundle extras) {
        this.listener = listener;
        this.guiding = true;
        return new FrameLayout(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy(boolean isNeedShowDialog) {
        guiding = false;
        listener = null;
    }

    /** Back leaves guidance (no confirmation dialog is shown by this stand-in). */
    @Override
    public void onBackPressed(boolean isNeedShowDialog, boolean isNeedQuitDirectly) {
        endGuidance();
    }

    /** No key is taken by the guidance view; the host handles them all. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void forceQuitNaviWithoutDialog() {
        endGuidance();
    }

    private void endGuidance() {
        if (!guiding) {
            return;
        }
        guiding = false;
        OnNavigationListener current = listener;
        listener = null;
        if (current != null) {
            current.onNaviGuideEnd();
        }
    }
}
