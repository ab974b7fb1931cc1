/*
 * Supplies the online-status text that the chat UI shows for an account. It gives a short label
 * and a bracketed form of the same label.
 */
package com.cydevan.tianshuaicampus.nim.event;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

/**
 * 在线状态文案：已登录的帐号为在线，其余为离线
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        // Only the account that is logged in on this device can read 在线, and only while the client
        // status is LOGINED. Any other account, and a null one, reads 离线.
        boolean online = account != null && account.equals(NimUIKit.getAccount())
                && NIMClient.getStatus() == StatusCode.LOGINED;
        return online ? "在线" : "离线";
    }

    @Override
    public String getDetailDisplay(String account) {
        // The same label wrapped in brackets, e.g. "[离线]".
        return "[" + getSimpleDisplay(account) + "]";
    }
}
