/*
 * Signs the user out by ending the UI-kit session, clearing the in-memory cache, drop state,
 * red-packet client and stored preferences, and finally logging out of the IM auth service. It is
 * one static call with no result or callback, so the caller cannot tell whether any step failed.
 */
package com.cydevan.tianshuaicampus.helper;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.cydevan.tianshuaicampus.domain.DemoCache;
import com.cydevan.tianshuaicampus.nim.redpacket.NIMRedPacketClient;
import com.cydevan.tianshuaicampus.utils.SPUtils;

public class LogoutHelper {
    public static void logout(Context context) {
        // 清理缓存&注销监听&清除状态
        NimUIKit.logout();
        DemoCache.clear();
        DropManager.getInstance().destroy();
        NIMRedPacketClient.clear();
        SPUtils.clear(context);
        NIMClient.getService(AuthService.class).logout();
    }
}
