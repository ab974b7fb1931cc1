/*
 * Receives JPush broadcasts and dispatches on the intent action. Registration, custom messages and
 * incoming notifications are only logged; for a notification, the title, alert text, alert type,
 * message id and notification id each go on a separate line. Opening a notification starts
 * SetUpActivity and then removes that notification. Any other action does nothing.
 */
package com.cydevan.tianshuaicampus.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.cydevan.tianshuaicampus.mine.ui.SetUpActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;

/**
 * JPush - 极光推送广播接收
 */
public class JpushReceiver extends BroadcastReceiver {
    private static final String TAG = "JpushReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The logging and open branches read from the extras; when there are no extras, the whole
        // dispatch is skipped, including the registration log.
        if(bundle!=null){
            switch (intent.getAction()) {
                case JPushInterface.ACTION_REGISTRATION_ID:
                    LogUtils.i("注册极光推送成功",TAG);
                    break;
                case JPushInterface.ACTION_MESSAGE_RECEIVED:
                    LogUtils.i("接收到推送下来的自定义消息" + bundle.getString(JPushInterface.EXTRA_MESSAGE),
                            TAG);
                    break;
                case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                    LogUtils.i("=========================================================",TAG);
                    LogUtils.i("接收到推送下来的通知 title    " +
                            bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE),TAG);
                    LogUtils.i("接收到推送下来的通知 msg      " +
                            bundle.getString(JPushInterface.EXTRA_ALERT),TAG);
                    LogUtils.i("接收到推送下来的通知 type     " +
                            bundle.getString(JPushInterface.EXTRA_ALERT_TYPE),TAG);
                    LogUtils.i("接收到推送下来的消息 id       " +
                            bundle.getString(JPushInterface.EXTRA_MSG_ID),TAG);
                    LogUtils.i("接收到推送下来的通知 id       " +
                            bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID),TAG);
                    break;
                case JPushInterface.ACTION_NOTIFICATION_OPENED:
                    //打开设置页面
                    Intent activityIntent = new Intent(context,SetUpActivity.class);
                    // Needed because the receiver's context is not an Activity, and starting an
                    // activity from such a context without a new-task flag fails.
                    activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(activityIntent);
                    // Bundle.getInt yields 0 when the id extra is absent, and in that case id 0 is
                    // what gets cleared.
                    int id = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    JPushInterface.clearNotificationById(context, id);
                    break;
                default:
                    break;
            }
        }
    }
}
