/*
 * Stand-in for the IM cloud's server side (the NIM service our API server talks to): accounts,
 * friends, teams, stored messages, unread counts and each account's inbox of messages not yet
 * delivered. The API stand-in calls the public methods when users register or groups change;
 * the client side (NimCore) reads and writes through the package-private ones.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImCloud {
    private static final Map<String, Account> accounts = new HashMap<>();
    private static final Map<String, Set<String>> friends = new HashMap<>();
    private static final Map<String, TeamImpl> teams = new HashMap<>();
    private static final List<NimCore.Message> messages = new ArrayList<>();
    // accid -> 会话 key -> 未读数
    private static final Map<String, Map<String, Integer>> unread = new HashMap<>();
    // accid -> 尚未投递给该帐号的消息
    private static final Map<String, List<IMMessage>> inbox = new HashMap<>();
    private static long nextTeamId = 1;

    private ImCloud() {
    }

    public static synchronized void registerAccount(String accid, String token, String name, String avatar) {
        Account account = accounts.get(accid);
        if (account == null) {
            account = new Account(accid);
            accounts.put(accid, account);
        }
        account.token = token;
        account.name = name;
        account.avatar = avatar;
    }

    public static synchronized void updateUser(String accid, String name, String avatar) {
        Account account = accounts.get(accid);
        if (account != null) {
            if (name != null) account.name = name;
            if (avatar != null) account.avatar = avatar;
        }
    }

    public static synchronized void addFriend(String accidA, String accidB) {
        friendsOf(accidA).add(accidB);
        friendsOf(accidB).add(accidA);
    }

    public static synchronized void removeFriend(String accidA, String accidB) {
        friendsOf(accidA).remove(accidB);
        friendsOf(accidB).remove(accidA);
    }

    public static synchronized String createTeam(String name, String icon, String ownerAccid, List<String> memberAccids) {
        TeamImpl team = new TeamImpl(String.valueOf(nextTeamId++), ownerAccid);
        team.name = name;
        team.icon = icon;
        team.members.add(ownerAccid);
        if (memberAccids != null) team.members.addAll(memberAccids);
        teams.put(team.id, team);
        return team.id;
    }

    public static synchronized void updateTeam(String teamId, String name, String icon) {
        TeamImpl team = teams.get(teamId);
        if (team != null) {
            if (name != null) team.name = name;
            if (icon != null) team.icon = icon;
        }
    }

    public static synchronized void addTeamMembers(String teamId, List<String> accids) {
        TeamImpl team = teams.get(teamId);
        if (team != null) team.members.addAll(accids);
    }

    public static synchronized void removeTeamMembers(String teamId, List<String> accids) {
        TeamImpl team = teams.get(teamId);
        if (team == null) return;
        team.members.removeAll(accids);
        for (String accid : accids) unreadOf(accid).remove(NimCore.key(teamId, SessionTypeEnum.Team));
    }

    public static synchronized void dismissTeam(String teamId) {
        teams.remove(teamId);
        for (Map<String, Integer> counts : unread.values()) counts.remove(NimCore.key(teamId, SessionTypeEnum.Team));
    }

    public static synchronized void reset() {
        accounts.clear();
        friends.clear();
        teams.clear();
        messages.clear();
        unread.clear();
        inbox.clear();
        nextTeamId = 1;
        NimCore.reset();
    }

    // ---- 客户端 (NimCore) 使用 ----

    static synchronized Account account(String accid) {
        return accid == null ? null : accounts.get(accid);
    }

    static synchronized TeamImpl team(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    static synchronized boolean checkToken(String accid, String token) {
        Account account = account(accid);
        return account != null && account.token != null && account.token.equals(token);
    }

    /** 保存消息，给每个接收方记未读并放入其收件箱；会话不存在或发送方不在群里时返回 false */
    static synchronized boolean store(NimCore.Message message) {
        List<String> receivers = new ArrayList<>();
        if (message.getSessionType() == SessionTypeEnum.P2P) {
            if (!accounts.containsKey(message.getSessionId())) return false;
            receivers.add(message.getSessionId());
        } else if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.getSessionId());
            if (team == null || !team.members.contains(message.getFromAccount())) return false;
            receivers.addAll(team.members);
        } else {
            return false;
        }
        receivers.remove(message.getFromAccount());
        messages.add(message);
        for (String receiver : receivers) {
            Map<String, Integer> counts = unreadOf(receiver);
            String key = contactKey(message, receiver);
            Integer count = counts.get(key);
            counts.put(key, count == null ? 1 : count + 1);
            List<IMMessage> box = inbox.get(receiver);
            if (box == null) inbox.put(receiver, box = new ArrayList<>());
            box.add(message);
        }
        return true;
    }

    static synchronized List<IMMessage> takeInbox(String accid) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessage> box = inbox.remove(accid);
        if (box != null) {
            for (IMMessage message : box) {
                if (visibleTo((NimCore.Message) message, accid)) result.add(message);
            }
        }
        return result;
    }

    /** accid 的最近会话：每个会话取最新一条消息，新的在前 */
    static synchronized List<RecentContact> recents(String accid) {
        List<RecentContact> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        Map<String, Integer> counts = unreadOf(accid);
        for (int i = messages.size() - 1; i >= 0; i--) {
            NimCore.Message message = messages.get(i);
            if (!visibleTo(message, accid)) continue;
            String key = contactKey(message, accid);
            if (seen.add(key)) {
                String contactId = message.getSessionType() == SessionTypeEnum.P2P && accid.equals(message.getSessionId())
                        ? message.getFromAccount() : message.getSessionId();
                Integer count = counts.get(key);
                result.add(new NimCore.Recent(contactId, message, count == null ? 0 : count));
            }
        }
        return result;
    }

    /** accid 能看到的某会话的全部消息，按时间升序 */
    static synchronized List<IMMessage> history(String accid, String sessionId, SessionTypeEnum type) {
        List<IMMessage> result = new ArrayList<>();
        String key = NimCore.key(sessionId, type);
        for (NimCore.Message message : messages) {
            if (visibleTo(message, accid) && key.equals(contactKey(message, accid))) result.add(message);
        }
        return result;
    }

    static synchronized void clearUnread(String accid, String key) {
        unreadOf(accid).remove(key);
    }

    private static boolean visibleTo(NimCore.Message message, String accid) {
        if (message.getSessionType() == SessionTypeEnum.Team) {
            TeamImpl team = teams.get(message.getSessionId());
            return team != null && team.members.contains(accid);
        }
        return accid.equals(message.getFromAccount()) || accid.equals(message.getSessionId());
    }

    // 从 accid 看这条消息所属会话的 key：单聊是对方帐号，群聊是群 id
    private static String contactKey(NimCore.Message message, String accid) {
        if (message.getSessionType() == SessionTypeEnum.P2P && accid.equals(message.getSessionId())) {
            return NimCore.key(message.getFromAccount(), SessionTypeEnum.P2P);
        }
        return NimCore.key(message.getSessionId(), message.getSessionType());
    }

    private static Set<String> friendsOf(String accid) {
        Set<String> set = friends.get(accid);
        if (set == null) friends.put(accid, set = new LinkedHashSet<>());
        return set;
    }

    private static Map<String, Integer> unreadOf(String accid) {
        Map<String, Integer> counts = unread.get(accid);
        if (counts == null) unread.put(accid, counts = new HashMap<>());
        return counts;
    }

    static final class Account implements UserInfo {
        final String accid;
        String token;
        String name;
        String avatar;

        Account(String accid) {
            this.accid = accid;
        }

        @Override
        public String getAccount() {
            return accid;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    static final class TeamImpl implements Team {
        final String id;
        final String creator;
        final Set<String> members = new LinkedHashSet<>();
        String name;
        String icon;

        TeamImpl(String id, String creator) {
            this.id = id;
            this.creator = creator;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }

        @Override
        public String getCreator() {
            return creator;
        }

        @Override
        public int getMemberCount() {
            return members.size();
        }
    }
}
