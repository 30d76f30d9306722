/*
 * Drives the app's start path under Robolectric. GuidePageActivity is started with the package's
 * launcher intent, and each next activity is launched by hand from the intent the previous one
 * queued, so the chain goes only as far as a test carries it. The FIRST_OPEN preference picks the
 * branch: read with a default of true, it makes the guide show the protocol dialog, while false
 * sends the guide straight on to the splash. The last test edits the open-screen content that the
 * backend serves before it launches anything.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.ui.activity.GuidePageActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.MessageActivity;
import com.norlaro.henansocialsecurity.ui.activity.SplashActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start path: the protocol dialog's other answers, the second launch, the splash. */
public class TabsStartPathTest extends AppTestBase {

    /** The protocol dialog's links: InfoHandbookAgreementTest. */
    @Test
    public void protocolDeclineClosesTheApp() {
        Activity guide = launch(GuidePageActivity.class, launcherIntent());
        Dialog protocol = ShadowDialog.getLatestDialog();
        // Declining must finish the guide and start no activity. FIRST_OPEN must still read true,
        // so the next launch shows the dialog again.
        protocol.findViewById(R.id.btn_cancle).performClick();
        idle();
        assertTrue(guide.isFinishing());
        assertFalse(protocol.isShowing());
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertTrue(SPUtils.getBoolean(app(), "FIRST_OPEN", true));
    }

    /** The guide was seen (entering it marks so: StartFromLauncherTest). */
    @Test
    public void secondLaunchSkipsGuideAndSplashHandsPushedMessageOn() {
        SPUtils.saveBoolean(app(), "FIRST_OPEN", false);
        Bundle pushed = new Bundle();
        pushed.putString("type", "SEND_SYS_MESSAGE");
        pushed.putString("messageId", "m-2");
        // The pushed message rides in the get_message extra as a Bundle. Its messageId, m-2, is
        // checked again once it reaches MessageActivity after the splash and main screens.
        Activity guide = launch(GuidePageActivity.class, launcherIntent().putExtra("get_message", pushed));
        assertTrue(guide.isFinishing());
        assertNull("no protocol dialog", ShadowDialog.getLatestDialog());
        Intent toSplash = nextStarted();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        final Activity splash = launch(SplashActivity.class, toSplash);
        final ImageView fullScreen = splash.findViewById(R.id.splash_screen_iv);
        // The full-screen image arrives only after it has loaded, so the test waits for a
        // drawable. In this splash type, the logo and version views are hidden.
        waitFor("the full-screen splash image", () -> fullScreen.getDrawable() != null);
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_iv).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_version_tv).getVisibility());
        // MainActivity is only looked for after the splash has finished itself at the end of its
        // countdown.
        waitFor("the countdown to end", splash::isFinishing);
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        launch(MainActivity.class, toMain);
        // The message is opened some time after MainActivity starts. The test polls with
        // peekNextStartedActivity, which does not consume the intent, and then takes that intent
        // with nextStarted.
        waitFor("the pushed message to open", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent toMessages = nextStarted();
        assertEquals(MessageActivity.class.getName(), toMessages.getComponent().getClassName());
        assertEquals("m-2", toMessages.getStringExtra("messageId"));
    }

    @Test
    public void splashTypeZeroPutsTheImageInTheLogoAndKeepsTheVersion() {
        JsonObject open = BackendStandIn.content().getAsJsonObject("open");
        // Type "0" is the opposite layout to the second test: the image goes into splash_iv, and
        // the version line stays visible.
        open.addProperty("type", "0");
        // An image of its own, so its one fetch can be told apart from earlier splash loads.
        open.addProperty("image", BackendStandIn.baseUrl() + "/files/open-logo.png");
        SPUtils.saveBoolean(app(), "FIRST_OPEN", false);
        launch(GuidePageActivity.class, launcherIntent());
        Activity splash = launch(SplashActivity.class, nextStarted());
        final ImageView logo = splash.findViewById(R.id.splash_iv);
        final Bitmap icon = ((BitmapDrawable) splash.getDrawable(R.mipmap.app_icon)).getBitmap();
        // Both conditions must hold. Exactly one fetch of this path must have reached the backend,
        // and the logo's bitmap must differ from the app icon, so a logo still showing the icon
        // does not pass.
        waitFor("the splash image in the logo", () -> BackendStandIn.requestCount("/files/open-logo.png") == 1
                && !((BitmapDrawable) logo.getDrawable()).getBitmap().sameAs(icon));
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.splash_screen_iv).getVisibility());
        TextView version = splash.findViewById(R.id.splash_version_tv);
        assertEquals(View.VISIBLE, version.getVisibility());
        assertTrue(version.getText().toString().endsWith("v1.5.8"));
    }

    private Intent launcherIntent() {
        // The intent the package manager resolves as this package's launch entry, as a tap on the
        // home-screen icon would send.
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }
}
