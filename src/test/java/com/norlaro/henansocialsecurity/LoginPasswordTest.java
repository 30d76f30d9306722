/*
 * Tests phone-and-password login. A valid pair finishes the login screen, opens the main screen
 * marked as coming from login, and stores the session token, uid, phone, name and password. Bad
 * inputs are refused on screen without any request, and a wrong password is refused by the server
 * while the user stays on the login screen.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;

import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone and password, from the Mine tab of the main screen. */
public class LoginPasswordTest extends AppTestBase {

    @Test
    public void phoneAndPasswordLogInAndOpenMain() {
        LoginActivity login = openLogin();
        type(login, R.id.phone_et, DEMO_PHONE);
        type(login, R.id.register_pwd_et, DEMO_PASSWORD);
        click(login, R.id.login_btn);

        waitFor("the main screen after login", login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
        assertEquals("登录成功", lastToast());
        // The profile lookup runs once after login; the name asserted below is among the stored
        // details.
        assertEquals(1, BackendStandIn.requestCount("/api/authInfo"));
        assertTrue(SPUtils.getBoolean(app(), "is_login", false));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(BackendStandIn.uidOf(DEMO_PHONE), SPUtils.getString(app(), "uid", ""));
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));
        assertEquals("张三", SPUtils.getString(app(), "name", ""));
        // The typed password is stored under loginPwd.
        assertEquals(DEMO_PASSWORD, SPUtils.getString(app(), "loginPwd", ""));
    }

    @Test
    public void screenChecksAndWrongPasswordAreRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.login_btn);
        assertEquals("请输入登录手机号码", lastToast());
        type(login, R.id.phone_et, DEMO_PHONE);
        click(login, R.id.login_btn);
        assertEquals("请输入密码", lastToast());
        // Five characters are refused here and sixteen below, both with the password-rule message,
        // so neither length reaches the login API.
        type(login, R.id.register_pwd_et, "abc12");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.hint_setting_pwd), lastToast());
        type(login, R.id.register_pwd_et, "abc1234567890123");
        click(login, R.id.login_btn);
        assertEquals(login.getString(R.string.hint_setting_pwd), lastToast());
        assertEquals(0, BackendStandIn.requestCount("/api/login"));

        // Eight characters pass the screen checks, so this attempt does reach the server, which
        // refuses it.
        type(login, R.id.register_pwd_et, "abc99999");
        click(login, R.id.login_btn);
        waitFor("the refusal", () -> "账号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
        // getNextStartedActivity consumes the queue; null shows that no screen was started.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
