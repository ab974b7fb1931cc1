/* Stand-in for the NIM SDK's MessageBuilder: builds messages from the logged-in account. */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCore;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimCore.Message(sessionId, sessionType, NimCore.getAccount(), MsgTypeEnum.text, text, null);
    }

    public static IMMessage createLocationMessage(String sessionId, SessionTypeEnum sessionType,
                                                  double latitude, double longitude, String address) {
        return new NimCore.Message(sessionId, sessionType, NimCore.getAccount(), MsgTypeEnum.location, "[位置]",
                new LocationAttachment(latitude, longitude, address));
    }
}
