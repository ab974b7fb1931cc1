/*
 * Robolectric tests of the campus picker. One test reaches the picker from the main screen's
 * campus label and checks that the chosen campus comes back as a result and relabels that label.
 * The other runs a keyword search and then the two-step cancel. Each test waits with settleUntil
 * on the visible text before asserting, so the lists are filled when they are checked.
 */
package com.cydevan.tianshuaicampus.login;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectCampusTest extends AppTestBase {

    /** S9: 本校's campus label opens the picker (hot tags, 全部大学); a tap returns the campus and relabels 本校. */
    @Test
    public void pickCampusFromMyCampusLabel() {
        // The picker is reached through MainActivity here, so the test logs in first; the search
        // test below launches the picker directly without a log-in.
        loginAndWait("13800000001", "123456");
        MainActivity main = launch(MainActivity.class);
        TextView label = main.findViewById(R.id.tv_campus);
        label.performClick();
        // The tap only starts the picker; the test launches it itself from the captured intent, so
        // the extras MainActivity put on the intent reach it.
        Intent next = nextStarted(main);
        assertEquals(SelectCampusActivity.class.getName(), next.getComponent().getClassName());
        SelectCampusActivity select = launch(SelectCampusActivity.class, next);
        settleUntil(() -> texts(select).contains("全部大学"));
        String shown = texts(select);
        // The expected prefix pins the order: 取消, then the hot tags, then the 全部大学 header and the
        // start of the full list. The first names appear twice because they are both tags and
        // rows.
        assertTrue(shown, shown.startsWith("取消 | 东北大学 | 辽宁大学 | 大连理工大学 | 全部大学 | 东北大学 | 辽宁大学"));
        assertTrue(shown, shown.contains("北京大学"));

        clickRow(select, "北京大学");
        // The picker answers with result code 2 and the campus id as a string extra, which is "5"
        // for 北京大学.
        assertEquals(2, shadowOf(select).getResultCode());
        assertEquals("5", shadowOf(select).getResultIntent().getStringExtra("campusId"));
        assertTrue(select.isFinishing());
        // The label changes only after the result reaches MainActivity, so the test waits for the
        // new text instead of checking at once.
        settleUntil(() -> "北京大学".contentEquals(label.getText()));
        assertEquals("北京大学", label.getText().toString());
    }

    /** S9: a search lists 相关学校 only; 取消 brings the full list back, loading more again, a second 取消 closes. */
    @Test
    public void searchCampusThenCancel() {
        SelectCampusActivity select = launch(SelectCampusActivity.class);
        settleUntil(() -> texts(select).contains("全部大学"));
        EditText box = select.findViewById(R.id.et_campus);
        box.setText("北京");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settleUntil(() -> texts(select).contains("相关学校"));
        // With a query the joined text holds the query, 取消, the 相关学校 header and only the matching
        // row, with no hot tags and no 全部大学 section.
        assertEquals("北京 | 取消 | 相关学校 | 北京大学 | ", texts(select));
        SmartRefreshLayout refresh = select.findViewById(R.id.srl_refresh_layout);
        // A load-more is started while the search results show, so that after cancelling the test
        // can check the layout is not left in its no-more-data state.
        refresh.autoLoadMore();
        settle();

        // The first 取消 only clears the search; 沈阳工业大学, which the search did not list, shows the
        // full list is back.
        click(select, "取消");
        settleUntil(() -> texts(select).contains("全部大学"));
        assertTrue(texts(select).contains("沈阳工业大学"));
        assertFalse(refresh.isNoMoreData());
        assertFalse(select.isFinishing());
        // With no search active, 取消 finishes the picker.
        click(select, "取消");
        assertTrue(select.isFinishing());
    }
}
