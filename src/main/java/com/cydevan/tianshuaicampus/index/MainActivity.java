package com.cydevan.tianshuaicampus.index;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.index.entity.MainBean;
import com.cydevan.tianshuaicampus.index.factory.MainBottomTabFactory;
import com.cydevan.tianshuaicampus.index.presenter.MainPresenter;
import com.cydevan.tianshuaicampus.index.view.MainViewImpl;
import com.cydevan.tianshuaicampus.service.UpdateAppService;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CheckVersionDialog;

import java.util.List;

import io.reactivex.disposables.Disposable;

public class MainActivity extends BaseActivity implements MainViewImpl {

    private static final String TAG = "MainActivity";

    private String mUid;
    @BindView(R.id.tl_main_bottom_tab)
    TabLayout mTlMainBottomTab;
    @BindView(R.id.fl_fragment_container)
    FrameLayout mFlFragmentContainer;

    private MainBottomTabFactory mTabFactory;
    private Disposable mSubscribe;

    //最近会话变化(收到消息、消息已读)时，提交未读消息条数至底部＂消息＂标签
    private final Observer<List<RecentContact>> mRecentContactObserver = recentContacts ->
            updateImRedPoint(NIMClient.getService(MsgService.class).getTotalUnreadCount());


    // -------------------------------- 核心方法(life cycle) --------------------------------

    public static void start(Context c) {
        c.startActivity(new Intent(c, MainActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        mUid = UserConfig.getUid(mContext);

        //初始化底部按钮相关
        initTabFactory(savedInstanceState);

        //动态授予权限
        initPermissions();

        //监控网易云信服务器连接状态(提交消息未读消息条数至底部＂消息＂标签)
        if (NIMClient.getStatus() == StatusCode.LOGINING) {
            int messageUnreadNum = NIMClient.getService(MsgService.class).getTotalUnreadCount();
            updateImRedPoint(messageUnreadNum);
        }
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, true);

        initPresenter();
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        MainPresenter mainPresenter = new MainPresenter(this);
        mainPresenter.getMainInfo();
    }

    /**
     * 初始化底部按钮工厂类
     */
    private void initTabFactory(Bundle savedInstanceState) {
        mTabFactory = new MainBottomTabFactory(this, R.id.fl_fragment_container, mTlMainBottomTab, savedInstanceState);
    }

    /**
     * 动态申请权限
     */
    @SuppressLint("CheckResult")
    private void initPermissions() {
        mSubscribe = new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.CAMERA
                        , Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                });
    }

    /**
     * 保存已添加的fragment以及上次选中的标签下标
     *
     * @param outState 保存状态用的Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

        Fragment f1 = mTabFactory.mFragments[0];
        if (f1 != null && f1.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "MAIN_FRAGMENT_ONE", f1);
        }

        Fragment f2 = mTabFactory.mFragments[1];
        if (f2 != null && f2.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "MAIN_FRAGMENT_TWO", f2);
        }

        Fragment f3 = mTabFactory.mFragments[2];
        if (f3 != null && f3.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "MAIN_FRAGMENT_THREE", f3);
        }

        Fragment f4 = mTabFactory.mFragments[3];
        if (f4 != null && f4.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "MAIN_FRAGMENT_FOUR", f4);
        }

        Fragment f5 = mTabFactory.mFragments[4];
        if (f5 != null && f5.isAdded()) {
            getSupportFragmentManager().putFragment(outState, "MAIN_FRAGMENT_FIVE", f5);
        }

        outState.putInt("fragmentPreviousIndex", mTabFactory.getPreviousIndex());

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        String uid = UserConfig.getUid(mContext);
        updateImRedPoint(TextUtils.isEmpty(uid) ? 0 : NIMClient.getService(MsgService.class).getTotalUnreadCount());
        if (!TextUtils.equals(uid, mUid)) {
            //切换账号后，刷新主页和me
            mUid = uid;
            mTabFactory.recreateFragment(0);
            mTabFactory.recreateFragment(3);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    public void updateImRedPoint(int imUnReadCounts) {

        TabLayout.Tab tabAt = mTlMainBottomTab.getTabAt(3);
        if (tabAt == null) {
            return;
        }
        View customView = tabAt.getCustomView();
        if (customView == null) {
            return;
        }
        TextView pointMessage = customView.findViewById(R.id.point_new_message);
        //如果未读信息大于0
        if (imUnReadCounts > 0) {
            //显示小红点
            if (imUnReadCounts > 99) {
                pointMessage.setText("···");
            } else {
                pointMessage.setText(String.valueOf(imUnReadCounts));
            }
            pointMessage.setVisibility(View.VISIBLE);
        } else {
            //隐藏小红点,并清零
            pointMessage.setVisibility(View.GONE);
            pointMessage.setText("0");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(mRecentContactObserver, false);
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

    // --------------------------------  数据请求响应方法 --------------------------------

    /*---------------------- 更新& 应用最新版apk ---------------------*/
    @Override
    public void onMainRequestSuccess(MainBean mainBean) {

        MainBean.DataBean data = mainBean.getData();
        String remoteAppVersionCode = data.getVersionCode();
        String remoteAppVersionName = data.getVersionName();
        String describe = data.getDescription();
        final String fullDowmLoadPath = data.getApkFileName();
        String[] split = fullDowmLoadPath.split("/");
        final String fileName = split[split.length - 1];

        if (isUpdated(remoteAppVersionCode)) {
            //如果需要更新,做出提示
            new CheckVersionDialog(mContext, R.style.easy_dialog_style, (dialog, confirmed, which) -> {
                if (confirmed) {
                    switch (which) {
                        case R.id.btn_update_now:
                        case R.id.btn_update_background:
                            showShortText("已转到后台下载最新版安装包");
                            Intent intent = new Intent(mContext, UpdateAppService.class);
                            intent.putExtra("app_name", fileName);
                            intent.putExtra("url", fullDowmLoadPath);
                            mContext.startService(intent);
                            break;
                    }
                }
                dialog.dismiss();
            }).setVersionName(remoteAppVersionName).setContent(describe).show();
        }

    }

    /**
     * 判断应用是否需要更新
     *
     * @param remoteAppVersionCode
     * @return true = 需要更新 false = 不需要更新
     */
    public boolean isUpdated(String remoteAppVersionCode) {

        boolean needsUpdate = false;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo("com.cydevan.tianshuaicampus", 0);
            long localAppVersionCode;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                localAppVersionCode = packageInfo.getLongVersionCode();
            } else {
                localAppVersionCode = packageInfo.versionCode;
            }
            if (Long.parseLong(remoteAppVersionCode) > localAppVersionCode) {
                needsUpdate = true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return needsUpdate;
    }

    @Override
    public void onMainRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }


}
