/*
 * Robolectric tests of the article detail screen. Each test publishes an article with newArticle,
 * adds likes, comments or replies by direct post calls, logs in, opens FreshNewsActivity with only
 * the "did" extra, then drives the views. The data is posted before open, and the assertions right
 * after launch rely on that, since no test refreshes the screen first. Each check reads both the
 * rendered views, flattened by texts into " | "-joined strings, and the stored state fetched again
 * with details. The login account acts as user "2", shown as 苏晴; user "1" shows as 林小北 and user
 * "3" as 王一鸣.
 */
package com.cydevan.tianshuaicampus.discovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.details;
import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.freshNews;
import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.newArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every test gets a 360dp by 3000dp screen, so the comment list can lay out many rows at once for
 * the lookups by shown text.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class FreshNewsTest extends AppTestBase {

    /**
     * The intent carries the article id as its only extra, so the screen must load everything else
     * itself.
     */
    private static FreshNewsActivity open(String did) {
        return launch(FreshNewsActivity.class, freshNews(did));
    }

    /** The row of the comment list that shows the given text. */
    private static View commentRow(FreshNewsActivity a, String text) {
        return row((RecyclerView) a.findViewById(R.id.rv_fresh_news_comment), text);
    }

    /**
     * Posts a top-level comment (is_type 0, pid 0, to_uid 0) and returns the "pid" from the
     * response; a reply passes that value as its own pid with is_type 1, as the D2 test does.
     */
    private static String comment(String did, String uid, String text) {
        return post("DiscoveryApi/actionDiscoveryComment", "disId", did, "from_uid", uid, "to_uid", "0", "contents", text,
                "is_type", "0", "pid", "0").getAsJsonObject("data").get("pid").getAsString();
    }

    /**
     * The flattened text includes the header row (title, author, time, supporters line) as well as
     * every comment row.
     */
    private static String rows(FreshNewsActivity a) {
        return texts(a.findViewById(R.id.rv_fresh_news_comment));
    }

    /** D2: title, author, time, HTML body, "…觉得很赞" line and the comments with their replies. */
    @Test
    public void articleShowsBodySupportersAndComments() throws Exception {
        // The article belongs to user 3, so the viewer is not its author.
        String did = newArticle("3", "D2社团招新");
        // A like from user 1 (is_type 1) is what the "林小北觉得很赞" line is expected to show.
        post("DiscoveryApi/actionDiscoveryFabulous", "user_id", "1", "dis_id", did, "is_type", "1");
        String cid = comment(did, "1", "D2第一条评论");
        // from_uid 3 and to_uid 1 under the comment's pid render as "王一鸣 回复 林小北: D2谢谢".
        post("DiscoveryApi/actionDiscoveryComment", "disId", did, "from_uid", "3", "to_uid", "1", "contents", "D2谢谢",
                "is_type", "1", "pid", cid);
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        String shown = rows(a);
        // Only the prefix is compared because the publish time follows the author and varies.
        assertTrue(shown, shown.startsWith("D2社团招新 | 王一鸣 | "));
        assertTrue(shown, shown.contains("林小北觉得很赞") && shown.contains("D2第一条评论") && shown.contains("王一鸣 回复 林小北: D2谢谢"));
        WebView body = a.findViewById(R.id.wv_content);
        // The body must be loaded unchanged, byte for byte, from the posted contents.
        assertEquals("<p>D2社团招新正文</p>", shadowOf(body).getLastLoadDataWithBaseURL().data);
        // The toolbar menu button stays hidden for a viewer who is not the author; D7 shows the
        // author using it.
        assertFalse(a.findViewById(R.id.toolbar_image_btn).isShown());
    }

    /** D3: a comment from the bar goes to the top ("评论成功"); a reply is nested under its comment. */
    @Test
    public void commentGoesOnTopAndReplyUnderItsComment() throws Exception {
        String did = newArticle("3", "D3文章");
        comment(did, "1", "D3旧评论");
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        // Tapping the comment field starts a top-level comment, which sendComment then sends.
        a.findViewById(R.id.et_add_comment).performClick();
        sendComment("D3新评论");
        assertEquals("评论成功", lastToast());
        // A smaller index in the flattened text means the new comment is drawn above the older
        // one.
        assertTrue(rows(a), rows(a).indexOf("D3新评论") < rows(a).indexOf("D3旧评论"));
        // The expand button on a comment row targets that comment, so the next text sent becomes a
        // reply to its author, 林小北.
        commentRow(a, "D3旧评论").findViewById(R.id.ib_expand).performClick();
        sendComment("D3回复");
        // The reply must appear inside the old comment's row, not as a row of its own.
        String old = texts(commentRow(a, "D3旧评论"));
        assertTrue(old, old.contains("苏晴 回复 林小北: D3回复"));
        assertTrue(rows(a).contains("D3新评论"));
        // Two comments plus one reply leave exactly two entries server side, so the reply was
        // stored nested under its comment.
        assertEquals(2, details("2", did).getAsJsonArray("commentUserList").size());
    }

    /** Replies land on their comment after a load-more (second page) and on a comment just added on top. */
    @Test
    public void replyLandsOnItsCommentAfterLoadMoreAndOnANewComment() throws Exception {
        String did = newArticle("3", "分页评论文章");
        // The loop runs PAGE_SIZE + 1 times; with a page size of 10 that is 11 comments. Since
        // newer comments come first, the oldest one, 评论0, only arrives with the second page.
        for (int i = 0; i <= FreshNewsActivity.PAGE_SIZE; i++) {
            comment(did, "1", "评论" + i);
        }
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        // The trailing " | " ties the match to a row text that ends exactly at 评论0.
        assertFalse(rows(a), rows(a).contains("评论0 |"));
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh_layout_news)).autoLoadMore();
        // Lets the load-more request and the list update finish before the second page's row is
        // looked up.
        settle();
        // Replying to a row that came in with the second page checks that the reply is matched to
        // the right comment after paging.
        commentRow(a, "评论0 |").findViewById(R.id.ib_expand).performClick();
        sendComment("回复最早的");
        assertTrue(rows(a), texts(commentRow(a, "评论0 |")).contains("苏晴 回复 林小北: 回复最早的"));
        ((View) a.findViewById(R.id.et_add_comment).getParent()).findViewById(R.id.ib_comment).performClick();
        sendComment("刚加的评论");
        commentRow(a, "刚加的评论").findViewById(R.id.ib_expand).performClick();
        sendComment("回复刚加的");
        // "苏晴 回复 苏晴" shows that the comment just added is recorded as the logged-in user's own and
        // can take a reply at once.
        assertTrue(rows(a), texts(commentRow(a, "刚加的评论")).contains("苏晴 回复 苏晴: 回复刚加的"));
    }

    /** D4: 赞同 adds me to the "…觉得很赞" line, 反对 takes me off again. */
    @Test
    public void supportAndOpposeRedrawTheSupportersLine() throws Exception {
        String did = newArticle("3", "D4文章");
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        // Adapter position 0 is the header row, which holds the supporters line.
        View line = ((RecyclerView) a.findViewById(R.id.rv_fresh_news_comment)).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(R.id.tv_support_people);
        // With no likes yet, the line is hidden.
        assertFalse(line.isShown());
        click(a, R.id.tv_support);
        assertTrue(line.isShown());
        assertEquals("苏晴觉得很赞", ((TextView) line).getText().toString());
        click(a, R.id.tv_against);
        assertFalse(line.isShown());
        // After 反对 the stored state is "2", unlike the "1" used when posting a like.
        assertEquals("2", details("2", did).get("isFabulous").getAsString());
    }

    /** D5: "+ 关注" follows the author and shows 已关注; on my own article the button is hidden. */
    @Test
    public void followTheAuthor() throws Exception {
        // The author is user 4, distinct from the viewer, so the follow button is offered.
        String did = newArticle("4", "D5文章");
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        click(a, "+ 关注");
        assertNotNull(findText(a.getWindow().getDecorView(), "已关注"));
        assertEquals("1", details("2", did).get("isFollow").getAsString());
        // An article by user 2, the logged-in user, must hide the follow button.
        String mine = newArticle("2", "D5我的文章");
        assertFalse(open(mine).findViewById(R.id.tv_follow).isShown());
    }

    /** D6: the collect icon turns yellow and the article is collected; again, grey and no longer collected. */
    @Test
    public void collectAndUncollect() throws Exception {
        String did = newArticle("3", "D6文章");
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        ImageButton collect = a.findViewById(R.id.ib_collection);
        click(a, R.id.ib_collection);
        // getCreatedFromResId tells which drawable resource the icon now shows.
        assertEquals(R.drawable.ic_collection_yellow, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertEquals("1", details("2", did).get("isCollection").getAsString());
        click(a, R.id.ib_collection);
        assertEquals(R.drawable.ic_collection_gray_line, shadowOf(collect.getDrawable()).getCreatedFromResId());
        assertEquals("0", details("2", did).get("isCollection").getAsString());
    }

    /** D7: opened from the 发现 lists, the author's "+" menu opens 编辑 with the article's title and cover, or deletes it after confirming ("删除成功", closes). */
    @Test
    public void authorDeletesOrEditsFromTheMenu() throws Exception {
        // The article is user 2's own, so the logged-in viewer is its author and gets the menu.
        String did = newArticle("2", "D7文章");
        login("13800000002", "123456");
        FreshNewsActivity a = open(did);
        click(a, R.id.toolbar_image_btn);
        // The menu is a PopupWindow; its content view is taken from the latest one Robolectric
        // recorded.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.action_edit_news).performClick();
        // Only the started intent is checked; the edit screen itself is not launched, so the
        // detail screen stays in front.
        Intent edit = nextStarted(a);
        assertEquals(DiscoveryAddTitleActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(did, edit.getStringExtra("did"));
        assertEquals("D7文章", edit.getStringExtra("title"));
        // The cover passed as photoPath must equal the stored cover value.
        assertEquals(details("2", did).get("cover").getAsString(), edit.getStringExtra("photoPath"));
        // The same menu view is reused for the delete action after the edit action.
        menu.findViewById(R.id.action_delete_news).performClick();
        clickInDialog("确定");
        assertEquals("删除成功", lastToast());
        assertTrue(a.isFinishing());
        // Once deleted, the details call for the article returns code 401.
        assertEquals(401, post("DiscoveryApi/actionDiscoveryDetails", "user_id", "2", "dis_id", did).get("code").getAsInt());
    }
}
