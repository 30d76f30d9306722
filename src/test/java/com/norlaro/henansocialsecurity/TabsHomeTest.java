package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.ui.activity.AllServiceActivity;
import com.norlaro.henansocialsecurity.ui.activity.CertificationActivity;
import com.norlaro.henansocialsecurity.ui.activity.CertificationNoLoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.ConsultPhoneActivity;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.LocalInformationActivity;
import com.norlaro.henansocialsecurity.ui.activity.LoginActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.MessageActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfomationActivity;
import com.norlaro.henansocialsecurity.ui.activity.SelectLocationCityActivity;
import com.norlaro.henansocialsecurity.ui.activity.ServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowSocialMutualWebviewActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialBankServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialSecurityCalculatorActivity;
import com.norlaro.henansocialsecurity.ui.activity.SwitchPersonalIdActivity;
import com.norlaro.henansocialsecurity.ui.activity.TopQuestionActivity;
import com.norlaro.henansocialsecurity.ui.activity.TreatmentCertificationActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's tiles, notices, city label and located city. */
public class TabsHomeTest extends AppTestBase {

    @Test
    public void loggedOutTilesOpenTheirScreensOrAskForLogin() {
        System.setProperty("location.city", "洛阳市");
        System.setProperty("location.lat", "34.6197");
        System.setProperty("location.lon", "112.4540");
        // Granted before launch so the screen can start locating at once.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager location = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Location is on here; it is switched off near the end to reach the settings prompt.
        shadowOf(location).setLocationEnabled(true);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        final TextView mapTitle = main.findViewById(R.id.tv_title_dzdt);
        final MarqueeView notices = main.findViewById(R.id.marqueeView);
        // The wait also needs the fix stored: a latitude above 34.6 means the 34.6197 fix arrived
        // rather than the default 0.
        waitFor("the map tile, notices and location fix", () -> "社保服务地图".equals(mapTitle.getText().toString())
                && notices.getChildCount() > 0 && SPUtils.getFloat(app(), "lat", 0f) > 34.6f);

        // Titles and target screens in grid order. Logged out, 11 of the 13 tiles lead to login;
        // the certification and common-questions tiles open their own screens.
        Object[][] tiles = {{"基本信息", LoginActivity.class}, {"参保信息", LoginActivity.class},
                {"待遇认证", CertificationNoLoginActivity.class}, {"老年服务", LoginActivity.class},
                {"权益记录单", LoginActivity.class}, {"常见问题", TopQuestionActivity.class},
                {"进度查询", LoginActivity.class}, {"养老账户", LoginActivity.class},
                {"灵活就业人员续保", LoginActivity.class}, {"灵活就业人员参保登记", LoginActivity.class},
                {"使用非社保卡领取待遇备案", LoginActivity.class}, {"待遇社发信息维护", LoginActivity.class},
                {"全部服务", LoginActivity.class}};
        GridView grid = main.findViewById(R.id.home_rv);
        // The count check catches an added or removed tile even when every listed title still
        // opens.
        assertEquals(tiles.length, grid.getCount());
        for (Object[] tile : tiles) {
            tapTile(grid, (String) tile[0]);
            // Each tile's started intent must name the listed screen class.
            assertOpened((Class<?>) tile[1], nextStarted());
        }

        // Fixed shortcuts by view id. While logged out, the title icon and the person-number
        // switch also lead to login.
        Object[][] fixed = {{R.id.common_title_img, LoginActivity.class}, {R.id.tv_switch_person_num, LoginActivity.class},
                {R.id.zxdh, ConsultPhoneActivity.class}, {R.id.sywd, SocialBankServiceBranchActivity.class},
                {R.id.jdsq, SocialBankServiceBranchActivity.class}, {R.id.bdzx, LocalInformationActivity.class},
                {R.id.ddyd, ServiceBranchActivity.class}, {R.id.fwwd, HandlingOrganizationActivity.class},
                {R.id.ddyy, HandlingOrganizationActivity.class}, {R.id.tzgg_newest, NewsInfomationActivity.class},
                {R.id.sbjsq, SocialSecurityCalculatorActivity.class}, {R.id.ll_dzdt, ShowSocialMutualWebviewActivity.class}};
        for (Object[] tile : fixed) {
            click(main, (Integer) tile[0]);
            Intent opened = nextStarted();
            assertOpened((Class<?>) tile[1], opened);
            // The consult-phone page gets the located city's name with cityId 410100, while
            // picking 洛阳市 in the city test stores 410300.
            if ((Integer) tile[0] == R.id.zxdh) {
                assertEquals("洛阳市", opened.getStringExtra("cityName"));
                assertEquals("410100", opened.getStringExtra("cityId"));
            } else if ((Integer) tile[0] == R.id.ll_dzdt) {
                // The map URL carries the fix's longitude, so 112.4540 matches the lng=112.45
                // prefix, and it ends with the city name.
                assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("/h5/elecMap.html?lng=112.45"));
                assertTrue(opened.getStringExtra("url").endsWith("&city=洛阳市"));
            }
        }

