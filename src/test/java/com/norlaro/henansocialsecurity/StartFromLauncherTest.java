/*
 * Runs a first start the way a user would. It resolves the launcher intent, accepts the protocol
 * dialog on the guide, pages to the last guide page and enters, then follows each started intent
 * into the splash and the main screen. Each hand-off is taken from the application's
 * started-activity queue and launched explicitly, so the waits fix the order. The splash is
 * launched only after the guide marks itself seen, and main only after the splash's countdown has
 * queued its intent. The printed lines are the visible trace of the start example.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.norlaro.henansocialsecurity.ui.activity.GuidePageActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.SplashActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start example: the launcher intent, the protocol dialog accepted, the guide pages, the
 * splash with its image from the stand-in, then the main screen with its home tab filled.
 * It prints each screen it reaches (README: the start command).
 */
public class StartFromLauncherTest extends AppTestBase {

    @Test
    public void launcherGoesThroughGuideAndSplashToFilledHome() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The manifest's launcher activity is the guide screen.
        assertEquals(GuidePageActivity.class.getName(), launch.getComponent().getClassName());

        Activity guide = launch(GuidePageActivity.class, launch);
        screen(guide);
        Dialog protocol = ShadowDialog.getLatestDialog();
        // Accepts the protocol; idle runs what that triggers before the pager is touched.
        protocol.findViewById(R.id.btn_sure).performClick();
        idle();
        System.out.println("[start] protocol dialog accepted");

        ViewPager pages = guide.findViewById(R.id.guide_page_pager);
        // Jumps to the last page, where the enter button is used.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        click(guide, R.id.guide_page_enter_tv);
        // FIRST_OPEN is read with a default of true, so false proves the guide wrote it.
        assertFalse("the guide is marked seen", SPUtils.getBoolean(app(), "FIRST_OPEN", true));
        Intent toSplash = nextStarted();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        Activity splash = launch(SplashActivity.class, toSplash);
        screen(splash);
        waitFor("the splash image request", () -> BackendStandIn.requestCount("/api/getOpen") > 0);
        // A peek leaves the intent queued, so nextStarted below still receives it.
        waitFor("the countdown to open the main screen",
                () -> shadowIntentTo(MainActivity.class));
        Intent toMain = nextStarted();

        final Activity main = launch(MainActivity.class, toMain);
        screen(main);
        final Banner banner = main.findViewById(R.id.banner);
        final MarqueeView notices = main.findViewById(R.id.marqueeView);
        // The banner and notices fill from network replies, so the wait covers both.
        waitFor("the home banner and notices", () -> pagesOf(banner) > 0 && notices.getChildCount() > 0);
        GridView menu = main.findViewById(R.id.home_rv);
        assertTrue(menu.getCount() > 0);
        System.out.println("[start] home tab: " + pagesOf(banner) + " banner images, "
                + notices.getChildCount() + " notices, " + menu.getCount() + " menu tiles");
    }

    private boolean shadowIntentTo(Class<?> type) {
        Intent peek = org.robolectric.Shadows.shadowOf(app()).peekNextStartedActivity();
        // A null peek means nothing has been started yet; explicit intents are compared by class
        // name.
        return peek != null && type.getName().equals(peek.getComponent().getClassName());
    }

    private static void screen(Activity activity) {
        System.out.println("[start] screen: " + activity.getClass().getSimpleName());
    }
}
