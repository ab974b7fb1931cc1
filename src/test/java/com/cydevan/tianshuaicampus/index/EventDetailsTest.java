/*
 * Robolectric tests of the event detail screen against events the API server knows by eid ("1",
 * "4", "5", and the unknown "999"). openEvent launches the screen, waits until the title is filled
 * and reports the description page as loaded. The tests check shown texts, icon resource ids,
 * adapter counts, the login dialog and the next started Intent. Two private helpers read a
 * TextView's top compound drawable back as a resource id, and call the WebView's JavaScript bridge
 * methods by reflection the way page scripts do.
 */
package com.cydevan.tianshuaicampus.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.ui.EventDetailsActivity;
import com.cydevan.tianshuaicampus.index.ui.EventUserListActivity;
import com.cydevan.tianshuaicampus.index.ui.ShowImageFromWebActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EventDetailsTest extends EventTestSupport {

    /**
     * getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon; the
     * shadow reports the resource the drawable came from, so icons compare as ids.
     */
    private static int topIcon(Activity a, int id) {
        Drawable top = ((TextView) a.findViewById(id)).getCompoundDrawables()[1];
        return shadowOf(top).getCreatedFromResId();
    }

    /** H11: an ended event shows its details, sign-ups, description and comments five a page; an unknown one fails. */
    @Test
    public void endedEventShowsDetailsAndPagedComments() {
        EventDetailsActivity a = openEvent("4");
        String shown = texts(a);
        for (String s : new String[]{"海边摄影采风", "大连星海广场", "苏晴", "已报名（1）", "报名结束"}) {
            assertTrue(s, shown.contains(s));
        }
        // The sign-up button is disabled for an event whose sign-up has ended.
        assertFalse(a.findViewById(R.id.btn_apply_for).isEnabled());
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_apply_members)).getAdapter().getItemCount());
        WebView web = a.findViewById(R.id.wv_content);
        // The description is loaded with loadDataWithBaseURL, and the shadow keeps the last data
        // passed in.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("带上相机"));
        RecyclerView comments = a.findViewById(R.id.rv_comment_list);
        // The first page holds exactly PAGE_SIZE comments, so loading more must add rows beyond
        // it.
        assertEquals(EventDetailsActivity.PAGE_SIZE, comments.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        settle();
        assertTrue(comments.getAdapter().getItemCount() > EventDetailsActivity.PAGE_SIZE);
        assertTrue(texts(a).contains("日落很美，组织得很好"));
        // An eid the server does not know ends in the 获取失败 toast.
        launch(EventDetailsActivity.class, new Intent(a, EventDetailsActivity.class).putExtra("eid", "999"));
        assertEquals("获取失败", lastToast());
    }

    /** H12: like and collect fill their icons and stay so on the server; a second collect clears it. */
    @Test
    public void likeAndCollectToggleIcons() {
        loginAs("13800000004");
        EventDetailsActivity a = openEvent("5");
        click(a, R.id.tv_comment);
        // In this layout tv_comment carries the like (support) icon; tv_collection carries the
        // collect icon.
        click(a, R.id.tv_collection);
        assertEquals(R.drawable.ic_support_blue_fill_event, topIcon(a, R.id.tv_comment));
        assertEquals(R.drawable.ic_collection_yellow, topIcon(a, R.id.tv_collection));
        // Reopening fetches the event again, so the filled icons and a like count of 1 show the
        // state was kept on the server.
        EventDetailsActivity again = openEvent("5");
        assertEquals(R.drawable.ic_support_blue_fill_event, topIcon(again, R.id.tv_comment));
        assertEquals("1", ((TextView) again.findViewById(R.id.tv_support_num)).getText().toString());
        click(again, R.id.tv_collection);
        assertEquals(R.drawable.ic_collection_gray_line, topIcon(again, R.id.tv_collection));
    }

    /** H12, H13, H16: logged out, like, consult and sign-up ask to log in; 确定 opens LoginActivity. */
    @Test
    public void loggedOutActionsAskToLogIn() {
        EventDetailsActivity a = openEvent("1");
        // Each action shows the same login prompt; the latest dialog is checked after every click.
        for (int id : new int[]{R.id.tv_comment, R.id.tv_detail_consult, R.id.btn_apply_for}) {
            click(a, id);
            assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你还没有登录，确定要登录吗？"));
        }
        clickInDialog("确定");
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());
    }

    /** H13: 咨询 opens the P2P chat with the organiser's IM account. */
    @Test
    public void consultOpensChatWithOrganiser() throws Exception {
        loginAs("13800000004");
        EventDetailsActivity a = openEvent("1");
        click(a, R.id.tv_detail_consult);
        Intent chat = nextStarted(a);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The session id is the organiser's IM account as the server reports it for event 1.
        assertEquals("10000003", chat.getStringExtra("sessionId"));
        assertTrue(texts(open(chat)).startsWith("王一鸣"));
    }

    /** H14: a tap on a description image (through the page's JS interfaces) opens the pager at it; a tap closes it. */
    @Test
    public void descriptionImageOpensFullScreenPager() throws Exception {
        EventDetailsActivity a = openEvent("1");
        WebView web = a.findViewById(R.id.wv_content);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // Passes the page wrapped in head and body to showSource, as the page script would, so the
        // activity can collect the image URLs.
        callJs(web, "local_obj", "showSource", "<head></head><body>" + html + "</body>");
        // Skips the five characters of src=" and ends at the page's last quote; for a page ending
        // with src="b.png"> this gives b.png, which assumes that last quote closes the last src.
        String second = html.substring(html.lastIndexOf("src=\"") + 5, html.lastIndexOf('"'));
        callJs(web, "imageListener", "startShowImageActivity", second);
        Intent next = nextStarted(a);
        assertEquals(ShowImageFromWebActivity.class.getName(), next.getComponent().getClassName());
        Activity pager = open(next);
        // "2/2" shows the pager opened at the second of two images.
        assertEquals("2/2", ((TextView) pager.findViewById(R.id.tv_pager)).getText().toString());
        ImageView image = pager.findViewById(R.id.pv_show_image);
        assertNotNull(image.getDrawable());
        // A tap at the image centre: down, then up 50 ms later at the same point.
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advances the main looper by one second so delayed tap handling runs before the check.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(pager.isFinishing());
    }

    private static void callJs(WebView web, String name, String method, String arg) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface(name);
        Method m = bridge.getClass().getMethod(method, String.class);
        assertNotNull(m.getAnnotation(JavascriptInterface.class));
        m.setAccessible(true);
        m.invoke(bridge, arg);
        settle();
    }

    /** H15: 查看全部 lists who signed up with school; a row opens that user's home page. */
    @Test
    public void signUpListOpensUserHomePage() throws Exception {
        EventDetailsActivity a = openEvent("4");
        click(a, R.id.tv_sign_up_all);
        Activity list = open(nextStarted(a));
        assertTrue(list instanceof EventUserListActivity);
        // Each row shows the user's name and school joined with " | ".
        assertTrue(texts(list).contains("林小北 | 东北大学"));
        RecyclerView rows = list.findViewById(R.id.rl_user_list);
        rows.getChildAt(0).performClick();
        Intent home = nextStarted(list);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // The home page gets the signed-up user's uid, "1" for the first row.
        assertEquals("1", home.getStringExtra("uid"));
    }
}
