/*
 * Tests login by face and by WeChat. Face login fills the name and ID fields, grants the camera
 * and feeds a face result, then expects the main screen and a live session. A WeChat return is
 * built through the SDK's message channel and launched into WXEntryActivity. An unbound code is
 * routed to a real-name face check that binds the account; after local account data is cleared,
 * the same code logs in directly. Refusals are checked as well: field errors, a failed face
 * result, a missing WeChat client and a cancelled authorisation.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.RealNameCheckActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.norlaro.henansocialsecurity.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in by face; WeChat login, unbound (real-name face check, then bound) and bound. */
public class LoginFaceWechatTest extends AppTestBase {
    /**
     * The name and the 18-character ID number typed into both face forms; appending one digit
     * makes the ID fail the format check.
     */
    private static final String DEMO_NAME = "张三";
    private static final String DEMO_ID = "410102199001011234";

    @Test
    public void faceLoginThroughTheFacePage() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_lian);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_face).getVisibility());
        type(login, R.id.name_et, DEMO_NAME);
        type(login, R.id.num_et, DEMO_ID);
        click(login, R.id.login_btn);
        // The camera permission is granted first, because the face result is only fed once the
        // screen has it.
        grantCamera(login);
        // A result with code 0 is taken as a match and goes on to the face-login request.
        passFaceCheck(login, "{\"code\":0,\"msg\":\"face matched\"}");

        waitFor("the main screen after the face login", login::isFinishing);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
        assertEquals(1, BackendStandIn.requestCount("/api/faceLogin"));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));
        assertEquals(DEMO_ID, SPUtils.getString(app(), "loginNum", ""));
    }

    @Test
    public void faceLoginFieldChecksAndFailedFaceAreRefused() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_lian);
        click(login, R.id.login_btn);
        assertEquals("请输入姓名", lastToast());
        type(login, R.id.name_et, DEMO_NAME);
        click(login, R.id.login_btn);
        assertEquals("请输入身份证号", lastToast());
        type(login, R.id.num_et, DEMO_ID + "1");
        click(login, R.id.login_btn);
        assertEquals("请输入正确的身份证号", lastToast());
        // None of the three refused inputs reaches the token request, so the field checks all run
        // before any network call.
        assertEquals(0, BackendStandIn.requestCount("/api/getewayToken"));

        type(login, R.id.num_et, DEMO_ID);
        click(login, R.id.login_btn);
        grantCamera(login);
        // A result without code 0 still reaches the server, and the refusal toast arrives
        // asynchronously, which is why it is polled.
        passFaceCheck(login, "{\"success\":false}");
        waitFor("the server's refusal", () -> "人脸识别未通过".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
    }

    @Test
    public void wechatUnboundBindsByFaceThenBoundLogsIn() {
        // The first return of code1 finds no bound account, so the entry screen finishes and
        // routes to the real-name check.
        WXEntryActivity first = launch(WXEntryActivity.class, wechatReturns(BaseResp.ErrCode.ERR_OK, "code1"));
        waitFor("the real-name check", () -> peekIs(RealNameCheckActivity.class));
        Intent toCheck = nextStarted();
        // The check screen receives the openId resolved for code1, together with type 1.
        assertEquals("wx_code1", toCheck.getStringExtra("openId"));
        assertEquals(1, toCheck.getIntExtra("type", 0));
        assertTrue(first.isFinishing());

        RealNameCheckActivity check = launch(RealNameCheckActivity.class, toCheck);
        type(check, R.id.et_real_name, DEMO_NAME);
        type(check, R.id.et_num, DEMO_ID);
        click(check, R.id.certification_btn);
        grantCamera(check);
        passFaceCheck(check, "{\"code\":0,\"msg\":\"face matched\"}");
        waitFor("the binding", check::isFinishing);
        assertEquals("绑定成功", lastToast());
        assertEquals(1, BackendStandIn.requestCount("/api/bus/wxBinding"));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));

        // Only local account data is cleared; the binding made above remains with the backend, so
        // the second return of code1 takes the bound path.
        SPUtils.clearAccountInfo(app());
        WXEntryActivity again = launch(WXEntryActivity.class, wechatReturns(BaseResp.ErrCode.ERR_OK, "code1"));
        waitFor("the bound account's login", again::isFinishing);
        assertEquals("登录成功", lastToast());
        assertTrue(SPUtils.getBoolean(app(), "is_login", false));
        assertTrue(BackendStandIn.isSessionLive(SPUtils.getString(app(), "token", "")));
        assertEquals(BackendStandIn.uidOf(DEMO_PHONE), SPUtils.getString(app(), "uid", ""));
        assertEquals(DEMO_PHONE, SPUtils.getString(app(), "phone", ""));
    }

    @Test
    public void wechatMissingOrCancelledDoesNotLogIn() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_login_wx);
        // With no WeChat client installed, the button only shows the missing-client toast and
        // starts nothing.
        assertEquals("您还未安装微信客户端", lastToast());

        WXEntryActivity cancelled = launch(WXEntryActivity.class, wechatReturns(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertTrue(cancelled.isFinishing());
        // idle runs any posted work before the count, so a request sent after the cancel would
        // have shown up in it.
        idle();
        assertEquals(0, BackendStandIn.requestCount("/api/bus/wxAuth"));
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
    }

    /**
     * WeChat's answer to the app's SendAuth request: the response with WeChat's message token, sent
     * through the SDK's message channel (which adds the checksum the app's SDK verifies).
     */
    private Intent wechatReturns(int errCode, String code) {
        // toBundle writes the response fields into the extras. The message token marks them as a
        // response rather than a request.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args message = new MMessageActV2.Args();
        message.targetPkgName = app().getPackageName();
        message.targetClassName = WXEntryActivity.class.getName();
        message.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        message.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        message.bundle = extras;
        // send returns true once the intent is started; Robolectric records it, and nextStarted
        // hands it back for launch.
        assertTrue(MMessageActV2.send(app(), message));
        return nextStarted();
    }

    private boolean peekIs(Class<?> type) {
        // peek leaves the intent queued, so a later nextStarted still receives it; a null result
        // is treated as no match.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next != null && type.getName().equals(next.getComponent().getClassName());
    }
}
