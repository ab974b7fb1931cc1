/*
 * Robolectric tests of SearchActivity, opened from 首页's search button. They cover hot and history
 * tags, the search history kept on the server, and the result tabs for events, articles, themes
 * and users, whose rows open their screens. They also cover the follow toggle on user rows and on
 * the organiser in EventDetailsActivity. Server state is prepared and checked by posting to the
 * test server directly, around what the screens show. results() drives the keyword box and the
 * results fragment's tab strip.
 */
package com.cydevan.tianshuaicampus.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.SearchActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.index.IndexTestSupport.current;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.home;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.rowShowing;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@Config(qualifiers = "w360dp-h3000dp")
public class SearchTest extends AppTestBase {

    /** SearchActivity as 首页's ib_search opens it. */
    private static SearchActivity search() throws Exception {
        MainActivity main = launch(MainActivity.class);
        home(main).getView().findViewById(R.id.ib_search).performClick();
        return (SearchActivity) open(nextStarted(main));
    }

    private static void searchFor(SearchActivity search, String keyword) {
        // Each search types the keyword, presses search, then presses ib_back, after which the
        // history tags are read again.
        type(search, R.id.et_search_input, keyword);
        click(search, R.id.tv_bt_search);
        click(search, R.id.ib_back);
    }

    private static String history(SearchActivity search) {
        return texts(search.findViewById(R.id.ftl_history_search));
    }

    /** H8: hot and history tags; a tag fills the box; searches join the history; delete one, then clear all. */
    @Test
    public void hotAndHistoryTagsFillDeleteAndClear() throws Exception {
        login("13800000004", "123456");
        // This delete is posted before the activity opens, so the history starts empty, as
        // asserted below.
        post("IndexApi/actionSearchDel", "user_id", "4", "hid", "");
        SearchActivity search = search();
        // startsWith allows further hot tags after the first three.
        assertTrue(texts(search.findViewById(R.id.ftl_hot_search)).startsWith("篮球赛 | 音乐节 | 讲座 | "));
        assertEquals("", history(search));
        rowShowing(search.findViewById(R.id.ftl_hot_search), "音乐节").performClick();
        assertEquals("音乐节", ((EditText) search.findViewById(R.id.et_search_input)).getText().toString());

        searchFor(search, "音乐节");
        searchFor(search, "篮球");
        // The latest search is listed first.
        assertEquals("篮球 | 音乐节 | ", history(search));
        // Each history tag carries its own delete button, found inside the row that shows the
        // keyword.
        rowShowing(search.findViewById(R.id.ftl_history_search), "篮球").findViewById(R.id.ib_delete_only).performClick();
        settle();
        assertEquals("音乐节 | ", history(search));
        // The server's history list agrees with the screen: one entry is left.
        assertEquals(1, post("IndexApi/actionSearch", "user_id", "4").getAsJsonObject("data").getAsJsonObject("result")
                .getAsJsonArray("historyList").size());

        click(search, R.id.ib_back_delete_all);
        // Clearing everything first asks for confirmation in a dialog.
        clickInDialog("确定");
        assertEquals("删除成功", lastToast());
        assertEquals("", history(search));
        assertEquals(0, post("IndexApi/actionSearch", "user_id", "4").getAsJsonObject("data").getAsJsonObject("result")
                .getAsJsonArray("historyList").size());
    }

    /** H8: an empty box does not search; logged out, clearing the history is refused (401). */
    @Test
    public void emptyKeywordAndLoggedOutClearAreRefused() throws Exception {
        SearchActivity search = search();
        // With an empty box, search only shows a toast, and the hot tags stay shown.
        click(search, R.id.tv_bt_search);
        assertEquals("请输入关键词！", lastToast());
        assertTrue(search.findViewById(R.id.ftl_hot_search).isShown());
        click(search, R.id.ib_back_delete_all);
        clickInDialog("确定");
        // Logged out, the clear request carries no user id, and the server's refusal message is
        // shown as a toast.
        assertEquals("参数为空，无UserID", lastToast());
    }

    /** The results fragment after a search for the keyword, showing the given tab (全部 0 … 话题 4). */
    private static Fragment results(SearchActivity search, String keyword, String tab) {
        type(search, R.id.et_search_input, keyword);
        click(search, R.id.tv_bt_search);
        // The results fragment sits in fl_fragment_view. Its tab is chosen by name, and current
        // returns the page the pager then shows.
        Fragment results = search.getSupportFragmentManager().findFragmentById(R.id.fl_fragment_view);
        findText(results.getView().findViewById(R.id.stl_tab_layout), tab).performClick();
        settle();
        return current(results);
    }

