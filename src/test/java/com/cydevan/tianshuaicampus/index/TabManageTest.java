/*
 * Checks that channel labels edited in TabManageActivity are saved to the server and rebuild the
 * 首页 tab strip. The test first clears the user's saved labels through the API and reads the
 * default tabs. It then adds, removes and reorders labels in the manage screen with clicks, a long
 * click and a drop event. Finally it compares the server's stored list and the live tabs and pages
 * of the same MainActivity with the edit.
 */
package com.cydevan.tianshuaicampus.index;

import android.view.DragEvent;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.TabManageActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;

import static com.cydevan.tianshuaicampus.index.IndexTestSupport.current;
import static com.cydevan.tianshuaicampus.index.IndexTestSupport.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A very tall screen gives the tab strip, the channel chips and the event lists room to lay out.
 */
@Config(qualifiers = "w360dp-h3000dp")
public class TabManageTest extends AppTestBase {

    /**
     * Taps the named tab in the home fragment's strip, lets the pager settle, and returns the text
     * of the page fragment that is now current.
     */
    private static String shownPage(MainActivity main, String tab) {
        findText(home(main).getView().findViewById(R.id.stl_tab_layout), tab).performClick();
        settle();
        return texts(current(home(main)).getView());
    }

    /** H7: labels added, removed and reordered in TabManageActivity are saved on leave ("修改成功") and rebuild the 首页 tabs. */
    @Test
    public void editedLabelsAreSavedAndRebuildHomeTabs() throws Exception {
        login("13800000004", "123456");
        // Saving an empty list resets user 4 to the default channels before MainActivity loads
        // them.
        post("IndexApi/actionLabelSave", "user_id", "4", "StrLabe", "[]");
        MainActivity main = launch(MainActivity.class);
        View tabs = home(main).getView().findViewById(R.id.stl_tab_layout);
        assertEquals("推荐 | 本校 | 附近 | 运动 | 音乐 | 讲座 | ", texts(tabs));
        assertTrue(shownPage(main, "运动").contains("校园篮球联赛"));

        home(main).getView().findViewById(R.id.ib_menu).performClick();
        TabManageActivity manage = (TabManageActivity) open(nextStarted(main));
        assertTrue(texts(manage), texts(manage).contains("我的频道 | 编辑 | 附近 | 推荐 | 本校 | 更多频道 | 运动 | 音乐 | 讲座 | 公益 | 摄影 | 旅行"));
        // Tapping a 更多频道 chip outside edit mode moves it into 我的频道; 旅行, 摄影 and 运动 are added in
        // that order.
        click(manage, "旅行");
        click(manage, "摄影");
        click(manage, "运动");
        click(manage, "编辑");
        // In edit mode the chips read "name ×". Tapping 运动 × removes it, and the long click on 摄影
        // followed by a drop on 旅行 reorders the pair so that 摄影 comes first.
        click(manage, "运动 ×");
        findText(manage.getWindow().getDecorView(), "摄影 ×").performLongClick();
        findText(manage.getWindow().getDecorView(), "旅行 ×").dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).build());
        // Leaving the screen is what triggers the save, so the toast and the server's userInterest
        // list are checked only after back is pressed.
        click(manage, R.id.toolbar_ib_back);
        assertEquals("修改成功", lastToast());
        assertTrue(manage.isFinishing());
        StringBuilder saved = new StringBuilder();
        for (JsonElement label : post("IndexApi/actionLabelList", "user_id", "4").getAsJsonObject("data").getAsJsonArray("userInterest")) {
            saved.append(label.getAsJsonObject().get("title").getAsString()).append(' ');
        }
        assertEquals("摄影 旅行 ", saved.toString());

        // The same tabs view, still attached, now shows the fixed 推荐, 本校 and 附近 followed by the
        // saved labels in their saved order.
        assertEquals("推荐 | 本校 | 附近 | 摄影 | 旅行 | ", texts(tabs));
        // 旅行 has no matching events, so its page shows only the empty-list message.
        assertEquals("小率会努力给你想要的 | ", shownPage(main, "旅行"));
        String photo = shownPage(main, "摄影");
        assertTrue(photo, photo.contains("海边摄影采风") && !photo.contains("校园篮球联赛"));
    }
}
