/*
 * Follows the news screens from their entry points. The home marquee and the elder-care notice
 * tile lead into the notices list, the local news button into its column tabs, and the
 * common-questions tile into the pinned questions and their full list. Lists are read from the row
 * views on screen through titles, so each check first waits for rows to be laid out. Two tests
 * change BackendStandIn's content mid-test: a refresh must pick up a new notice, and an empty
 * column list must turn into a single empty page.
 */
package com.norlaro.henansocialsecurity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norlaro.henansocialsecurity.model.HomeMenu;
import com.norlaro.henansocialsecurity.ui.activity.LocalInformationActivity;
import com.norlaro.henansocialsecurity.ui.activity.MainActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfoDetailActivity;
import com.norlaro.henansocialsecurity.ui.activity.NewsInfomationActivity;
import com.norlaro.henansocialsecurity.ui.activity.OldCareActivity;
import com.norlaro.henansocialsecurity.ui.activity.TopQuestionActivity;
import com.norlaro.henansocialsecurity.ui.fragment.EmptyFragment;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, column lists, articles, local news and the pinned questions. */
public class InfoNewsTest extends AppTestBase {

    @Test
    public void homeMarqueeOpensTheCityNoticesPagedAndRefreshed() {
        Activity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        final MarqueeView marquee = main.findViewById(R.id.marqueeView);
        // The marquee gets child views only once the home notices have loaded.
        waitFor("the home notices", () -> marquee.getChildCount() > 0);
        marquee.getChildAt(0).performClick();
        idle();
        Activity list = follow(NewsInfomationActivity.class);
        assertEquals("通知公告", text(list, R.id.common_title_tv));

        final RecyclerView rv = list.findViewById(R.id.rv_info);
        // The notices for city 410100 come as four rows, in this order.
        waitFor("the notices of 410100", () -> titles(rv).size() == 4);
        assertEquals(Arrays.asList("关于开展2025年度养老金资格认证的通知", "系统升级期间暂停部分业务的公告",
                "郑州市社保缴费基数调整公告", "关于防范冒充社保工作人员诈骗的提醒"), titles(rv));
        // Notice rows hide the view count; the questions column further down shows it.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_look_num).getVisibility());

        // Pulling up (-1) asks for the next page, which comes back empty, so a toast says so and
        // the four rows stay.
        pull(list.findViewById(R.id.refreshLayout), -1);
        waitFor("the empty second page", () -> "没有更多数据了".equals(lastToast()));
        assertEquals(4, rv.getAdapter().getItemCount());

        // A notice published meanwhile shows on refresh, at the top of a fresh first page.
        BackendStandIn.content().getAsJsonArray("notices").add(new JsonParser().parse(
                "{id:'n-9',city:'*',title:'新通知',time:'2025-04-01 09:00',count:1,images:[]}"));
        // Pulling down (1) reloads the first page and replaces the list rather than adding to it,
        // so the count goes from 4 to 5, not 9.
        pull(list.findViewById(R.id.refreshLayout), 1);
        waitFor("the refreshed first page", () -> rv.getAdapter().getItemCount() == 5);
        // titles reads the rows laid out on screen, so the looper is idled after the adapter count
        // changes to let them rebind.
        idle();
        assertEquals("新通知", titles(rv).get(0));
        assertEquals(5, rv.getAdapter().getItemCount());
    }

    @Test
    public void elderNoticeOpensItsArticleInLargeText() {
        loggedInAs(DEMO_PHONE);
        // The elder-care screen reads a city and a position from its extras.
        Intent toOldCare = new Intent(app(), OldCareActivity.class)
                .putExtra("cityId", "410100").putExtra("lat", 34.7466f).putExtra("lon", 113.6254f);
        Activity oldCare = launch(OldCareActivity.class, toOldCare);
        click(oldCare, R.id.ll_old_care_tongzhi);
        Activity list = follow(NewsInfomationActivity.class);
        final RecyclerView rv = list.findViewById(R.id.rv_info);
        waitFor("the notices", () -> titles(rv).size() == 4);
        rv.getChildAt(0).performClick();
        idle();

        Intent toDetail = nextStarted();
        // The first row passes its notice id to the article screen.
        assertEquals("n-1", toDetail.getStringExtra("contentId"));
        final Activity detail = launch(NewsInfoDetailActivity.class, toDetail);
        waitFor("the article", () -> text(detail, R.id.details_title).length() > 0);
        assertEquals("通知公告", text(detail, R.id.common_title_tv));
        assertEquals("关于开展2025年度养老金资格认证的通知", text(detail, R.id.details_title));
        assertEquals("2025-03-15 09:00", text(detail, R.id.details_time));
        WebView web = detail.findViewById(R.id.new_show_img_web);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The article body is preceded by a 22px font-size style.
        assertTrue(html, html.startsWith("<style>* {font-size:22px;"));
        assertTrue(html, html.contains("<p>请领取养老金人员按时完成资格认证。</p>"));
    }

