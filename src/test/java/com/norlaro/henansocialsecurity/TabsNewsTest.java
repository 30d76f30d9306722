/*
 * Exercises the news tab of MainActivity: its column tabs, each column's paged article list in a
 * NewsInfoFragment, the start and end date filters, and the city popup. Column pages are found by
 * their cid and startTime arguments through fragmentOf and listOf. Picking a start date produces a
 * fragment with the new startTime, and waiting for that fragment is how the tests know a filter
 * took effect. Dates are set by calling the DatePickerDialog's listener directly, cities by
 * clicking the matching row of the popup list, and lists are dragged with pull, where -1 loads the
 * next page and 1 refreshes.
 */
package com.norlaro.henansocialsecurity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfoDetailActivity;
import com.norlaro.henansocialsecurity.ui.fragment.EmptyFragment;
import com.norlaro.henansocialsecurity.ui.fragment.NewsInfoFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The news tab's columns, their article lists, the date range and the city picker. */
public class TabsNewsTest extends AppTestBase {

    @Test
    public void columnsListArticlesThatPageRefreshAndOpen() {
        MainActivity main = openNews();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals("社保要闻", tabs.getTabAt(0).getText().toString());
        assertEquals("政策解读", tabs.getTabAt(1).getText().toString());
        assertEquals("郑州动态", tabs.getTabAt(2).getText().toString());

        // col-news is the first column, and an empty startTime means no date filter.
        final RecyclerView list = listOf(main, "col-news", "");
        waitFor("the first page", () -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        assertEquals("全省社保卡持卡人数突破一亿", rowText(list, 0));
        SmartRefreshLayout refresh = (SmartRefreshLayout) list.getParent();

        // Pulling up loads the next page: 10 rows become 12, and a further pull only shows the
        // no-more-data toast.
        pull(refresh, -1);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        pull(refresh, -1);
        waitFor("the end of the list", () -> main.getString(R.string.no_more_data).equals(lastToast()));
        assertEquals(12, list.getAdapter().getItemCount());

        // A refresh must raise the /api/getColumnList request count by exactly one and drop the
        // list back to its first 10 rows.
        int asked = BackendStandIn.requestCount("/api/getColumnList");
        pull(refresh, 1);
        waitFor("the refresh", () -> BackendStandIn.requestCount("/api/getColumnList") == asked + 1
                && list.getAdapter().getItemCount() == 10);

        // The refresh rebinds the rows, so the test waits for row 0's holder again before clicking
        // it.
        waitFor("the rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted();
        assertEquals(NewsInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("a-101", detail.getStringExtra("contentId"));
        assertEquals("详情", detail.getStringExtra("title"));
    }

    @Test
    public void dateRangeFiltersTheColumnsAndARejectedEndDateIsNotKept() {
        MainActivity main = openNews();
        // Months are zero-based here, so 0 is January and the 11 below is December.
        pickDate(main, R.id.start_time_tv, 2025, 0, 1);
        assertEquals("2025-01-01", text(main, R.id.start_time_tv));
        final RecyclerView from2025 = listOf(main, "col-news", "2025-01-01");
        // From 2025-01-01 on, only three articles remain.
        waitFor("the articles since 2025", () -> from2025.getAdapter().getItemCount() == 3 && from2025.getChildCount() > 0);
        assertEquals("全省社保卡持卡人数突破一亿", rowText(from2025, 0));

        // An end date of 2024-12-31 falls before the start, so it is refused with a toast and the
        // label keeps its placeholder.
        pickDate(main, R.id.end_time_tv, 2024, 11, 31);
        assertEquals("起始时间不能晚于截止时间", lastToast());
        assertEquals(main.getString(R.string.end_time), text(main, R.id.end_time_tv));

        // Moving the start back to 2024-01-01 builds new pages. The refused end date is not passed
        // along, because their endTime argument is empty.
        pickDate(main, R.id.start_time_tv, 2024, 0, 1);
        final RecyclerView from2024 = listOf(main, "col-news", "2024-01-01");
        waitFor("all articles since 2024", () -> from2024.getAdapter().getItemCount() == 10 && from2024.getChildCount() > 0);
        assertEquals("", fragmentOf(main, "col-news", "2024-01-01").getArguments().getString("endTime"));

        // Reset restores the start placeholder and brings back pages whose startTime is empty.
        click(main, R.id.news_time_reset_tv);
        assertEquals(main.getString(R.string.start_time), text(main, R.id.start_time_tv));
        waitFor("the pages without dates", () -> fragmentOf(main, "col-news", "") != null);
    }

    @Test
    public void pickedCityWithoutColumnsShowsTheEmptyPageAndTheNextCityItsTabs() {
        // Removes every column whose city is "*", walking from the end so a removal does not shift
        // indexes still to be visited. What remains gives the first city exactly one column.
        JsonArray columns = BackendStandIn.content().getAsJsonArray("columns");
        for (int i = columns.size() - 1; i >= 0; i--) {
            if ("*".equals(columns.get(i).getAsJsonObject().get("city").getAsString())) {
                columns.remove(i);
            }
        }
        final MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_news_btn);
        final TabLayout tabs = main.findViewById(R.id.tabs);
        waitFor("the city's one column", () -> tabs.getTabCount() == 1);

        // No columns are left for 开封市, so the tab bar hides and an EmptyFragment is shown.
        pickCity(main, "开封市");
        waitFor("the empty page", () -> emptyShown(main));
        assertEquals(View.GONE, tabs.getVisibility());
        assertEquals("开封市", text(main, R.id.address_select_tv));

        // 洛阳市 still has its own column, so the tab bar comes back with that single tab.
        pickCity(main, "洛阳市");
        waitFor("the city's column", () -> tabs.getTabCount() == 1 && "洛阳动态".equals(tabs.getTabAt(0).getText().toString()));
        assertEquals(View.VISIBLE, tabs.getVisibility());
    }

    /**
     * Launches the main screen, switches to news, and waits until the three column tabs exist.
     */
    private MainActivity openNews() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        click(main, R.id.main_news_btn);
        final TabLayout tabs = main.findViewById(R.id.tabs);
        waitFor("the columns", () -> tabs.getTabCount() == 3);
        return main;
    }

    /**
     * Opens the picker from the given label and invokes its date-set listener as if the user chose
     * the date. idle() then runs the work that follows.
     */
    private void pickDate(MainActivity main, int label, int year, int month, int day) {
        click(main, label);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), year, month, day);
        idle();
    }

    /**
     * Opens the city popup and clicks the layout in the row whose adapter item equals the city
     * name. getView builds that row directly, so the click does not depend on the ListView's
     * layout. Throws when the city is not offered.
     */
    private void pickCity(MainActivity main, String city) {
        click(main, R.id.address_select_tv);
        waitFor("the city popup", () -> shadowOf(app()).getLatestPopupWindow() != null
                && shadowOf(app()).getLatestPopupWindow().isShowing());
        ListView options = shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_in_survey_option_select_list_view);
        for (int i = 0; i < options.getCount(); i++) {
            if (city.equals(options.getAdapter().getItem(i))) {
                options.getAdapter().getView(i, null, options)
                        .findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no city " + city);
    }

    /**
     * Returns the first NewsInfoFragment that has a view and whose cid and startTime arguments
     * both match, or null. Requiring a view skips fragments whose view is not created.
     */
    private static NewsInfoFragment fragmentOf(MainActivity main, String cid, String startTime) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsInfoFragment && f.getView() != null
                    && cid.equals(f.getArguments().getString("cid"))
                    && startTime.equals(f.getArguments().getString("startTime"))) {
                return (NewsInfoFragment) f;
            }
        }
        return null;
    }

    /**
     * Waits for the matching page, then returns its rv_info list.
     */
    private RecyclerView listOf(final MainActivity main, final String cid, final String startTime) {
        waitFor("the page of " + cid, () -> fragmentOf(main, cid, startTime) != null);
        return fragmentOf(main, cid, startTime).getView().findViewById(R.id.rv_info);
    }

    /**
     * True once any EmptyFragment with a created view is present.
     */
    private static boolean emptyShown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof EmptyFragment && f.getView() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the content text of the row at that position. It fails if no holder is bound there,
     * which happens when the row is not laid out.
     */
    private static String rowText(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return text(row.itemView, R.id.content);
    }
}
