/*
 * Stand-in for the NIM SDK's client core, in-process: login state (auto-login at init completes
 * on a later main-looper turn), the chatting session,
 * observers, kept options and new-message notifications, plus the AuthService / MsgService /
 * MsgServiceObserve implementations that NIMClient.getService hands out. Data lives in ImCloud.
 */
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class NimCore {
    private static Context context;
    private static SDKOptions options;
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static LoginInfo pendingLogin;
    private static String chattingKey;
    private static boolean notificationOn = true;
    private static StatusBarNotificationConfig notificationConfig;
    private static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();

    private NimCore() {
    }

    static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    static void init(Context c, LoginInfo info, SDKOptions sdkOptions) {
        context = c.getApplicationContext();
        options = sdkOptions;
        notificationConfig = sdkOptions == null ? null : sdkOptions.statusBarNotificationConfig;
        // init 在进程启动时调用：登录状态从未登录开始
        pendingLogin = null;
        account = null;
        chattingKey = null;
        status = StatusCode.UNLOGIN;
        if (info != null) {
            // 自动登录是异步的：帐号的本地数据马上可用，状态先是 LOGINING，主线程下一轮才登录完成
            pendingLogin = info;
            account = info.getAccount();
            status = StatusCode.LOGINING;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (pendingLogin == info) {
                    login(info);
                }
            });
        }
    }

    static SDKOptions getOptions() {
        return options;
    }

    static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    static StatusCode getStatus() {
        return status;
    }

    public static String getAccount() {
        return account;
    }

    public static UserInfo getUserInfo(String accid) {
        return ImCloud.account(accid);
    }

    public static Team getTeam(String teamId) {
        return ImCloud.team(teamId);
    }

    static void reset() {
        pendingLogin = null;
        account = null;
        status = StatusCode.UNLOGIN;
        chattingKey = null;
        options = null;
        notificationOn = true;
        notificationConfig = null;
        receiveObservers.clear();
        recentObservers.clear();
    }

    /**
     * Login finishes synchronously inside this call, checking the token against ImCloud and
     * settling the returned future before it is handed back, unlike the SDK, which logs in over
     * the network and reports the result later through the callback.
     */
    static InvocationFuture<LoginInfo> login(LoginInfo info) {
        pendingLogin = null;
        status = StatusCode.LOGINING;
        if (!ImCloud.checkToken(info.getAccount(), info.getToken())) {
            account = null;
            status = StatusCode.UNLOGIN;
            return new InvocationFuture<>(ResponseCode.RES_EUIDPASS, null);
        }
        account = info.getAccount();
        chattingKey = null;
        status = StatusCode.LOGINED;
        // 登录后投递离线期间收到的消息
        List<IMMessage> incoming = ImCloud.takeInbox(account);
        if (!incoming.isEmpty()) {
            for (Observer<List<IMMessage>> observer : new ArrayList<>(receiveObservers)) {
                observer.onEvent(incoming);
            }
            notifyIncoming(incoming);
        }
        recentChanged();
        return new InvocationFuture<>(ResponseCode.RES_SUCCESS, info);
    }

    private static void recentChanged() {
        List<RecentContact> recents = account == null ? new ArrayList<RecentContact>() : ImCloud.recents(account);
        for (Observer<List<RecentContact>> observer : new ArrayList<>(recentObservers)) {
            observer.onEvent(recents);
        }
    }

    // 状态栏提醒：开关打开且有配置时，给不在当前聊天中的会话发通知（铃声、振动、呼吸灯按配置）
    private static void notifyIncoming(List<IMMessage> incoming) {
        StatusBarNotificationConfig config = notificationConfig;
        if (!notificationOn || config == null || context == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "nim_message");
        }
        MessageNotifierCustomization custom = options == null ? null : options.messageNotifierCustomization;
        for (IMMessage message : incoming) {
            String key = key(message.getSessionId(), message.getSessionType());
            if (key.equals(chattingKey)) {
                continue;
            }
            UserInfo from = ImCloud.account(message.getFromAccount());
            String nick = from == null || from.getName() == null ? message.getFromAccount() : from.getName();
            String content = custom == null ? null : custom.makeNotifyContent(nick, message);
            String ticker = custom == null ? null : custom.makeTicker(nick, message);
            content = content != null ? content : nick + ": " + message.getContent();
            builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                    .setContentText(content)
                    .setTicker(ticker != null ? ticker : content)
                    .setSmallIcon(config.notificationSmallIconId != 0 ? config.notificationSmallIconId : context.getApplicationInfo().icon)
                    .setColor(config.notificationColor)
                    .setAutoCancel(true)
                    .setDefaults((config.ring ? Notification.DEFAULT_SOUND : 0) | (config.vibrate ? Notification.DEFAULT_VIBRATE : 0));
            if (config.ledARGB != -1) {
                builder.setLights(config.ledARGB, config.ledOnMs, config.ledOffMs);
            }
            if (config.notificationEntrance != null) {
                Intent intent = new Intent(context, config.notificationEntrance).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            }
            manager.notify(config.notificationFolded ? 0 : key.hashCode(), builder.build());
        }
    }

    static final AuthService AUTH = new AuthService() {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            return NimCore.login(info);
        }

        @Override
        public void logout() {
            pendingLogin = null;
            account = null;
            chattingKey = null;
            status = StatusCode.UNLOGIN;
        }
    };

    static final MsgService MSG = new MsgService() {
        @Override
        public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
            Message m = (Message) message;
            if (status != StatusCode.LOGINED) {
                return new InvocationFuture<>(ResponseCode.RES_EXCEPTION, null);
            }
            m.from = account;
            m.time = System.currentTimeMillis();
            if (!ImCloud.store(m)) {
                return new InvocationFuture<>(ResponseCode.RES_ENONEXIST, null);
            }
            recentChanged();
            return new InvocationFuture<>(ResponseCode.RES_SUCCESS, null);
        }

        @Override
        public InvocationFuture<List<RecentContact>> queryRecentContacts() {
            List<RecentContact> recents = account == null ? new ArrayList<RecentContact>() : ImCloud.recents(account);
            return new InvocationFuture<>(ResponseCode.RES_SUCCESS, recents);
        }

        @Override
        public List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
            return account == null ? new ArrayList<IMMessage>() : ImCloud.history(account, sessionId, sessionType);
        }

        @Override
        public int getTotalUnreadCount() {
            int total = 0;
            if (account != null) {
                for (RecentContact recent : ImCloud.recents(account)) {
                    total += recent.getUnreadCount();
                }
            }
            return total;
        }

        @Override
        public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
            if (account != null) {
                ImCloud.clearUnread(account, key(sessionId, sessionType));
                recentChanged();
            }
        }

        @Override
        public void setChattingAccount(String sessionId, SessionTypeEnum sessionType) {
            chattingKey = sessionId == null ? null : key(sessionId, sessionType);
            if (sessionId != null) {
                clearUnreadCount(sessionId, sessionType);
            }
        }
    };

    static final MsgServiceObserve MSG_OBSERVE = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            receiveObservers.remove(observer);
            if (register) receiveObservers.add(observer);
        }

        @Override
        public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
            recentObservers.remove(observer);
            if (register) recentObservers.add(observer);
        }
    };

    public static final class Message implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final MsgTypeEnum msgType;
        private final String content;
        private final MsgAttachment attachment;
        String from;
        long time = System.currentTimeMillis();

        public Message(String sessionId, SessionTypeEnum sessionType, String from, MsgTypeEnum msgType,
                       String content, MsgAttachment attachment) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.from = from;
            this.msgType = msgType;
            this.content = content;
            this.attachment = attachment;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return from;
        }

        @Override
        public MsgTypeEnum getMsgType() {
            return msgType;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    static final class Recent implements RecentContact {
        private final String contactId;
        private final IMMessage last;
        private final int unreadCount;

        Recent(String contactId, IMMessage last, int unreadCount) {
            this.contactId = contactId;
            this.last = last;
            this.unreadCount = unreadCount;
        }

        @Override
        public String getContactId() {
            return contactId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public String getFromAccount() {
            return last.getFromAccount();
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }

        @Override
        public int getUnreadCount() {
            return unreadCount;
        }
    }
}
