/*
 * Drives MainActivity under Robolectric through four cases: switching tabs and logging in from the
 * mine tab, the update and maintenance popups, unread messages popping up one after another, and a
 * session the backend no longer knows. Each test first edits the JSON content that BackendStandIn
 * answers with, or the SPUtils preferences, and then launches the screen. It then waits on that
 * backend's request counts and flags, or on the views shown. The helpers shown, updateDialog and
 * popupText read what the tests assert on: the one visible tab fragment, the showing update dialog
 * and the text of the latest showing popup.
 */
package com.norlaro.henansocialsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.fragment.MineFragment;
import com.norlaro.henansocialsecurity.ui.fragment.NewsFragment;
import com.norlaro.henansocialsecurity.ui.fragment.ServiceFragment;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, update and maintenance notices, unread-message popups, login hand-back. */
public class TabsMainTest extends AppTestBase {

    @Test
    public void tabsSwitchAndLoginFromMineChoosesThePersonalNumber() {
        // setup() takes the activity through create, start and resume. The controller is kept so
        // that the intent the login screen sends back can be delivered to this same instance with
        // newIntent.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        MainActivity main = controller.get();
        click(main, R.id.main_news_btn);
        assertTrue(shown(main) instanceof NewsFragment);
        click(main, R.id.main_service_btn);
        assertTrue(shown(main) instanceof ServiceFragment);
        assertTrue(main.findViewById(R.id.main_service_btn).isSelected());
        assertFalse(main.findViewById(R.id.main_home_btn).isSelected());

        // While logged out, the mine tab starts LoginActivity instead of switching tabs, so the
        // shown fragment stays ServiceFragment and the mine button stays unselected.
        click(main, R.id.main_mine_btn);
        Intent toLogin = startedTo(LoginActivity.class);
        assertTrue(shown(main) instanceof ServiceFragment);
        assertFalse(main.findViewById(R.id.main_mine_btn).isSelected());

        LoginActivity login = launch(LoginActivity.class, toLogin);
        ((EditText) login.findViewById(R.id.phone_et)).setText(DEMO_PHONE);
        ((EditText) login.findViewById(R.id.register_pwd_et)).setText(DEMO_PASSWORD);
        click(login, R.id.login_btn);
        // The login completes asynchronously, so the test waits for the screen to finish before it
        // reads the intent that screen started.
        waitFor("the login", login::isFinishing);
        Intent back = startedTo(MainActivity.class);
        assertEquals("login", back.getStringExtra("from"));

        // Delivering the returning intent, which carries from=login, is what leads to the
        // personal-number list request checked below.
        controller.newIntent(back);
        // socialNum starts empty, so waiting for a non-empty value waits for that request to
        // complete. The count of exactly one shows the list is asked for once per hand-back.
        waitFor("the personal number", () -> !SPUtils.getString(app(), "socialNum", "").isEmpty());
        assertEquals("4101000123", SPUtils.getString(app(), "socialNum", ""));
        assertEquals(1, BackendStandIn.requestCount("/api/me/getSbbhList"));
        // Now that the user is logged in, the mine tab switches normally and selects its own
        // button.
        click(main, R.id.main_mine_btn);
        assertTrue(shown(main) instanceof MineFragment);
        assertTrue(main.findViewById(R.id.main_mine_btn).isSelected());
    }