    @Test
    public void localNewsShowsTheCityColumnsOrAnEmptyPage() {
        Activity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // The local news button is tapped only after the home screen has fetched its rolling list.
        waitFor("the home screen", () -> BackendStandIn.requestCount("/api/getRollingList") > 0);
        click(main, R.id.bdzx);
        Intent toLocal = nextStarted();
        LocalInformationActivity local = launch(LocalInformationActivity.class, toLocal);
        final TabLayout tabs = local.findViewById(R.id.tabs_information);
        // City 410100 has three columns; the first and third titles are checked.
        waitFor("the columns of 410100", () -> tabs.getTabCount() == 3);
        assertEquals("社保要闻", tabs.getTabAt(0).getText().toString());
        assertEquals("郑州动态", tabs.getTabAt(2).getText().toString());

        final ViewPager pager = local.findViewById(R.id.pager_information);
        // The column's fragment has no view until the pager has created and attached it.
        waitFor("the first column page", () -> page(pager, 0).getView() != null);
        final RecyclerView rv = page(pager, 0).getView().findViewById(R.id.rv_info);
        // The first column's first page holds ten articles.
        waitFor("its first ten articles", () -> rv.getAdapter().getItemCount() == 10);
        assertEquals("全省社保卡持卡人数突破一亿", titles(rv).get(0));
        rv.getChildAt(0).performClick();
        idle();
        Intent toDetail = nextStarted();
        assertEquals(NewsInfoDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        // A column article opens the shared detail screen with the title "详情" and its own id.
        assertEquals("详情", toDetail.getStringExtra("title"));
        assertEquals("a-101", toDetail.getStringExtra("contentId"));

        // With no columns left, a fresh launch from the same intent shows one EmptyFragment page
        // and hides the tabs.
        BackendStandIn.content().add("columns", new JsonArray());
        LocalInformationActivity none = launch(LocalInformationActivity.class, toLocal);
        final ViewPager emptyPager = none.findViewById(R.id.pager_information);
        waitFor("the empty page", () -> emptyPager.getAdapter() != null);
        assertEquals(1, emptyPager.getAdapter().getCount());
        assertTrue(page(emptyPager, 0) instanceof EmptyFragment);
        assertEquals(View.GONE, none.findViewById(R.id.tabs_information).getVisibility());
    }

    @Test
    public void pinnedQuestionsAndTheirMoreList() {
        Activity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        GridView menu = main.findViewById(R.id.home_rv);
        // Stays -1 if no tile matches; when several match, the last one wins.
        int position = -1;
        for (int i = 0; i < menu.getCount(); i++) {
            if ("常见问题".equals(((HomeMenu) menu.getAdapter().getItem(i)).getMenuTitle())) {
                position = i;
            }
        }
        menu.performItemClick(null, position, position);
        idle();
        final Activity top = follow(TopQuestionActivity.class);
        // The third question is awaited as the last of the three blocks to fill.
        waitFor("the pinned questions", () -> text(top, R.id.question2_tv).length() > 0);
        assertEquals("如何查询个人社保缴费记录？", text(top, R.id.question0_tv));
        assertEquals("领取养老金人员每12个月需完成一次待遇资格认证。", text(top, R.id.answer1_tv));
        assertEquals("忘记登录密码怎么办？", text(top, R.id.question2_tv));
        assertEquals(View.VISIBLE, top.findViewById(R.id.top2_ll).getVisibility());

        // The more link opens the notices list screen again, this time titled and filled with the
        // questions column.
        click(top, R.id.more_tv);
        Activity more = follow(NewsInfomationActivity.class);
        assertEquals("常见问题", text(more, R.id.common_title_tv));
        final RecyclerView rv = more.findViewById(R.id.rv_info);
        waitFor("the questions column", () -> titles(rv).size() == 2);
        assertEquals("常见问题：如何变更银行账户？", titles(rv).get(0));
        TextView views = rv.getChildAt(0).findViewById(R.id.tv_look_num);
        assertEquals(View.VISIBLE, views.getVisibility());
        // Question rows show their view count, starting with the label checked here.
        assertTrue(views.getText().toString().startsWith("浏览量:"));
    }

    private static Fragment page(ViewPager pager, int position) {
        // The tests read the view of what getItem returns, so they depend on it being the fragment
        // the pager shows.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** The titles of the list rows on screen (an empty view counts for none). */
    private static List<String> titles(RecyclerView rv) {
        // Only rows laid out as child views count, not every adapter item; a child without a
        // content view, such as the empty view, is skipped.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView title = rv.getChildAt(i).findViewById(R.id.content);
            if (title != null) {
                out.add(title.getText().toString());
            }
        }
        return out;
    }
}
