package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.server.BackendStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the app's tests: the backend stand-in runs and the app's settings point at it;
 * helpers drive the main looper until the app's replies arrive, and log in as a user would be.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The demo account of the stand-in's data file. */
    protected static final String DEMO_PHONE = "13800000001";
    protected static final String DEMO_PASSWORD = "abc12345";

    @Before
    public void startBackend() {
        BackendStandIn.start();
        BackendStandIn.reset();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (and its clock) until the condition holds, or fails after 10 s. */
    protected void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(10);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity the app started, or fails. */
    protected Intent nextStarted() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        return intent;
    }

    /** The stored state a login leaves, for a stand-in account whose session is live. */
    protected void loggedInAs(String phone) {
        SPUtils.saveBoolean(app(), "is_login", true);
        SPUtils.saveString(app(), "token", BackendStandIn.loginToken(phone));
        SPUtils.saveString(app(), "phone", phone);
        SPUtils.saveString(app(), "uid", BackendStandIn.uidOf(phone));
    }

    /** The user agrees in the app's camera explanation dialog and grants the request that follows. */
    protected void grantCamera(Activity activity) {
        android.app.Dialog explain = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        explain.findViewById(R.id.permission_sure_tv).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    /**
     * Plays the face-check H5 page the caller started for a result: the page posts its result to
     * the web view's AndroidBridge interface, and what the page returns goes back to the caller.
     */
    protected void passFaceCheck(Activity caller, String faceResult) {
        // not just any start: the permission request grantCamera answered is a started activity too
        waitFor("the face-check page", () -> shadowOf(app()).peekNextStartedActivity() != null
                && new android.content.ComponentName(app(), com.norlaro.henansocialsecurity.ui.activity
                .ShowSocialMutualWebviewActivity.class).equals(shadowOf(app()).peekNextStartedActivity().getComponent()));
        Intent toPage = nextStarted();
        final com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity page =
                launch(com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity.class, toPage);
        android.webkit.WebView web = ((com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView)
                page.findViewById(R.id.progress_social_webview)).mWebView;
        ((com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity)
                shadowOf(web).getJavascriptInterface("AndroidBridge")).postMessage(faceResult);
        waitFor("the face-check page to close", page::isFinishing);
        shadowOf(caller).receiveResult(toPage, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }
}
