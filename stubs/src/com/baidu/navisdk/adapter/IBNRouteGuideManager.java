// Plain stand-in (own replacement) for the Baidu navigation SDK's IBNRouteGuideManager, written from the app's callers.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/** Route guidance screen: a host activity forwards its lifecycle to it. */
public interface IBNRouteGuideManager {

    interface OnNavigationListener {
        /** Guidance is over; the host should close. */
        void onNaviGuideEnd();

        void notifyOtherAction(int actionType, int arg1, int arg2, Object obj);
    }

    /** Builds the guidance view for {@code activity}; {@code config} may be null. */
    View onCreate(Activity activity, OnNavigationListener listener, Object config, Bundle extras);

    void onConfigurationChanged(Configuration newConfig);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy(boolean isNeedShowDialog);

    void onBackPressed(boolean isNeedShowDialog, boolean isNeedQuitDirectly);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void forceQuitNaviWithoutDialog();
}
