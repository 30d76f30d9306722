package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView;
import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the certification tests share: the demo user's stored state, the home tiles, the face page's part. */
abstract class CertTestBase extends AppTestBase {
    static final String DEMO_NAME = "张三";
    static final String DEMO_ID = "410102199001011234";
    static final String LISI_ID = "410305198506152046";
    static final String WANGWU_ID = "410103196203123018";

    /** The demo user logged in with the name, ID and personal number a login stores. */
    void demoLoggedIn() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", DEMO_NAME);
        SPUtils.saveString(app(), "idNumber", DEMO_ID);
        SPUtils.saveString(app(), "socialNum", "4101000123");
        SPUtils.saveString(app(), "jigouNum", "410100");
    }

    /** The main screen; taps the home tile with this title. */
    MainActivity tapHomeTile(String title) {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        GridView tiles = main.findViewById(R.id.home_rv);
        for (int i = 0; i < tiles.getCount(); i++) {
            if (title.equals(((HomeMenu) tiles.getAdapter().getItem(i)).getMenuTitle())) {
                tiles.performItemClick(null, i, i);
                idle();
                return main;
            }
        }
        throw new AssertionError("no home tile " + title);
    }

    /** The next activity started must be of this type; it is launched with the intent it was given. */
    <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** Like follow, keeping the controller to take the screen through pause and resume. */
    <T extends Activity> ActivityController<T> followControlled(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The eligibility records screen, as the home tile opens it for the demo user (camera granted on the way). */
    ActivityController<TreatmentCertificationActivity> openRecords() {
        demoLoggedIn();
        MainActivity main = tapHomeTile("待遇认证");
        grantCameraThroughDialog(main);
        ActivityController<TreatmentCertificationActivity> records = followControlled(TreatmentCertificationActivity.class);
        waitFor("the records", () -> shown(records.get(), R.id.self_cardview));
        return records;
    }

    /** The row view at this position of a records list, once laid out. */
    View row(Activity a, int position) {
        RecyclerView rv = a.findViewById(R.id.rv_treatment);
        waitFor("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The user scrolls the records to the bottom and drags the list up past the load-more mark. */
    void pullUp(Activity a) {
        ViewGroup layout = a.findViewById(R.id.refreshLayout);
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (!(layout.getChildAt(i) instanceof TextView)) {
                layout.getChildAt(i).scrollTo(0, 1 << 20);
            }
        }
        idle();
        long t = SystemClock.uptimeMillis();
        float[] ys = {300, 280, 40, 40};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        idle();
    }

    void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The message of the dialog on top (DialogUtils' sure dialogs). */
    String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView msg = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.tv_msg);
        return msg == null ? null : msg.getText().toString();
    }

    /** The user agrees in the app's explanation dialog, then grants the camera in the system's. */
    void grantCameraThroughDialog(Activity asking) {
        Dialog explain = ShadowDialog.getLatestDialog();
        explain.findViewById(R.id.permission_sure_tv).performClick();
        idle();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertNotNull("no permission was requested", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        Intent systemDialog = nextStarted();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, systemDialog.getAction());
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
    }

    /** Waits for the app to open the face page, launches it as started. */
    ShowSocialMutualWebviewActivity openedFacePage() {
        waitFor("the face page to open", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && ShowSocialMutualWebviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return launch(ShowSocialMutualWebviewActivity.class, nextStarted());
    }

    /** Plays the face page: posts its result to the AndroidBridge interface its web view registered. */
    void pagePostsFaceResult(ShowSocialMutualWebviewActivity page, String result) throws Exception {
        Object bridge = shadowOf(webViewOf(page)).getJavascriptInterface("AndroidBridge");
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, result);
        waitFor("the face page to close", page::isFinishing);
    }

    /** The face page's result goes back to the activity that opened it. */
    void returnResult(Activity caller, ShowSocialMutualWebviewActivity page) {
        shadowOf(caller).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }

    /** The whole face check as the page passes it: opened page, its result, back to the caller. */
    void passFaceCheck(Activity caller) throws Exception {
        ShowSocialMutualWebviewActivity page = openedFacePage();
        pagePostsFaceResult(page, "{\"face\":\"passed\"}");
        returnResult(caller, page);
    }

    static com.github.lzyzsd.jsbridge.BridgeWebView webViewOf(ShowSocialMutualWebviewActivity page) {
        return ((ProgressSocialMutualWebView) page.findViewById(R.id.progress_social_webview)).mWebView;
    }

    void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    /** Another client of the demo account (the account screens) adds a person to certify for. */
    static void demoAddsOther(String name, String idNumber) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(BackendStandIn.baseUrl() + "/api/me/saveOtherPeople").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Token", BackendStandIn.loginToken(DEMO_PHONE));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("id=0&name=" + URLEncoder.encode(name, "UTF-8") + "&idNumber=" + idNumber).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** An ID number with a right check digit, made from its first 17 digits. */
    static String idWithCheck(String first17) {
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * w[i];
        }
        return first17 + "10X98765432".charAt(sum % 11);
    }

    static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
