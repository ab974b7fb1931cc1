/*
 * Checks the user's stored phone number with an SMS code and, on success, opens ChangeTelActivity
 * with that number. init reads the number from SPUtils key "tel", shows it masked, wires the click
 * listeners and creates the presenter that both sends and checks codes. Sending reports back
 * through onRequestSuccess or onRequestFailed, and checking reports back through setCodeSuccess or
 * setCodeError. The request-code view is disabled on tap and becomes clickable again only in a
 * failure branch or when the 60-second countdown ends. onDestroy cancels any running countdown.
 */
package com.cydevan.tianshuaicampus.mine.ui;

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
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.mine.presenter.SafetyVerificationTelPresenter;
import com.cydevan.tianshuaicampus.mine.view.SafetyVerificationTelViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;

/**
 * 用原手机号的验证码进行安全验证，验证成功后进入修改手机号界面
 */

public class SafetyVerificationTelActivity extends BaseActivity implements SafetyVerificationTelViewImpl {

    /**
     * Log tag passed to LogUtils by the callbacks below.
     */
    private static final String TAG = "SafetyVerificationTelAc";
    @BindView(R.id.tv_back)
    TextView mToolbarIbBack;
    @BindView(R.id.tv_old_tel)
    TextView mTvOldTel;
    @BindView(R.id.et_safe_code)
    EditText mEtCode;  //验证码
    @BindView(R.id.tv_request_code)
    TextView mTvRequestCode;
    @BindView(R.id.btn_next)
    TextView mTvSubmit;
    /**
     * Created in initPresenter; the click listeners call it only on a tap, which happens after
     * init has finished.
     */
    private SafetyVerificationTelPresenter mPresenter;
    /**
     * Stays null until the first successful code request creates a countdown.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Stored phone number read in init; it is both masked for display and sent with every request.
     */
    private String mTel;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The stored number is read with a null default. The masked number is left unset when it
        // is missing or shorter than seven characters.
        mTel = SPUtils.getString(mContext, "tel", null);
        if (mTel != null && mTel.length() >= 7) {
            // Keeps the first three characters and everything from index 7 on, so "13812345678"
            // shows as "138****5678".
            mTvOldTel.setText(MessageFormat.format("{0}****{1}", mTel.substring(0, 3), mTel.substring(7, mTel.length())));
        }
        initListener();
        // Runs after initListener, but the listeners use mPresenter only when tapped, so the order
        // is harmless.
        initPresenter();
    }

    private void initListener() {

        mTvSubmit.setOnClickListener(view -> {
            String code = mEtCode.getText().toString();
            if (TextUtils.isEmpty(code)) {
                showShortText("请输入验证码");
            } else {
                // Sends the stored number and the typed code; the outcome arrives in
                // setCodeSuccess or setCodeError.
                mPresenter.getIsCode(mTel, code);
            }
        });

        //请求验证码
        mTvRequestCode.setOnClickListener(view -> {
            // The view stays disabled until onRequestSuccess's countdown finishes or a failure
            // path re-enables it, so repeat taps cannot send extra requests.
            mTvRequestCode.setClickable(false);//点击完，先设置不可点击
            // Requests a code for the stored number with type 6; the outcome arrives in
            // onRequestSuccess or onRequestFailed.
            mPresenter.requestTelCode(mTel, 6);

        });

        //顶部返回键
        mToolbarIbBack.setOnClickListener(view -> finish());

    }

    private void initPresenter() {
        mPresenter = new SafetyVerificationTelPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safety_verification_tel;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SafetyVerificationTelActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setCodeSuccess(IsCodeCommonBean bean) {
        LogUtils.i("手机验证码判断", TAG);
        // Response codes not listed here fall through with no message.
        switch (bean.getCode()) {

            case 200:
                LogUtils.i("请求成功", TAG);
                showShortText("验证成功");
                // This screen is not finished, so going back from ChangeTelActivity returns here.
                ChangeTelActivity.start(mContext,mTel);
                break;

            case 401:
                showShortText("参数有误 " + bean.getCode());
                break;

            case 202:
                showShortText("请求失败");
                break;

            case 403:
                showShortText("验证码错误");
                break;

            case 402:
                showShortText("验证码过期");
                break;

            case 405:
                showShortText("手机号已存在");
                break;
        }
    }

    @Override
    public void setCodeError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onRequestSuccess(RequestVerificationCodeBean bean) {
        LogUtils.i("手机验证码获取成功", TAG);
        switch (bean.getCode()) {
            case 200:
                // Runs 60000 ms with a tick every 1000 ms; a tick with 45500 ms left shows
                // "45s后重试" because the division drops the fraction.
                mCountDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long count = millisUntilFinished / 1000;
                        mTvRequestCode.setText(MessageFormat.format("{0}s后重试", count));
                    }

                    @Override
                    public void onFinish() {
                        // Only the end of the countdown re-enables the view after a successful
                        // send.
                        mTvRequestCode.setClickable(true);
                        mTvRequestCode.setText("重新获取");
                    }
                };
                mCountDownTimer.start();
                break;

            case 401:
                // Every non-200 branch re-enables the view, because nothing else would undo the
                // disable from the tap.
                mTvRequestCode.setClickable(true);
                showShortText("类型或手机号不存在");
                break;

            case 202:
                mTvRequestCode.setClickable(true);
                showShortText("请求失败");
                break;

            case 402:
                mTvRequestCode.setClickable(true);
                showShortText("请求频繁，1个小时只能请求5次");
                break;

            // Also re-enables on an unexpected code, so the view is never left locked.
            default:
                mTvRequestCode.setClickable(true);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // A thrown error re-enables the view the same way the non-200 codes do.
        mTvRequestCode.setClickable(true);
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Both progress hooks are empty, so nothing shows while a request is in flight.
     */
    @Override
    public void showProgress() {

    }


    @Override
    public void hideProgress() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to mTvRequestCode after the activity is
        // destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
