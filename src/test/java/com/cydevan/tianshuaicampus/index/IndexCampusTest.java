/*
 * Robolectric tests of the 本校 page of the 首页 tab. After a log-in, the page lists only the events
 * of the user's campus, and a row opens EventDetailsActivity with the event id as "eid". The
 * campus label leads through SelectCampusActivity back to a reloaded list. Logged out, the page
 * shows a log-in prompt whose tap starts LoginActivity. Each test finds the page through
 * IndexTestSupport's home and page helpers and compares the page's visible texts, which texts
 * joins with " | ".
 */
package com.cydevan.tianshuaicampus.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.IndexMyCampusFragment;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static com.cydevan.tianshuaicampus.index.IndexTestSupport.home;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.page;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.rowShowing;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The tall screen makes the lists lay out enough rows, because rowShowing only searches the
 * RecyclerView's current child views.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class IndexCampusTest extends AppTestBase {

    /** H3: 本校 lists the events of the user's campus; the campus label picks another campus, which reloads the list. */
    @Test
    public void myCampusListsCampusEventsAndSwitchesCampus() throws Exception {
        login("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        View campus = page(home(main), IndexMyCampusFragment.class).getView();
        String shown = texts(campus);
        assertTrue(shown, shown.startsWith("东北大学 | ") && shown.contains("人工智能前沿讲座") && shown.contains("校园篮球联赛"));
        // An event that the 推荐 feed in IndexFeedTest shows must be absent here, which shows that
        // the list is limited to the campus.
        assertFalse(shown, shown.contains("毕业季音乐节"));
        rowShowing((RecyclerView) campus.findViewById(R.id.rv_event_list_view), "人工智能前沿讲座").performClick();
        Intent next = nextStarted(main);
        assertEquals(EventDetailsActivity.class.getName(), started(next));
        // The event id travels as a string extra, so it is compared as "3", not as an int.
        assertEquals("3", next.getStringExtra("eid"));

        campus.findViewById(R.id.tv_campus).performClick();
        SelectCampusActivity select = (SelectCampusActivity) open(nextStarted(main));
        rowShowing((RecyclerView) select.findViewById(R.id.rl_campus_list), "北京大学").performClick();
        // settle lets the reload after the campus switch finish. The expected text is then only
        // the new label and the empty-list message, so the rows of the previous campus are gone.
        settle();
        assertEquals("北京大学 | 学校还没有举办过活动呢~ | ", texts(campus));
    }

    /** H3: logged out, 本校 asks to log in and 点击登录 opens LoginActivity. */
    @Test
    public void myCampusLoggedOutAsksToLogIn() {
        MainActivity main = launch(MainActivity.class);
        View campus = page(home(main), IndexMyCampusFragment.class).getView();
        assertTrue(texts(campus).contains("还没有登陆哦～ | 点击登录"));
        findText(campus, "点击登录").performClick();
        assertEquals(LoginActivity.class.getName(), started(nextStarted(main)));
    }
}
