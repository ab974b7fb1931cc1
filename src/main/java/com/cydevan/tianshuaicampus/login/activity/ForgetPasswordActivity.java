/*
 * Lets a user reset a forgotten password with a phone number, an SMS code and a new password,
 * acting as the view for ForgetPasswordPresenter. Tapping the code button disables it and asks the
 * presenter for a type 3 code. The answer arrives in onRequestSuccess or onRequestFailed, which
 * either re-enable the button or, on code 200, start a 60 second countdown that re-enables it when
 * done. Tapping next sends the three fields to the presenter, whose answer arrives in
 * onSubmitRequestSuccess or onSubmitRequestFailed; only a 200 closes the screen. The countdown is
 * the only state kept between calls, and onDestroy cancels it.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.login.entity.ForgetPasswordBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.presenter.ForgetPasswordPresenter;
import com.cydevan.tianshuaicampus.login.view.ForgetPasswordViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import java.text.MessageFormat;

/**
 * @Description: 忘记密码页面
 **/
public class ForgetPasswordActivity extends BaseActivity implements ForgetPasswordViewImpl {
    private static final java.lang.String TAG = "ForgetPasswordActivity";
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_tel)
    EditText mEtTel;
    @BindView(R.id.et_safe_code)
    EditText mEtCode;
    @BindView(R.id.tv_request_code)
    TextView mTvRequestCode;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.btn_next)
    TextView mBtnNext;
    /**
     * Null until the first code request answered with 200, which is why onDestroy checks it before
     * cancelling.
     */
    private CountDownTimer mCountDownTimer;
    private ForgetPasswordPresenter mForgetPasswordPresenter;

    /**
     * Static entry point so callers such as LoginActivity open this page without building the
     * Intent themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The click listeners read mForgetPasswordPresenter only when tapped, so it must be set
        // here before any click can happen.
        initPresenter();
        //设置监听事件
        initListener();
    }

    private void initPresenter() {
        mForgetPasswordPresenter = new ForgetPasswordPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * 初始化点击事件
     */

    private void initListener() {
        //下一步
        mBtnNext.setOnClickListener(v -> {
            // Fields are checked in on-screen order, and only the first empty one is reported
            // before returning.
            if (TextUtils.isEmpty(mEtTel.getText().toString())) {
                showShortText("请输入手机号");
                return;
            }
            if (TextUtils.isEmpty(mEtCode.getText().toString())) {
                showShortText("请输入验证码");
                return;
            }
            if (TextUtils.isEmpty(mEtPassword.getText().toString())) {
                showShortText("请输入密码");
                return;
            }
            mForgetPasswordPresenter.submitForgetPasswordRequest(mEtTel.getText().toString(), mEtCode.getText().toString(), mEtPassword.getText().toString());
        });
        //发送验证码
        mTvRequestCode.setOnClickListener(v -> {
            // After this check the button is disabled so repeated taps cannot send several
            // requests; the 402, 401 and 202 branches and onRequestFailed re-enable it.
            if (TextUtils.isEmpty(mEtTel.getText().toString().trim())) {
                showShortText("请输入手机号");
                return;
            }
            //设置点击事件为不可点击
            mTvRequestCode.setClickable(false);
            //验证码类型 3：忘记密码
            mForgetPasswordPresenter.getSignUpCode(mEtTel.getText().toString().trim(), 3);
        });
        //返回
        mTvBack.setOnClickListener(v -> finish());
    }

    /**
     * 请求成功处理方法
     *
     * @param entity 请求到的数据
     */
    @Override
    public void onRequestSuccess(RequestVerificationCodeBean entity) {
        LogUtils.i("手机验证码获取成功3", TAG);
        // Server result codes map to toasts: 402 is the rate limit, 401 an unknown type or phone,
        // 202 a failure, and each re-enables the button so the user can retry at once; codes
        // outside the switch change nothing.
        int code = entity.getCode();
        switch (code) {
            case 402:
                mTvRequestCode.setClickable(true);
                showShortText("请求频繁，1个小时只能请求5次");
                break;
            case 401:
                mTvRequestCode.setClickable(true);
                showShortText("类型或手机号不存在");
                break;
            case 202:
                mTvRequestCode.setClickable(true);
                //请求失败
                showShortText("请求失败");
                break;
            // Only a 200 starts the countdown, so the button stays disabled for the next 60 s and
            // is re-enabled by onFinish.
            case 200:
                //请求成功
                mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Remaining milliseconds become whole seconds for the label, e.g. 42,700
                        // ms gives 42 and shows "42s后重试".
                        long s = millisUntilFinished / 1000;
                        mTvRequestCode.setText(MessageFormat.format("{0}s后重试", s));
                    }

                    @Override
                    public void onFinish() {
                        //设置点击事件为可以点击
                        mTvRequestCode.setClickable(true);
                        mTvRequestCode.setText("重新获取");
                    }
                };
                mCountDownTimer.start();
                break;
        }
    }

    /**
     * 请求失败的处理方法
     *
     * @param throwable ex
     */
    @Override
    public void onRequestFailed(Throwable throwable) {
        mTvRequestCode.setClickable(true);
        showShortText("请求失败");
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgress() {

    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgress() {

    }

    /**
     * 提交修改密码请求成功
     *
     * @param entity entity
     */
    @Override
    public void onSubmitRequestSuccess(ForgetPasswordBean entity) {
        LogUtils.i("提交修改密码操作成功", TAG);
        // Only 200 closes the page, so on 403 (wrong code) or 402 (expired code) the user stays
        // here and can correct the input.
        int code = entity.getCode();
        switch (code) {
            case 403:
                showShortText("验证码错误");
                break;
            case 402:
                showShortText("验证码过期");
                break;
            case 401:
                showShortText("参数有误");
                break;
            case 202:
                showShortText("修改失败");
                break;
            case 200:
                showShortText("修改成功");
                finish();
                break;
        }
    }

    /**
     * 提交修改密码请求失败
     *
     * @param throwable e
     */
    @Override
    public void onSubmitRequestFailed(Throwable throwable) {
        // A thrown error shows the same message as server code 202.
        showShortText("修改失败");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from writing to mTvRequestCode after the activity is
        // gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
