/*
 * Handles JPush alias-operation results. Success and unlisted codes are logged, and a timeout
 * triggers another setAlias call with the current uid. Code 6001 falls through to a generic
 * failure log.
 */
package com.cydevan.tianshuaicampus.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "MyJPushMessageReceiver";
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // errorCode is 0 on success.
        int errorCode = jPushMessage.getErrorCode();
        switch(errorCode){
            case 6001:
                // This is the only case that breaks instead of returning, so it reaches the
                // generic failure log after the switch.
                break;
            case 6002:
                //极光推送超时,需要重新设置别名
                LogUtils.e("极光推送别名设置超时",TAG);
                // The retry's result comes back through this same method, so each further timeout
                // triggers another attempt.
                JPushInterface.setAlias(context, 1001, UserConfig.getUid(context));
                return;
            case 0:
                LogUtils.d("极光推送别名设置成功",TAG);
                return;
            default:
                LogUtils.e("极光推送别名设置失败 错误代码：" + errorCode,TAG);
                return;
        }
        LogUtils.e("极光推送别名设置失败",TAG);
    }
}
