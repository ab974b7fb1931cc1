/*
 * Starts an IM login with the account and token saved in UserConfig, then sets the push alias for
 * the device. The login runs asynchronously and its callback only writes to the log, so the alias
 * is set straight away whether the login later succeeds or fails, and the caller is told neither
 * result.
 */
package com.cydevan.tianshuaicampus.helper;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class LoginHelper {

    /**
     * 登录云信
     * @param context
     */
    public static void login(Context context,String alias){
        // 登录
        String account = UserConfig.getImAccount(context);
        // If nothing is stored yet, whatever UserConfig returns for an empty account or token
        // still goes into the LoginInfo, and the outcome shows up only in onFailed or onException.
        String token = UserConfig.getImToken(context);
        LoginInfo loginInfo = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.d("login success : " + param.getAccount(),"loginTest");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d("login failed : " + code,"loginTest");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.e(exception,exception.getMessage(),"loginTest");
            }
        };
        // Returns before the login finishes; the three callbacks above only log, and there is no
        // retry.
        NimUIKit.login(loginInfo, callback);

        //极光推送设置账号
        JPushInterface.setAlias(context, 1001, alias);
    }
}
