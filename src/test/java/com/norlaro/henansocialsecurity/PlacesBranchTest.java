package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ServiceBranchActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;
import com.norlaro.henansocialsecurity.ui.activity.SocialBankServiceBranchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank outlets and community points (types 0 and 1) and pharmacies (type 2), each from its home
 * tile, listed near the stand-in position.
 */
public class PlacesBranchTest extends AppTestBase {

    @Before
    public void position() {
        System.setProperty("location.lat", "34.7466");
        System.setProperty("location.lon", "113.6254");
    }

    @After
    public void clearPosition() {
        System.clearProperty("location.lat");
        System.clearProperty("location.lon");
    }

    @Test
    public void bankOutletsSearchCityCallMapAndCommunityPoints() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.sywd);
        SocialBankServiceBranchActivity banks = launch(SocialBankServiceBranchActivity.class,
                startedTo(SocialBankServiceBranchActivity.class));
        RecyclerView rv = banks.findViewById(R.id.rv_community_facility);
        waitFor("the outlets of the located city", () -> titles(rv).size() == 2);
        assertEquals(Arrays.asList("示例银行郑州二七支行", "示例银行郑州金水支行"), titles(rv));
        assertEquals("郑州市", ((TextView) banks.findViewById(R.id.tv_nearby)).getText().toString());
        assertTrue(text(rv, 0, R.id.item_service_brance_distance_tv).endsWith("km"));

        search(banks, "金水");
        waitFor("the search result", () -> titles(rv).equals(Collections.singletonList("示例银行郑州金水支行")));

        click(banks, R.id.nearby);
        choose("洛阳市");
        waitFor("the outlets of the chosen city", () -> titles(rv).equals(Collections.singletonList("示例银行洛阳西工支行")));

        row(rv, 0).findViewById(R.id.item_service_brance_phone_iv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0379-60000023", dial.getDataString());
        row(rv, 0).findViewById(R.id.item_service_brance_rl).performClick();
        PoiInfo poi = startedTo(ShowMapDetailsActivity.class).getParcelableExtra("poi");
        assertEquals("洛阳市西工区示例路40号", poi.getAddress());

        click(main, R.id.jdsq);
        SocialBankServiceBranchActivity points = launch(SocialBankServiceBranchActivity.class,
                startedTo(SocialBankServiceBranchActivity.class));
        RecyclerView prv = points.findViewById(R.id.rv_community_facility);
        waitFor("the community points", () -> titles(prv).equals(Collections.singletonList("金水区示例街道社保服务站")));
    }

    @Test
    public void pharmaciesFromTheHomeTile() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.ddyd);
        ServiceBranchActivity shops = launch(ServiceBranchActivity.class, startedTo(ServiceBranchActivity.class));
        RecyclerView rv = shops.findViewById(R.id.rv_community_facility);
        waitFor("the pharmacies near the position", () -> titles(rv).size() == 2);
        assertEquals(Arrays.asList("郑州示例大药房中原店", "郑州示例大药房金水店"), titles(rv));
        assertTrue(text(rv, 0, R.id.item_service_brance_distance_tv).endsWith("m"));

        search(shops, "金水");
        waitFor("the search result", () -> titles(rv).equals(Collections.singletonList("郑州示例大药房金水店")));
        row(rv, 0).findViewById(R.id.item_service_brance_rl).performClick();
        Intent map = startedTo(ShowMapDetailsActivity.class);
        assertEquals("郑州示例大药房金水店", ((PoiInfo) map.getParcelableExtra("poi")).getName());
    }

    private void search(Activity screen, String words) {
        EditText box = screen.findViewById(R.id.search_map_et);
        box.setText(words);
        box.requestFocus();
        shadowOf(screen).setCurrentFocus(box);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private void choose(String option) {
        ListView list = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.facility_filter_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (option.equals(((FilterFacilityBean) list.getAdapter().getItem(i)).getFiltername())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    private Intent startedTo(Class<?> type) {
        while (true) {
            Intent next = nextStarted();
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
    }

    private static android.view.View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            TextView title = holder == null ? null : holder.itemView.findViewById(R.id.item_service_brance_title_tv);
            if (title == null) {
                return out;
            }
            out.add(title.getText().toString());
        }
        return out;
    }
}
