/*
 * Handles a click on a third-party push notification. It reads the session id and type that
 * DemoPushContentProvider put into the payload and opens that chat, either a team session or a
 * one-to-one session.
 */
package com.cydevan.tianshuaicampus.nim.mixpush;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * 点击第三方推送通知：负载里有会话时直接打开该会话
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {

    /**
     * Payload keys, shared with DemoPushContentProvider, which writes them; both sides must use
     * the same strings.
     */
    public static final String PAYLOAD_SESSION_ID = "sessionID";
    public static final String PAYLOAD_SESSION_TYPE = "sessionType";

    @Override
    public boolean onNotificationClicked(Context context, Map<String, String> payload) {
        String sessionId = payload.get(PAYLOAD_SESSION_ID);
        String sessionType = payload.get(PAYLOAD_SESSION_TYPE);
        // Without both values there is no session to open, so false reports the click as not
        // handled here.
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(sessionType)) {
            return false;
        }
        // The type must equal the enum name exactly. Only "Team" opens a team chat; any other
        // non-empty type, e.g. "P2P", opens a one-to-one chat with sessionId.
        if (SessionTypeEnum.Team.name().equals(sessionType)) {
            NimUIKit.startTeamSession(context, sessionId);
        } else {
            NimUIKit.startP2PSession(context, sessionId);
        }
        return true;
    }
}
