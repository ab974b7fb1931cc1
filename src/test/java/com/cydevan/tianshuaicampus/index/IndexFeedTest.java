/*
 * Robolectric tests of the 首页 feeds. The 推荐 page groups events under one title row per label. A
 * title row opens MoreEventActivity with the label as "type", and a card or banner slide opens
 * EventDetailsActivity by "eid". The page loads more sections until paging ends, and a refresh
 * drops them again. A logged-in user's interest labels become extra tabs, and each label tab's
 * IndexCommonFragment lists that label's events. The pages are reached through IndexTestSupport
 * and checked through their joined view texts.
 */
package com.cydevan.tianshuaicampus.index;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.IndexCommonFragment;
import com.cydevan.tianshuaicampus.index.ui.IndexRecommendFragment;
import com.cydevan.tianshuaicampus.index.ui.MoreEventActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.cydevan.tianshuaicampus.index.IndexTestSupport.current;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.home;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.page;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.rowShowing;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h3000dp")
public class IndexFeedTest extends AppTestBase {

    /** H1: 推荐 shows the banner, a title row per label and its cards; card, title and banner open their screens. */
    @Test
    public void recommendFeedShowsSectionsAndOpensEvents() {
        MainActivity main = launch(MainActivity.class);
        View feed = page(home(main), IndexRecommendFragment.class).getView();
        RecyclerView list = feed.findViewById(R.id.rv_search_user_list_view);
        String shown = texts(feed);
        // Each expected run such as "运动 | 免费 | 校园篮球联赛 | #运动#" is consecutive texts of one section:
        // the label title, then a card's price, title and tag.
        assertTrue(shown, shown.contains("运动 | 免费 | 校园篮球联赛 | #运动#") && shown.contains("音乐 | ¥30.00 | 毕业季音乐节"));

        rowShowing(list, "毕业季音乐节").performClick();
        Intent next = nextStarted(main);
        assertEquals(EventDetailsActivity.class.getName(), started(next));
        assertEquals("2", next.getStringExtra("eid"));
        // The title row is matched by the exact text "音乐", so a card whose longer title merely
        // contains that word does not match.
        rowShowing(list, "音乐").performClick();
        next = nextStarted(main);
        assertEquals(MoreEventActivity.class.getName(), started(next));
        assertEquals("2", next.getStringExtra("type"));

        // vp_banner is a wrapper, and the ViewPager is taken as its first child, so this lookup
        // depends on that layout.
        ViewPager slides = (ViewPager) ((ViewGroup) feed.findViewById(R.id.vp_banner)).getChildAt(0);
        assertEquals(3, slides.getAdapter().getCount());
        // Clicking the first laid-out slide opens event 1.
        slides.getChildAt(0).performClick();
        assertEquals("1", nextStarted(main).getStringExtra("eid"));
        // Jumping to item 2 without animation lays the last slide out at once, so the pager's last
        // child is the slide that gets clicked.
        slides.setCurrentItem(2, false);
        slides.getChildAt(slides.getChildCount() - 1).performClick();
        assertEquals(FreshNewsActivity.class.getName(), started(nextStarted(main)));
    }

    /** H1: load-more appends the next label sections, then the server's 202 ends the paging. */
    @Test
    public void recommendLoadMoreAppendsSectionsUntilNoMore() {
        MainActivity main = launch(MainActivity.class);
        View feed = page(home(main), IndexRecommendFragment.class).getView();
        SmartRefreshLayout refresh = feed.findViewById(R.id.srl_all_layout);
        // The lecture section is not on the first page, so its later appearance can only come from
        // load-more.
        assertFalse(texts(feed).contains("人工智能前沿讲座"));
        refresh.autoLoadMore();
        settle();
        assertTrue(texts(feed).contains("讲座 | 免费 | 人工智能前沿讲座"));
        refresh.autoLoadMore();
        settle();
        // A second load-more brings nothing further, and SmartRefreshLayout then reports that
        // paging has ended.
        assertTrue(refresh.isNoMoreData());
        refresh.autoRefresh();
        settle();
        // A refresh reloads only the first page, dropping the sections that load-more appended.
        assertFalse(texts(feed).contains("人工智能前沿讲座"));
    }

    /** H2: a section title opens MoreEventActivity with that label's events; a card opens its details. */
    @Test
    public void sectionTitleListsAllEventsOfTheLabel() throws Exception {
        MainActivity main = launch(MainActivity.class);
        RecyclerView feed = page(home(main), IndexRecommendFragment.class).getView().findViewById(R.id.rv_search_user_list_view);
        rowShowing(feed, "运动").performClick();
        MoreEventActivity more = (MoreEventActivity) open(nextStarted(main));
        String shown = texts(more);
        assertTrue(shown, shown.contains("运动 | 免费 | 校园篮球联赛 | #运动#"));
        assertFalse(shown, shown.contains("人工智能前沿讲座"));
        // The more-events list is already in the no-more-data state for this label right after it
        // opens.
        assertTrue(((SmartRefreshLayout) more.findViewById(R.id.srl_refresh_layout)).isNoMoreData());
        rowShowing((RecyclerView) more.findViewById(R.id.rv_event_list_view), "校园篮球联赛").performClick();
        Intent next = nextStarted(more);
        assertEquals(EventDetailsActivity.class.getName(), started(next));
        assertEquals("1", next.getStringExtra("eid"));
    }

    /** H6: the user's interest labels follow 附近 as tabs; a label tab lists its events and a card opens them. */
    @Test
    public void labelTabListsEventsOfTheLabel() {
        // This account's interest labels are 音乐 and 摄影, which the tab strip asserts below.
        login("13800000002", "123456");
        MainActivity main = launch(MainActivity.class);
        View tabs = home(main).getView().findViewById(R.id.stl_tab_layout);
        // The three fixed tabs come first, followed by one tab per interest label.
        assertEquals("推荐 | 本校 | 附近 | 音乐 | 摄影 | ", texts(tabs));
        findText(tabs, "摄影").performClick();
        settle();
        // current returns the page the ViewPager shows after the tab click. The cast expects label
        // tabs to be IndexCommonFragment.
        View label = ((IndexCommonFragment) current(home(main))).getView();
        String shown = texts(label);
        assertTrue(shown, shown.contains("海边摄影采风") && shown.contains("¥20.00") && !shown.contains("毕业季音乐节"));
        rowShowing((RecyclerView) label.findViewById(R.id.rv_event_list_view), "海边摄影采风").performClick();
        assertEquals("4", nextStarted(main).getStringExtra("eid"));
    }
}
