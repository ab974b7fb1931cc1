package com.cydevan.tianshuaicampus.discovery;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddContentActivity;
import com.cydevan.tianshuaicampus.discovery.ui.DiscoveryAddTitleActivity;
import com.even.mricheditor.RichEditorCallback;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.details;
import static com.cydevan.tianshuaicampus.discovery.DiscoveryTestSupport.newArticle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DiscoveryAddTest extends AppTestBase {

    /** Picks the first photo of the gallery the given screen opened (the picker's first cell is the camera). */
    private static void pickPhoto(android.app.Activity from) throws Exception {
        // Writes two photos so the grid has real cells after the camera cell; each call rewrites
        // the same files and registers the MediaStore answer again.
        putImagesInMediaStore(2);
        // Runs the picker with exactly the Intent the screen started, not a fresh one.
        GalleryPickActivity gallery = launch(GalleryPickActivity.class, nextStarted(from));
        ((RecyclerView) gallery.findViewById(R.id.rv_gallery_image)).getChildAt(1).performClick();
        settle();
        // A finishing picker shows that the photo was chosen and the picker handed control back.
        assertTrue(gallery.isFinishing());
    }

    /** The editor page reports its HTML to the app's "MRichEditor" interface, as richEditor.html's refreshHTML does. */
    private static void pageReturnsHtml(DiscoveryAddContentActivity content, String html) {
        WebView editor = content.findViewById(R.id.wv_container);
        // Proves that 发布 asked the page for its HTML. The HTML only returns through the interface
        // call below, so the post starts there and not on the click.
        assertEquals("refreshHTML();", shadowOf(editor).getLastEvaluatedJavascript());
        ((RichEditorCallback) shadowOf(editor).getJavascriptInterface("MRichEditor")).returnHtml(html);
        settle();
    }

    /** D8: title and a cover photo (GalleryPick, Tiny), then the body in the rich editor; 发布 adds the article. */
    @Test
    public void writeAndPublishAnArticle() throws Exception {
        // User 4's phone; the list and detail reads below query user_id 4.
        login("13800000004", "123456");
        // Granted beforehand so the cover and photo pickers open without a storage permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DiscoveryAddTitleActivity title = launch(DiscoveryAddTitleActivity.class);
        type(title, R.id.et_title, "D8海边日落");
        click(title, R.id.iv_cover);
        pickPhoto(title);
        click(title, "下一步");
        // Taken while the title screen finishes; the content screen then runs from this Intent
        // with its title and cover extras.
        Intent next = nextStarted(title);
        assertTrue(title.isFinishing());
        DiscoveryAddContentActivity content = launch(DiscoveryAddContentActivity.class, next);
        // The content step shows the title it received from the first step.
        assertTrue(texts(content).contains("标题：D8海边日落"));
        click(content, R.id.iv_action_insert_image);
        pickPhoto(content);
        WebView editor = content.findViewById(R.id.wv_container);
        // The chosen photo reaches the editor as a script call carrying its image data.
        assertTrue(shadowOf(editor).getLastEvaluatedJavascript().startsWith("insertImageData(\""));
        click(content, "发布");
        pageReturnsHtml(content, "<p>D8正文</p>");
        assertEquals("添加成功，请等待审核", lastToast());
        assertTrue(content.isFinishing());
        // The newest article of user 4 is expected first, so result[0] is the one just published.
        JsonObject mine = post("SubmissionApi/actionDiscoveryList", "user_id", "4").getAsJsonObject("data")
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("D8海边日落", mine.get("title").getAsString());
        // The cover comes back as a stored .jpg path, which shows the photo went up with the
        // article.
        assertTrue(mine.get("cover").getAsString().endsWith(".jpg"));
        assertEquals("<p>D8正文</p>", details("4", mine.get("id").getAsString()).get("contents").getAsString());
    }

    /** D8 (edit): 编辑 opens the title step filled in; the editor gets the article's body; 发布 saves the change. */
    @Test
    public void editAnArticle() throws Exception {
        String did = newArticle("4", "D8待修改");
        String cover = details("4", did).get("cover").getAsString();
        login("13800000004", "123456");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), DiscoveryAddTitleActivity.class)
                .putExtra("title", "D8待修改").putExtra("photoPath", cover).putExtra("did", did);
        DiscoveryAddTitleActivity title = launch(DiscoveryAddTitleActivity.class, edit);
        assertEquals("D8待修改", ((TextView) title.findViewById(R.id.et_title)).getText().toString());
        click(title, "下一步");
        DiscoveryAddContentActivity content = launch(DiscoveryAddContentActivity.class, nextStarted(title));
        WebView editor = content.findViewById(R.id.wv_container);
        // Reporting a full page load makes the content screen insert the article's current body
        // into the editor.
        shadowOf(editor).getWebChromeClient().onProgressChanged(editor, 100);
        // The body arrives as an escaped JavaScript string, hence <\/p>.
        assertEquals("insertHtml(\"<p>D8待修改正文<\\/p>\");", shadowOf(editor).getLastEvaluatedJavascript());
        click(content, "发布");
        pageReturnsHtml(content, "<p>改过的正文</p>");
        assertEquals("添加成功，请等待审核", lastToast());
        assertEquals("<p>改过的正文</p>", details("4", did).get("contents").getAsString());
        // No new photo was picked, so the saved cover must still be the old one.
        assertEquals(cover, details("4", did).get("cover").getAsString());
    }

    /** Input checks: 下一步 needs a title and a cover; 发布 needs a body; the server's 401 (not logged in) shows 参数缺失. */
    @Test
    public void titleCoverAndBodyAreRequired() throws Exception {
        DiscoveryAddTitleActivity title = launch(DiscoveryAddTitleActivity.class);
        // The checks go one field at a time: first the title, then the cover.
        click(title, "下一步");
        assertEquals("请输入标题", lastToast());
        type(title, R.id.et_title, "没有封面");
        click(title, "下一步");
        assertEquals("请选择图片", lastToast());
        // Neither refused check opened the next step.
        assertNull(nextStarted(title));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscoveryAddContentActivity.class)
                .putExtra("title", "未登录").putExtra("photoPath", putImagesInMediaStore(1).get(0));
        DiscoveryAddContentActivity content = launch(DiscoveryAddContentActivity.class, intent);
        click(content, "发布");
        // An empty body is refused in the app before anything is posted.
        pageReturnsHtml(content, "");
        assertEquals("请输入内容", lastToast());
        click(content, "发布");
        pageReturnsHtml(content, "<p>正文</p>");
        assertEquals("参数缺失", lastToast());
        // A refused post leaves the screen open.
        assertFalse(content.isFinishing());
    }
}
