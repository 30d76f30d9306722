/*
 * Walks the designated-hospital list from its home tile. It checks the tile's type extra, the
 * app's own dialog explaining the permission, the grant played as the system would, the nearby
 * list, search, the city filter, the call confirmation and the hand-off to the map. Robolectric
 * does not answer permission requests itself. So after granting, the test calls
 * onRequestPermissionsResult directly with the request code the screen used.
 */
package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Designated hospitals from the home tile: the location permission asked through the app's own
 * dialog, the list near the stand-in position, search by name, the city filter, a call, the map.
 */
public class PlacesOrganizationTest extends AppTestBase {

    @Test
    public void hospitalsNearbySearchCityCallAndMap() {
        Activity main = launch(MainActivity.class);
        click(main, R.id.ddyy);
        Intent open = startedTo(HandlingOrganizationActivity.class);
        // Type 1 selects hospitals on the shared organization screen; the default of 0 makes a
        // missing extra fail.
        assertEquals(1, open.getIntExtra("type", 0));

        HandlingOrganizationActivity list = launch(HandlingOrganizationActivity.class, open);
        // the app explains, then asks; the test grants as the system would
        ShadowDialog.getLatestDialog().findViewById(R.id.permission_sure_tv).performClick();
        // The screen's request code is reused below, so the result reaches the same handling.
        assertEquals(2023, shadowOf(list).getLastRequestedPermission().requestCode);
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // 0 is PackageManager.PERMISSION_GRANTED.
        list.onRequestPermissionsResult(2023, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{0});
        RecyclerView rv = list.findViewById(R.id.rv_community_facility);
        // Waits for two rows first, then checks the order through the first title.
        waitFor("hospitals near the position", () -> placeTitles(rv).size() == 2);
        assertEquals("郑州市中医示例医院", placeTitles(rv).get(0));
        ImageView icon = row(rv, 0).findViewById(R.id.service_brance_iv1);
        // Drawables are compared by ConstantState, which drawables loaded from the same resource
        // share.
        assertEquals("the hospital icon", list.getDrawable(R.mipmap.hospital_img).getConstantState(),
                icon.getDrawable().getConstantState());
        assertTrue(text(row(rv, 0), R.id.item_service_brance_distance_tv).endsWith("km"));

        search(list, "第一");
        waitFor("the search result", () -> placeTitles(rv).size() == 1);
        assertEquals("郑州市第一示例医院", placeTitles(rv).get(0));

        chooseCity(list, "洛阳市");
        waitFor("the hospitals of the chosen city", () -> placeTitles(rv).equals(Collections.singletonList("洛阳市中心示例医院")));
        // The location label follows the chosen city.
        assertEquals("洛阳市", text(list, R.id.tv_nearby));

        row(rv, 0).findViewById(R.id.item_service_brance_phone_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_sure).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the Luoyang hospital's number.
        assertEquals("tel:0379-60000012", dial.getDataString());

        row(rv, 0).findViewById(R.id.item_service_brance_rl).performClick();
        Intent map = startedTo(ShowMapDetailsActivity.class);
        PoiInfo poi = map.getParcelableExtra("poi");
        assertEquals("洛阳市中心示例医院", poi.getName());
        // The coordinates must survive parcelling in the PoiInfo; the distance travels as a
        // separate string extra.
        assertEquals(34.66, poi.getLocation().latitude, 1e-9);
        assertEquals(112.396, poi.getLocation().longitude, 1e-9);
        assertTrue(map.getStringExtra("distance").endsWith("km"));
    }
}
