/*
 * Checks the all-services screen opened from the home tile 全部服务. Query entries open their web page
 * at once, while declaration entries first need the camera and a passed face check. Each web page
 * URL must start with the configured web root and the service path, and end with the demo person's
 * query string. openAllServicesFor is static so other CertTestBase tests can reach the same loaded
 * screen.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.norlaro.henansocialsecurity.ui.activity.AllServiceActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** All services (AllServiceActivity), from the home tile. */
public class CertAllServiceTest extends CertTestBase {
    /**
     * The expected URL ending, built from the demo user's ID, name and personal number 4101000123.
     */
    private static final String PERSON_QUERY = "&idNumber=" + DEMO_ID + "&personId=4101000123&personName=" + DEMO_NAME;

    @Test
    public void gridsOpenQueryDirectlyAndDeclarationAfterFace() throws Exception {
        AllServiceActivity screen = openAllServices();
        GridView declare = screen.findViewById(R.id.shenbao_sg);
        GridView query = screen.findViewById(R.id.chaxun_sg);
        GridView print = screen.findViewById(R.id.dayin_sg);
        assertEquals(2, declare.getCount());
        assertEquals(4, query.getCount());
        assertEquals(2, print.getCount());
        assertEquals("个人信息查询", text(cell(query, 0), R.id.tv_all_service_title));
        // The fourth query cell is counted by the adapter but hidden with GONE.
        assertEquals(View.GONE, cell(query, 3).findViewById(R.id.ll_all_service_item).getVisibility());

        cell(query, 0).findViewById(R.id.ll_all_service_item).performClick();
        assertServiceOpened("html/view/viewscommon/view/personInfo.html?token=");

        cell(declare, 0).findViewById(R.id.ll_all_service_item).performClick();
        grantCamera(screen);
        passFaceCheck(screen, FACE_PASSED);
        assertServiceOpened("html/view/viewscommon/view/FlexibleRegister.html?token=");

        // This number does not belong to the logged-in demo user, so a fresh launch of the screen
        // is refused with a toast.
        SPUtils.saveString(app(), "socialNum", "4103000789");
        launch(AllServiceActivity.class);
        waitFor("another person's number refused", () -> "该个人编号不属于当前登录用户".equals(lastToast()));
    }

    static AllServiceActivity openAllServicesFor(CertTestBase test) {
        test.demoLoggedIn();
        test.tapHomeTile("全部服务");
        AllServiceActivity screen = test.follow(AllServiceActivity.class);
        GridView print = screen.findViewById(R.id.dayin_sg);
        // cell() reads laid-out children, so the test waits until the print grid has an adapter
        // and at least one child.
        test.waitFor("the service grids", () -> print.getAdapter() != null && print.getChildCount() > 0);
        return screen;
    }

    private AllServiceActivity openAllServices() {
        return openAllServicesFor(this);
    }

    static View cell(GridView grid, int position) {
        // GridView children cover only the visible cells. For example, with first visible position
        // 0, position 3 is child 3.
        return grid.getChildAt(position - grid.getFirstVisiblePosition());
    }

    private void assertServiceOpened(String start) {
        idle();
        Intent intent = nextStarted();
        assertEquals(ShowSocialMutualWebviewActivity.class.getName(), intent.getComponent().getClassName());
        String url = intent.getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty("app.url.web") + start) && url.endsWith(PERSON_QUERY));
        // Web pages opened from this screen carry no ewayKey extra.
        assertTrue(intent.getStringExtra("ewayKey") == null);
    }
}
