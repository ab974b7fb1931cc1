/*
 * Builds the SDKOptions that MyApplication passes to NIMClient.init: the storage root,
 * notification settings, user info provider, message text customization, third-party push channels
 * and optional private server settings. getSDKOptions calls the other helpers in turn, and
 * configServerAddress runs last so that values from PrivatizationConfig replace the app key set
 * earlier. Status bar settings are merged with the copy saved in UserPreferences and written back,
 * and MyApplication reads that saved copy again later. Several helpers read
 * DemoCache.getContext(), so DemoCache must already hold a context when getSDKOptions is called.
 */
package com.cydevan.tianshuaicampus.domain;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;

import com.netease.nim.uikit.api.wrapper.MessageRevokeTip;
import com.netease.nim.uikit.api.wrapper.NimUserInfoProvider;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.ServerAddresses;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.mixpush.MixPushConfig;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.nim.config.preference.UserPreferences;

import java.io.IOException;

/**
 * 网易云信SDK初始化配置
 */
class NimSDKOptionConfig {
    /**
     * 配置 SDK 的一些初始化选项。
     *
     * @param context Application 上下文
     * @return SDKOptions
     */
    static SDKOptions getSDKOptions(Context context) {
        // The messageNotifierCustomization field declared further down is assigned when the class
        // is initialized, which finishes before this static method runs, so it is non-null when
        // used here.
        SDKOptions options = new SDKOptions();

        // 如果将新消息通知提醒托管给 SDK 完成，需要添加以下配置。
        initStatusBarNotificationConfig(options);

        // 配置 APP 保存图片/语音/文件/log等数据的目录
        // 这里示例用SD卡的应用扩展存储目录
        options.sdkStorageRootPath = getAppCacheDir(context) + "/nim";
        // Replaced by configServerAddress at the end of this method when PrivatizationConfig
        // supplies a non-empty key.
        options.appKey = "YOUR_NIM_APP_KEY";
        options.databaseEncryptKey = "YOUR_DATABASE_ENCRYPT_KEY"; // 配置数据库加密秘钥
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = MsgViewHolderThumbBase.getImageMaxEdge();

        // 用户信息提供者
        options.userInfoProvider = new NimUserInfoProvider(DemoCache.getContext());
        //消息通知栏的内容，这里使用自定义
        options.messageNotifierCustomization = messageNotifierCustomization;
        //是否发送消息已读回执
        options.sessionReadAck = true;
        //是否生成动图缩略图
        options.animatedImageThumbnailEnabled = true;

        //是否异步初始化SDK
        options.asyncInitSDK = true;
        //是否启用精简IM模式
        options.reducedIM = false;
        //是否检测清单
        options.checkManifestConfig = true;
        //混合推送参数
        options.mixPushConfig = buildMixPushConfig();
        //私有化配置
        configServerAddress(options);

        return options;
    }

    /**
     * 配置第三方推送通道参数
     *
     * @return  MixPushConfig 推送参数
     */
    private static MixPushConfig buildMixPushConfig() {
        // The xm and mz channels each get an app id, a key and a certificate name; the hw and fcm
        // channels get only a certificate name.
        MixPushConfig config = new MixPushConfig();
        String xm_appId = "YOUR_XM_APP_ID";
        String xm_appKey = "YOUR_XM_APP_KEY";
        String xm_certificateName = "DEMO_MI_PUSH";
        config.xmAppId = xm_appId;
        config.xmAppKey = xm_appKey;
        config.xmCertificateName = xm_certificateName;

        String hw_certificateName = "DEMO_HW_PUSH";
        config.hwCertificateName = hw_certificateName;

        String mz_appId = "YOUR_MZ_APP_ID";
        String mz_appKey = "YOUR_MZ_APP_KEY";
        String mz_certificateName = "DEMO_MZ_PUSH";
        config.mzAppId = mz_appId;
        config.mzAppKey = mz_appKey;
        config.mzCertificateName = mz_certificateName;

        String fcm_certificateName = "DEMO_FCM_PUSH";
        config.fcmCertificateName = fcm_certificateName;

        return config;
    }

