/*
 * Uses the uid stored in UserConfig as the JPush alias; when that uid is empty, it shows a short
 * toast and makes no alias call at all.
 */
package com.cydevan.tianshuaicampus.jpush;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.cydevan.tianshuaicampus.domain.UserConfig;

/**
 * 极光推送工具类
 */
public class JpushHelper {
    //以用户uid作为极光推送别名
    public static void setAlias(Context context) {
        String uid = UserConfig.getUid(context);
        if (TextUtils.isEmpty(uid)) {
            Toast.makeText(context, "极光推送别名为空", Toast.LENGTH_SHORT).show();
        } else {
            JPushInterface.setAlias(context, 0, uid);
        }
    }
}
