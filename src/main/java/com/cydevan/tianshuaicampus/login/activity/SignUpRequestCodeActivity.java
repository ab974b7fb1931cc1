/*
 * Phone-verification step of sign-up: the user enters a phone number, requests an SMS code through
 * SignUpCodePresenter, then submits the code for checking, and a successful check opens
 * SignUpPassWordActivity with that phone number and code. The request button is made unclickable
 * while a request is in flight and stays so for a 60-second countdown after a 200 reply. Other
 * replies and errors from the code request make it clickable again. Presenter results come back
 * through the SignUpCodeViewImpl callbacks, and the countdown is cancelled in onDestroy.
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
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.presenter.SignUpCodePresenter;
import com.cydevan.tianshuaicampus.login.view.SignUpCodeViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import java.text.MessageFormat;

public class SignUpRequestCodeActivity extends BaseActivity implements SignUpCodeViewImpl{

    private static final String TAG = "SIgnUpActivity";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_safe_code)
    EditText etSafeCode;
    @BindView(R.id.tv_request_code)
    TextView tvRequestCode;
    @BindView(R.id.btn_next)
    TextView btNext;

    /**
     * Created in init with this activity as its view, so every result of the two requests arrives
     * in the callbacks below.
     */
    private SignUpCodePresenter mSignUpCodePresenter;
    /**
     * Assigned only after a 200 reply to a code request; it stays null until then, which is why
     * onDestroy checks it.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Starts the flow with no extras, because the phone number is typed on this screen.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SignUpRequestCodeActivity.class);
        context.startActivity(starter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_request_code;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        initPresenter();
        initListener();
    }

    private void initPresenter() {
        mSignUpCodePresenter = new SignUpCodePresenter(this);
    }


    private void initListener() {

        // An empty or whitespace-only number is rejected before any request. Otherwise the button
        // is disabled first, so repeated taps cannot send duplicate requests while the presenter
        // works. The second argument 1 is passed to the presenter unchanged.
        tvRequestCode.setOnClickListener(v -> {
            String tel = etTel.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                showShortText("请输入手机号码");
            } else {
                tvRequestCode.setClickable(false);
                mSignUpCodePresenter.getSignUpCode(tel, 1);
            }
        });
        // Only the code is checked for emptiness. The phone number is read again at tap time, so a
        // number edited after requesting the code is sent with the old code.
        btNext.setOnClickListener(v -> {
            String code = etSafeCode.getText().toString().trim();
            String tel = etTel.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                showShortText("请输入验证码");
            } else {
                mSignUpCodePresenter.isCode(tel, code);
            }
        });
        tvBack.setOnClickListener(v -> finish());
    }


    /**
     * Generic success callback; it only makes the request button usable again.
     */
    @Override
    public void onRequestSuccess(Object data) {
        tvRequestCode.setClickable(true);

    }

    /**
     * Maps the server result code to the UI. 200 starts the countdown, while 401, 402 and 202
     * re-enable the button and show a message. Any other code shows nothing and leaves the button
     * unclickable.
     */
    @Override
    public void onRequestSuccess(RequestVerificationCodeBean requestVerificationCodeBean) {
        int code = requestVerificationCodeBean.getCode();
        switch (code) {
            case 200:
                LogUtils.i("手机验证码获取成功", TAG);
                // Counts 60 seconds in 1-second steps. A tick with l = 57400 ms shows 57 in the
                // label, because integer division drops the remainder.
                mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                    @Override
                    public void onTick(long l) {
                        long s = l / 1000;
                        @SuppressWarnings("MessageFormat")
                        String tos = MessageFormat.format("{0}s后重试", s);
                        tvRequestCode.setText(tos);
                    }

                    @Override
                    public void onFinish() {
                        // After a 200 reply, the button becomes usable again only when the
                        // countdown ends.
                        tvRequestCode.setClickable(true);
                        tvRequestCode.setText("重新获取");
                    }
                };
                mCountDownTimer.start();
                break;
            case 401:
                tvRequestCode.setClickable(true);
                showShortText("类型或手机号不存在");
                break;
            case 402:
                tvRequestCode.setClickable(true);
                showShortText("请求频繁，1个小时只能请求5次");
                break;
            case 202:
                tvRequestCode.setClickable(true);
                showShortText("请求失败");
                break;
            default:
                break;
        }
    }

    /**
     * Network or parsing failure of the code request: re-enable the button so the user can retry.
     */
    @Override
    public void onRequestError(Throwable throwable) {
        tvRequestCode.setClickable(true);
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * Result of checking the entered code. Only 200 moves on, and it passes the same tel and code
     * that were checked, so the next screen submits exactly what was verified. 401 appends the
     * numeric code to its message, and unknown codes do nothing.
     */
    @Override
    public void getIsCodeSuccess(IsCodeCommonBean isCodeCommonBean, String tel, String code) {
        LogUtils.i("手机验证码判断", TAG);
        switch (isCodeCommonBean.getCode()) {
            case 200:
                LogUtils.i("请求成功", TAG);
                SignUpPassWordActivity.start(mContext, tel, code);
                break;
            case 401:
                showShortText("参数有误" + isCodeCommonBean.getCode());
                break;
            case 402:
                showShortText("验证码过期");
                break;
            case 403:
                showShortText("验证码错误");
                break;
            case 202:
                showShortText("请求失败");
                break;
            case 405:
                showShortText("手机号已存在");
                break;
            default:
                break;
        }

    }

    @Override
    public void getIsCodeError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void onRequestFailed(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching views after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
