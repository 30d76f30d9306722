/*
 * Checks the elder-care hub that opens from the home tile titled 老年服务. Each hub entry must start
 * its own screen with the extras that screen reads. openHub logs in, finds the tile by title,
 * checks that the hub is started with a nonzero latitude, and launches the hub. started() then
 * pops the next started intent and checks its target class. The second test opens the three
 * account-and-security entries and checks that each one shows its title at the elder-mode text
 * size.
 */
package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.ui.activity.BindPhoneActivity;
import com.norlaro.henansocialsecurity.ui.activity.ConsultPhoneOldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.IdInfoActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ModifyPasswordActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfomationActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareAnQuanActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareTreatmentActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The elder-care hub from its home tile, its entries, and its account-and-security page. */
public class CalcOldCareTest extends AppTestBase {

    @Test
    public void hubEntriesOpenTheirScreensWithTheExtrasTheyRead() {
        Activity hub = openHub();
        Banner banner = hub.findViewById(R.id.old_care_banner);
        // pagesOf counts the banner's pages. The hub here shows exactly one.
        assertEquals(1, pagesOf(banner));

        hub.findViewById(R.id.ll_old_care_jingban).performClick();
        Intent agencies = started(OldCareActivity.class, HandlingOrganizationActivity.class);
        assertTrue(agencies.getBooleanExtra("isOld", false));
        // Every city-aware entry of this hub passes the same city id, 410100, in its intent.
        assertEquals("410100", agencies.getStringExtra("cityId"));
        // the agency list searches around the position the hub was given, not 0,0
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity list = launch(HandlingOrganizationActivity.class, agencies);
        RecyclerView rv = list.findViewById(R.id.rv_community_facility);
        // The rows load asynchronously. The test waits until the first holder exists and contains
        // a distance view.
        waitFor("the agencies", () -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_distance_tv) != null);
        TextView distance = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_distance_tv);
        assertTrue("a distance, which the list shows only for a query with a position",
                distance.getText().toString().matches("\\d+m|\\d+\\.\\dkm"));

        hub.findViewById(R.id.ll_old_care_tongzhi).performClick();
        Intent news = started(OldCareActivity.class, NewsInfomationActivity.class);
        assertEquals("newestNotice", news.getStringExtra("cid"));
        assertEquals("410100", news.getStringExtra("cityId"));
        assertTrue(news.getBooleanExtra("isOld", false));

        hub.findViewById(R.id.ll_old_care_zixun).performClick();
        Intent phones = started(OldCareActivity.class, ConsultPhoneOldCareActivity.class);
        assertEquals("410100", phones.getStringExtra("cityId"));

        hub.findViewById(R.id.ll_old_care_daiyu).performClick();
        // The treatment entry needs the camera permission before its screen is started.
        grantCamera(hub);
        started(OldCareActivity.class, OldCareTreatmentActivity.class);

        hub.findViewById(R.id.ll_old_care_anquan).performClick();
        started(OldCareActivity.class, OldCareAnQuanActivity.class);

        // The personal number is stored in preferences before the tap, so the back-payment entry
        // finds it when it builds its page URL.
        SPUtils.saveString(app(), "socialNum", "4101000123");
        hub.findViewById(R.id.ll_yanglao_bofu).performClick();
        // This entry starts its page only after further work, so the test waits until an activity
        // has been started before popping it.
        waitFor("the back-payment page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        String page = started(OldCareActivity.class, ShowSocialMutualWebviewActivity.class).getStringExtra("url");
        assertTrue(page, page.startsWith("https://siwsfw.hrss.henan.gov.cn/html/view/viewscommon/view/yanglaoPay.html?"));
    }

    @Test
    public void accountAndSecurityEntriesOpenInElderMode() {
        Activity hub = openHub();
        hub.findViewById(R.id.ll_old_care_anquan).performClick();
        Activity safety = launch(OldCareAnQuanActivity.class, started(OldCareActivity.class, OldCareAnQuanActivity.class));
        // This is the elder-mode title size in pixels. Each screen's title TextView must match it
        // within 0.01.
        float elderTitle = app().getResources().getDimension(R.dimen.sp_old_care_title);
        int[] entries = {R.id.phone_bind_ll, R.id.id_bind_ll, R.id.modify_pwd_ll};
        Class<?>[] screens = {BindPhoneActivity.class, IdInfoActivity.class, ModifyPasswordActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(safety, entries[i]);
            // The cast is unchecked because screens holds Class<?> values, while launch and
            // started need Class<Activity>.
            @SuppressWarnings("unchecked")
            Class<Activity> type = (Class<Activity>) screens[i];
            Activity screen = launch(type, started(OldCareAnQuanActivity.class, type));
            assertEquals(type.getSimpleName(), elderTitle,
                    ((TextView) screen.findViewById(R.id.common_title_tv)).getTextSize(), 0.01f);
        }
    }

    /** Logged in, the home tile titled 老年服务 opens the hub with the home screen's city and position. */
    private Activity openHub() {
        loggedInAs(DEMO_PHONE);
        Activity main = launch(MainActivity.class);
        GridView menu = main.findViewById(R.id.home_rv);
        // The loop scans every tile, so if two tiles have this title the last one is used. A value
        // of -1 means none was found.
        int tile = -1;
        for (int i = 0; i < menu.getCount(); i++) {
            if ("老年服务".equals(((HomeMenu) menu.getAdapter().getItem(i)).getMenuTitle())) {
                tile = i;
            }
        }
        assertTrue("a 老年服务 tile", tile >= 0);
        // The item click goes through the GridView's listener, and idle() lets it run before the
        // started intent is read.
        menu.performItemClick(null, tile, tile);
        idle();
        Intent open = started(MainActivity.class, OldCareActivity.class);
        // getFloatExtra falls back to 0 when the extra is missing, so a nonzero value shows that
        // the home screen passed its latitude.
        assertTrue(open.getFloatExtra("lat", 0) != 0);
        return launch(OldCareActivity.class, open);
    }

    /** The next screen started, which must be of the given type (from: for the message only). */
    private Intent started(Class<?> from, Class<?> type) {
        Intent next = nextStarted();
        assertEquals("opened from " + from.getSimpleName(), type.getName(), next.getComponent().getClassName());
        return next;
    }
}
