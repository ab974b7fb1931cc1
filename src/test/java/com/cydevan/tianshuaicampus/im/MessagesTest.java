/*
 * Robolectric tests of the 消息 tab (position 3 of MainActivity's bottom TabLayout) and of
 * recent-conversation search. Users are registered and befriended through ImTestSupport, and
 * messages are sent as the other user with sendAs before the app logs in as the user under test.
 * Each test then clicks through screens and checks the class and extras of the next started
 * Intent. The login has to come before the tab is opened, because without it the tab redirects to
 * LoginActivity.
 */
package com.cydevan.tianshuaicampus.im;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.im.ImTestSupport.User;
import com.cydevan.tianshuaicampus.im.ui.CreateGroupActivity;
import com.cydevan.tianshuaicampus.im.ui.MyContactsActivity;
import com.cydevan.tianshuaicampus.im.ui.NewFriendsNotificationActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchNewFriendsActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchRecentContactsActivity;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.nim.fragment.SessionListFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.cydevan.tianshuaicampus.im.ImTestSupport.befriend;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.newUser;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.sendAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestBase {

    /** Logs in through LoginActivity and opens the 消息 tab of the MainActivity it starts. */
    static MainActivity openMessagesTab(User me) {
        // Uses the MainActivity intent that the login started, so the launched activity gets the
        // same extras as in the app.
        Intent main = nextStarted(login(me.phone, "123456"));
        MainActivity activity = launch(MainActivity.class, main);
        ((TabLayout) activity.findViewById(R.id.tl_main_bottom_tab)).getTabAt(3).select();
        // Runs pending work so the tab's fragment is attached and loaded before the started
        // intents are dropped.
        settle();
        // Discards intents started while opening, so later nextStarted calls see only what the
        // test's own clicks start.
        dropStarted(activity);
        return activity;
    }

    /**
     * Returns the first attached ImFragment; the AssertionError fails the test when the tab's
     * fragment is not attached.
     */
    static ImFragment imFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ImFragment) return (ImFragment) f;
        }
        throw new AssertionError("no ImFragment");
    }

    /** C1: the 消息 tab lists recent conversations (name, last message, unread); a row opens the chat; contacts, search, new friends and the menu (添加朋友, 创建群聊) open their screens. */
    @Test
    public void messagesTabListsRecentConversations() throws Exception {
        User me = newUser("周一"), friend = newUser("吴二");
        befriend(friend, me);
        // Sent before me logs in: sendAs switches the IM client to friend's account, and loggedIn
        // or openMessagesTab later switches it back.
        sendAs(friend, me.num, SessionTypeEnum.P2P, "周末去图书馆吗");
        MainActivity main = openMessagesTab(me);
        String shown = texts(main);
        // Row fields are joined with " | ", so this matches the name followed directly by the last
        // message.
        assertTrue(shown, shown.contains("新的朋友") && shown.contains("吴二 | 周末去图书馆吗 | "));
        // The single unread message shows up as the count field 1.
        assertTrue(shown, shown.contains(" | 1 | "));

        clickRow(main, "吴二");
        Intent chat = nextStarted(main);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // Opening the chat leaves the UI kit's account set to me's campus number, which shows the
        // login reached the IM layer.
        assertEquals(me.num, NimUIKit.getAccount());

        click(main, R.id.toolbar_ib_contacts);
        assertEquals(MyContactsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.fl_search_view);
        assertEquals(SearchRecentContactsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        click(main, R.id.rl_new_friends);
        assertEquals(NewFriendsNotificationActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        ImFragment im = imFragment(main);
        // The popup items are clicked only after the menu button's click has set up the popup.
        im.mToolbarMenu.performClick();
        im.mToolbarMenuPopup.getContentView().findViewById(R.id.action_add_new_friends).performClick();
        assertEquals(SearchNewFriendsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        im.mToolbarMenuPopup.getContentView().findViewById(R.id.action_create_group_chat).performClick();
        Intent create = nextStarted(main);
        assertEquals(CreateGroupActivity.class.getName(), create.getComponent().getClassName());
        // CreateGroupActivity receives the server user id as uid, not the IM account.
        assertEquals(me.id, create.getStringExtra("uid"));
    }

    /** C1: after the screen is recreated (e.g. rotated) the 消息 tab holds one conversation list, not two. */
    @Test
    public void recreatedMessagesTabKeepsOneConversationList() {
        User me = newUser("郑转");
        login(me.phone, "123456");
        // setup runs create, start and resume with no intent extras; the earlier login is what
        // lets tab 3 open.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((TabLayout) controller.get().findViewById(R.id.tl_main_bottom_tab)).getTabAt(3).select();
        settle();
        // Destroys and rebuilds the activity as a rotation does; the second settle lets restored
        // fragments reattach.
        controller.recreate();
        settle();
        int lists = 0;
        // Counts session lists among ImFragment's child fragments; a restored list plus a newly
        // added one would give 2.
        for (Fragment f : imFragment(controller.get()).getChildFragmentManager().getFragments()) {
            if (f instanceof SessionListFragment) lists++;
        }
        assertEquals(1, lists);
    }

    /** C1: without a login the 消息 tab stays closed and the login screen opens. */
    @Test
    public void messagesTabNeedsLogin() {
        MainActivity main = mainTab(3);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The selection stays on the first tab because the 消息 tab refused to open.
        assertEquals(0, ((TabLayout) main.findViewById(R.id.tl_main_bottom_tab)).getSelectedTabPosition());
    }

    /** C3: searching recent conversations lists matching contacts and groups and a 网络查找 row; a match opens the chat. */
    @Test
    public void searchRecentConversations() throws Exception {
        User me = newUser("彭搜近"), friend = newUser("严近聊"), third = newUser("鲁三");
        befriend(friend, me);
        // tid is the IM team id and serves as the Team session id for sendAs and the chat.
        String tid = ImTestSupport.newGroup(me, friend, third).get("tid").getAsString();
        sendAs(friend, me.num, SessionTypeEnum.P2P, "在吗");
        sendAs(friend, tid, SessionTypeEnum.Team, "群里好");
        // Logs in last, so the IM client belongs to me again after friend's sends.
        ImTestSupport.loggedIn(me);
        SearchRecentContactsActivity search = launch(SearchRecentContactsActivity.class);
        click(search, R.id.tv_search);
        // An empty keyword only toasts and searches nothing.
        assertEquals("请输入关键字", lastToast());
        type(search, R.id.et_search_input, "严近聊");
        click(search, R.id.tv_search);
        String shown = texts(search);
        // The group is listed under its members' nicknames joined with 、, in the order owner,
        // friend, third.
        assertTrue(shown, shown.contains("联系人 | 严近聊 | 在吗 | ") && shown.contains("群聊 | 彭搜近、严近聊、鲁三 | 群里好 | ")
                && shown.contains("网络查找\"严近聊\"相关的人"));
        clickRow(search, "群里好");
        Intent chat = nextStarted(search);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // For a group row the chat's sessionId is the team id.
        assertEquals(tid, chat.getStringExtra("sessionId"));
        click(search, "网络查找\"严近聊\"相关的人");
        Intent find = nextStarted(search);
        assertEquals(SearchNewFriendsActivity.class.getName(), find.getComponent().getClassName());
        // The network search receives the typed keyword unchanged.
        assertEquals("严近聊", find.getStringExtra("keyword"));
    }

    /** C2: the 校园助手 row signs in to IM again with the stored imAccount / imToken. */
    @Test
    public void campusHelperRowSignsInToImAgain() throws Exception {
        User me = newUser("郑三");
        MainActivity main = openMessagesTab(me);
        NIMClient.getService(AuthService.class).logout();
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        click(main, R.id.rl_campus_helper);
        // The status and account show that the helper row logged in again with me's stored IM
        // credentials.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(me.num, NimUIKit.getAccount());
    }
}