    /**
     * 设置应用缓存目录地址
     *
     * @param context Application 上下文
     * @return APP缓存目录
     */
    static String getAppCacheDir(Context context) {
        String storageRootPath = null;
        try {
            // 优先选择SD卡（而且不一定有SD卡）中的特定目录
            if (context.getExternalCacheDir() != null) {
                storageRootPath = context.getExternalCacheDir().getCanonicalPath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The fallback reads DemoCache's context, so DemoCache.setContext must have run. Callers
        // append "/nim" or "/app" to whichever root is returned.
        if (TextUtils.isEmpty(storageRootPath)) {
            // 保底，使用外部存储根目录下以包名命名的目录
            storageRootPath = Environment.getExternalStorageDirectory() + "/" + DemoCache.getContext().getPackageName();
        }

        return storageRootPath;
    }

    /**
     * 私有化配置
     *
     * @param options sdk参数配置
     */
    private static void configServerAddress(SDKOptions options) {
        // Only non-empty values override: an empty app key or null server addresses leave the
        // options set earlier untouched.
        String appKey = PrivatizationConfig.getAppKey();
        if (!TextUtils.isEmpty(appKey)) {
            options.appKey = appKey;
        }

        ServerAddresses serverAddresses = PrivatizationConfig.getServerAddresses();
        if (serverAddresses != null) {
            options.serverConfig = serverAddresses;
        }
    }

    /**
     * 通知消息内容定制
     */
    private static MessageNotifierCustomization messageNotifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeRevokeMsgTip(String account, IMMessage item) {
            // Revoke tips come from UIKit's MessageRevokeTip, whereas the other two methods return
            // null.
            return MessageRevokeTip.getRevokeTipContent(item, account);
        }
    };

    /**
     * 状态栏通知配置。SDK保存用户的选择，
     * APP只需要设置一下固定的属性即可
     *
     * @param options 用户配置项
     */
    private static void initStatusBarNotificationConfig(SDKOptions options) {
        // 加载保存的状态栏配置
        StatusBarNotificationConfig config = loadStatusBarNotificationConfig();
        // A null result means no preference has been saved yet, so the freshly built defaults are
        // used as they are.
        StatusBarNotificationConfig sdkConfig = UserPreferences.getStatusConfig();
        if (sdkConfig != null) {
            // 沿用本地保存的用户偏好配置，只覆盖固定属性
            sdkConfig.notificationEntrance = config.notificationEntrance;
            sdkConfig.notificationFolded = config.notificationFolded;
            sdkConfig.notificationColor = config.notificationColor;
            config = sdkConfig;
        }
        // 持久化用户的状态栏偏好配置
        UserPreferences.setStatusConfig(config);
        // MyApplication later passes this persisted config to
        // NIMClient.updateStatusBarNotificationConfig in the main process.
        options.statusBarNotificationConfig = config;
    }

    //状态栏配置
    private static StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // 点击通知需要跳转到的界面
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = R.drawable.logo;

        config.notificationColor = DemoCache.getContext().getResources().getColor(R.color.color_blue_67a0ff);
        config.ring = true;
        // 振动
        config.vibrate = true;
        // 通知栏消息折叠显示
        config.notificationFolded = true;
        // 设置led灯的颜色
        config.ledARGB = Color.GREEN;
        // 设置 led 灯亮的间隔。
        config.ledOnMs = 1000;
        //设置 led 灯灭的间隔
        config.ledOffMs = 1500;

        // 保存config
        DemoCache.setNotificationConfig(config);

        // 角标数配置为true
        config.showBadge = true;

        // DemoCache receives this default object during the call, before any merge with saved
        // preferences, and showBadge is set on that same object afterwards.
        return config;
    }
}
