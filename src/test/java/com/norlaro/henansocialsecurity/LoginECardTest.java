/*
 * Tests the e-card login. Tapping the e-card link starts the web page activity with an H5 URL. The
 * test then plays the page's part by posting a bridge message that carries a phone and password,
 * and hands the page's result back to the login screen. The login screen sends one login request,
 * opens the main screen and stores the token, uid and phone, which are all checked at the end.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;

import com.norlaro.henansocialsecurity.customView.ProgressSocialMutualWebView;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The e-card login page hands back a phone and password, which log in. */
public class LoginECardTest extends AppTestBase {

    @Test
    public void eCardPagePhoneAndPasswordLogIn() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.tv_dzsbk_login);
        // The page is started asynchronously, so the test polls with peek, which consumes nothing,
        // before nextStarted takes the intent.
        waitFor("the e-card page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent toPage = nextStarted();
        assertEquals(ShowSocialMutualWebviewActivity.class.getName(), toPage.getComponent().getClassName());
        assertTrue(toPage.getStringExtra("url").endsWith("/h5/dzsbkLogin.html"));

        ShowSocialMutualWebviewActivity page = launch(ShowSocialMutualWebviewActivity.class, toPage);
        JSONObject result = new JSONObject().put("type", "phoneResult")
                .put("phone", DEMO_PHONE).put("password", DEMO_PASSWORD);
        // The data is a JSON string of type phoneResult; the page answers by finishing with
        // RESULT_OK.
        pageCalls(page, "getFaceResult", result.toString());
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // Robolectric does not route activity results by itself, so the page's result intent is
        // delivered to the login screen by hand. Without this step, the login screen never
        // receives the credentials.
        shadowOf(login).receiveResult(toPage, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        waitFor("the main screen after the e-card login", login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
        assertEquals("登录成功", lastToast());
        assertEquals(1, BackendStandIn.requestCount("/api/login"));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(BackendStandIn.uidOf(DEMO_PHONE), SPUtils.getString(app(), "uid", ""));
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));
    }

    /** The page calls a bridge handler the app registered, as its bridge script posts it. */
    private void pageCalls(ShowSocialMutualWebviewActivity page, String handler, String data) throws Exception {
        ProgressSocialMutualWebView web = page.findViewById(R.id.progress_social_webview);
        // The bridge object is looked up by the name JsBridgeNative. postMessage is then called
        // reflectively, so the test needs no compile-time type for it.
        Object bridge = shadowOf(web.mWebView).getJavascriptInterface("JsBridgeNative");
        // The message holds handlerName, data kept as a string rather than a nested object, and a
        // callbackId.
        String message = new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "js_cb_1").toString();
        bridge.getClass().getMethod("postMessage", String.class).invoke(bridge, message);
        // idle lets the handler's posted main-looper work run before the caller asserts.
        idle();
    }
}
