/*
 * Robolectric tests of MainActivity's bottom tabs and the unread badge on the 消息 tab. Tabs are
 * selected by clicking the tab view, and shown() asserts that exactly one fragment in the
 * container is visible. Each log-in happens between pause and resume of the ActivityController,
 * and the tests expect resume to rebuild 首页 and update the badge. The unread tests register fresh
 * accounts and send messages through ShellTestSupport before they read the count.
 */
package com.cydevan.tianshuaicampus.index;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.discovery.DiscoveryFragment;
import com.cydevan.tianshuaicampus.im.ImFragment;
import com.cydevan.tianshuaicampus.index.ui.IndexFragment;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.cydevan.tianshuaicampus.login.ShellTestSupport.restartAppLoggedIn;
import static com.cydevan.tianshuaicampus.login.ShellTestSupport.sendMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestBase {

    private static TabLayout tabs(MainActivity main) {
        return main.findViewById(R.id.tl_main_bottom_tab);
    }

    private static void selectTab(MainActivity main, int index) {
        ((View) tabs(main).getTabAt(index).getCustomView().getParent()).performClick();
        // settle lets the fragment transaction started by the selection complete before the
        // fragment manager is read.
        settle();
    }

    /** The one fragment shown in the tab container. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it sits in the tab container, is added and is not hidden.
            // The assertion fails if a switch leaves two such fragments.
            if (f.getId() == R.id.fl_fragment_container && f.isAdded() && !f.isHidden()) {
                assertTrue("two tabs shown", shown == null);
                shown = f;
            }
        }
        return shown;
    }

    private static TextView badge(MainActivity main) {
        // Index 3 is the 消息 tab, and its badge is a text view inside the tab's custom view.
        return tabs(main).getTabAt(3).getCustomView().findViewById(R.id.point_new_message);
    }

    /** S2: tabs switch their fragment; 消息 logged out opens LoginActivity; a log-in refreshes 首页 in place. */
    @Test
    public void tabsSwitchAndRefreshOnLogin() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        Fragment firstIndex = shown(main);
        assertTrue(firstIndex instanceof IndexFragment);
        selectTab(main, 1);
        assertTrue(shown(main) instanceof DiscoveryFragment);
        selectTab(main, 3);
        // Logged out, selecting 消息 starts LoginActivity instead of switching, so both the shown
        // fragment and the selected position stay on tab 1.
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(shown(main) instanceof DiscoveryFragment);
        assertEquals(1, tabs(main).getSelectedTabPosition());

        selectTab(main, 0);
        // The log-in is done while the activity is paused, so resume is the point where it must be
        // noticed.
        controller.pause();
        loginAndWait("13800000002", "123456");
        controller.resume();
        settle();
        assertTrue(shown(main) instanceof IndexFragment);
        // A different instance, with the old one no longer added, shows that 首页 was replaced and
        // not just redrawn.
        assertNotSame(firstIndex, shown(main));
        assertFalse(firstIndex.isAdded());
        selectTab(main, 3);
        // Once logged in, 消息 shows ImFragment instead of redirecting to the log-in screen.
        assertTrue(shown(main) instanceof ImFragment);
    }

    /** S2: a log-in inside the running app shows the waiting unread count on 消息; reading the conversation clears it. */
    @Test
    public void unreadBadgeFollowsLoginAndReading() {
        String phone = freshPhone();
        // Two fresh accounts are registered: a sender and a recipient. The recipient's
        // tinsineNumber addresses the messages.
        JsonObject sender = register(freshPhone(), "1"), me = register(phone, "1");
        sendMessages(sender, me.get("tinsineNumber").getAsString(), 3);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        assertEquals(View.GONE, badge(main).getVisibility());
        controller.pause();
        loginAndWait(phone, "123456");
        controller.resume();
        assertEquals(View.VISIBLE, badge(main).getVisibility());
        assertEquals("3", badge(main).getText().toString());
        // Opening the P2P session with the sender reads its three messages, and the badge hides.
        NimUIKit.startP2PSession(main, sender.get("tinsineNumber").getAsString());
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    /** S2: on a start with a stored log-in the 消息 badge shows the unread count, "···" above 99. */
    @Test
    public void unreadBadgeFromTheStart() throws Exception {
        JsonObject sender = register(freshPhone(), "1"), me = register(freshPhone(), "1");
        // 99 is still shown as a number.
        sendMessages(sender, me.get("tinsineNumber").getAsString(), 99);
        restartAppLoggedIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, badge(main).getVisibility());
        assertEquals("99", badge(main).getText().toString());

        // One more message makes 100, which the badge shows as "···". The app is restarted so that
        // the count is read again at start.
        sendMessages(sender, me.get("tinsineNumber").getAsString(), 1);
        restartAppLoggedIn(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("···", badge(main).getText().toString());
    }
}