    /** H9: each tab lists its kind of result for the keyword; event, article and theme rows open their screens. */
    @Test
    public void resultTabsListAndOpenEventsArticlesAndThemes() throws Exception {
        // A public post with the hashtag is created first, so the theme search has a result with
        // one discussant.
        post("CampusApi/actionCampusAdd", "user_id", "4", "title", "#社团招新# 欢迎加入", "is_private", "1");
        SearchActivity search = search();
        View all = results(search, "社", "全部").getView();
        String shown = texts(all);
        // On 全部, each kind has its own row format: events show type, title, place and price;
        // articles show title and author; themes show tag, name and discussion count.
        assertTrue(shown, shown.contains("活动 | 社区支教志愿者招募 | 沈阳市皇姑区社区中心 | 免费")
                && shown.contains("如何组织一场成功的社团活动 | 王一鸣") && shown.contains("#社团招新# | 社团招新 | 1人讨论"));
        assertFalse(shown, shown.contains("校园篮球联赛"));
        rowShowing(all.findViewById(R.id.rv_all_search), "社区支教志愿者招募").performClick();
        // Event rows pass their id as "eid", and article rows pass theirs as "did".
        assertEquals("5", nextStarted(search).getStringExtra("eid"));
        rowShowing(all.findViewById(R.id.rv_all_search), "如何组织一场成功的社团活动").performClick();
        assertEquals("1", nextStarted(search).getStringExtra("did"));
        rowShowing(all.findViewById(R.id.rv_all_search), "#社团招新#").performClick();
        assertEquals(ThemeDetailActivity.class.getName(), started(nextStarted(search)));

        View events = results(search, "社", "活动").getView();
        rowShowing(events.findViewById(R.id.rv_search_event_list_view), "社区支教志愿者招募").performClick();
        Intent next = nextStarted(search);
        assertEquals(EventDetailsActivity.class.getName(), started(next));
        assertEquals("5", next.getStringExtra("eid"));
        View articles = results(search, "社", "发现").getView();
        rowShowing(articles.findViewById(R.id.rv_search_discovery_list_view), "如何组织一场成功的社团活动").performClick();
        assertEquals(FreshNewsActivity.class.getName(), started(nextStarted(search)));
        View themes = results(search, "社", "话题").getView();
        rowShowing(themes.findViewById(R.id.rv_search_theme_list_view), "#社团招新#").performClick();
        assertEquals(ThemeDetailActivity.class.getName(), started(nextStarted(search)));
        // No user matches "社", so the 用户 page shows no text at all.
        assertEquals("", texts(results(search, "社", "用户").getView()));
    }

    /**
     * Reads isFollow of the first user the server returns for the keyword, as "1" or "0".
     */
    private static String followed(String uid, String keyword) {
        return post("IndexApi/actionSearchUserList", "user_id", uid, "keyword", keyword).getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("isFollow").getAsString();
    }

    /** H10: 关注 on a search user row and on the event organiser toggles the follow; the row opens the home page. */
    @Test
    public void followFromSearchRowAndEventOrganiser() throws Exception {
        login("13800000004", "123456");
        SearchActivity search = search();
        View users = results(search, "王一鸣", "用户").getView();
        TextView follow = rowShowing(users.findViewById(R.id.rv_search_user_list_view), "王一鸣").findViewById(R.id.tv_follow);
        // The starting follow state is read from the screen, and every later expectation is
        // derived from it, so the test holds from either state.
        boolean before = "已关注".contentEquals(follow.getText());
        assertEquals(before ? "1" : "0", followed("4", "王一鸣"));
        follow.performClick();
        settle();
        assertEquals("关注操作成功", lastToast());
        // The row is looked up again after the click, so its text is read from the current views.
        follow = rowShowing(users.findViewById(R.id.rv_search_user_list_view), "王一鸣").findViewById(R.id.tv_follow);
        assertEquals(before ? "关注" : "已关注", follow.getText().toString());
        assertEquals(before ? "0" : "1", followed("4", "王一鸣"));
        rowShowing(users.findViewById(R.id.rv_search_user_list_view), "王一鸣").performClick();
        // The user row opens the home page with the user id as "uid".
        assertEquals("3", nextStarted(search).getStringExtra("uid"));

        EventDetailsActivity event = launch(EventDetailsActivity.class,
                new Intent(search, EventDetailsActivity.class).putExtra("eid", "1"));
        // The organiser's button says 未关注 where the search row says 关注, and it reflects the toggle
        // made above.
        assertEquals(before ? "未关注" : "已关注", ((TextView) event.findViewById(R.id.tv_follow)).getText().toString());
        click(event, R.id.tv_follow);
        assertEquals(before ? "已关注" : "关注", ((TextView) event.findViewById(R.id.tv_follow)).getText().toString());
        // Toggling here flips the follow back, which returns the server to its starting state.
        assertEquals(before ? "1" : "0", followed("4", "王一鸣"));
    }

    /** H10: the organiser's 关注 asks a logged-out user to log in and refuses following oneself. */
    @Test
    public void organiserFollowNeedsLoginAndRefusesSelf() {
        EventDetailsActivity event = launch(EventDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("eid", "1"));
        click(event, R.id.tv_follow);
        // Logged out, the tap shows a dialog, and confirming it starts LoginActivity.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals(LoginActivity.class.getName(), started(nextStarted(event)));
        login("13800000003", "123456");
        event = launch(EventDetailsActivity.class, new Intent(event, EventDetailsActivity.class).putExtra("eid", "1"));
        click(event, R.id.tv_follow);
        // Logged in as the event's organiser, following oneself fails with a toast.
        assertEquals("操作失败", lastToast());
    }
}
