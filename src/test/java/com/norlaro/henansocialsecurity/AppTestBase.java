package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.youth.banner.Banner;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Common ground of the app's tests: the backend stand-in runs and the app's settings point at it;
 * helpers drive the main looper until the app's replies arrive, log in as a user would be, and do
 * what several screens share (the camera grant and face page, the started screens, forms, lists).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** The demo account of the stand-in's data file. */
    protected static final String DEMO_PHONE = "13800000001";
    protected static final String DEMO_PASSWORD = "abc12345";

    /** This test's Rx tasks (calls and their deliveries) scheduled and not yet run. */
    private final AtomicInteger rxTasks = new AtomicInteger();

    @Before
    public void startBackend() {
        BackendStandIn.start();
        BackendStandIn.reset();
        RxJavaPlugins.setScheduleHandler(task -> {
            rxTasks.incrementAndGet();
            return () -> {
                try {
                    task.run();
                } finally {
                    rxTasks.decrementAndGet();
                }
            };
        });
    }

    /**
     * Lets the replies still on their way (calls, stand-in requests, image loads) land in this
     * test: Robolectric's start of the next test runs the main looper before that test's app is
     * set up, and a late reply run there fails it.
     */
    @After
    public void settle() {
        long end = System.currentTimeMillis() + 10_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < 200) {
            if (!shadowOf(Looper.getMainLooper()).isIdle() || rxTasks.get() > 0 || BackendStandIn.busy()) {
                quietSince = System.currentTimeMillis();
            }
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The location stand-in goes back to its fixed point in Zhengzhou (LocationClient). */
    @After
    public void forgetLocation() {
        System.clearProperty("location.city");
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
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

    /** The user agrees in the app's explanation dialog, then grants the camera in the system's. */
    protected void grantCamera(Activity asking) {
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_sure_tv).performClick();
        idle();
        grantAtPrompt(asking);
    }

    /** The user grants the camera in the system's request that the screen made. */
    protected void grantAtPrompt(Activity asking) {
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        assertNotNull("no permission was requested", request);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        shadowOf(app()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        idle();
    }

    /** Waits for the app to open the face-check H5 page, launches it as started. */
    protected ShowSocialMutualWebviewActivity openedFacePage() {
        waitFor("the face page", () -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && next.getComponent() != null
                    && ShowSocialMutualWebviewActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return launch(ShowSocialMutualWebviewActivity.class, nextStarted());
    }

    /** Plays the face page: posts its result to the AndroidBridge interface its web view registered. */
    protected void pagePostsFaceResult(ShowSocialMutualWebviewActivity page, String result) {
        ((ShowSocialMutualWebviewActivity) shadowOf(webViewOf(page)).getJavascriptInterface("AndroidBridge"))
                .postMessage(result);
        waitFor("the face page to close", page::isFinishing);
    }

    /** The face page's result goes back to the activity that opened it. */
    protected void returnResult(Activity caller, ShowSocialMutualWebviewActivity page) {
        shadowOf(caller).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        idle();
    }

    /** The whole face check as the page answers it: opened page, its result, back to the caller. */
    protected void passFaceCheck(Activity caller, String faceResult) {
        ShowSocialMutualWebviewActivity page = openedFacePage();
        pagePostsFaceResult(page, faceResult);
        returnResult(caller, page);
    }

    protected static BridgeWebView webViewOf(ShowSocialMutualWebviewActivity page) {
        return ((ProgressSocialMutualWebView) page.findViewById(R.id.progress_social_webview)).mWebView;
    }

    /** The login screen as the Mine tab of a logged-out main screen opens it. */
    protected LoginActivity openLogin() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.main_mine_btn);
        return follow(LoginActivity.class);
    }

    /** The next activity started must be of this type; it is launched with the intent it was given. */
    protected <T extends Activity> T follow(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent() == null ? null : intent.getComponent().getClassName());
        return launch(type, intent);
    }

    /** The latest start of an activity of this type (any started after it are passed over). */
    protected Intent startedTo(Class<?> type) {
        Intent intent;
        do {
            intent = nextStarted();
        } while (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The message of the sure dialog on top (DialogUtils'), or "" when none shows. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : (TextView) dialog.findViewById(R.id.tv_msg);
        return message == null ? "" : message.getText().toString();
    }

    /**
     * A finger drag on a refresh layout, its content first scrolled to the end it pulls from:
     * down (1) refreshes, up (-1) loads more.
     */
    protected void pull(View layout, int direction) {
        ViewGroup group = (ViewGroup) layout;
        group.getChildAt(group.getChildCount() - 1).scrollBy(0, -direction * 100000);
        idle();
        float density = layout.getResources().getDisplayMetrics().density;
        float x = layout.getWidth() / 2f;
        float y = direction > 0 ? layout.getHeight() * 0.2f : layout.getHeight() * 0.8f;
        float[] path = {y, y + direction * 20 * density, y + direction * 200 * density, y + direction * 200 * density};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            MotionEvent event = MotionEvent.obtain(down, down + 10 * i, actions[i], x, path[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** The user types words in a place list's search box and presses Enter. */
    protected static void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.search_map_et);
        box.setText(words);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The user opens a list's city filter and picks this city. */
    protected void chooseCity(Activity screen, String city) {
        click(screen, R.id.nearby);
        ListView cities = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.facility_filter_list);
        for (int i = 0; i < cities.getCount(); i++) {
            View row = cities.getAdapter().getView(i, null, cities);
            if (city.equals(text(row, R.id.facility_filter_name_tv))) {
                cities.performItemClick(row, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no city " + city + " in the filter");
    }

    /** The titles of a place list's rows, as far as they are laid out. */
    protected static List<String> placeTitles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.item_service_brance_title_tv);
            if (title == null) {
                return out;
            }
            out.add(title.getText().toString());
        }
        return out;
    }

    protected static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many images the banner pages through. */
    protected static int pagesOf(Banner banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                return ((ViewPager) child).getAdapter().getCount();
            }
        }
        return 0;
    }
}
