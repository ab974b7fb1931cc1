/*
 * These tests cover the topic screens: the searchable ThemeListActivity, ThemeDetailActivity with
 * its 热门 and 实时 tabs, and #topic# links in moment text. Expected discussion and comment counts are
 * read from the ThemeApi routes at run time rather than fixed, since other tests keep adding
 * moments. tid "2" is the 食堂美食 theme throughout. Theme screens are launched from an intent built
 * by ThemeDetailActivity.start, so they receive the same extras the app passes.
 */
package com.cydevan.tianshuaicampus.moments;

import android.app.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.cydevan.tianshuaicampus.moments.MomentsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThemeTest extends AppTestBase {

    private static ThemeDetailActivity openTheme(String tid) {
        // A bare host activity runs ThemeDetailActivity.start. The intent it starts is then
        // launched by hand, which hands back the real screen with start's extras.
        Activity host = Robolectric.setupActivity(Activity.class);
        ThemeDetailActivity.start(host, tid);
        return launch(ThemeDetailActivity.class, shadowOf(host).getNextStartedActivity());
    }

    /** The 热门 (0) or 实时 (1) list of a theme screen. */
    private static RecyclerView themeList(ThemeDetailActivity theme, int tab) {
        Fragment f = theme.getSupportFragmentManager().getFragments().get(tab);
        return list(f.getView());
    }

    private static String tidOf(String title) {
        // Resolves a theme title to its id through actionThemeTitle. hotTabRefreshesAndPages uses
        // it for a theme made by its own posts.
        return post("ThemeApi/actionThemeTitle", "title", title).getAsJsonObject("data").get("id").getAsString();
    }

    /** M10: 校园圈's topic button lists "#title#" rows with intro and 讨论N; a search narrows them, to none when nothing matches; a tap opens the theme. */
    @Test
    public void browseSearchAndOpenTheme() {
        MainActivity main = mainTab(2);
        click(main, R.id.ib_init_topic);
        ThemeListActivity themes = launch(ThemeListActivity.class, nextStarted(main));
        // An empty search only toasts 请输入内容.
        click(themes, R.id.tv_select);
        assertEquals("请输入内容", lastToast());
        type(themes, R.id.et_input_theme, "食堂");
        click(themes, R.id.tv_select);
        // The 讨论 count is fetched for 食堂美食 so the check still holds after other tests add moments
        // to it.
        String count = post("ThemeApi/actionThemeList", "title", "食堂美食", "lastId", "-1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("result").get(0).getAsJsonObject().get("count").getAsString();
        assertTrue(texts(themes).contains("#食堂美食# | 哪个食堂最好吃 | 讨论" + count));
        // The "食堂" search must leave out other themes such as 开学季.
        assertFalse(texts(themes).contains("#开学季#"));
        row(list(themes.getWindow().getDecorView()), 0).performClick();
        Intent detail = nextStarted(themes);
        assertEquals(ThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening 食堂美食 passes its id "2" in the tid extra.
        assertEquals("2", detail.getStringExtra("tid"));
        type(themes, R.id.et_input_theme, "没有的话题");
        click(themes, R.id.tv_select);
        // A search with no match empties the list rather than keeping the earlier results.
        assertEquals(0, list(themes.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /** M11: a theme shows "#title#", 评论/阅读 counts, the blurred header and its moments under 热门 and 实时. */
    @Test
    public void themeShowsCountsAndMoments() {
        // The #食堂美食# in the text is what ties this moment to theme 2.
        String text = postMoment("2", "#食堂美食# 今日菜单");
        ThemeDetailActivity theme = openTheme("2");
        String shown = texts(theme);
        // The comment count is read with an empty user_id.
        String count = post("ThemeApi/actionThemeTopicPage", "user_id", "", "tid", "2").getAsJsonObject("data").get("count").getAsString();
        assertTrue(shown.contains("#食堂美食# | 评论" + count + " | 阅读"));
        assertNotNull(((ImageView) theme.findViewById(R.id.iv_theme_photo_cover)).getDrawable());
        // Used here only as a lookup: the moment must be somewhere in 热门. In 实时 it must come
        // first.
        row(themeList(theme, 0), text);
        assertTrue(texts(row(themeList(theme, 1), 0)).contains(text));
    }

    /** M2, M3: in a theme's rows the heart likes, the comment icon comments, and a commenter's name opens their page once. */
    @Test
    public void likeCommentAndNameInThemeRows() {
        String text = postMoment("2", "#食堂美食# 主题里");
        post("CampusApi/actionCommentAdd", "from_uid", "3", "to_uid", "0", "cid", momentId(text), "contents", "好吃", "is_type", "0", "pid", "0");
        login("13800000001", "123456");
        ThemeDetailActivity theme = openTheme("2");
        // Tab 1 is 实时, where the newest moment is expected at row 0.
        RecyclerView live = themeList(theme, 1);
        row(live, text).findViewById(R.id.ib_support).performClick();
        settle();
        assertTrue(texts(row(live, text)).contains("林小北觉得很赞"));
        row(live, text).findViewById(R.id.ib_comment).performClick();
        settle();
        sendComment("真香");
        assertTrue(texts(row(live, text)).contains("林小北: 真香"));
        // Earlier started screens are dropped, so the next read sees only the name tap. The null
        // after it shows that tap started one screen.
        dropStarted(theme);
        clickSpan(commentLine(row(live, text), "好吃"), "王一鸣");
        assertEquals(HomePageActivity.class.getName(), nextStarted(theme).getComponent().getClassName());
        assertNull(nextStarted(theme));
    }

    /** M11: pull-to-refresh on 热门 reloads 热门, and load-more pages the rest 5 at a time. */
    @Test
    public void hotTabRefreshesAndPages() {
        // A topic unique to this run makes a theme holding exactly these six moments: a first page
        // of 5, and one left for load-more.
        String topic = "#话题" + System.nanoTime() + "#";
        for (int i = 0; i < 6; i++) {
            postMoment("2", topic + "第" + i + "条");
        }
        ThemeDetailActivity theme = openTheme(tidOf(topic));
        SmartRefreshLayout refresh = theme.findViewById(R.id.srl_refresh_layout);
        assertEquals(5, themeList(theme, 0).getAdapter().getItemCount());
        refresh.autoLoadMore();
        settle();
        assertEquals(6, themeList(theme, 0).getAdapter().getItemCount());
        // A moment posted after the screen loaded must appear in 热门 once autoRefresh reloads it.
        String late = postMoment("3", topic + "新来的");
        refresh.autoRefresh();
        settle();
        row(themeList(theme, 0), late);
    }

    /** M12: a tap on a #topic# in a moment's text opens that theme. */
    @Test
    public void topicInTextOpensTheme() {
        String text = postMoment("2", "加餐#食堂美食#");
        MainActivity main = mainTab(2);
        TextView title = row(list(tab(main, 0).getView()), text).findViewById(R.id.tv_contribute_title);
        // The link over #食堂美食# must start ThemeDetailActivity with tid "2".
        clickSpan(title, "#食堂美食#");
        Intent next = nextStarted(main);
        assertEquals(ThemeDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("tid"));
    }

    /** M12: text after the last topic keeps every character, and a text with an odd '#' shows whole. */
    @Test
    public void topicTextKeepsAllCharacters() {
        String around = postMoment("2", "ab#食堂美食#cd");
        // With a single '#' no topic forms, so the text must show whole. For "ab#食堂美食#cd", the
        // "cd" and the time suffix after the topic must survive.
        String odd = postMoment("2", "价格#1");
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        assertEquals(around, ((TextView) row(all, around).findViewById(R.id.tv_contribute_title)).getText().toString());
        assertEquals(odd, ((TextView) row(all, odd).findViewById(R.id.tv_contribute_title)).getText().toString());
    }
}
