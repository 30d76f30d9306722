package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialBankServiceBranchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Bank outlets and community points (types 0 and 1) and pharmacies (type 2), each from its home
 * tile, listed near the stand-in position.
 */
public class PlacesBranchTest extends AppTestBase {

    @Test
    public void bankOutletsSearchCityCallMapAndCommunityPoints() {
        Activity main = launch(MainActivity.class);
        SocialBankServiceBranchActivity banks = listFromTile(main, R.id.sywd, SocialBankServiceBranchActivity.class,
                "示例银行郑州二七支行", "示例银行郑州金水支行");
        RecyclerView rv = banks.findViewById(R.id.rv_community_facility);
        // Before any choice, the label shows 郑州市.
        assertEquals("郑州市", text(banks, R.id.tv_nearby));
        // Outlet distances are given in km, unlike the pharmacy list's whole metres.
        assertTrue(text(row(rv, 0), R.id.item_service_brance_distance_tv).endsWith("km"));

        search(banks, "金水");
        // The wait compares the whole title list, so extra rows fail as well as a missing match.
        waitFor("the search result", () -> placeTitles(rv).equals(Collections.singletonList("示例银行郑州金水支行")));

        chooseCity(banks, "洛阳市");
        waitFor("the outlets of the chosen city", () -> placeTitles(rv).equals(Collections.singletonList("示例银行洛阳西工支行")));

        row(rv, 0).findViewById(R.id.item_service_brance_phone_iv).performClick();
        // The phone icon opens a confirmation, and confirming it starts the dialler.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number belongs to the Luoyang outlet left after the city change.
        assertEquals("tel:0379-60000023", dial.getDataString());
        row(rv, 0).findViewById(R.id.item_service_brance_rl).performClick();
        // The row hands its place to the map screen as a PoiInfo extra named poi.
        PoiInfo poi = startedTo(ShowMapDetailsActivity.class).getParcelableExtra("poi");
        assertEquals("洛阳市西工区示例路40号", poi.getAddress());

        // The community tile opens the same screen class and lists its own place.
        listFromTile(main, R.id.jdsq, SocialBankServiceBranchActivity.class, "金水区示例街道社保服务站");
    }

    /** The pharmacy list is the outlets' screen with type 2: only what differs from it. */
    @Test
    public void pharmaciesFromTheHomeTile() {
        Activity shops = listFromTile(launch(MainActivity.class), R.id.ddyd, ServiceBranchActivity.class,
                "郑州示例大药房中原店", "郑州示例大药房金水店");
        RecyclerView rv = shops.findViewById(R.id.rv_community_facility);
        // Pharmacy distances are whole metres with an m suffix, for example 850m.
        assertTrue(text(row(rv, 0), R.id.item_service_brance_distance_tv).matches("\\d+m"));
        // The label takes the home screen's city.
        assertEquals("the home screen's city", "郑州市", text(shops, R.id.tv_nearby));

        chooseCity(shops, "洛阳市");
        waitFor("the pharmacies of the chosen city", () -> placeTitles(rv).equals(Collections.singletonList("洛阳示例大药房")));
    }

    /** The home tile opens a list screen of this type, which comes to list these places. */
    private <T extends Activity> T listFromTile(Activity main, int tile, Class<T> type, String... places) {
        click(main, tile);
        // The tile only starts an intent; the screen is launched from that intent so it receives
        // the tile's extras.
        T screen = launch(type, startedTo(type));
        RecyclerView rv = screen.findViewById(R.id.rv_community_facility);
        // Arrays.asList makes the comparison exact and ordered.
        waitFor("the places of " + type.getSimpleName(), () -> placeTitles(rv).equals(Arrays.asList(places)));
        return screen;
    }
}
