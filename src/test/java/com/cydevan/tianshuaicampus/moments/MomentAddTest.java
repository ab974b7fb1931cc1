/*
 * Each test drives the moment-posting screen of the 校园圈 tab end to end. It logs in and opens
 * MomentAddActivity from the main screen's add button, then fills the form through the child
 * screens it starts and posts. The result is checked twice: by the toast and screen state, and by
 * querying the server directly with post and the MomentsTestSupport helpers. The theme list and
 * visibility screens hand their choice back only through returnResult, so a test must make its
 * choice there before calling it. Each text gets a System.nanoTime suffix so lookups never match
 * moments from other tests.
 */
package com.cydevan.tianshuaicampus.moments;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.moments.ui.MomentAddActivity;
import com.cydevan.tianshuaicampus.moments.ui.PermissionChooseActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cydevan.tianshuaicampus.moments.MomentsTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MomentAddTest extends AppTestBase {

    /** Hands the result of a screen back to the one that started it. */
    private static void returnResult(Activity from, Activity screen) {
        // Robolectric matches this intent against the ones `from` started for a result to recover
        // the request code, so `screen` must have been started by `from` with
        // startActivityForResult.
        Intent request = screen.getIntent();
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The parent's handling of the result is allowed to finish before the caller inspects the
        // parent.
        settle();
    }

    /** M9: photos, a topic from the theme list and 仅自己可见 are posted; the screen closes and the lists reload. */
    @Test
    public void postMomentWithPhotosTopicAndVisibility() throws Exception {
        // Two images are placed for the gallery to list, and the storage permission is granted
        // before the picker is opened.
        putImagesInMediaStore(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        click(main, R.id.ib_add_moment);
        MomentAddActivity add = openStarted(main, MomentAddActivity.class);

        // Before any photo is chosen, row 0 of the add screen's photo grid is the one whose image
        // starts the gallery picker.
        row(list(add.findViewById(R.id.rv_moment_list)), 0).findViewById(R.id.iv_image).performClick();
        GalleryPickActivity picker = openStarted(add, GalleryPickActivity.class);
        RecyclerView photos = list(picker.findViewById(R.id.rv_gallery_image));
        // Two rows are checked, and the stored moment must later carry exactly two image URLs in
        // imgurl.
        row(photos, 1).findViewById(R.id.iv_check).performClick();
        row(photos, 2).findViewById(R.id.iv_check).performClick();
        // No returnResult follows for the picker. The imgurl check below shows the picks reach the
        // add screen without it.
        click(picker, R.id.tv_finish);

        click(add, R.id.ib_topic_select);
        ThemeListActivity themes = openStarted(add, ThemeListActivity.class);
        // The search narrows the list so that row 0 is the 食堂美食 theme, which the posted text must
        // then start with.
        type(themes, R.id.et_input_theme, "食堂美食");
        click(themes, R.id.tv_select);
        row(list(themes.findViewById(R.id.rv_theme_list_view)), 0).performClick();
        returnResult(add, themes);

        // The 仅自己可见 label appearing on the add screen is the proof that the visibility result
        // arrived.
        click(add, R.id.tv_choose_status);
        PermissionChooseActivity visibility = openStarted(add, PermissionChooseActivity.class);
        click(visibility, R.id.rl_private);
        click(visibility, R.id.toolbar_text_btn);
        returnResult(add, visibility);
        assertTrue(texts(add).contains("仅自己可见"));

        String text = "午饭 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_context)).append(text);
        click(add, R.id.toolbar_text_btn);
        assertEquals("发表动态成功", lastToast());
        assertTrue(add.isFinishing());
        // The chosen topic is stored in front of the typed text as "#食堂美食# ", so the lookup must
        // use that full text.
        JsonObject posted = moment("1", "#食堂美食# " + text);
        assertEquals(2, posted.getAsJsonArray("imgurl").size());
        assertEquals("1", posted.get("isPrivate").getAsString());
        // The same moment looked up as user 2 must be absent, because it was posted as private.
        assertNull(moment("2", "#食堂美食# " + text));
        // Theme 2 is 食堂美食, the same tid ThemeTest expects for it. The first page of its topic list
        // must include the new moment's id.
        String topicList = post("ThemeApi/actionThemeTopicPageList", "user_id", "1", "type", "1", "tid", "2", "lastId", "-1", "pageSize", "5").toString();
        assertTrue(topicList.contains("\"id\":\"" + posted.get("id").getAsString() + "\""));
        // Row 0 of 全部 (tab 0) only holds the new text if that list reloaded after the post.
        assertTrue(texts(row(list(tab(main, 0).getView()), 0)).contains(text));
    }

    /** M9: an empty post is refused; after a post 附近 reloads the nearby list, not 全部. */
    @Test
    public void emptyPostRefusedAndNearbyReloads() {
        // A moment with no location is seeded first. If tab 3 were showing 全部 instead of the
        // nearby list, this moment would sit in row 1 right under the new post.
        String noPlace = "没有位置 " + System.nanoTime();
        post("CampusApi/actionCampusAdd", "user_id", "2", "title", noPlace, "lat", "", "lon", "", "is_private", "0");
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        click(main, R.id.ib_add_moment);
        MomentAddActivity add = openStarted(main, MomentAddActivity.class);
        // With nothing typed, the post button must only toast and leave the screen open for the
        // retry below.
        click(add, R.id.toolbar_text_btn);
        assertEquals("您还没有输入任何信息！", lastToast());
        String text = "附近的人 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_context)).setText(text);
        click(add, R.id.toolbar_text_btn);
        // Tab 3 is 附近. The new post must head it, which needs that tab to have reloaded after
        // posting.
        RecyclerView nearby = list(tab(main, 3).getView());
        assertTrue(texts(row(nearby, 0)).contains(text));
        assertFalse(texts(row(nearby, 1)).contains(noPlace));
    }

    /** M9, M10: typing '#' opens the topic list, which offers a title no theme has as a new topic; the post creates it. */
    @Test
    public void typedHashAddsNewTopic() {
        login("13800000001", "123456");
        MainActivity main = mainTab(2);
        click(main, R.id.ib_add_moment);
        MomentAddActivity add = openStarted(main, MomentAddActivity.class);
        ((EditText) add.findViewById(R.id.et_context)).append("#");
        // No click is involved: appending '#' to the text field is what starts ThemeListActivity.
        ThemeListActivity themes = openStarted(add, ThemeListActivity.class);
        String title = "新话题" + System.nanoTime();
        type(themes, R.id.et_input_theme, title);
        click(themes, R.id.tv_select);
        // A title that matches no theme still gets a row: the title stands where the intro goes,
        // and the count is 讨论0.
        assertTrue(texts(themes).contains("#" + title + "# | " + title + " | 讨论0"));
        row(list(themes.findViewById(R.id.rv_theme_list_view)), 0).performClick();
        returnResult(add, themes);
        click(add, R.id.toolbar_text_btn);
        assertEquals("发表动态成功", lastToast());
        // A 200 code from the title lookup shows that posting with the new topic created the
        // theme.
        assertEquals(200, post("ThemeApi/actionThemeTitle", "title", title).get("code").getAsInt());
    }
}
