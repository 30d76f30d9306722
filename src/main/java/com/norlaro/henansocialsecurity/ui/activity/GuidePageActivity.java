/*
 * Entry screen that picks a path from the stored FIRST_OPEN flag. On a first open it shows three
 * swipeable guide pages with dot indicators and a protocol dialog. Agreeing records privacy
 * consent with the Baidu map SDK, and declining closes the screen. On later opens it goes straight
 * to SplashActivity, passing along any "get_message" bundle, and finishes.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.baidu.mapapi.SDKInitializer;
import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.callback.SureDialogCallback;
import com.norlaro.henansocialsecurity.util.DialogUtils;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.view.GuidePageFrameLayout;

//第一次进来会过的引导页
public class GuidePageActivity extends FragmentActivity {
    private GuidePageFrameLayout contentFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requests a translucent status bar so the guide pages draw behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        contentFrameLayout = (GuidePageFrameLayout) findViewById(R.id.contentFrameLayout);

        // Defaults to true, so a missing key counts as a first open.
        if (SPUtils.getBoolean(this, "FIRST_OPEN", true)) {
            // Three page layouts follow, then the drawables for the selected dot and the other
            // dots.
            contentFrameLayout.setUpViews(new int[]{
                    R.layout.page_tab1,
                    R.layout.page_tab2,
                    R.layout.page_tab3}, R.drawable.selector_dot_true, R.drawable.selector_dot_false);
            DialogUtils.sureDialogForProtocol(this, "河南社保用户协议及隐私政策", new SureDialogCallback() {
                @Override
                public void sureDoSomething() {
                    //同意百度地图隐私政策
                    SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
                }

                @Override
                public void cancel() {
                    finish();
                }
            }, false);
        } else {
            Intent intent = new Intent(this, SplashActivity.class);
            // Both branches start the same activity; the only difference is whether the incoming
            // bundle is forwarded.
            if (getIntent().getBundleExtra("get_message") != null) {
                intent.putExtra("get_message", getIntent().getBundleExtra("get_message"));
                startActivity(intent);
            } else {
                startActivity(intent);

            }
            // Finishing here keeps Back on the splash screen from returning to this screen.
            finish();
        }
    }
}
