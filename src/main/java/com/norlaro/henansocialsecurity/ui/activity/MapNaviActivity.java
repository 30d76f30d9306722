/*
 * Hosts a turn-by-turn guidance screen whose content view and behaviour come from the navigation
 * SDK's route guide manager. initView prepares the window to draw under the status bar and then
 * creates the manager's view once. Lifecycle callbacks, configuration changes, back presses and
 * key events are all forwarded to that manager. A listener closes the activity when guidance ends
 * and quits guidance without a dialog when action type 0 arrives. While the activity is resumed,
 * the screen stays on and an overlay item is shown on the map.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.map.BNItemizedOverlay;
import com.baidu.navisdk.adapter.map.BNOverlayItem;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.base.BaseActivity;

public class MapNaviActivity extends BaseActivity {
    private String authinfo;
    private double eLat;
    private double eLon;
    private String eName;
    private boolean hasInitSuccess;
    /**
     * Set in initNavi; onStart through onDestroy dereference it without a check, so initView has
     * to run before them.
     */
    private IBNRouteGuideManager mRouteGuideManager;

    /**
     * Read only in supportFullScreen, where DAY adds the light status bar flag so status bar icons
     * are drawn dark; nothing here changes it.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;

    private IBNRouteGuideManager.OnNavigationListener mOnNavigationListener = new IBNRouteGuideManager.OnNavigationListener() {
        @Override
        public void onNaviGuideEnd() {
            MapNaviActivity.this.finish();
        }

        @Override
        public void notifyOtherAction(int actionType, int arg1, int arg2, Object obj) {
            // As the log line states, type 0 is handled as arrival, and guidance ends without a
            // confirmation dialog. Other types are ignored.
            if (actionType == 0) {
                Log.i(TAG, "notifyOtherAction actionType = " + actionType + ",导航到达目的地！");
                mRouteGuideManager.forceQuitNaviWithoutDialog();
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        initNavi();
    }

    private void initNavi() {
        boolean isSupportFullScreen = supportFullScreen();
        Bundle extras = new Bundle();
        // The full-screen result reaches the SDK under this key. A null view from onCreate leaves
        // the activity's current content in place.
        extras.putBoolean("is_support_full_screen", isSupportFullScreen);
        this.mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        View contentView = this.mRouteGuideManager.onCreate(this, this.mOnNavigationListener, null, extras);
        if (contentView != null) {
            setContentView(contentView);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        BaiduNaviManagerFactory.getRouteGuideManager().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.mRouteGuideManager.onStart();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is added on resume and cleared in onPause, so the screen is kept on only while
        // the activity is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.mRouteGuideManager.onResume();
        // A new overlay object is built and shown on every resume, at fixed BD09_MC coordinates
        // with the turn drawable.
        showOverlay();
    }

    private void showOverlay() {
        BNOverlayItem gcjOverlayItem = new BNOverlayItem(2.563047686035E06, 1.2695675172607E07, BNOverlayItem.CoordinateType.BD09_MC);
        BNItemizedOverlay gcjOverlay = new BNItemizedOverlay(getResources().getDrawable(R.drawable.navi_guide_turn));
        gcjOverlay.addItem(gcjOverlayItem);
        gcjOverlay.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mRouteGuideManager.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.mRouteGuideManager.onStop();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the manager decides what back does, with the two
        // flags passed as shown.
        this.mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the manager consumes the key; otherwise the default activity handling
        // runs.
        return !this.mRouteGuideManager.onKeyDown(keyCode, event) ? super.onKeyDown(keyCode, event) : true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.mRouteGuideManager.onDestroy(false);
    }

    /**
     * On Lollipop and above, lays the window out under the status bar, lets it draw the bar
     * background and returns true. Below Lollipop, nothing changes and false is returned.
     */
    private boolean supportFullScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // Before Marshmallow a fixed non-zero color is used; from Marshmallow on the color is
            // 0, which is fully transparent.
            window.setStatusBarColor(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? 754974720 : 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The layout flags are set first and read back, so the light status bar flag is
                // OR-ed onto them instead of replacing them.
                int uiOptions = window.getDecorView().getSystemUiVisibility();
                if (this.mMode == IBNaviListener.DayNightMode.DAY) {
                    uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(uiOptions);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        }
        return false;
    }

    private void initTTS() {
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void success(int task_id, Object obj) {

    }

    @Override
    public void failed(int task_id, String err_msg) {

    }
}
