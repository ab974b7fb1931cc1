/* Stand-in for the NIM SDK's MsgTypeEnum: the message kinds this stand-in sends. */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text, location
}
