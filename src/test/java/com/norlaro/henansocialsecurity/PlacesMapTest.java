/*
 * Follows an agency row from the list to the map detail screen, then checks its labels and the
 * single marker and camera on the Baidu map. It also runs the route-guidance screen through a
 * background and foreground cycle. The map test grants location before launch, while the hospital
 * test answers the permission dialog instead. The guidance test drives the lifecycle by hand
 * through an ActivityController and reads the keep-screen-on window flag at each stage.
 */
package com.norlaro.henansocialsecurity;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.norlaro.henansocialsecurity.ui.activity.HandlingOrganizationActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.MapNaviActivity;
import com.norlaro.henansocialsecurity.ui.activity.ShowMapDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One agency on the map (from its row in the agency list), and route guidance. */
public class PlacesMapTest extends AppTestBase {

    @Test
    public void agencyRowOpensItOnTheMap() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity main = launch(MainActivity.class);
        click(main, R.id.fwwd);
        // The tile starts the agency list, and the list is launched from that intent.
        Activity agencies = launch(HandlingOrganizationActivity.class, startedTo(HandlingOrganizationActivity.class));
        RecyclerView rv = agencies.findViewById(R.id.rv_community_facility);
        // Waits until the first row is bound and has its clickable area, because rows fill in only
        // after the position is known.
        waitFor("the agencies near the position", () -> rv.findViewHolderForAdapterPosition(0) != null
                && rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_rl) != null);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_service_brance_rl).performClick();

        Activity map = launch(ShowMapDetailsActivity.class, startedTo(ShowMapDetailsActivity.class));
        assertEquals("郑州市中原区社会保险服务中心", textOf(map, R.id.map_details_title_tv));
        assertEquals("郑州市中原区示例大道66号", textOf(map, R.id.map_details_address_tv));
        // The distance is whole metres or kilometres with one decimal, for example 距离您有850m or
        // 距离您有1.2km.
        assertTrue(textOf(map, R.id.map_details_diatance_tv).matches("距离您有\\d+(m|\\.\\dkm)"));
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Exactly one overlay is present: the agency's marker.
        assertEquals(1, baiduMap.getOverlays().size());
        Marker marker = (Marker) baiduMap.getOverlays().get(0);
        assertEquals(34.748, marker.getPosition().latitude, 1e-9);
        assertEquals(113.613, marker.getPosition().longitude, 1e-9);
        // The camera centres on the marker's latitude at zoom 18.
        assertEquals(34.748, baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals(18f, baiduMap.getMapStatus().zoom, 0f);
    }

    @Test
    public void routeGuidanceSurvivesTheBackgroundAndEndsOnBack() {
        // nothing in the app starts this screen; it is opened as the system would
        ActivityController<MapNaviActivity> controller = Robolectric.buildActivity(MapNaviActivity.class).setup();
        MapNaviActivity navi = controller.get();
        // The content view holds a single child view.
        assertEquals(1, ((ViewGroup) navi.findViewById(android.R.id.content)).getChildCount());
        assertTrue(screenKeptOn(navi));

        // Stopping must clear the keep-screen-on flag, and coming back must set it again.
        controller.pause().stop();
        assertFalse(screenKeptOn(navi));
        controller.restart().start().resume();
        assertTrue(screenKeptOn(navi));
        assertFalse(navi.isFinishing());

        // Back finishes the screen, which ends the guidance.
        navi.onBackPressed();
        assertTrue(navi.isFinishing());
    }

    private static boolean screenKeptOn(Activity activity) {
        // Tests the single bit in the window flags.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static String textOf(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A hidden view reads as empty text, so a label the screen hides fails the equality checks
        // above.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }
}
