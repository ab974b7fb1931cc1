/*
 * Robolectric tests of the group features: the groups list, creating a group, the group info
 * screen with its texts, avatar and switches, adding and removing members, and quitting or
 * dismissing. newGroup(owner, members...) creates a group on the server and returns its JSON,
 * whose "tid" is both the team chat's sessionId and the key for groupDetails and the team
 * provider. Every info test reaches TeamInfoActivity through teamInfo, which opens the team chat
 * and follows its 群信息 action, so the screen gets the intent the app itself builds. The member
 * screens return to the info screen through a result code passed on by receiveResult, after which
 * the info screen reloads.
 */
package com.cydevan.tianshuaicampus.im;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.im.ImTestSupport.User;
import com.cydevan.tianshuaicampus.im.ui.CreateGroupActivity;
import com.cydevan.tianshuaicampus.im.ui.GroupAddMembersActivity;
import com.cydevan.tianshuaicampus.im.ui.GroupDelMembersActivity;
import com.cydevan.tianshuaicampus.im.ui.MyTeamActivity;
import com.cydevan.tianshuaicampus.im.ui.TeamInfoActivity;
import com.cydevan.tianshuaicampus.im.ui.UserBasicInfoActivity;
import com.cydevan.tianshuaicampus.nim.session.activity.MessageHistoryActivity;
import com.google.gson.JsonObject;
import com.cydevan.gallerypic.activity.GalleryPickActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.MessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.cydevan.tianshuaicampus.im.ImTestSupport.befriend;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.groupDetails;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.loggedIn;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.newGroup;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.newUser;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.results;
import static com.cydevan.tianshuaicampus.im.ImTestSupport.sendAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GroupsTest extends AppTestBase {

    /** Opens the team's chat and its 群信息 action, as the app does from a group session. */
    private static TeamInfoActivity teamInfo(String tid) {
        // The chat must be opened as a team session; the intent carries both the sessionId and
        // SessionTypeEnum.Team.
        MessageActivity chat = launch(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("sessionId", tid).putExtra("sessionType", SessionTypeEnum.Team));
        click(chat, "群信息");
        Intent info = assertStarted(chat, TeamInfoActivity.class);
        // Checks that the team id is passed through to the info screen before launching it.
        assertEquals(tid, info.getStringExtra("sessionId"));
        return launch(TeamInfoActivity.class, info);
    }

    /**
     * Reads the team id from the group JSON returned by newGroup.
     */
    private static String tid(JsonObject group) {
        return group.get("tid").getAsString();
    }

    /**
     * Finds the clickable row showing the name and returns its choice checkbox, to check its state
     * without tapping it.
     */
    private static CheckBox checkBoxOf(Activity activity, String name) {
        return clickableRow(activity, name).findViewById(R.id.cb_is_choice);
    }

    /** C12: 我的群聊 lists my groups by name; a group opens its chat. */
    @Test
    public void myGroupsOpenTeamChat() throws Exception {
        User me = newUser("金群"), a = newUser("魏群");
        // With no name set, the group shows its members' nicknames joined by 、 in the order given
        // to newGroup, owner first.
        JsonObject group = newGroup(me, a);
        loggedIn(me);
        MyTeamActivity teams = launch(MyTeamActivity.class);
        assertTrue(texts(teams).contains("金群、魏群"));
        clickRow(teams, "金群、魏群");
        Intent chat = nextStarted(teams);
        assertEquals(MessageActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(tid(group), chat.getStringExtra("sessionId"));
        // The chat started from the list must be a team session for the group's tid.
        assertEquals(SessionTypeEnum.Team, chat.getSerializableExtra("sessionType"));
    }

    /** C13: picking friends counts "n/50", removing a chip counts down, search picks too; 完成 creates the group and closes. */
    @Test
    public void createGroupFromFriends() throws Exception {
        User me = newUser("陶建"), a = newUser("姜甲建"), b = newUser("方乙建"), c = newUser("石丙建");
        for (User f : new User[]{a, b, c}) befriend(f, me);
        loggedIn(me);
        // The creator's id is passed as the "uid" extra.
        CreateGroupActivity create = launch(CreateGroupActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CreateGroupActivity.class).putExtra("uid", me.id));
        clickRow(create, "姜甲建");
        clickRow(create, "方乙建");
        // The header counts picked friends out of a maximum of 50.
        assertTrue(texts(create).contains("添加群成员（2/50）"));
        // rv_choice_list holds the picked friends in pick order; position 1 is the second pick,
        // 方乙建, and tapping it removes the pick.
        row((RecyclerView) create.findViewById(R.id.rv_choice_list), 1).performClick();
        settle();
        assertTrue(texts(create).contains("添加群成员（1/50）"));
        // Removing the pick must also untick the friend's checkbox in the main list.
        assertFalse(checkBoxOf(create, "方乙建").isChecked());
        click(create, R.id.tv_search_view);
        ((EditText) create.findViewById(R.id.et_search_bar)).setText("石丙");
        settle();
        row((RecyclerView) create.findViewById(R.id.rv_search_result_list), 0).performClick();
        settle();
        assertTrue(texts(create).contains("添加群成员（2/50）"));
        click(create, "完成");
        assertTrue(create.isFinishing());
        JsonObject group = results(post("MessageApi/actionGroupList", "user_id", me.id, "pageCurrent", "1", "pageSize", "10"))
                .get(0).getAsJsonObject();
        // The count of 3 is the creator plus the two remaining picks.
        assertEquals("3", group.get("count").getAsString());
        String members = group.get("groupMembers").toString();
        // Members are matched by campus number; the removed pick must not be among them.
        assertTrue(members, members.contains(a.num) && members.contains(c.num) && !members.contains(b.num));
    }

    /** C14: group info shows members, "共n人", number, name, intro, bulletin, my nickname and switches; a member opens the card, the history row the messages. */
    @Test
    public void groupInfoShowsTeam() throws Exception {
        User me = newUser("汤信"), owner = newUser("范主信");
        // The owner is listed first, so the logged-in user is a plain member here.
        JsonObject group = newGroup(owner, me);
        // A message is sent as the owner before login, so the history screen has content to show.
        sendAs(owner, tid(group), SessionTypeEnum.Team, "欢迎入群");
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid(group));
        String shown = texts(info);
        // Empty intro and bulletin show "-", and my group nickname defaults to my own nickname.
        assertTrue(shown, shown.contains("范主信 | 汤信 | ") && shown.contains("共2人") && shown.contains(group.get("groupNumber").getAsString())
                && shown.contains("范主信、汤信") && shown.contains("群简介 | - | 群公告 | - | 我的群昵称 | 汤信") && shown.contains("退出群聊"));
        // The invite-mode row is hidden for this non-owner member.
        assertEquals(View.GONE, info.findViewById(R.id.rl_open_invitation).getVisibility());
        clickRow(info, "范主信");
        Intent card = nextStarted(info);
        assertEquals(UserBasicInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(owner.num, card.getStringExtra(UserBasicInfoActivity.EXTRA_CAMPUS_NUM));
        click(info, R.id.rl_message_history);
        MessageHistoryActivity history = openStarted(info, MessageHistoryActivity.class);
        assertTrue(texts(history).contains("欢迎入群"));
    }

    /** C15: the owner edits name, own group nickname, intro and bulletin; the new texts show and are stored. */
    @Test
    public void ownerEditsGroupTexts() throws Exception {
        User me = newUser("俞主改"), a = newUser("任员改");
        String tid = tid(newGroup(me, a));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        // Each pair holds a view id as a string and the new text; the id is parsed back for both
        // the tap and the check.
        String[][] edits = {{"" + R.id.tv_team_name, "读书会"}, {"" + R.id.tv_my_team_nick, "会长"},
                {"" + R.id.tv_team_introduction, "每周读一本书"}, {"" + R.id.tv_team_bulletin, "周六下午见"}};
        for (String[] edit : edits) {
            click(info, Integer.parseInt(edit[0]));
            // Fills the first EditText found in the latest dialog before confirming.
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText(edit[1]);
            clickInDialog("确定");
            // Each edit must show on the info screen right away, without reopening it.
            assertEquals(edit[1], ((android.widget.TextView) info.findViewById(Integer.parseInt(edit[0]))).getText().toString());
        }
        JsonObject stored = groupDetails(tid, me).getAsJsonObject("data");
        assertEquals("读书会", stored.get("groupName").getAsString());
        // The stored "nickname" is the group nickname just set, not the user's own name.
        assertEquals("会长", stored.get("nickname").getAsString());
        assertEquals("每周读一本书", stored.get("groupIntroduction").getAsString());
        assertEquals("周六下午见", stored.get("groupBulletin").getAsString());
    }

    /** C15: a member who is not the owner gets no edit dialog. */
    @Test
    public void memberCannotEditGroupTexts() throws Exception {
        User owner = newUser("倪主"), me = newUser("殷员");
        String tid = tid(newGroup(owner, me));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        // Clears the recorded dialog first, so the null check below proves neither tap opened a
        // dialog.
        ShadowDialog.reset();
        click(info, R.id.tv_team_name);
        click(info, R.id.tv_team_bulletin);
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** C16: the owner taps the avatar, picks a photo in GalleryPick; it is compressed (Tiny), uploaded and becomes the group's picture. */
    @Test
    public void ownerChangesGroupAvatar() throws Exception {
        User me = newUser("葛头"), a = newUser("奚员头");
        String tid = tid(newGroup(me, a));
        // Puts two images in the MediaStore and grants storage permission, so the picker has a
        // gallery to list.
        putImagesInMediaStore(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        String before = groupDetails(tid, me).getAsJsonObject("data").get("groupHead").getAsString();
        click(info, R.id.iv_team_avatar);
        GalleryPickActivity picker = openStarted(info, GalleryPickActivity.class);
        // Taps the grid item at adapter position 1.
        row((RecyclerView) picker.findViewById(com.yancy.gallerypick.R.id.rv_gallery_image), 1).performClick();
        settle();
        // A single pick closes the picker; the second settle lets compression and the upload
        // finish.
        assertTrue(picker.isFinishing());
        settle();
        String after = groupDetails(tid, me).getAsJsonObject("data").get("groupHead").getAsString();
        // The stored head must have changed and point under "/files/".
        assertTrue(after, !after.equals(before) && after.contains("/files/"));
        // The new icon must also reach the team the UI kit provides, not only the server.
        assertEquals(after, NimUIKit.getTeamProvider().getTeamById(tid).getIcon());
    }

    /** C17: do-not-disturb (any member) and invite mode (owner) switches are stored and shown again. */
    @Test
    public void groupSwitchesAreKept() throws Exception {
        User me = newUser("罗关"), a = newUser("郝员关");
        String tid = tid(newGroup(me, a));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        // The owner taps each switch once; invite mode is an owner-only setting.
        click(info, R.id.sb_disturb);
        click(info, R.id.sb_invitation);
        JsonObject stored = groupDetails(tid, me).getAsJsonObject("data");
        assertEquals("1", stored.get("isDisturb").getAsString());
        // One tap leaves isDisturb at "1" and isInvitation at "0".
        assertEquals("0", stored.get("isInvitation").getAsString());
        // A second info screen reads the stored states back into the switches.
        TeamInfoActivity again = teamInfo(tid);
        assertTrue(((com.cydevan.switchbuttonlib.SwitchButton) again.findViewById(R.id.sb_disturb)).isOpened());
        assertFalse(((com.cydevan.switchbuttonlib.SwitchButton) again.findViewById(R.id.sb_invitation)).isOpened());
    }

    /** C18: the invite tile lists friends with members ticked; 完成 adds the picked friend and the group info reloads. */
    @Test
    public void addMembersFromInviteTile() throws Exception {
        User me = newUser("邵邀"), member = newUser("龚已在"), friend = newUser("万新加");
        // The existing member is also a friend, so the invite list shows them.
        befriend(member, me);
        befriend(friend, me);
        String tid = tid(newGroup(me, member));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        // The "+" tile opens the add screen; its intent is kept so the result can be fed back.
        clickRow(info, "+");
        Intent open = assertStarted(info, GroupAddMembersActivity.class);
        GroupAddMembersActivity add = launch(GroupAddMembersActivity.class, open);
        assertTrue(checkBoxOf(add, "龚已在").isChecked());
        // Someone already in the group is ticked and cannot be unticked.
        assertFalse(checkBoxOf(add, "龚已在").isEnabled());
        clickRow(add, "万新加");
        // The counter counts only new picks, not existing members.
        assertTrue(texts(add).contains("添加群成员（1/50）"));
        click(add, "完成");
        assertTrue(add.isFinishing());
        // Passes the add screen's actual result code back, which makes the info screen reload.
        shadowOf(info).receiveResult(open, shadowOf(add).getResultCode(), null);
        settle();
        assertTrue(texts(info).contains("共3人"));
        assertTrue(texts(info).contains("万新加"));
    }

    /** C19: the owner's remove tile asks "确定要移除这些用户吗？" and removes the picked member; the group info reloads. */
    @Test
    public void removeMemberFromKickTile() throws Exception {
        User me = newUser("钟踢"), a = newUser("汪留"), b = newUser("田被踢");
        String tid = tid(newGroup(me, a, b));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        // The "-" tile, offered to the owner, opens the remove screen.
        clickRow(info, "-");
        Intent open = assertStarted(info, GroupDelMembersActivity.class);
        GroupDelMembersActivity del = launch(GroupDelMembersActivity.class, open);
        clickRow(del, "田被踢");
        click(del, "完成");
        // 完成 asks for confirmation before removing anyone.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要移除这些用户吗？"));
        clickInDialog("确定");
        assertTrue(del.isFinishing());
        shadowOf(info).receiveResult(open, shadowOf(del).getResultCode(), null);
        settle();
        String shown = texts(info);
        // After the reload the tiles are the two remaining members, then "+" and "-", then the
        // count of 2.
        assertTrue(shown, shown.contains("钟踢 | 汪留 | + | - | 群成员 | 共2人"));
    }

    /** C20: a member quits (退出群聊 + confirm), the owner dismisses (解散并删除群聊 + confirm); each screen closes. */
    @Test
    public void quitAndDismissGroup() throws Exception {
        User owner = newUser("白解"), me = newUser("毛退");
        // A third member keeps the group alive after one member quits.
        String tid = tid(newGroup(owner, me, newUser("贺留")));
        loggedIn(me);
        TeamInfoActivity info = teamInfo(tid);
        click(info, "退出群聊");
        clickInDialog("确定");
        assertTrue(info.isFinishing());
        // Once the member has quit, the group details for that user return code 202.
        assertEquals(202, groupDetails(tid, me).get("code").getAsInt());

        // Switches the login to the owner, who can dismiss the group.
        loggedIn(owner);
        TeamInfoActivity ownerInfo = teamInfo(tid);
        click(ownerInfo, "解散并删除群聊");
        clickInDialog("确定");
        assertTrue(ownerInfo.isFinishing());
        // After dismissal, the group details return code 401.
        assertEquals(401, groupDetails(tid, owner).get("code").getAsInt());
    }
}
