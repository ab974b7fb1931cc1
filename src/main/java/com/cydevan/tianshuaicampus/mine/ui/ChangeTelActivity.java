/*
 * Screen that changes the account phone number after an SMS code check. Tapping request-code
 * checks the new number (not empty, not equal to the old number from the "tel" extra), disables
 * the button and asks ChangeTelPresenter for a type-5 code. onRequestSuccess starts a 60-second
 * countdown on code 200 and re-enables the button for every other outcome. Submit sends the number
 * captured at the last code request, the typed code and the stored uid to getIsCode. On code 200,
 * setCodeSuccess saves the number through UserConfig, opens SetUpActivity and closes this screen.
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
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.mine.presenter.ChangeTelPresenter;
import com.cydevan.tianshuaicampus.mine.view.ChangeTelViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;

public class ChangeTelActivity extends BaseActivity implements ChangeTelViewImpl {

    private static final String TAG = "ChangeTelActivity";

    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.et_tel)
    EditText mEtNewTel;
    @BindView(R.id.et_safe_code)
    EditText mEtCode;
    @BindView(R.id.btn_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_request_code)
    TextView mTvRequestCode;
    /**
     * Number passed in by start. It is used only to reject a new number that is the same.
     */
    private String mOldTel;
    /**
     * Set only when request-code is tapped. Submit therefore sends the number as it was at that
     * tap, even if the field was edited afterwards.
     */
    private String mTel;
    private ChangeTelPresenter mPresenter;
    private CountDownTimer mCountDownTimer;

    public static void start(Context context,String tel) {
        Intent starter = new Intent(context, ChangeTelActivity.class);
        starter.putExtra("tel",tel);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mOldTel=getIntent().getStringExtra("tel");
        initListener();
        initPresenter();
    }

    private void initListener() {
        mTvRequestCode.setOnClickListener(v->{
            mTel = mEtNewTel.getText().toString();
            if (TextUtils.isEmpty(mTel)){
                showShortText("请输入手机号");
            }else if (TextUtils.equals(mTel,mOldTel)){
                showShortText("不能与旧号码相同");
            }else {
                // Disabling the button stops repeat taps while a request is pending. Every failure
                // path re-enables it, and on success the countdown's onFinish does.
                mTvRequestCode.setClickable(false);
                mPresenter.requestTelCode(mTel,5);
            }
        });


        mTvSubmit.setOnClickListener(v->{
            String code = mEtCode.getText().toString();
            // mTel is still empty here if no code has been requested yet.
            if (TextUtils.isEmpty(mTel)){
                showShortText("请输入手机号");
            }else if (TextUtils.isEmpty(code)){
                showShortText("请输入验证码");
            }else {
                // The uid comes from preferences with a null default and is passed to the
                // presenter as is.
                String uid = SPUtils.getString(mContext, "uid", null);
                mPresenter.getIsCode(mTel, code,uid);
            }
        });

        mTvBack.setOnClickListener(v->{
            finish();
        });
    }

    private void initPresenter() {
        mPresenter = new ChangeTelPresenter(this);
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setCodeSuccess(IsCodeCommonBean isCodeCommonBean) {
        LogUtils.i("手机验证码判断", TAG);
        int code = isCodeCommonBean.getCode();
        // 200 is the only code that saves the number and leaves the screen. Codes 202, 401 to 403
        // and 501 each show their own message, and any other code is treated as a failure.
        switch (code) {
            case 200:
                LogUtils.i("请求成功", TAG);
                showShortText("修改成功");
                UserConfig.setTel(mContext,mTel);
                SetUpActivity.start(mContext);
                finish();
                break;

            case 202:
                showShortText("请求失败");
                break;

            case 401:
                showShortText("参数缺失");
                break;

            case 402:
                showShortText("验证码已过期");
                break;

            case 403:
                showShortText("验证码错误");
                break;

            case 501:
                showShortText("手机号已存在");
                break;

            default:
                showShortText("请求失败");
                break;
        }
    }

    @Override
    public void setCodeError(Throwable t) {
        showShortText("请求异常");
        LogUtils.e(t,t.getMessage(), TAG);
    }


    @Override
    public void onRequestSuccess(RequestVerificationCodeBean bean) {
        LogUtils.i("手机验证码获取成功", TAG);
        int code = bean.getCode();
        switch (code) {
            case 200:
                showShortText("验证码已发送");
                //启动倒数，不可重复点击
                mCountDownTimer=new CountDownTimer(60000,1000) {
                    @Override
                    public void onTick(long mss) {
                        long time= (mss / 1000);
                        mTvRequestCode.setText(MessageFormat.format("{0}s后重试", time));
                    }
                    @Override
                    public void onFinish() {
                        mTvRequestCode.setClickable(true);
                        mTvRequestCode.setText("重新获取");
                    }
                };
                mCountDownTimer.start();
                break;

            case 202:
                mTvRequestCode.setClickable(true);
                showShortText("请求失败");
                break;

            case 401:
                mTvRequestCode.setClickable(true);
                showShortText("类型或手机号不存在");
                break;

            case 402:
                mTvRequestCode.setClickable(true);
                // The server's rate-limit code. The button is re-enabled so the user can try again
                // later.
                showShortText("请求频繁，1个小时只能请求5次");
                break;

            default:
                mTvRequestCode.setClickable(true);
                showShortText("请求失败");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        showShortText("请求异常");
        // A network error also re-enables the button, because no countdown was started.
        mTvRequestCode.setClickable(true);
        LogUtils.e(t,t.getMessage(),TAG);
    }

    @Override
    protected void onDestroy() {
        // mCountDownTimer is null if no code was ever sent successfully. Cancelling it stops ticks
        // from updating the button after the screen is destroyed.
        if (mCountDownTimer!=null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
