/* Stand-in for the NIM SDK's MsgService: messages and recent contacts of the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    String MSG_CHATTING_ACCOUNT_NONE = null;

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<List<RecentContact>> queryRecentContacts();

    /** 会话的全部消息，按时间升序 */
    List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    /** 当前聊天的会话（其未读数保持为 0），MSG_CHATTING_ACCOUNT_NONE 表示无 */
    void setChattingAccount(String sessionId, SessionTypeEnum sessionType);
}
