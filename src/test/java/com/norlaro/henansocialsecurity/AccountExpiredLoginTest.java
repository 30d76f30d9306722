/*
 * Checks that a dead session ends the login. Stored login state whose token BackendStandIn no
 * longer accepts reaches the ID info screen. The test then expects the expired-login toast, a
 * task-clearing start of LoginActivity, every stored account field emptied and exactly one me/info
 * request.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;

import com.norlaro.henansocialsecurity.ui.activity.IdInfoActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareAnQuanActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A request the stand-in answers with 403 clears the stored account and opens the login screen. */
public class AccountExpiredLoginTest extends AppTestBase {

    @Test
    public void aDeadSessionClearsTheAccountAndOpensLogin() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        SPUtils.saveString(app(), "socialNum", "4101000123");
        // The token is read before reset(), and isSessionLive then reports it dead. So the app
        // starts with stored login state that the backend no longer accepts.
        String token = SPUtils.getString(app(), "token", "");
        BackendStandIn.reset();
        assertFalse(BackendStandIn.isSessionLive(token));

        Activity security = launch(OldCareAnQuanActivity.class);
        click(security, R.id.id_bind_ll);
        // The ID screen is launched with the intent the bind row started, so it gets the same
        // extras it would get in the app.
        launch(IdInfoActivity.class, nextStarted());
        waitFor("the expired-login toast", () -> "登录状态过期，请重新登录".equals(lastToast()));
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
        // Joining the four values checks them all in one assert: any field left behind makes the
        // string non-empty.
        assertEquals("", SPUtils.getString(app(), "token", "") + SPUtils.getString(app(), "uid", "")
                + SPUtils.getString(app(), "name", "") + SPUtils.getString(app(), "socialNum", ""));
        // A count of 1 means the refused me/info call was made once and not a second time.
        assertEquals(1, BackendStandIn.requestCount("/api/me/info"));
    }
}
