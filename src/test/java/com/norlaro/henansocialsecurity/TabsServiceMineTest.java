/*
 * Checks the service and mine tabs of MainActivity. loggedInWithPersonalNumber stores a login plus
 * name, idNumber and socialNum, which both tabs need before they show content. The first test
 * opens web pages from the service grids, passing a camera grant and a face check first for one of
 * them. The other tests walk the login and personal-number gates, and the logout.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service tab's grids and the mine tab's login state and logout. */
public class TabsServiceMineTest extends AppTestBase {

    /** The grids and their pages are AllServiceActivity's (CertAllServiceTest); here the tab's own part. */
    @Test
    public void serviceGridsOpenPagesAfterTheFaceCheckWhereAsked() {
        loggedInWithPersonalNumber();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_service_btn);
        GridView apply = main.findViewById(R.id.shenbao_sg);
        // The grids get adapters only once the services have loaded, so the test waits for a
        // non-null adapter.
        waitFor("the service grids", () -> apply.getAdapter() != null);
        GridView query = main.findViewById(R.id.chaxun_sg);
        // Position 3 lies past the real query items; it is hidden filler.
        assertEquals("padded to whole rows", View.GONE, item(query, 3).findViewById(R.id.ll_all_service_item).getVisibility());

        // The first query item opens personInfo.html under app.url.web with a token parameter, and
        // no face check comes first.
        item(query, 0).findViewById(R.id.ll_all_service_item).performClick();
        String web = System.getProperty("app.url.web");
        assertTrue(openedPage().startsWith(web + "html/view/viewscommon/view/personInfo.html?token="));

        // The second apply item needs the camera and a passed face check before it opens
        // FlexibleContinue.html. Exactly one /api/getewayResponse request is made along the way.
        item(apply, 1).findViewById(R.id.ll_all_service_item).performClick();
        grantCamera(main);
        passFaceCheck(main, "face-ok");
        assertTrue(openedPage().startsWith(web + "html/view/viewscommon/view/FlexibleContinue.html?token="));
        assertEquals(1, BackendStandIn.requestCount("/api/getewayResponse"));
    }

    @Test
    public void serviceTabAsksForLoginThenAPersonalNumberAndReloadsWhenShown() {
        // When nobody is logged in, the service tab starts a single LoginActivity and keeps the
        // grids hidden.
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_service_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("one login screen", shadowOf(app()).getNextStartedActivity());
        View grids = main.findViewById(R.id.ll_all_service);
        assertEquals(View.GONE, grids.getVisibility());

        // Logged in but without socialNum, the tab shows a toast and keeps the grids hidden.
        // Switching away and back is what runs the check again.
        loggedInAs(DEMO_PHONE);
        click(main, R.id.main_home_btn);
        click(main, R.id.main_service_btn);
        assertEquals("请先到首页选择个人编号！", lastToast());
        assertEquals(View.GONE, grids.getVisibility());

        // Once socialNum is stored, showing the tab again loads the grids and makes them visible.
        SPUtils.saveString(app(), "socialNum", "4101000123");
        click(main, R.id.main_home_btn);
        click(main, R.id.main_service_btn);
        waitFor("the grids", () -> grids.getVisibility() == View.VISIBLE);
    }

    @Test
    public void mineShowsTheLiveLoginAndLogoutClearsTheAccount() {
        loggedInWithPersonalNumber();
        // The token is read before logout so the test can later confirm the backend ended that
        // session.
        String token = SPUtils.getString(app(), "token", "");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_mine_btn);
        final TextView state = main.findViewById(R.id.mine_state_tv);
        waitFor("the login check", () -> "已登录".equals(state.getText().toString()));
        assertEquals("张三", text(main, R.id.mine_name_tv));
        String phone = text(main, R.id.mine_phone_tv);
        // The shown phone keeps the 138 prefix but is not the full DEMO_PHONE.
        assertTrue(phone.startsWith("138") && !phone.equals(DEMO_PHONE));

        // Logout ends the session on the backend, clears is_login and uid, and returns to the home
        // tab.
        click(main, R.id.mine_logout_btn);
        waitFor("the logout", () -> "已退出登录".equals(lastToast()));
        assertFalse(BackendStandIn.isSessionLive(token));
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
        assertEquals("", SPUtils.getString(app(), "uid", ""));
        assertTrue(main.findViewById(R.id.main_home_btn).isSelected());

        // After logout, the mine tab again asks for a login and stays unselected.
        click(main, R.id.main_mine_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.main_mine_btn).isSelected());
    }

    /**
     * idNumber is read from the backend account for DEMO_PHONE, so it matches what that backend
     * holds.
     */
    private void loggedInWithPersonalNumber() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        SPUtils.saveString(app(), "idNumber", BackendStandIn.accountIdNumber(DEMO_PHONE));
        SPUtils.saveString(app(), "socialNum", "4101000123");
    }

    /** The next screen started is the service page; its address. */
    private String openedPage() {
        Intent page = nextStarted();
        assertEquals(ShowSocialMutualWebviewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    /**
     * Builds a new item view for the position straight from the adapter, so the test can read or
     * click it without relying on the grid's layout.
     */
    private static View item(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