    @Test
    public void newerVersionShowsForcedOrOptionalUpdateAndMaintenanceNoticeBlocks() {
        // setting is the JsonObject held inside the backend content, so these edits change what
        // the app is served. Version 64 is taken as newer and brings up the update, and isNUpdate
        // true makes that update forced.
        JsonObject setting = BackendStandIn.content().getAsJsonObject("appSetting");
        setting.addProperty("android_current_version", 64);
        setting.addProperty("isNUpdate", true);
        // stop.success false brings up the maintenance notice. It is set back to true before the
        // second launch, so that launch shows no notice.
        BackendStandIn.content().getAsJsonObject("stop").addProperty("success", false);

        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // The dialog and the notice each come from a request, so the test waits until both are up.
        waitFor("the forced update and the notice", () -> updateDialog() != null
                && shadowOf(app()).getLatestPopupWindow() != null);
        Dialog forced = updateDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.update_cancel_tv).getVisibility());
        assertTrue(((TextView) forced.findViewById(R.id.update_version_tv)).getText().toString().contains("v1.5.8"));
        // Confirming starts an ACTION_VIEW intent on downAppUrl but leaves the dialog showing, so
        // a forced update cannot be skipped past.
        forced.findViewById(R.id.update_sure_tv).performClick();
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(setting.get("downAppUrl").getAsString(), download.getDataString());
        assertTrue(forced.isShowing());

        PopupWindow notice = shadowOf(app()).getLatestPopupWindow();
        View content = notice.getContentView();
        assertEquals("系统维护通知", ((TextView) content.findViewById(R.id.tv_notice_title)).getText().toString());
        // Unlike the message popups, the maintenance notice has no operate row with buttons.
        assertEquals(View.GONE, content.findViewById(R.id.ll_notice_operate).getVisibility());
        // dismiss() does not close this popup, and the next line checks that it is still showing.
        notice.dismiss();
        assertTrue("back does not close the notice", notice.isShowing());

        // The second launch gets an optional update and no notice. The old notice object is still
        // the latest popup at first, so waiting for a different latest popup waits for the update
        // popup.
        setting.addProperty("isNUpdate", false);
        BackendStandIn.content().getAsJsonObject("stop").addProperty("success", true);
        launch(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the optional update", () -> shadowOf(app()).getLatestPopupWindow() != notice);
        PopupWindow optional = shadowOf(app()).getLatestPopupWindow();
        View later = optional.getContentView().findViewById(R.id.update_cancel_tv);
        assertEquals(View.VISIBLE, later.getVisibility());
        later.performClick();
        assertFalse(optional.isShowing());
    }

    @Test
    public void unreadMessagesPopUpInTurnAndGotItMarksOneRead() {
        // A logged-in launch fetches the unread messages and shows them one popup at a time.
        loggedInAs(DEMO_PHONE);
        launch(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the first message", () -> popupText().equals("您的年度养老金资格认证即将到期，请及时认证。"));
        View first = shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_notice_operate).getVisibility());
        // "Got it" marks m-1 read on the backend, and the next message then replaces it in the
        // popup.
        first.findViewById(R.id.tv_get_it).performClick();
        waitFor("the read flag", () -> BackendStandIn.isMessageRead(DEMO_PHONE, "m-1"));

        assertEquals("2025年度城乡居民养老保险缴费已开始。", popupText());
        // "Later on" moves on to the third message without marking m-2 read, and it leaves the
        // login in place.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_later_on).performClick();
        idle();
        assertEquals("欢迎使用本客户端。", popupText());
        assertFalse(BackendStandIn.isMessageRead(DEMO_PHONE, "m-2"));
        assertTrue(SPUtils.getBoolean(app(), "is_login", false));
    }

    @Test
    public void deadSessionIsDroppedSilentlyAndMineThenAsksToLogIn() {
        loggedInAs(DEMO_PHONE);
        // A uid the backend does not know makes the session check fail, which clears is_login; the
        // test waits on that flag.
        SPUtils.saveString(app(), "uid", "no-such-uid");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        waitFor("the session check", () -> !SPUtils.getBoolean(app(), "is_login", false));
        // With is_login cleared, the mine tab goes to login just as it does when the user never
        // logged in.
        click(main, R.id.main_mine_btn);
        startedTo(LoginActivity.class);
        assertFalse(main.findViewById(R.id.main_mine_btn).isSelected());
    }

    /**
     * Returns the fragment that is added, not hidden and placed in main_fragment_container, or
     * null if none is. It fails the test as soon as a second fragment qualifies.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_fragment_container) {
                assertEquals("one tab at a time", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /**
     * Looks through every dialog Robolectric has recorded for one that is showing and contains
     * update_version_tv. It returns null until that dialog appears, so it can serve as a waitFor
     * condition.
     */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.update_version_tv) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Returns "" when there is no popup, when it is not showing, or when it lacks
     * tv_notice_content. Because of this, callers can compare the result with equals without a
     * null check.
     */
    private String popupText() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        TextView text = popup == null || !popup.isShowing() ? null
                : (TextView) popup.getContentView().findViewById(R.id.tv_notice_content);
        return text == null ? "" : text.getText().toString();
    }
}
