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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: the service tab's grids and the mine tab's login state and logout. */
public class TabsServiceMineTest extends AppTestBase {

    @Test
    public void serviceGridsOpenPagesAfterTheFaceCheckWhereAsked() {
        loggedInWithPersonalNumber();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_service_btn);
        final GridView apply = main.findViewById(R.id.shenbao_sg);
        waitFor("the service grids", () -> apply.getAdapter() != null);
        GridView query = main.findViewById(R.id.chaxun_sg);
        assertEquals(2, apply.getCount());
        assertEquals(4, query.getCount());
        assertEquals(2, ((GridView) main.findViewById(R.id.dayin_sg)).getCount());
        assertEquals("个人信息查询", ((TextView) item(query, 0).findViewById(R.id.tv_all_service_title)).getText().toString());
        assertEquals(View.GONE, item(query, 3).findViewById(R.id.ll_all_service_item).getVisibility());

        item(query, 0).findViewById(R.id.ll_all_service_item).performClick();
        Intent page = nextStarted();
        assertEquals(ShowSocialMutualWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").startsWith("html/view/viewscommon/view/personInfo.html?token="));
        assertTrue(page.getStringExtra("url").contains("&personId=4101000123&personName=张三"));

        item(apply, 1).findViewById(R.id.ll_all_service_item).performClick();
        grantCamera(main);
        waitFor("the face page", () -> shadowOf(app()).peekNextStartedActivity().getComponent() != null);
        passFaceCheck(main, "face-ok");
        Intent afterFace = nextStarted();
        assertEquals(ShowSocialMutualWebviewActivity.class.getName(), afterFace.getComponent().getClassName());
        assertTrue(afterFace.getStringExtra("url").startsWith("html/view/viewscommon/view/FlexibleContinue.html?token="));
        assertEquals(1, BackendStandIn.requestCount("/api/getewayResponse"));
    }

    @Test
    public void serviceTabAsksForLoginThenAPersonalNumberAndReloadsWhenShown() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_service_btn);
        TextView tip = main.findViewById(R.id.service_tip_tv);
        assertEquals("请先登录", tip.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_all_service).getVisibility());
        tip.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        loggedInAs(DEMO_PHONE);
        click(main, R.id.main_home_btn);
        click(main, R.id.main_service_btn);
        assertEquals("请先到首页选择个人编号！", tip.getText().toString());
        assertEquals(0, BackendStandIn.requestCount("/api/me/info"));

        SPUtils.saveString(app(), "socialNum", "4101000123");
        click(main, R.id.main_home_btn);
        click(main, R.id.main_service_btn);
        final View grids = main.findViewById(R.id.ll_all_service);
        waitFor("the grids", () -> grids.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, tip.getVisibility());
    }

    @Test
    public void mineShowsTheLiveLoginAndLogoutClearsTheAccount() {
        loggedInWithPersonalNumber();
        String token = SPUtils.getString(app(), "token", "");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_mine_btn);
        final TextView state = main.findViewById(R.id.mine_state_tv);
        waitFor("the login check", () -> "已登录".equals(state.getText().toString()));
        assertEquals("张三", ((TextView) main.findViewById(R.id.mine_name_tv)).getText().toString());
        String phone = ((TextView) main.findViewById(R.id.mine_phone_tv)).getText().toString();
        assertTrue(phone.startsWith("138") && !phone.equals(DEMO_PHONE));

        click(main, R.id.mine_logout_btn);
        waitFor("the logout", () -> "已退出登录".equals(lastToast()));
        assertFalse(BackendStandIn.isSessionLive(token));
        assertFalse(SPUtils.getBoolean(app(), "is_login", false));
        assertEquals("", SPUtils.getString(app(), "uid", ""));
        assertTrue(main.findViewById(R.id.main_home_btn).isSelected());

        click(main, R.id.main_mine_btn);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(main.findViewById(R.id.main_mine_btn).isSelected());
    }

    private void loggedInWithPersonalNumber() {
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        SPUtils.saveString(app(), "idNumber", BackendStandIn.accountIdNumber(DEMO_PHONE));
        SPUtils.saveString(app(), "socialNum", "4101000123");
    }

    private static View item(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