        // The first notice opens the news list for the newest-notice column.
        notices.getChildAt(0).performClick();
        Intent list = nextStarted();
        assertOpened(NewsInfomationActivity.class, list);
        assertEquals("newestNotice", list.getStringExtra("cid"));

        click(main, R.id.znkf);
        // The click does not start the robot page at once, so the test waits for it.
        waitFor("the robot page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent robot = nextStarted();
        assertOpened(ShowSocialMutualWebviewActivity.class, robot);
        assertTrue(robot.getStringExtra("url").endsWith("/h5/robot.html"));
        // addTm is read with a default of true, so false proves the screen set it.
        assertFalse(robot.getBooleanExtra("addTm", true));

        // With location off, the service-outlet tile prompts instead of opening, and confirming
        // opens the system location settings.
        shadowOf(location).setLocationEnabled(false);
        click(main, R.id.fwwd);
        dialogSaying("请开启定位服务").findViewById(R.id.btn_sure).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void loggedInTilesCheckSessionPersonalNumberAndRealName() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // The demo account logs in with a name and ID number stored, as a real-named user.
        loggedInAs(DEMO_PHONE);
        SPUtils.saveString(app(), "name", "张三");
        SPUtils.saveString(app(), "idNumber", BackendStandIn.accountIdNumber(DEMO_PHONE));
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        GridView grid = main.findViewById(R.id.home_rv);

        tapTile(grid, "全部服务");
        // Without a personal number the tile only shows a toast; the null peek proves nothing was
        // started.
        assertEquals("请先到首页选择个人编号！", lastToast());
        assertTrue(shadowOf(app()).peekNextStartedActivity() == null);
        // Setting the number lets the following tiles get past that check.
        SPUtils.saveString(app(), "socialNum", "4101000123");

        tapTile(grid, "基本信息");
        // The service page opens only after the identity request, which is counted once below.
        waitFor("the service page", () -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent page = nextStarted();
        assertOpened(ShowSocialMutualWebviewActivity.class, page);
        assertTrue(page.getStringExtra("url").contains("/html/view/viewscommon/view/personInfo.html"));
        assertEquals(1, BackendStandIn.requestCount("/api/me/info"));

        tapTile(grid, "待遇认证");
        assertOpened(TreatmentCertificationActivity.class, nextStarted());
        tapTile(grid, "老年服务");
        // The elder-service tile passes cityId 410100.
        assertEquals("410100", nextStarted().getStringExtra("cityId"));
        tapTile(grid, "全部服务");
        assertOpened(AllServiceActivity.class, nextStarted());
        click(main, R.id.tv_switch_person_num);
        assertOpened(SwitchPersonalIdActivity.class, nextStarted());
        click(main, R.id.common_title_img);
        assertOpened(MessageActivity.class, nextStarted());

        // Robolectric lists plain starts here too (request code -1): skip those made so far.
        while (shadowOf(main).getNextStartedActivityForResult() != null) ;
        tapTile(grid, "灵活就业人员续保");
        waitFor("the face page", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        // 99 is the same request code the face result carries in the real-person test.
        assertEquals(99, shadowOf(main).getNextStartedActivityForResult().requestCode);
        Intent face = nextStarted();
        assertOpened(ShowSocialMutualWebviewActivity.class, face);
        // A non-empty ewayKey extra must reach the face page.
        assertFalse(face.getStringExtra("ewayKey").isEmpty());

        // Logging a fresh account in on the same screen makes the next tile meet the real-name
        // check.
        String phone = "13900000077";
        BackendStandIn.createAccount(phone, "abc12345");
        loggedInAs(phone);
        tapTile(grid, "参保信息");
        waitFor("the real-name prompt", () -> dialogSaying("该功能需要实名,是否立即绑定?") != null);
        dialogSaying("该功能需要实名,是否立即绑定?").findViewById(R.id.btn_sure).performClick();
        Intent certification = nextStarted();
        assertOpened(CertificationActivity.class, certification);
        // type is a string extra and is compared as the text "0".
        assertEquals("0", certification.getStringExtra("type"));
    }

    @Test
    public void cityLabelPicksACityAndHomeAndNewsReload() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // The news tab is opened first, so its columns exist and can reload after the city change.
        click(main, R.id.main_news_btn);
        final TabLayout columns = main.findViewById(R.id.tabs);
        waitFor("the news columns", () -> columns.getTabCount() == 3);
        click(main, R.id.main_home_btn);

        click(main, R.id.tv_home_location_city);
        Intent toPicker = nextStarted();
        assertOpened(SelectLocationCityActivity.class, toPicker);
        // The picker receives the current city, 郑州市 before any change.
        assertEquals("郑州市", toPicker.getStringExtra("currentCity"));
        SelectLocationCityActivity picker = launch(SelectLocationCityActivity.class, toPicker);
        final RecyclerView cities = picker.findViewById(R.id.rv_city_list);
        // Row 3 holds 洛阳市; the wait is for that row to be laid out.
        waitFor("the city list", () -> cities.findViewHolderForAdapterPosition(3) != null);
        TextView luoyang = cities.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_list_city);
        assertEquals("洛阳市", luoyang.getText().toString());
        cities.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Picking closes the picker, and the main screen shows the new city straight away without
        // a relaunch.
        assertTrue(picker.isFinishing());

        assertEquals("洛阳市", text(main, R.id.tv_home_location_city));
        // The chosen city's id is stored under cityId.
        assertEquals("410300", SPUtils.getString(app(), "cityId", ""));
        final MarqueeView notices = main.findViewById(R.id.marqueeView);
        waitFor("the city's notices", () -> marqueeHas(notices, "洛阳市社保窗口迁址公告"));
        // A second city label also follows the choice.
        assertEquals("洛阳市", text(main, R.id.address_select_tv));
        // Three columns again, with the third now named for the chosen city.
        waitFor("the city's columns", () -> columns.getTabCount() == 3
                && "洛阳动态".equals(columns.getTabAt(2).getText().toString()));
    }

    private void tapTile(GridView grid, String title) {
        // Tiles are found by title through the adapter, so a change in grid order does not break
        // the taps.
        for (int i = 0; i < grid.getCount(); i++) {
            if (title.equals(((HomeMenu) grid.getAdapter().getItem(i)).getMenuTitle())) {
                // performItemClick with a freshly built item view fires the grid's item listener
                // as a tap would; idle then runs the work it posts.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static Dialog dialogSaying(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only showing dialogs whose tv_msg matches count; dismissed dialogs still in the
            // shown list are skipped.
            TextView text = dialog.isShowing() ? (TextView) dialog.findViewById(R.id.tv_msg) : null;
            if (text != null && message.equals(text.getText().toString())) {
                return dialog;
            }
        }
        // Returns null rather than failing, so callers can wait for the dialog to appear.
        return null;
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        // The started intents are explicit, so the class name in the component identifies the
        // screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static boolean marqueeHas(MarqueeView marquee, String text) {
        for (int i = 0; i < marquee.getChildCount(); i++) {
            // Every marquee child is cast to TextView and matched on its whole text.
            if (text.equals(((TextView) marquee.getChildAt(i)).getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
