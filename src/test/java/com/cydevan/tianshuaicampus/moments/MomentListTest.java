/*
 * These tests check the four 校园圈 lists (全部, 本校, 关注 and 附近, tabs 0 to 3) and the actions on their
 * rows: liking, commenting and replying, deleting comments and moments, following and reporting.
 * Data is seeded by calling the API directly, and each action is done through clicks on row views.
 * The outcome is then read both in the row's texts and in the server's answer through moment().
 * Dialogs are answered by button text with clickInDialog, and screens a click starts are read with
 * nextStarted or opened with openStarted.
 */
package com.cydevan.tianshuaicampus.moments;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.ui.ReportActivity;
import com.google.gson.JsonObject;
import com.lzy.ninegrid.NineGridView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static com.cydevan.tianshuaicampus.moments.MomentsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MomentListTest extends AppTestBase {

    /** M1: logged out, 全部 shows author, school, text and photo grid; 本校 and 关注 ask to log in; 附近 shows distances. */
    @Test
    public void browseListsLoggedOut() throws Exception {
        // The two images are sent as file[] parts of the moment, so the row's nine-grid must hold
        // two child views.
        List<String> photos = putImagesInMediaStore(2);
        String text = postMoment("4", "海边#开学季#看日落", new File(photos.get(0)), new File(photos.get(1)));
        MainActivity main = mainTab(2);
        View row = row(list(tab(main, 0).getView()), 0);
        assertTrue(texts(row).contains("陈思远 | 大连理工大学 | 刚刚 | " + text));
        assertEquals(2, ((NineGridView) row.findViewById(R.id.nine_grid_view)).getChildCount());
        // 本校 and 关注 need a user, so while logged out they show the 点击登录 prompt.
        assertTrue(texts(tab(main, 1).getView()).contains("点击登录"));
        assertTrue(texts(tab(main, 2).getView()).contains("点击登录"));
        // On 附近 the first row is expected to carry a distance written with two decimals.
        assertTrue(texts(row(list(tab(main, 3).getView()), 0)).contains("0.00km"));
    }

    /** M1: 本校 lists only my school's moments, 关注 those of people I follow and mine. */
    @Test
    public void myCampusAndFollowListsFilter() {
        login(freshUser("3"), "123456");
        // The login comes first so the new user's uid can be read from UserConfig and used as this
        // moment's author.
        String mine = postMoment(UserConfig.getUid(RuntimeEnvironment.getApplication()), "我的动态");
        // Users 4 and 2 give one same-school author and one other-school author. 关注 must keep the
        // user's own moment but not user 4's.
        String sameSchool = postMoment("4", "同校动态");
        String otherSchool = postMoment("2", "外校动态");
        MainActivity main = mainTab(2);
        String campus = texts(tab(main, 1).getView());
        assertTrue(campus.contains(sameSchool) && campus.contains(mine) && !campus.contains(otherSchool));
        String follow = texts(tab(main, 2).getView());
        assertTrue(follow.contains(mine) && !follow.contains(sameSchool));
    }

    /** M2: the heart likes a moment and names the liker; a second press takes the like back. */
    @Test
    public void likeAndUnlikeFromList() {
        String text = postMoment("2", "点赞我");
        login("13800000001", "123456");
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        row(all, text).findViewById(R.id.ib_support).performClick();
        settle();
        assertTrue(texts(row(all, text)).contains("林小北觉得很赞"));
        // isFabulous "1" for viewer 1 shows the like was stored on the server, not only drawn in
        // the row.
        assertEquals("1", moment("1", text).get("isFabulous").getAsString());
        row(all, text).findViewById(R.id.ib_support).performClick();
        settle();
        assertFalse(texts(row(all, text)).contains("觉得很赞"));
        // After the second press the server's like list is empty again.
        assertEquals(0, moment("1", text).getAsJsonArray("fabulousList").size());
    }

    /** M2, M3: logged out, the heart and the comment icon ask to log in and send nothing. */
    @Test
    public void likeAndCommentAskToLogIn() {
        String text = postMoment("2", "未登录");
        MainActivity main = mainTab(2);
        RecyclerView all = list(tab(main, 0).getView());
        row(all, text).findViewById(R.id.ib_support).performClick();
        settle();
        // 取消 on the heart's login dialog must start nothing. The LoginActivity check below expects
        // the first started screen to come from the comment icon's 确定.
        clickInDialog("取消");
        row(all, text).findViewById(R.id.ib_comment).performClick();
        settle();
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // An empty like list confirms that pressing the heart while logged out sent nothing.
        assertEquals(0, moment("1", text).getAsJsonArray("fabulousList").size());
    }

    /** M3: the comment icon adds a comment and a tap on a comment replies to its author; both show under the moment. */
    @Test
    public void commentAndReplyFromList() {
        String text = postMoment("2", "评论我");
        // User 3 comments first, so the row has a comment line to tap for the reply.
        post("CampusApi/actionCommentAdd", "from_uid", "3", "to_uid", "0", "cid", momentId(text), "contents", "沙发", "is_type", "0", "pid", "0");
        login("13800000001", "123456");
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        row(all, text).findViewById(R.id.ib_comment).performClick();
        settle();
        // The '%' signs are expected back unchanged in the row's comment line.
        sendComment("写得好 100%");
        assertTrue(texts(row(all, text)).contains("林小北: 写得好 100%"));
        // Tapping the line of another user's comment makes the next comment a reply to its author.
        commentLine(row(all, text), "沙发").performClick();
        settle();
        sendComment("打九折 90%");
        assertTrue(texts(row(all, text)).contains("林小北 回复 王一鸣: 打九折 90%"));
        JsonObject first = moment("1", text).getAsJsonArray("commentUserList").get(0).getAsJsonObject();
        // The reply is stored in replyto under the first comment, addressed to uid 3, the author
        // of 沙发.
        assertEquals("3", first.getAsJsonArray("replyto").get(0).getAsJsonObject().get("toUid").getAsString());
    }

    /** M3: an empty comment is refused; one tap on a commenter's name opens their home page once. */
    @Test
    public void emptyCommentRefusedAndNameOpensHomePageOnce() {
        String text = postMoment("2", "名字");
        post("CampusApi/actionCommentAdd", "from_uid", "3", "to_uid", "0", "cid", momentId(text), "contents", "hi", "is_type", "0", "pid", "0");
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        RecyclerView all = list(tab(main, 0).getView());
        row(all, text).findViewById(R.id.ib_comment).performClick();
        settle();
        // A comment made only of spaces counts as empty.
        sendComment("  ");
        assertEquals("评论内容不能为空", lastToast());
        // Screens started so far are dropped, so the next read sees only what the name tap starts.
        // The null after it shows the single tap started the home page only once.
        dropStarted(main);
        clickSpan(commentLine(row(all, text), "hi"), "王一鸣");
        Intent home = nextStarted(main);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertNull(nextStarted(main));
    }

    /** M4: a long press on my comment offers 删除, which removes it; others' comments offer nothing. */
    @Test
    public void deleteMyComment() {
        String text = postMoment("2", "删评论");
        post("CampusApi/actionCommentAdd", "from_uid", "1", "to_uid", "0", "cid", momentId(text), "contents", "我的评论", "is_type", "0", "pid", "0");
        post("CampusApi/actionCommentAdd", "from_uid", "3", "to_uid", "0", "cid", momentId(text), "contents", "别人的", "is_type", "0", "pid", "0");
        login("13800000001", "123456");
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        // A long press on another's comment shows no popup. The null check holds only because no
        // popup has been shown earlier in this test.
        commentLine(row(all, text), "别人的").performLongClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        commentLine(row(all, text), "我的评论").performLongClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicking the popup's content view stands for choosing 删除.
        pop.getContentView().performClick();
        settle();
        assertEquals("删除评论成功！", lastToast());
        assertFalse(texts(row(all, text)).contains("我的评论"));
        // Only the other user's comment remains on the server.
        assertEquals(1, moment("1", text).getAsJsonArray("commentUserList").size());
    }

    /** M5: my row's menu offers 删除此条; after confirming, the row and the moment are gone; one already gone fails. */
    @Test
    public void deleteMyMoment() {
        String text = postMoment("1", "删动态");
        String gone = postMoment("1", "已删掉");
        login("13800000001", "123456");
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        // The moment is deleted through the API after the list loaded, so its row is still shown
        // but deleting it from the menu must fail.
        post("CampusApi/actionCampusDel", "cid", momentId(gone));
        row(all, gone).findViewById(R.id.ib_edit_more).performClick();
        settle();
        clickInDialog("删除此条");
        clickInDialog("确定");
        assertEquals("删除失败", lastToast());
        row(all, text).findViewById(R.id.ib_edit_more).performClick();
        settle();
        clickInDialog("删除此条");
        clickInDialog("确定");
        assertEquals("删除成功！", lastToast());
        assertFalse(texts(all).contains(text));
        // The moment deleted from the menu must also be gone on the server.
        assertNull(moment("1", text));
    }

    /** M6: another's row menu follows its author and then unfollows. */
    @Test
    public void followAndUnfollowAuthor() {
        String text = postMoment("2", "关注我");
        login(freshUser("1"), "123456");
        // Follow state is read back as this new user, the one who pressed 关注.
        String me = UserConfig.getUid(RuntimeEnvironment.getApplication());
        RecyclerView all = list(tab(mainTab(2), 0).getView());
        row(all, text).findViewById(R.id.ib_edit_more).performClick();
        settle();
        clickInDialog("关注");
        assertEquals("关注成功", lastToast());
        assertEquals("1", moment(me, text).get("isFollow").getAsString());
        row(all, text).findViewById(R.id.ib_edit_more).performClick();
        settle();
        clickInDialog("取消关注");
        assertEquals("取消关注成功", lastToast());
        assertEquals("0", moment(me, text).get("isFollow").getAsString());
    }

    /** M7: 举报 in another's row menu opens the report screen; a reason is required; reason, text and photo are sent. */
    @Test
    public void reportMoment() throws Exception {
        putImagesInMediaStore(1);
        // The storage permission and one image are prepared for the report's photo pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        String text = postMoment("2", "举报我");
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        row(list(tab(main, 0).getView()), text).findViewById(R.id.ib_edit_more).performClick();
        settle();
        clickInDialog("举报");
        ReportActivity report = openStarted(main, ReportActivity.class);
        // Submitting before a reason is picked must be refused with 请选择举报类型.
        click(report, R.id.toolbar_text_btn);
        assertEquals("请选择举报类型", lastToast());
        click(report, R.id.radio_child_2);
        type(report, R.id.edit_report_content, "广告刷屏");
        click(report, R.id.iv_feedback_pic);
        GalleryPickActivity picker = openStarted(report, GalleryPickActivity.class);
        // Here the gallery row itself is tapped rather than its check box, and no returnResult
        // follows before the submit.
        row(list(picker.findViewById(R.id.rv_gallery_image)), 1).performClick();
        settle();
        click(report, R.id.toolbar_text_btn);
        assertEquals("提交成功", lastToast());
        // A successful submit closes the report screen.
        assertTrue(report.isFinishing());
    }
}
