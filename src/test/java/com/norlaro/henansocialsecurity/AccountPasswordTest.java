/*
 * Drives the forgotten-password and change-password screens against BackendStandIn. A reset goes
 * from LoginActivity to ForgetPasswordActivity, then the SMS code, then RealNameCheckActivity with
 * the face page, whose result is handed back by hand. After that the backend holds the new
 * password, and logging in with it reaches MainActivity. A change goes from OldCareAnQuanActivity
 * to ModifyPasswordActivity. The refusal tests check the local toasts first, then show that a
 * wrong code or a wrong current password leaves the screen open and the stored password unchanged.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;

import com.norlaro.henansocialsecurity.ui.activity.ForgetPasswordActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ModifyPasswordActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareAnQuanActivity;
import com.norlaro.henansocialsecurity.ui.activity.RealNameCheckActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten password (SMS code, face check, me/forgotPwd); change it (me/updatePwd). */
public class AccountPasswordTest extends AppTestBase {
    /**
     * Eight letters and digits. The refusal test shows that "abc" fails the password rule with
     * hint_setting_pwd, while this value passes it.
     */
    private static final String NEW_PASSWORD = "new12345";

    @Test
    public void forgottenPasswordIsResetAfterCodeAndFaceThenLogsIn() {
        LoginActivity login = launch(LoginActivity.class);
        ForgetPasswordActivity forget = openForget(login);
        sendForgetCode(forget);
        // lastSmsCode reads the code the backend sent to this phone, so it only works after
        // sendForgetCode has waited for the send.
        type(forget, R.id.forgetPassword_verify_et, BackendStandIn.lastSmsCode(DEMO_PHONE));
        type(forget, R.id.forgetPassword_password_et, NEW_PASSWORD);
        type(forget, R.id.forgetPassword_sure_password_et, NEW_PASSWORD);
        click(forget, R.id.forgetPassword_sure_btn);

        Intent toCheck = nextStarted();
        assertEquals(RealNameCheckActivity.class.getName(), toCheck.getComponent().getClassName());
        // Each screen is launched on its own, so passRealNameCheck hands the check's result to
        // forget by hand.
        passRealNameCheck(forget, toCheck, launch(RealNameCheckActivity.class, toCheck));
        waitFor("the reset", forget::isFinishing);
        assertEquals("修改成功", lastToast());
        assertTrue(BackendStandIn.passwordIs(DEMO_PHONE, NEW_PASSWORD));

        // The same LoginActivity that opened the forget screen is used for the login afterwards.
        type(login, R.id.phone_et, DEMO_PHONE);
        type(login, R.id.register_pwd_et, NEW_PASSWORD);
        click(login, R.id.login_btn);
        waitFor("the login", login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // loginPwd holds the password typed at this login, here the new one.
        assertEquals(NEW_PASSWORD, SPUtils.getString(app(), "loginPwd", ""));
    }

    @Test
    public void forgottenPasswordChecksAndRefusals() {
        ForgetPasswordActivity forget = openForget(launch(LoginActivity.class));
        // Seven digits fail the phone rule, and the toast is there right after the click, without
        // waiting.
        type(forget, R.id.forgetPassword_phone_et, "1380000");
        click(forget, R.id.forgetPassword_get_verity_tv);
        assertEquals("手机号码不符合规则", lastToast());
        // A well-formed number with no account: its refusal toast comes from the backend's reply,
        // so the test waits for it.
        type(forget, R.id.forgetPassword_phone_et, "13900000009");
        click(forget, R.id.forgetPassword_get_verity_tv);
        waitFor("the unknown phone refused", () -> "该手机号未注册".equals(lastToast()));
        // With no code sent yet, any typed code is refused as invalid.
        type(forget, R.id.forgetPassword_verify_et, "12345");
        click(forget, R.id.forgetPassword_sure_btn);
        assertEquals("请输入有效的验证码", lastToast());

        sendForgetCode(forget);
        type(forget, R.id.forgetPassword_verify_et, "12345");
        type(forget, R.id.forgetPassword_password_et, NEW_PASSWORD);
        type(forget, R.id.forgetPassword_sure_password_et, "other123");
        click(forget, R.id.forgetPassword_sure_btn);
        // Mismatched passwords empty both fields; joining the two texts checks both at once.
        assertEquals("", text(forget, R.id.forgetPassword_password_et) + text(forget, R.id.forgetPassword_sure_password_et));
        // Three letters fail the password rule, and the toast is the hint_setting_pwd string.
        type(forget, R.id.forgetPassword_password_et, "abc");
        type(forget, R.id.forgetPassword_sure_password_et, "abc");
        click(forget, R.id.forgetPassword_sure_btn);
        assertEquals(forget.getString(R.string.hint_setting_pwd), lastToast());
        type(forget, R.id.forgetPassword_password_et, NEW_PASSWORD);
        type(forget, R.id.forgetPassword_sure_password_et, NEW_PASSWORD);
        click(forget, R.id.forgetPassword_sure_btn);

        // The code field still holds 12345, not the code sent. So the reset reaches the real-name
        // check, and the backend refuses the code later.
        Intent toCheck = nextStarted();
        RealNameCheckActivity check = launch(RealNameCheckActivity.class, toCheck);
        click(check, R.id.certification_btn);
        assertEquals("请输入姓名", lastToast());
        type(check, R.id.et_real_name, "张三");
        click(check, R.id.certification_btn);
        assertEquals("请输入身份证号码", lastToast());
        // An empty name or ID is refused before the check makes any getewayToken request.
        assertEquals(0, BackendStandIn.requestCount("/api/getewayToken"));
        passRealNameCheck(forget, toCheck, check);
        // The face check passes, but the wrong code is refused by the backend, so forget stays
        // open and the demo password is unchanged.
        waitFor("the wrong code refused", () -> "验证码错误".equals(lastToast()));
        assertFalse(forget.isFinishing());
        assertTrue(BackendStandIn.passwordIs(DEMO_PHONE, DEMO_PASSWORD));
    }

    @Test
    public void passwordIsChangedFromAccountAndSecurity() {
        loggedInAs(DEMO_PHONE);
        // loginPwd is set to the old value so the test can show that a successful change
        // overwrites it.
        SPUtils.saveString(app(), "loginPwd", DEMO_PASSWORD);
        ModifyPasswordActivity modify = openModify();
        sendModifyCode(modify);
        type(modify, R.id.modify_old_pwd_et, DEMO_PASSWORD);
        type(modify, R.id.modify_new_pwd_et, NEW_PASSWORD);
        type(modify, R.id.modify_confirm_pwd_et, NEW_PASSWORD);
        type(modify, R.id.modify_verify_et, BackendStandIn.lastSmsCode(DEMO_PHONE));
        click(modify, R.id.modify_sure_btn);
        waitFor("the change", modify::isFinishing);
        assertEquals("修改成功", lastToast());
        assertTrue(BackendStandIn.passwordIs(DEMO_PHONE, NEW_PASSWORD));
        assertEquals(NEW_PASSWORD, SPUtils.getString(app(), "loginPwd", ""));
    }

    @Test
    public void passwordChangeChecksAndAWrongCurrentPassword() {
        loggedInAs(DEMO_PHONE);
        ModifyPasswordActivity modify = openModify();
        // With every field empty, the first check to fail is the one for the old password.
        click(modify, R.id.modify_sure_btn);
        assertEquals("请输入原密码", lastToast());
        // wrong123 passes every local check; only the backend, after a valid code, refuses it.
        type(modify, R.id.modify_old_pwd_et, "wrong123");
        type(modify, R.id.modify_new_pwd_et, NEW_PASSWORD);
        type(modify, R.id.modify_confirm_pwd_et, "other123");
        click(modify, R.id.modify_sure_btn);
        assertEquals("前后密码要保持一致,请重新输入密码", lastToast());
        type(modify, R.id.modify_confirm_pwd_et, NEW_PASSWORD);
        // Now the only wrong input is the code that was never sent, so its toast is the one shown.
        type(modify, R.id.modify_verify_et, "12345");
        click(modify, R.id.modify_sure_btn);
        assertEquals("请输入有效的验证码", lastToast());

        sendModifyCode(modify);
        type(modify, R.id.modify_verify_et, BackendStandIn.lastSmsCode(DEMO_PHONE));
        click(modify, R.id.modify_sure_btn);
        // Once the code checks out, the backend turns down the wrong current password.
        waitFor("the wrong current password refused", () -> "原密码错误".equals(lastToast()));
        assertFalse(modify.isFinishing());
        assertTrue(BackendStandIn.passwordIs(DEMO_PHONE, DEMO_PASSWORD));
    }

    /** The user's name and ID, the camera and the face page in RealNameCheckActivity; its result goes back. */
    private void passRealNameCheck(ForgetPasswordActivity forget, Intent toCheck, RealNameCheckActivity check) {
        type(check, R.id.et_real_name, "张三");
        type(check, R.id.et_num, "410102199001011234");
        click(check, R.id.certification_btn);
        grantCamera(check);
        passFaceCheck(check, "face-ok");
        waitFor("the check to close", check::isFinishing);
        // The check closes itself. Its result code and intent are passed to forget as the reply to
        // toCheck, then the looper runs so forget acts on them.
        shadowOf(forget).receiveResult(toCheck, shadowOf(check).getResultCode(), shadowOf(check).getResultIntent());
        idle();
    }

    private ForgetPasswordActivity openForget(LoginActivity login) {
        click(login, R.id.tv_forget_pwd);
        Intent intent = nextStarted();
        assertEquals(ForgetPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return launch(ForgetPasswordActivity.class, intent);
    }

    private ModifyPasswordActivity openModify() {
        Activity security = launch(OldCareAnQuanActivity.class);
        click(security, R.id.modify_pwd_ll);
        Intent intent = nextStarted();
        assertEquals(ModifyPasswordActivity.class.getName(), intent.getComponent().getClassName());
        return launch(ModifyPasswordActivity.class, intent);
    }

    private void sendForgetCode(ForgetPasswordActivity forget) {
        type(forget, R.id.forgetPassword_phone_et, DEMO_PHONE);
        click(forget, R.id.forgetPassword_get_verity_tv);
        // The wait ends on the send toast; from then on the backend has the code that lastSmsCode
        // returns.
        waitFor("the SMS code", () -> "发送成功".equals(lastToast()));
    }

    private void sendModifyCode(ModifyPasswordActivity modify) {
        click(modify, R.id.modify_get_verify_tv);
        waitFor("the SMS code", () -> "发送成功".equals(lastToast()));
    }
}
