/*
 * Tests SMS-code login and one-click login. The SMS path requests a code, reads the code the
 * backend sent, and logs in; it also checks the field rules, a wrong code and the resend
 * countdown. The one-click path sets the number the carrier SDK reports and registers the token
 * the SDK would produce for it, so that the backend can resolve the token to an account. Both
 * paths end in the same main-screen and session checks.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with an SMS code; one-click login through the carrier SDK's token. */
public class LoginSmsOneClickTest extends AppTestBase {

    /**
     * The one-click number is shared static state, so it is reset after each test to keep it from
     * carrying into the next one.
     */
    @After
    public void noOneClickNumber() {
        OneKeyLoginManager.setPhoneForTest(null);
    }

    @Test
    public void smsCodeLogsIn() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_verify);
        assertEquals(View.VISIBLE, login.findViewById(R.id.verify_ll).getVisibility());
        type(login, R.id.phone_et, DEMO_PHONE);
        click(login, R.id.get_verity_tv);
        waitFor("the code to be sent", () -> "发送成功".equals(lastToast()));
        TextView getCode = login.findViewById(R.id.get_verity_tv);
        assertFalse(getCode.isEnabled());
        // While the countdown runs, the button is disabled and shows the remaining seconds.
        assertTrue(getCode.getText().toString().endsWith("秒后重新获取"));

        // The code is the one the backend recorded as last sent to this phone.
        type(login, R.id.register_verify_et, BackendStandIn.lastSmsCode(DEMO_PHONE));
        click(login, R.id.login_btn);
        waitFor("the main screen after the SMS login", login::isFinishing);
        assertLoggedInToMain();
    }

    @Test
    public void smsCodeChecksWrongCodeAndCountdownEnd() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_verify);
        click(login, R.id.get_verity_tv);
        assertEquals("请输入登录手机号码", lastToast());
        // Seven digits fail the phone-number format check.
        type(login, R.id.phone_et, "1380000");
        click(login, R.id.get_verity_tv);
        assertEquals("手机号码不符合规则", lastToast());
        type(login, R.id.phone_et, DEMO_PHONE);
        click(login, R.id.login_btn);
        assertEquals("请输入验证码", lastToast());
        type(login, R.id.register_verify_et, "123456");
        click(login, R.id.login_btn);
        // A code typed without first requesting one is refused on screen; the zero count confirms
        // that no captcha request was sent.
        assertEquals("请先获取验证码", lastToast());
        assertEquals(0, BackendStandIn.requestCount("/api/mobilecaptcha"));

        click(login, R.id.get_verity_tv);
        waitFor("the code to be sent", () -> "发送成功".equals(lastToast()));
        // Picks whichever of two codes differs from the one sent, so this attempt is always wrong.
        String wrong = "123456".equals(BackendStandIn.lastSmsCode(DEMO_PHONE)) ? "654321" : "123456";
        type(login, R.id.register_verify_et, wrong);
        click(login, R.id.login_btn);
        waitFor("the server's refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());

        // Advancing the main looper by 61 seconds of simulated time lets the countdown run out
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TextView getCode = login.findViewById(R.id.get_verity_tv);
        assertTrue(getCode.isEnabled());
        assertEquals("重新获取", getCode.getText().toString());
    }

    @Test
    public void oneClickLogsInWithTheCarrierToken() {
        OneKeyLoginManager.setPhoneForTest(DEMO_PHONE);
        // The backend can only resolve this token to DEMO_PHONE because it is registered here
        // first.
        BackendStandIn.putOneKeyToken(oneKeyToken(DEMO_PHONE), DEMO_PHONE);
        // A different phone is remembered beforehand, so the stored phone afterwards must come
        // from the token's account.
        SPUtils.saveString(app(), "loginPhone", "13900000009");
        LoginActivity login = openLogin();
        click(login, R.id.ll_one_key_login);
        waitFor("the main screen after the one-click login", login::isFinishing);
        assertEquals(1, BackendStandIn.requestCount("/api/bus/mobileAuth"));
        assertLoggedInToMain();
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));
    }

    @Test
    public void oneClickUnavailableOrUnknownTokenDoesNotLogIn() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_one_key_login);
        idle();
        // With no number from the SDK, any dialog the attempt opened must be closed, and no auth
        // request may be sent.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, BackendStandIn.requestCount("/api/bus/mobileAuth"));

        // A number is now set but no token has been registered for it, so the server refuses the
        // attempt.
        OneKeyLoginManager.setPhoneForTest(DEMO_PHONE);
        click(login, R.id.ll_one_key_login);
        waitFor("the server's refusal", () -> "一键登录失败，请使用其他方式登录".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // a password login after it is remembered as one
        type(login, R.id.phone_et, DEMO_PHONE);
        type(login, R.id.register_pwd_et, DEMO_PASSWORD);
        click(login, R.id.login_btn);
        waitFor("the password login", login::isFinishing);
        // After a successful password login, loginPhone is overwritten with the number used.
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "loginPhone", ""));
    }

    private void assertLoggedInToMain() {
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
        assertEquals("登录成功", lastToast());
        assertTrue(SPUtils.getBoolean(app(), "is_login", false));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(BackendStandIn.uidOf(DEMO_PHONE), SPUtils.getString(app(), "uid", ""));
    }

    /** The token the carrier SDK stand-in hands out for a number ("onekey-" + hex of its UTF-8 bytes). */
    private static String oneKeyToken(String phone) {
        StringBuilder token = new StringBuilder("onekey-");
        for (byte b : phone.getBytes(java.nio.charset.StandardCharsets.UTF_8)) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }
}
