/*
 * Covers RegisterActivity opened from the login screen, which works in two steps. step0 takes the
 * phone, the SMS code, the password and the agreement, and creates the account. step1 takes name
 * and ID and ends with the face check, after which the backend holds the identity and the new
 * account can log in. The second test walks the agreement links, the local refusals and a wrong
 * code. It also covers a phone that is registered but has no real name, which the backend answers
 * with its 201 text before the form continues to step1. Last comes a failed face result that
 * leaves the account unidentified.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.widget.CheckBox;

import com.norlaro.henansocialsecurity.ui.activity.AgreementActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.RegisterActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register from the login screen (SMS code, account, real name and face), then log in. */
public class AccountRegisterTest extends AppTestBase {
    /**
     * This phone has no account at the start of either test; the second test creates one to reach
     * the case of an account without a real name.
     */
    private static final String PHONE = "13900000002";
    private static final String PASSWORD = "new12345";
    private static final String NAME = "李四";
    private static final String ID_NUMBER = "410305198506152046";

    @Test
    public void registerWithCodeAndFaceThenLogIn() {
        LoginActivity login = launch(LoginActivity.class);
        RegisterActivity register = openRegister(login);
        sendCode(register, PHONE);
        type(register, R.id.register_verify_et, BackendStandIn.lastSmsCode(PHONE));
        type(register, R.id.pwd_et, PASSWORD);
        type(register, R.id.pwd_et_sure, PASSWORD);
        ((CheckBox) register.findViewById(R.id.register_cb)).setChecked(true);
        click(register, R.id.next_btn);
        // step1 showing and step0 hidden mark the move, and by then the backend already has the
        // account.
        waitFor("step 1", () -> shown(register, R.id.step1_ll));
        assertFalse(shown(register, R.id.step0_ll));
        assertTrue(BackendStandIn.hasAccount(PHONE));

        type(register, R.id.name_et, NAME);
        type(register, R.id.identity_et, ID_NUMBER);
        click(register, R.id.next1_btn);
        grantCamera(register);
        // face-ok is the result the page posts for a passed check; a JSON result with success
        // false fails it below.
        passFaceCheck(register, "face-ok");
        waitFor("the registration to end", register::isFinishing);
        assertEquals("注册成功", lastToast());
        assertTrue(BackendStandIn.isIdentified(PHONE));
        assertEquals(NAME, BackendStandIn.accountName(PHONE));
        assertEquals(ID_NUMBER, BackendStandIn.accountIdNumber(PHONE));

        type(login, R.id.phone_et, PHONE);
        type(login, R.id.register_pwd_et, PASSWORD);
        click(login, R.id.login_btn);
        waitFor("the login", login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
        assertEquals(PHONE, SPUtils.getString(app(), "phone", ""));
        assertEquals(NAME, SPUtils.getString(app(), "name", ""));
    }

    @Test
    public void linksChecksRefusalsAnUnidentifiedPhoneAndAFailedFace() {
        RegisterActivity register = openRegister(launch(LoginActivity.class));
        click(register, R.id.register_service_tv);
        Intent service = nextStarted();
        assertEquals(AgreementActivity.class.getName(), service.getComponent().getClassName());
        // The service link starts AgreementActivity with no type extra, while the privacy link
        // passes type 1.
        assertFalse(service.hasExtra("type"));
        click(register, R.id.register_privacy_tv);
        assertEquals(1, nextStarted().getIntExtra("type", 0));

        // Seven digits fail the phone rule, and the toast shows at once.
        type(register, R.id.phone_et, "1390000");
        click(register, R.id.get_verity_tv);
        assertEquals("手机号码不符合规则", lastToast());
        type(register, R.id.phone_et, PHONE);
        // A code typed before any was sent is refused as invalid.
        type(register, R.id.register_verify_et, "12345");
        click(register, R.id.next_btn);
        assertEquals("请输入有效的验证码", lastToast());

        // Creating the account now gives PHONE an account with no real name, the case the rest of
        // this test relies on.
        BackendStandIn.createAccount(PHONE, "old12345");
        sendCode(register, PHONE);
        type(register, R.id.pwd_et, PASSWORD);
        type(register, R.id.pwd_et_sure, "other123");
        click(register, R.id.next_btn);
        // Mismatched passwords clear both fields, checked together by joining their texts.
        assertEquals("", text(register, R.id.pwd_et) + text(register, R.id.pwd_et_sure));
        // 16 characters: more than the login screen takes.
        type(register, R.id.pwd_et, "abc1234567890123");
        type(register, R.id.pwd_et_sure, "abc1234567890123");
        click(register, R.id.next_btn);
        assertEquals(register.getString(R.string.hint_setting_pwd), lastToast());
        type(register, R.id.pwd_et, PASSWORD);
        type(register, R.id.pwd_et_sure, PASSWORD);
        click(register, R.id.next_btn);
        // With valid passwords but the box unticked, the agreement dialog shows. It is dismissed
        // so that the next dialog's text can be read.
        assertEquals("请先阅读并同意《用户协议》及《隐私政策》", dialogMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) register.findViewById(R.id.register_cb)).setChecked(true);
        click(register, R.id.next_btn);
        // The code field still holds 12345, not the code sent, so the backend refuses it and the
        // form stays on step0.
        waitFor("the wrong code refused", () -> "验证码错误".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(shown(register, R.id.step0_ll));

        type(register, R.id.register_verify_et, BackendStandIn.lastSmsCode(PHONE));
        click(register, R.id.next_btn);
        // With the right code, the backend answers 201 for the existing account without a real
        // name. Its sure button continues to step1.
        waitFor("the server's 201 text", () -> dialogMessage().contains("未实名"));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        idle();
        assertTrue(shown(register, R.id.step1_ll));
        // The backend already holds the new password for the existing account.
        assertTrue(BackendStandIn.passwordIs(PHONE, PASSWORD));

        type(register, R.id.name_et, NAME);
        type(register, R.id.identity_et, ID_NUMBER);
        click(register, R.id.next1_btn);
        grantCamera(register);
        // A result with success false is refused: the screen stays open and the account stays
        // unidentified.
        passFaceCheck(register, "{\"success\":false}");
        waitFor("the failed face check refused", () -> "人脸识别未通过".equals(dialogMessage()));
        assertFalse(register.isFinishing());
        assertFalse(BackendStandIn.isIdentified(PHONE));
    }

    private RegisterActivity openRegister(LoginActivity login) {
        click(login, R.id.register_btn);
        Intent intent = nextStarted();
        assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
        return launch(RegisterActivity.class, intent);
    }

    private void sendCode(RegisterActivity register, String phone) {
        type(register, R.id.phone_et, phone);
        // Taking the mobilecaptcha count before the click makes the wait need a new request, so a
        // send toast left from earlier can't end it. The disabled code button is waited for too.
        int before = BackendStandIn.requestCount("/api/mobilecaptcha");
        click(register, R.id.get_verity_tv);
        waitFor("the SMS code", () -> BackendStandIn.requestCount("/api/mobilecaptcha") > before
                && "发送成功".equals(lastToast()) && !register.findViewById(R.id.get_verity_tv).isEnabled());
    }
}
