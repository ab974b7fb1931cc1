/* Stand-in for the NIM SDK's NIMClient: init (keeps the options, auto-login), status, services. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimCore.init(context, info, options);
    }

    public static SDKOptions getOptions() {
        return NimCore.getOptions();
    }

    public static StatusCode getStatus() {
        return NimCore.getStatus();
    }

    public static void toggleNotification(boolean on) {
        NimCore.toggleNotification(on);
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        NimCore.setNotificationConfig(config);
    }

    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) return clazz.cast(NimCore.AUTH);
        if (clazz == MsgService.class) return clazz.cast(NimCore.MSG);
        if (clazz == MsgServiceObserve.class) return clazz.cast(NimCore.MSG_OBSERVE);
        // Only these three services exist here; any other class throws, whereas the SDK also
        // serves others such as its team service.
        throw new IllegalArgumentException("no service " + clazz.getName());
    }
}
