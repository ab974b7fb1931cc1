/*
 * Robolectric tests of the 投稿 screen opened from the Mine tab. One test works through a seeded
 * account's approved and refused articles and their menu actions; the other checks pull to refresh
 * on an empty list. Row order is not fixed, so the first test picks each row by where its title
 * falls in the joined row text.
 */
package com.cydevan.tianshuaicampus.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyContributeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.boundRow;
import static com.cydevan.tianshuaicampus.mine.MineTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ContributeTest extends AppTestBase {

    /** P8: Mine 投稿 lists my articles with 已通过/未通过; approved opens, refused shows its reason, 编辑 opens the editor, 删除 removes it. */
    @Test
    public void contributionsStatusesReasonEditDelete() {
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_my_contribute);
        MyContributeActivity mine = openStarted(main, MyContributeActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_contribute_list);
        String t = rows(list);
        assertTrue(t, t.contains("(未通过) | 二手教材转让") && t.contains("(已通过) | 图书馆自习攻略 | 阅读17"));
        // If 二手教材转让 comes first in the text it is row 0 and the approved article is row 1;
        // otherwise it is the other way round.
        View refused = boundRow(list, t.indexOf("二手教材转让") < t.indexOf("图书馆自习攻略") ? 0 : 1);
        View approved = boundRow(list, t.indexOf("二手教材转让") < t.indexOf("图书馆自习攻略") ? 1 : 0);
        approved.performClick();
        assertEquals("2", assertStarted(mine, FreshNewsActivity.class).getStringExtra("did"));
        refused.performClick();
        // A refused article opens nothing; the tap only shows this toast.
        assertEquals("通过后才可查看详情！", lastToast());

        refused.findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("查看原因");
        // The refusal reason is read from the dialog's decor view before 确定 closes it.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("内容涉及交易，请发布到校园动态"));
        clickInDialog("确定");
        // The menu is opened anew before each action.
        refused.findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("编辑");
        // 编辑 opens the editor with the refused article's did 3, while the approved one opened with
        // did 2.
        assertEquals("3", assertStarted(mine, DiscoveryAddTitleActivity.class).getStringExtra("did"));
        refused.findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("删除");
        clickInDialog("确定");
        assertEquals("删除成功！", lastToast());
        assertFalse(rows(list).contains("二手教材转让"));
        // The server's list for user 1 is checked too, so the deletion is shown to reach the
        // backend.
        assertFalse(post("SubmissionApi/actionDiscoveryList", "user_id", "1").toString().contains("二手教材转让"));
    }

    /** P8: with no contributions a pull to refresh ends, so the next pull refreshes again. */
    @Test
    public void emptyContributionsRefreshAgain() {
        login(freshUser("1"), "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_my_contribute);
        MyContributeActivity mine = openStarted(main, MyContributeActivity.class);
        SmartRefreshLayout refresh = mine.findViewById(R.id.srl_refresh_layout);
        // autoRefresh returns true only when a refresh actually starts, so the second true shows
        // the first refresh ended even though no rows came back.
        assertTrue(refresh.autoRefresh());
        settle();
        assertTrue(refresh.autoRefresh());
    }
}
