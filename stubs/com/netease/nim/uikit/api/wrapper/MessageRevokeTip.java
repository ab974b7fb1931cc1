/* Stand-in for NIM UIKit's MessageRevokeTip: the text shown in place of a revoked message. */
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class MessageRevokeTip {
    public static String getRevokeTipContent(IMMessage item, String revokeAccount) {
        String account = revokeAccount != null ? revokeAccount : item.getFromAccount();
        if (account != null && account.equals(NimCore.getAccount())) {
            return "你撤回了一条消息";
        }
        UserInfo info = NimCore.getUserInfo(account);
        return (info != null && info.getName() != null ? info.getName() : account) + "撤回了一条消息";
    }
}
