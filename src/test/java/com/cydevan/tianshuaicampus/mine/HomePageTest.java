package com.cydevan.tianshuaicampus.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyContributeActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFansActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFollowedActivity;
import com.cydevan.tianshuaicampus.network.DataManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends AppTestBase {

    /** P3: the 个人主页 row opens my home page with profile, counts and dynamics; the counts open follows, fans and contributions of that user. */
    @Test
    public void homePageShowsProfileAndOpensCounts() {
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.rl_homepage);
        Intent open = nextStarted(main);
        assertEquals("1", open.getStringExtra("uid"));
        HomePageActivity page = launch(HomePageActivity.class, open);
        RecyclerView list = page.findViewById(R.id.rv_news_list_view);
        String t = MineTestSupport.rows(list);
        UserInfoBean.DataBean u = DataManager.getUserInfo("1").blockingFirst().getData();
        assertTrue(t, t.startsWith("林小北 | 热爱生活 | " + u.getFollowCount() + " | 关注 | " + u.getFansCount() + " | 粉丝 | "
                + u.getSubmissionCount() + " | 发表 | \n"));
        // likes of the seed moment: 苏晴; its comments are by 苏晴 and 林小北
        assertTrue(t, t.contains("#开学季# 新学期新气象 | 苏晴觉得很赞 | 苏晴: 加油！"));
        View header = MineTestSupport.boundRow(list, 0);
        header.findViewById(R.id.rl_my_followed).performClick();
        assertStarted(page, MyFollowedActivity.class);
        header.findViewById(R.id.rl_my_fans).performClick();
        assertStarted(page, MyFansActivity.class);
        header.findViewById(R.id.rl_my_published).performClick();
        assertStarted(page, MyContributeActivity.class);
    }

    /** Posts a moment for the user with the phone at the stand-in; returns the user's id. */
    private static String postMoment(String phone, String title) {
        String uid = post("LoginApi/actionAccountLogin", "telephone", phone, "password", "123456").getAsJsonObject("data")
                .get("id").getAsString();
        post("CampusApi/actionCampusAdd", "user_id", uid, "title", title);
        return uid;
    }

    /** Opens the home page of uid and returns its list. */
    private static RecyclerView homePage(String uid) {
        HomePageActivity page = launch(HomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("uid", uid));
        return page.findViewById(R.id.rv_news_list_view);
    }

    /** The first dynamic's row as now on screen (a change rebinds it into another holder). */
    private static View firstDynamic(RecyclerView list) {
        settle();
        return row(list, 1);
    }

    /** Writes a comment through the row's comment sheet. */
    private static void comment(View row, String text) {
        row.findViewById(R.id.ib_comment).performClick();
        sendComment(text);
    }

    /** P4: on my own home page I like and comment a dynamic, long-press deletes my comment, and 删除此条 deletes it. */
    @Test
    public void ownDynamicLikeCommentDelete() {
        String phone = freshUser("1");
        String uid = postMoment(phone, "第一条动态");
        login(phone, "123456");
        String me = UserConfig.getNickname(RuntimeEnvironment.getApplication());
        RecyclerView list = homePage(uid);
        firstDynamic(list).findViewById(R.id.ib_support).performClick();
        assertTrue(texts(firstDynamic(list)).contains("第一条动态 | " + me + "觉得很赞"));
        comment(firstDynamic(list), "自己顶一下");
        LinearLayout comments = firstDynamic(list).findViewById(R.id.ll_user_comment);
        assertEquals(me + ": 自己顶一下", texts(comments).replace(" | ", ""));
        comments.getChildAt(0).performLongClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pop.performClick();
        settle();
        assertEquals("删除评论成功！", lastToast());
        firstDynamic(list).findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("删除此条");
        clickInDialog("确定");
        assertEquals("删除成功！", lastToast());
        assertFalse(post("UserInfoApi/actionPersonalPage", "UserId", uid, "to_uid", uid).toString().contains("第一条动态"));
    }

    /** P4: on another user's home page the viewer likes and comments as themself, a name opens one home page, and the menu follows, then offers to unfollow. */
    @Test
    public void othersDynamicActsAsViewer() {
        String owner = postMoment(freshUser("1"), "别人的动态");
        login(freshUser("1"), "123456");
        String me = UserConfig.getNickname(RuntimeEnvironment.getApplication());
        RecyclerView list = homePage(owner);
        firstDynamic(list).findViewById(R.id.ib_support).performClick();
        assertTrue(texts(firstDynamic(list)).contains("别人的动态 | " + me + "觉得很赞"));
        comment(firstDynamic(list), "路过");
        TextView reply = (TextView) ((LinearLayout) firstDynamic(list).findViewById(R.id.ll_user_comment)).getChildAt(0);
        assertEquals(me + ": 路过", reply.getText().toString());
        Activity page = (Activity) list.getContext();
        dropStarted(page);
        ((Spanned) reply.getText()).getSpans(0, me.length(), ClickableSpan.class)[0].onClick(reply);
        assertEquals(UserConfig.getUid(page), assertStarted(page, HomePageActivity.class).getStringExtra("uid"));
        assertNull(nextStarted(page));
        firstDynamic(list).findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("关注");
        assertEquals("关注成功", lastToast());
        assertTrue(post("FansApi/actionMyFansList", "user_id", owner).toString().contains(me));
        firstDynamic(list).findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("取消关注");
        assertEquals("取消关注成功", lastToast());
    }
}
