/*
 * Robolectric tests of friend search, user cards, friend requests and the contacts list with its
 * search. Each test creates fresh users with newUser, each carrying a campus number (num) and a
 * server id, and links them with befriend or raw MessageApi posts. It then logs in with loggedIn,
 * launches a screen and drives it. Navigation is mostly checked by reading the next started intent
 * without following it. Where a result must flow back, the test launches the started intent itself
 * and hands the result code to the list with receiveResult. Server state is read back with post
 * and results, and IM effects through ImTestSupport.friends and lastMessageWith.
 */
package com.cydevan.tianshuaicampus.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.im.ImTestSupport.User;
import com.cydevan.tianshuaicampus.im.ui.AddContactsRequestActivity;
import com.cydevan.tianshuaicampus.im.ui.MyContactsActivity;
import com.cydevan.tianshuaicampus.im.ui.MyTeamActivity;
import com.cydevan.tianshuaicampus.im.ui.NewFriendRequestDetailActivity;
import com.cydevan.tianshuaicampus.im.ui.NewFriendsNotificationActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchMyContactsActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchNewFriendsActivity;
import com.cydevan.tianshuaicampus.im.ui.UserBasicInfoActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.google.gson.JsonObject;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.cydevan.tianshuaicampus.im.ImTestSupport.befriend;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.loggedIn;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.newUser;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.results;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsTest extends AppTestBase {

    /**
     * Counts the adapter's items rather than the views laid out, so rows that have not been drawn
     * still count.
     */
    private static int rows(Activity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** C4: 添加朋友 searches users on the server: "nickname (number)", school, signature; a row opens the user's card. */
    @Test
    public void searchNewFriendsShowsUsersAndOpensCard() throws Exception {
        User me = newUser("孙搜"), other = newUser("钱小钱");
        loggedIn(me);
        // An empty keyword extra means the screen opens without running a search; compare the
        // refresh test, which passes one.
        SearchNewFriendsActivity search = launch(SearchNewFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNewFriendsActivity.class).putExtra("keyword", ""));
        type(search, R.id.et_input_box, "钱小钱");
        click(search, R.id.tv_search);
        String shown = texts(search);
        // A result row shows "nickname (campus number)", then school and signature, using the
        // values newUser gives each user in these tests.
        assertTrue(shown, shown.contains("钱小钱 (" + other.num + ") | 东北大学 | 签名钱小钱"));
        // The row is found by the school text and opens the card, which is keyed by the campus
        // number, not the id.
        clickRow(search, "东北大学");
        Intent card = nextStarted(search);
        assertEquals(UserBasicInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(other.num, card.getStringExtra(UserBasicInfoActivity.EXTRA_CAMPUS_NUM));
    }

    /** C4: an empty keyword only prompts; loading more asks for the next page and appends it. */
    @Test
    public void searchNewFriendsChecksKeywordAndPagesOn() throws Exception {
        // PAGE_SIZE + 1 users share a name prefix, so one search spans two pages: a full first
        // page and a single row on the second.
        for (int i = 0; i < SearchNewFriendsActivity.PAGE_SIZE + 1; i++) newUser("翻页甲" + i);
        SearchNewFriendsActivity search = launch(SearchNewFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNewFriendsActivity.class).putExtra("keyword", ""));
        click(search, R.id.tv_search);
        // With an empty input, only a prompt appears.
        assertEquals("请输入关键字", lastToast());
        type(search, R.id.et_input_box, "翻页甲");
        click(search, R.id.tv_search);
        // The first search returns exactly one page.
        assertEquals(SearchNewFriendsActivity.PAGE_SIZE, rows(search, R.id.rv_search_result));
        ((SmartRefreshLayout) search.findViewById(R.id.srl_refresh_layout)).autoLoadMore();
        settle();
        // Loading more appends the one remaining row to the first page instead of replacing it.
        assertEquals(SearchNewFriendsActivity.PAGE_SIZE + 1, rows(search, R.id.rv_search_result));
    }

    /** C4: opened with a keyword (网络查找), a pull to refresh searches that keyword again. */
    @Test
    public void searchNewFriendsFromKeywordRefreshes() throws Exception {
        newUser("冯刷新");
        SearchNewFriendsActivity search = launch(SearchNewFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchNewFriendsActivity.class).putExtra("keyword", "冯刷新"));
        // The search runs on launch from the keyword extra, without tapping 搜索.
        assertEquals(1, rows(search, R.id.rv_search_result));
        // This user is added after the first search; its name contains the keyword, so only a
        // fresh query can find it.
        newUser("冯刷新二");
        ((SmartRefreshLayout) search.findViewById(R.id.srl_refresh_layout)).autoRefresh();
        settle();
        assertEquals(2, rows(search, R.id.rv_search_result));
    }

    /**
     * The card is opened by campus number alone, the same extra the search rows pass.
     */
    private static UserBasicInfoActivity card(User of) {
        return launch(UserBasicInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UserBasicInfoActivity.class)
                .putExtra(UserBasicInfoActivity.EXTRA_CAMPUS_NUM, of.num));
    }

    /** C5: a friend's card shows avatar, 校园号, school and signature; 发送消息 opens the chat, the photos row the home page. */
    @Test
    public void friendCardShowsProfileAndOpensChat() throws Exception {
        User me = newUser("冯卡"), friend = newUser("蒋卡友");
        // The friendship is set up before login, so the card already shows the friend view.
        befriend(friend, me);
        loggedIn(me);
        UserBasicInfoActivity card = card(friend);
        String shown = texts(card);
        // The card shows the number after the label "校园号：" and ends the signature line with a
        // separator.
        assertTrue(shown, shown.contains("蒋卡友 | 校园号：" + friend.num + " | 东北大学") && shown.contains("签名蒋卡友 | "));
        click(card, "发送消息");
        Intent chat = nextStarted(card);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by the friend's campus number; the home page below takes the server id
        // instead.
        assertEquals(friend.num, chat.getStringExtra("sessionId"));
        click(card, R.id.ll_new_moments);
        Intent home = nextStarted(card);
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(friend.id, home.getStringExtra("uid"));
    }

    /** C5, C7: a stranger's card offers 添加好友 (no menu); the request sends "我是"+nickname when the remark is empty and closes. */
    @Test
    public void strangerCardSendsFriendRequest() throws Exception {
        User me = newUser("沈申"), other = newUser("韩陌生");
        loggedIn(me);
        UserBasicInfoActivity card = card(other);
        assertTrue(texts(card).contains("添加好友"));
        // A stranger's card hides the toolbar menu, which only friends use to unfriend.
        assertEquals(android.view.View.GONE, card.findViewById(R.id.toolbar_ib_menu).getVisibility());
        // tv_next is the card's main button, here showing 添加好友.
        click(card, R.id.tv_next);
        AddContactsRequestActivity request = openStarted(card, AddContactsRequestActivity.class);
        // No remark is typed, so the request falls back to "我是" plus the sender's nickname.
        click(request, "发送");
        assertEquals("发送成功", lastToast());
        assertTrue(request.isFinishing());
        // The request is read back from the recipient's side; the first result is the newest
        // request, the only one in this test.
        JsonObject sent = results(post("MessageApi/actionFriendsList", "userId", other.id, "pageCurrent", "1", "pageSize", "10")).get(0).getAsJsonObject();
        assertEquals(me.id, sent.get("fromUid").getAsString());
        assertEquals("我是沈申", sent.get("remarks").getAsString());
    }

    /** C7: a request to someone who already is a friend is refused by the server: "发送失败", the screen stays. */
    @Test
    public void friendRequestToFriendFails() throws Exception {
        User me = newUser("杨重"), friend = newUser("朱已友");
        befriend(friend, me);
        loggedIn(me);
        // The request screen is launched directly with both server ids, skipping the card.
        AddContactsRequestActivity request = launch(AddContactsRequestActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddContactsRequestActivity.class).putExtra("toUid", friend.id).putExtra("fromUid", me.id));
        click(request, "发送");
        // The server refuses a request between existing friends; on failure the screen stays open
        // so the user can retry.
        assertEquals("发送失败", lastToast());
        assertFalse(request.isFinishing());
    }

    /** C8: the requests list shows each request's state; 同意 accepts inline, shows 已同意 and greets the requester. */
    @Test
    public void friendRequestsListAcceptsInline() throws Exception {
        User me = newUser("褚新"), asker = newUser("卫申请"), asked = newUser("许被邀");
        // This incoming request (asker to me) shows a 同意 button; the outgoing one on the next line
        // shows 等待对方验证 instead.
        post("MessageApi/actionFriendsApply", "from_uid", asker.id, "to_uid", me.id, "remarks", "我是卫申请");
        post("MessageApi/actionFriendsApply", "from_uid", me.id, "to_uid", asked.id, "remarks", "我是褚新");
        loggedIn(me);
        NewFriendsNotificationActivity list = launch(NewFriendsNotificationActivity.class);
        String shown = texts(list);
        // Each row names the other party and shows the remark that was sent, whichever side sent
        // it.
        assertTrue(shown, shown.contains("卫申请 | 我是卫申请 | 同意") && shown.contains("许被邀 | 我是褚新 | 等待对方验证"));
        // Only the incoming row offers 同意, so tapping by text accepts that request.
        click(list, "同意");
        assertTrue(texts(list).contains("卫申请 | 我是卫申请 | 已同意"));
        assertTrue(ImTestSupport.friends(me, asker));
        // Accepting also sends a greeting into the chat with the asker, keyed by the asker's
        // campus number.
        assertEquals("我们已经成为好友，以后多多交流。", ImTestSupport.lastMessageWith(asker.num));
    }

    /** C9: a pending request opens its detail; 同意 makes friends, greets, closes, and the list reloads. */
    @Test
    public void friendRequestDetailAccepts() throws Exception {
        User me = newUser("秦详"), asker = newUser("尤详申");
        post("MessageApi/actionFriendsApply", "from_uid", asker.id, "to_uid", me.id, "remarks", "一起打球");
        loggedIn(me);
        NewFriendsNotificationActivity list = launch(NewFriendsNotificationActivity.class);
        clickRow(list, "一起打球");
        // The started intent is kept and launched by the test, so its result can be fed back to
        // the list afterwards.
        Intent open = assertStarted(list, NewFriendRequestDetailActivity.class);
        NewFriendRequestDetailActivity detail = launch(NewFriendRequestDetailActivity.class, open);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("尤详申 | " + asker.num + " | 东北大学") && shown.contains("签名尤详申") && shown.contains("一起打球"));
        click(detail, R.id.tv_agree);
        assertTrue(detail.isFinishing());
        // The detail screen reports acceptance through its result code, which the list uses to
        // reload.
        assertEquals(NewFriendRequestDetailActivity.RESULT_CODE_AGREE, shadowOf(detail).getResultCode());
        assertTrue(ImTestSupport.friends(me, asker));
        assertEquals("我们已经成为好友，以后多多交流。", ImTestSupport.lastMessageWith(asker.num));
        // Hands the result back to the list as if the detail screen had returned; settle lets the
        // reload finish.
        shadowOf(list).receiveResult(open, NewFriendRequestDetailActivity.RESULT_CODE_AGREE, null);
        settle();
        assertTrue(texts(list).contains("一起打球 | 已同意"));
    }

    /** C9: 拒绝 declines: no friendship, no greeting, the list shows 已拒绝. */
    @Test
    public void friendRequestDetailDeclines() throws Exception {
        User me = newUser("吕拒"), asker = newUser("施被拒");
        post("MessageApi/actionFriendsApply", "from_uid", asker.id, "to_uid", me.id, "remarks", "加个好友");
        loggedIn(me);
        NewFriendsNotificationActivity list = launch(NewFriendsNotificationActivity.class);
        clickRow(list, "加个好友");
        Intent open = assertStarted(list, NewFriendRequestDetailActivity.class);
        NewFriendRequestDetailActivity detail = launch(NewFriendRequestDetailActivity.class, open);
        click(detail, R.id.tv_refuse);
        assertEquals(NewFriendRequestDetailActivity.RESULT_CODE_REFUSED, shadowOf(detail).getResultCode());
        assertFalse(ImTestSupport.friends(me, asker));
        // A null last message means no greeting was sent on refusal.
        assertEquals(null, ImTestSupport.lastMessageWith(asker.num));
        shadowOf(list).receiveResult(open, NewFriendRequestDetailActivity.RESULT_CODE_REFUSED, null);
        settle();
        // The reloaded row now shows the remark with the refused state.
        assertTrue(texts(list).contains("加个好友 | 已拒绝"));
    }

    /** C6: the friend card's menu 删除好友 unfriends: "删除成功", the menu goes, the button becomes 添加好友. */
    @Test
    public void friendCardDeletesFriend() throws Exception {
        User me = newUser("孔删"), friend = newUser("曹被删");
        befriend(friend, me);
        loggedIn(me);
        UserBasicInfoActivity card = card(friend);
        // The toolbar menu opens a dialog whose 删除好友 entry does the unfriending.
        click(card, R.id.toolbar_ib_menu);
        clickInDialog("删除好友");
        assertEquals("删除成功", lastToast());
        // After unfriending, the card switches to the stranger view at once, without being
        // reopened.
        assertEquals(View.GONE, card.findViewById(R.id.toolbar_ib_menu).getVisibility());
        assertFalse(ImTestSupport.friends(me, friend));
        click(card, "添加好友");
        assertEquals(AddContactsRequestActivity.class.getName(), nextStarted(card).getComponent().getClassName());
    }

    private static User withThreeFriends() throws Exception {
        User me = newUser("甲通");
        // The names' pinyin initials are W, L and C, and they are created in an order that differs
        // from the sorted one, so the contacts check below tests sorting rather than insertion
        // order.
        for (String name : new String[]{"王五通", "李四通", "陈六通"}) befriend(newUser(name), me);
        loggedIn(me);
        return me;
    }

    /** C10: contacts show 我的群聊 first, then friends sorted by pinyin under letters; a friend opens the card, 我的群聊 the groups. */
    @Test
    public void contactsSortedByPinyin() throws Exception {
        withThreeFriends();
        MyContactsActivity contacts = launch(MyContactsActivity.class);
        String shown = texts(contacts);
        // 我的群聊 comes first, then each friend under a letter header in pinyin order.
        assertTrue(shown, shown.contains("我的群聊 | C | 陈六通 | L | 李四通 | W | 王五通"));
        clickRow(contacts, "李四通");
        Intent card = nextStarted(contacts);
        assertEquals(UserBasicInfoActivity.class.getName(), card.getComponent().getClassName());
        clickRow(contacts, "我的群聊");
        assertEquals(MyTeamActivity.class.getName(), nextStarted(contacts).getComponent().getClassName());
    }

    /** C11: the contacts search filters friends by name, or says none matched; a match opens the card. */
    @Test
    public void searchMyContacts() throws Exception {
        withThreeFriends();
        MyContactsActivity contacts = launch(MyContactsActivity.class);
        click(contacts, R.id.tv_search_view);
        SearchMyContactsActivity search = openStarted(contacts, SearchMyContactsActivity.class);
        // No friend's name contains 赵, so the empty-result message quotes the keyword.
        type(search, R.id.et_search_input, "赵");
        assertTrue(texts(search).contains("没有找到关于“赵”的联系人"));
        type(search, R.id.et_search_input, "李");
        // settle lets the filtered list update before it is read.
        settle();
        String shown = texts(search);
        // The filter keeps only matching friends and drops the empty-result message.
        assertTrue(shown, shown.contains("李四通") && !shown.contains("王五通") && !shown.contains("没有找到"));
        clickRow(search, "李四通");
        assertEquals(UserBasicInfoActivity.class.getName(), nextStarted(search).getComponent().getClassName());
    }
}
