/*
 * Covers two screens reached from the home tab: the paged message list behind the title bell, and
 * the city picker behind the location label. The message test adds nine older messages to the
 * backend content so the list runs past one page, then pulls up at the end with pullUpAtEnd to
 * load more. The city test sets the location.city system property, which the picker shows as the
 * located city. The After method clears that property so it does not carry into later tests.
 */
package com.norlaro.henansocialsecurity;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.MessageActivity;
import com.norlaro.henansocialsecurity.ui.activity.SelectLocationCityActivity;
import com.norlaro.henansocialsecurity.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The message list opened from the home bell, and the city picker with the located city. */
public class TabsMessageCityTest extends AppTestBase {

    @After
    public void forgetLocation() {
        System.clearProperty("location.city");
    }

    @Test
    public void bellOpensThePagedMessageList() {
        JsonArray messages = BackendStandIn.content().getAsJsonArray("messages");
        // The content already holds three messages, so adding nine gives 12: a first page of 10,
        // then a page of 2.
        for (int i = 1; i <= 9; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("C001", "old-" + i);
            old.addProperty("B010", "业务提醒");
            old.addProperty("B014", "往期通知" + i);
            // Concatenating "0" + i yields valid dates 2024-10-01 to 2024-10-09 only because i
            // stays below 10.
            old.addProperty("C004", "2024-10-0" + i + " 08:00");
            messages.add(old);
        }
        loggedInAs(DEMO_PHONE);
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // The bell is the title image. The test reads the intent it starts and launches
        // MessageActivity itself with that intent.
        click(main, R.id.common_title_img);
        Intent toList = nextStarted();
        assertEquals(MessageActivity.class.getName(), toList.getComponent().getClassName());

        MessageActivity list = launch(MessageActivity.class, toList);
        final RecyclerView rows = list.findViewById(R.id.message_rv);
        // Checking getChildCount() > 0 also waits for layout, so
        // findViewHolderForAdapterPosition(0) below finds a bound row.
        waitFor("the first page", () -> rows.getAdapter().getItemCount() == 10 && rows.getChildCount() > 0);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        assertEquals("您的年度养老金资格认证即将到期，请及时认证。", text(first.itemView, R.id.item_message_content_tv));
        assertEquals("2025-03-16 10:00", text(first.itemView, R.id.item_message_time_tv));
        assertEquals("系统通知", text(first.itemView, R.id.item_message_type_tv));

        SmartRefreshLayout refresh = list.findViewById(R.id.message_rl);
        // The first pull loads rows 11 and 12. The second finds nothing more, shows the no-data
        // toast, and the count stays at 12.
        pullUpAtEnd(rows, refresh);
        waitFor("the second page", () -> rows.getAdapter().getItemCount() == 12);
        pullUpAtEnd(rows, refresh);
        waitFor("the end of the list", () -> "暂时没有数据".equals(lastToast()));
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void pickerListsCitiesAndTakesTheLocatedOne() {
        // The property is set before launch so the picker sees it when it opens.
        System.setProperty("location.city", "洛阳市");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.tv_home_location_city);
        SelectLocationCityActivity picker = launch(SelectLocationCityActivity.class, nextStarted());
        // The current city remains 郑州市 until a city is picked.
        assertEquals("郑州市", text(picker, R.id.tv_current_city));
        final RecyclerView cities = picker.findViewById(R.id.rv_city_list);
        waitFor("the city list", () -> cities.getAdapter().getItemCount() == 6 && cities.getChildCount() > 0);
        TextView located = picker.findViewById(R.id.tv_location_city);
        assertEquals("洛阳市", located.getText().toString());

        // Tapping the located city closes the picker and writes the choice back: to the home
        // label, and to city and cityId in preferences.
        click(picker, R.id.tv_location_city);
        assertTrue(picker.isFinishing());
        assertEquals("洛阳市", text(main, R.id.tv_home_location_city));
        assertEquals("洛阳市", SPUtils.getString(app(), "city", ""));
        assertEquals("410300", SPUtils.getString(app(), "cityId", ""));
    }

    /**
     * Scrolls to the last row and then feeds the refresh layout a down at y 400, moves to 360 and
     * -200, and an up at -200. That is a 600-pixel upward drag, which asks for the next page.
     */
    private void pullUpAtEnd(RecyclerView list, SmartRefreshLayout refresh) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // If the rows did not fill the screen, the list would still be at its top; the assertion
        // stops the test there.
        assertTrue("the list fills the screen", list.canScrollVertically(-1));
        long now = SystemClock.uptimeMillis();
        float[] path = {400, 360, -200};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE};
        for (int i = 0; i < path.length; i++) {
            // The arguments are downTime, eventTime, action, x, y and metaState. Every event
            // shares one timestamp and x = 100, so only y changes.
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, path[i], 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, -200, 0));
        idle();
    }
}
