package com.cydevan.tianshuaicampus.discovery;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.adapter.DiscoveryDisplayAdapter;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAllFragment;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.newArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 3000dp-tall screen lets each list lay out many cards at once, so texts() of a tab reads them
 * without scrolling.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class DiscoveryListTest extends AppTestBase {

    /** The 全部, 本校 and 关注 lists of the 发现 tab of MainActivity, in tab order. */
    private static List<Fragment> discoveryTab(MainActivity main) {
        // The visible DiscoveryFragment is the tab that mainTab selected.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscoveryFragment && f.isVisible()) {
                // The lists are child fragments of DiscoveryFragment, not of the activity.
                return f.getChildFragmentManager().getFragments();
            }
        }
        throw new AssertionError("发现 tab not shown");
    }

    /** D1: 全部/本校/关注 show their article cards; a title opens FreshNewsActivity, the author HomePageActivity. */
    @Test
    public void discoveryTabShowsAllCampusAndFollowedArticles() {
        // User 1's school and follows decide what 本校 and 关注 show below.
        login("13800000001", "123456");
        MainActivity main = mainTab(1);
        List<Fragment> tabs = discoveryTab(main);
        String all = texts(tabs.get(0).getView()), campus = texts(tabs.get(1).getView()), follow = texts(tabs.get(2).getView());
        // A card reads author, school, age, title, likes and reads, in that order; on failure the
        // message is the whole list text.
        assertTrue(all, all.contains("林小北 | 东北大学 | 2天前 | 图书馆自习攻略 | 点赞0 | 阅读17")
                && all.contains("王一鸣 | 辽宁大学 | 4天前 | 如何组织一场成功的社团活动"));
        assertFalse(all, all.contains("二手教材转让"));
        assertTrue(campus.contains("图书馆自习攻略") && !campus.contains("如何组织一场成功的社团活动"));
        assertTrue(follow.contains("如何组织一场成功的社团活动") && !follow.contains("图书馆自习攻略"));

        RecyclerView list = tabs.get(0).getView().findViewById(R.id.rv_all_discovery);
        View card = row(list, "如何组织一场成功的社团活动");
        card.findViewById(R.id.tv_title).performClick();
        Intent next = nextStarted(main);
        assertEquals(FreshNewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("did"));
        // The author row opens the author's home page.
        card.findViewById(R.id.rl_user_info).performClick();
        assertEquals(HomePageActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        main.findViewById(R.id.ib_add_discovery).performClick();
        assertEquals(DiscoveryAddTitleActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /** Paging: a full page (20) of 本校 articles loads the next page with a load-more; 关注 is empty without follows. */
    @Test
    public void campusListLoadsTheNextPage() throws Exception {
        List<String> added = new ArrayList<>();
        try {
            // Because of <=, this adds PAGE_SIZE + 1 articles (21 for a page of 20), so the first
            // page is full and one article is left for the second.
            for (int i = 0; i <= DiscoveryAllFragment.PAGE_SIZE; i++) {
                added.add(newArticle("4", "分页文章" + i));
            }
            // User 4 wrote all the articles, so they all count as 本校 for this user.
            login("13800000004", "123456");
            List<Fragment> tabs = discoveryTab(mainTab(1));
            DiscoveryDisplayAdapter campus = (DiscoveryDisplayAdapter) ((RecyclerView) tabs.get(1).getView()
                    .findViewById(R.id.rv_my_campus_discovery)).getAdapter();
            assertEquals(DiscoveryAllFragment.PAGE_SIZE, campus.getItemCount());
            ((SmartRefreshLayout) tabs.get(1).getView().findViewById(R.id.srl_refresh_layout)).autoLoadMore();
            settle();
            // The oldest of the new articles comes on the second page.
            assertEquals(added.get(0), campus.getList().get(DiscoveryAllFragment.PAGE_SIZE).getId());
            // User 4 follows nobody, so 关注 stays empty.
            assertEquals(0, ((RecyclerView) tabs.get(2).getView().findViewById(R.id.rv_follow_discovery)).getAdapter().getItemCount());
        } finally {
            for (String did : added) {
                post("SubmissionApi/actionDiscoveryDel", "disId", did);
            }
        }
    }
}
