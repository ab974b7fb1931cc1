package com.cydevan.tianshuaicampus.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;

public class SplashActivity extends BaseActivity {

    /**
     * 跳转至下一个页面倒数定时器
     */
    private TimeCount mCountDown;
    private Handler mHandler = new Handler(msg -> {
        toNextActivity();
        return false;
    });


    @BindView(R.id.tv_skip_ad)
    TextView mTvSkipAD;

    @Override
    protected void init(Bundle savedInstanceState) {

        //当前没有网络时,显示默认闪屏2s
        if (!NetworkUtil.isNetAvailable(mContext)) {
            mHandler.postDelayed(() -> toNextActivity(), 2000);
        } else {
            //网络连接正常,显示有网闪屏4s
            mTvSkipAD.setVisibility(View.VISIBLE);
            mCountDown = new TimeCount(4000, 1000);
            mCountDown.start();
            //或者点击跳转过
            mTvSkipAD.setOnClickListener(v -> toNextActivity());
        }
    }

    @Override
    public void onBackPressed() {
        //启动页时,按返回键不会返回任何页面
    }

    /**
     * 根据用户是否是首次启动显示相应界面
     */
    private void toNextActivity() {
        if (SPUtils.getBoolean(mContext, "firstBoot", true)) {
            //是首次启动时,跳转至GuiderActivity
            GuideActivity.start(mContext);
        } else {
            //不是首次启动，直接跳转到下一个非引导页
            MainActivity.start(mContext);
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        //资源回收
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * 内置类用于加载页面等待时间倒计时
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//总时长,步长,单位均为毫秒
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onFinish() {// 计时完毕时触发
            toNextActivity();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            int s = (int) (millisUntilFinished / 1000);
            if (mTvSkipAD != null) {
                mTvSkipAD.setText(MessageFormat.format("跳过 {0}S", s));
            }
        }
    }
}
