/*
 * Robolectric test of the 收藏 screen. It seeds collections through the API for a fresh user and
 * opens the screen from the Mine tab. It then checks the event and article tabs, the screens their
 * rows open, deletion through the row menu, and a refresh. The two tabs are taken from the
 * fragment manager in order: events first, then articles.
 */
package com.cydevan.tianshuaicampus.mine;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.FreshNewsActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyCollectionActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.cydevan.tianshuaicampus.mine.MineTestSupport.boundRow;
import static com.cydevan.tianshuaicampus.mine.MineTestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CollectionTest extends AppTestBase {

    /** P7: Mine 收藏 shows collected events (进行中/已结束) and articles; taps open them and the organiser; 删除 removes one; a refresh drops an article uncollected elsewhere. */
    @Test
    public void collectionsListOpenAndDelete() {
        login(freshUser("1"), "123456");
        String uid = UserConfig.getUid(RuntimeEnvironment.getApplication());
        // Type 1 collects an event and type 2 an article, with to_id naming the item; the two
        // events give one 进行中 row and one 已结束 row.
        post("CollectionApi/actionCollectionAdd", "user_id", uid, "type", "1", "to_id", "4");
        post("CollectionApi/actionCollectionAdd", "user_id", uid, "type", "1", "to_id", "1");
        post("CollectionApi/actionCollectionAdd", "user_id", uid, "type", "2", "to_id", "1");
        MainActivity main = mainTab(4);
        click(main, R.id.ll_my_collection);
        MyCollectionActivity collections = openStarted(main, MyCollectionActivity.class);
        List<Fragment> tabs = collections.getSupportFragmentManager().getFragments();
        // Both tabs use the same list id, so each list is looked up inside its own fragment's
        // view.
        RecyclerView events = tabs.get(0).getView().findViewById(R.id.rv_item_list);
        RecyclerView articles = tabs.get(1).getView().findViewById(R.id.rv_item_list);
        String t = rows(events);
        assertTrue(t, t.contains("王一鸣 | 进行中 | 校园篮球联赛") && t.contains("苏晴 | 已结束 | 海边摄影采风"));
        assertTrue(rows(articles), rows(articles).contains("如何组织一场成功的社团活动 | 点赞：0 | 浏览: 42"));

        // Row 0 is the basketball event, as its eid "1" below confirms; the same view is kept for
        // the later taps and the delete.
        View basketball = boundRow(events, 0);
        basketball.performClick();
        assertEquals("1", assertStarted(collections, EventDetailsActivity.class).getStringExtra("eid"));
        basketball.findViewById(R.id.rl_user_info).performClick();
        // The row's user-info area opens the organiser's page (uid 3), not the event.
        assertEquals("3", assertStarted(collections, HomePageActivity.class).getStringExtra("uid"));
        boundRow(articles, 0).performClick();
        assertEquals("1", assertStarted(collections, FreshNewsActivity.class).getStringExtra("did"));

        basketball.findViewById(R.id.ib_edit_more).performClick();
        clickInDialog("删除");
        clickInDialog("确定");
        assertEquals("删除成功！", lastToast());
        assertEquals(1, events.getAdapter().getItemCount());
        // The server's list is read as well, so the deletion is shown to reach the backend and not
        // only the adapter.
        String left = post("CollectionApi/actionDiscoveryList", "user_id", uid, "type", "1").toString();
        assertTrue(left, left.contains("海边摄影采风") && !left.contains("校园篮球联赛"));

        // A second add of the same article uncollects it outside this screen, so the refresh must
        // drop the article row and leave the tab empty.
        post("CollectionApi/actionCollectionAdd", "user_id", uid, "type", "2", "to_id", "1");
        ((SmartRefreshLayout) tabs.get(1).getView().findViewById(R.id.srl_refresh_layout)).autoRefresh();
        settle();
        assertEquals(0, articles.getAdapter().getItemCount());
    }
}
