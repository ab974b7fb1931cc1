/*
 * These tests cover the moment details screen reached from the 全部 list: header, comments, likes,
 * comment paging, the all-replies dialog and the login prompt. Moments and comments are seeded
 * straight through the API before the screen opens. The details list puts the moment itself in row
 * 0 ahead of the comments, which is why counts are written as 1 + N. Paging is checked by calling
 * autoLoadMore on the refresh layout and counting rows again.
 */
package com.cydevan.tianshuaicampus.moments;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.moments.MomentsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MomentDetailTest extends AppTestBase {

    /**
     * When pid is "0", this posts a top-level comment with to_uid 0 and is_type 0. Any other pid
     * makes a reply to that comment, addressed to user 1 with is_type 1.
     */
    private static void comment(String cid, String uid, String text, String pid) {
        post("CampusApi/actionCommentAdd", "from_uid", uid, "to_uid", pid.equals("0") ? "0" : "1", "cid", cid,
                "contents", text, "is_type", pid.equals("0") ? "0" : "1", "pid", pid);
    }

    /** M8: a row tap opens the details with distance, comments and likes; a like there reloads the list on return. */
    @Test
    public void detailFromListAndListReloadsOnReturn() {
        String text = postMoment("2", "详情");
        comment(momentId(text), "3", "沙发", "0");
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        RecyclerView all = list(tab(main, 0).getView());
        MomentDetailActivity detail = openDetail(main, all, text);
        assertTrue(texts(detail).contains("苏晴 | 0.0km | 刚刚 | " + text));
        assertTrue(texts(detail).contains("王一鸣"));
        assertTrue(texts(detail).contains("沙发"));
        // The heart is in row 0, the moment header of the details list.
        row(list(detail.getWindow().getDecorView()), 0).findViewById(R.id.ib_support).performClick();
        settle();
        assertTrue(texts(detail).contains("林小北觉得很赞"));
        // The list row only shows the like if going back makes the list reload.
        detail.onBackPressed();
        settle();
        assertTrue(texts(row(all, text)).contains("林小北觉得很赞"));
    }

    /** M8: comments come 15 a page, load-more appends the rest; 全部回复 shows every reply of a comment. */
    @Test
    public void detailPagesCommentsAndShowsAllReplies() {
        String text = postMoment("2", "分页");
        String cid = momentId(text);
        // Sixteen comments are posted, one more than a first page of 15 holds, so load-more has
        // exactly one left to append.
        for (int i = 1; i <= 16; i++) {
            comment(cid, "3", "第" + i + "条", "0");
        }
        // The first entry of commentUserList receives the 11 replies that the dialog later counts.
        String first = moment("1", text).getAsJsonArray("commentUserList").get(0).getAsJsonObject().get("id").getAsString();
        for (int i = 1; i <= 11; i++) {
            comment(cid, "1", "回复" + i, first);
        }
        MainActivity main = mainTab(2);
        MomentDetailActivity detail = openDetail(main, list(tab(main, 0).getView()), text);
        RecyclerView comments = list(detail.getWindow().getDecorView());
        // The first page shows one header row plus 15 comments.
        assertEquals(1 + 15, comments.getAdapter().getItemCount());
        ((SmartRefreshLayout) detail.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        settle();
        assertEquals(1 + 16, comments.getAdapter().getItemCount());
        // Row 1, the first comment row, is expected to be the comment carrying the 11 replies.
        row(comments, 1).findViewById(R.id.tv_display_all_reply).performClick();
        settle();
        Dialog replies = ShadowDialog.getLatestDialog();
        assertTrue(texts(replies.getWindow().getDecorView()).contains("11条数据"));
    }

    /** M8: the bottom comment bar asks to log in first; a comment added before all pages loaded keeps the rest, each shown once. */
    @Test
    public void commentBeforeLastPageKeepsTheRest() {
        String text = postMoment("2", "续页");
        String cid = momentId(text);
        for (int i = 1; i <= 16; i++) {
            comment(cid, "3", "续" + i + "条", "0");
        }
        MainActivity main = mainTab(2);
        MomentDetailActivity detail = openDetail(main, list(tab(main, 0).getView()), text);
        // No user is logged in yet, so the comment bar opens a confirm dialog, and 确定 must start
        // LoginActivity.
        click(detail, R.id.tv_add_comment);
        clickInDialog("确定");
        assertStarted(detail, LoginActivity.class);

        login("13800000001", "123456");
        main = mainTab(2);
        // After login, main and detail are opened afresh so they load as user 1.
        detail = openDetail(main, list(tab(main, 0).getView()), text);
        click(detail, R.id.tv_add_comment);
        // The new comment is sent while page two is still unloaded. The final count of 1 + 17 then
        // shows that no later comment was dropped and the new one was not repeated.
        sendComment("后来的评论");
        ((SmartRefreshLayout) detail.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        settle();
        // 16 comments and mine, each once
        assertEquals(1 + 17, list(detail.getWindow().getDecorView()).getAdapter().getItemCount());
    }
}
