package com.cydevan.tianshuaicampus.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFansActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFollowedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.boundRow;
import static com.cydevan.tianshuaicampus.mine.MineTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FollowTest extends AppTestBase {

    /** Clicks the follow button of the row and returns its new label. */
    private static String toggle(View row) {
        row.findViewById(R.id.btn_followed).performClick();
        settle();
        return texts(row.findViewById(R.id.btn_followed));
    }

    /** P5: Mine 关注 lists whom I follow; the button unfollows and follows again; a row opens that user's home page. */
    @Test
    public void followsListToggleAndOpen() {
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_my_followed);
        MyFollowedActivity follows = openStarted(main, MyFollowedActivity.class);
        RecyclerView list = follows.findViewById(R.id.rv_my_followed);
        assertTrue(rows(list), rows(list).contains("互相关注 | 王一鸣 | 社团活动组织者 | "));
        View wang = boundRow(list, 0);
        assertEquals("未关注 | ", toggle(wang));
        assertEquals("互相关注 | ", toggle(wang));
        wang.performClick();
        assertEquals("3", assertStarted(follows, HomePageActivity.class).getStringExtra("uid"));
    }

    /** P6: Mine 粉丝 lists my fans with 未关注/互相关注; following back relabels; a row opens the fan's home page. */
    @Test
    public void fansListFollowBackAndOpen() {
        login("13800000001", "123456");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_my_fans);
        MyFansActivity fans = openStarted(main, MyFansActivity.class);
        RecyclerView list = fans.findViewById(R.id.rv_my_fans);
        String t = rows(list);
        assertTrue(t, t.contains("互相关注 | 王一鸣 | 社团活动组织者 | ") && t.contains("未关注 | 苏晴 | 喜欢拍照 | "));
        View su = boundRow(list, t.indexOf("苏晴") < t.indexOf("王一鸣") ? 0 : 1);
        assertEquals("互相关注 | ", toggle(su));
        assertEquals("未关注 | ", toggle(su));
        su.performClick();
        assertEquals("2", assertStarted(fans, HomePageActivity.class).getStringExtra("uid"));
    }

    /** P6: another user's fans list (from that user's home page) shows that user's fans, not mine. */
    @Test
    public void otherUsersFansListIsTheirs() {
        login("13800000001", "123456");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("uid", "3");
        MyFansActivity fans = launch(MyFansActivity.class, open);
        String t = rows(fans.findViewById(R.id.rv_my_fans));
        assertTrue(t, t.contains("林小北") && !t.contains("王一鸣"));
    }
}
