package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.model.FilterFacilityBean;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Designated hospitals from the home tile: the location permission asked through the app's own
 * dialog, the list near the stand-in position, search by name, the city filter, a call, the map.
 */
public class PlacesOrganizationTest extends AppTestBase {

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
    public void hospitalsNearbySearchCityCallAndMap() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.ddyy);
        Intent open = startedTo(HandlingOrganizationActivity.class);
        assertEquals(1, open.getIntExtra("type", 0));

        HandlingOrganizationActivity list = launch(HandlingOrganizationActivity.class, open);
        // the app explains, then asks; the test grants as the system would
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_sure_tv).performClick();
        assertEquals(2023, shadowOf(list).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        list.onRequestPermissionsResult(2023, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        RecyclerView rv = list.findViewById(R.id.rv_community_facility);
        waitFor("hospitals near the position", () -> titles(rv).size() == 2);
        assertEquals("郑州市中医示例医院", titles(rv).get(0));
        assertTrue(text(rv, 0, R.id.item_service_brance_distance_tv).endsWith("km"));

        EditText search = list.findViewById(R.id.search_map_et);
        search.setText("第一");
        search.requestFocus();
        shadowOf(list).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor("the search result", () -> titles(rv).size() == 1);
        assertEquals("郑州市第一示例医院", titles(rv).get(0));

        click(list, R.id.nearby);
        ListView cities = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.facility_filter_list);
        int luoyang = indexOf(cities, "洛阳市");
        cities.performItemClick(null, luoyang, luoyang);
        waitFor("the hospitals of the chosen city", () -> titles(rv).equals(Collections.singletonList("洛阳市中心示例医院")));
        assertEquals("洛阳市", ((TextView) list.findViewById(R.id.tv_nearby)).getText().toString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_phone_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0379-60000012", dial.getDataString());

        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_rl).performClick();
        Intent map = startedTo(ShowMapDetailsActivity.class);
        PoiInfo poi = map.getParcelableExtra("poi");
        assertEquals("洛阳市中心示例医院", poi.getName());
        assertEquals(34.66, poi.getLocation().latitude, 1e-9);
        assertEquals(112.396, poi.getLocation().longitude, 1e-9);
        assertTrue(map.getStringExtra("distance").endsWith("km"));
    }

    private Intent startedTo(Class<?> type) {
        while (true) {
            Intent next = nextStarted();
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
    }

    private static int indexOf(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((FilterFacilityBean) list.getAdapter().getItem(i)).getFiltername())) {
                return i;
            }
        }
        throw new AssertionError("no option " + name);
    }

    private static String text(RecyclerView rv, int row, int id) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static List<String> titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                return out;
            }
            TextView title = holder.itemView.findViewById(R.id.item_service_brance_title_tv);
            if (title == null) {
                return out;
            }
            out.add(title.getText().toString());
        }
        return out;
    }
}
