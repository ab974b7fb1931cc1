/*
 * Fills in the push payload of outgoing messages so that DemoMixPushMessageHandler can open the
 * matching chat when the notification is tapped. No custom push text is supplied.
 */
package com.cydevan.tianshuaicampus.nim.mixpush;

import com.netease.nim.uikit.api.model.session.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送文案用默认的；推送负载带上会话，点击通知时 DemoMixPushMessageHandler 据此打开会话
 */
public class DemoPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        // Null supplies no custom text for the notification.
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        payload.put(DemoMixPushMessageHandler.PAYLOAD_SESSION_TYPE, message.getSessionType().name());
        payload.put(DemoMixPushMessageHandler.PAYLOAD_SESSION_ID,
                message.getSessionType() == SessionTypeEnum.P2P ? message.getFromAccount() : message.getSessionId());
        return payload;
    }
}
