/*
 * Registers or unregisters one message observer with the NIM SDK. The observer logs the session
 * type, session id and sender of each arriving message.
 */
package com.cydevan.tianshuaicampus.domain;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 注册/注销应用的云信观察者
 */
public class NIMInitManager {

    private static final String TAG = "NIMInitManager";

    /**
     * One eager instance, so register and unregister calls always refer to the same observer
     * object.
     */
    private static final NIMInitManager instance = new NIMInitManager();

    // 新消息到达（状态栏提醒由 SDK 按 UserPreferences 的配置完成）
    private final Observer<List<IMMessage>> incomingMessageObserver = messages -> {
        for (IMMessage message : messages) {
            LogUtil.i(TAG, "收到新消息 " + message.getSessionType() + "/" + message.getSessionId() + " from " + message.getFromAccount());
        }
    };

    public static NIMInitManager getInstance() {
        return instance;
    }

    public void init(boolean register) {
        // true registers and false unregisters. Unregistering works only with the very observer
        // instance that was registered, and that instance is held in a final field.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, register);
    }
}
