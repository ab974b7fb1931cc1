/* Stand-in for the NIM SDK's MixPushMessageHandler: the app's handling of a tapped vendor-push notification. */
package com.netease.nimlib.sdk.mixpush;

import android.content.Context;

import java.util.Map;

public interface MixPushMessageHandler {
    /** 返回 true 表示已处理 */
    boolean onNotificationClicked(Context context, Map<String, String> payload);
}
