/*
 * Sign-in screen offering password login and quick login by SMS code, acting as the view for
 * LoginPresenter. changeLoginMode flips isQuickLogin and reconfigures the second input field, and
 * login reads that flag to call either getLoginResult or getQuickLoginResult. A code request
 * starts a 60 second countdown before calling the presenter, and stopCountDown undoes it when the
 * server refuses or the call fails. On a 200 result both login paths save the returned profile
 * with SPUtils, call LoginHelper.login, post a login event and open MainActivity. A 201 from quick
 * login sends the phone and code to sign-up.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.helper.LoginHelper;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.login.entity.LoginBean;
import com.cydevan.tianshuaicampus.login.entity.LoginQuickBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.presenter.LoginPresenter;
import com.cydevan.tianshuaicampus.login.view.LoginViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;

/**
 * @Description: 登录页面
 **/
public class LoginActivity extends BaseActivity implements LoginViewImpl {
    private static final java.lang.String TAG = "LoginActivity";
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.ib_clear_input)
    ImageButton iBtnClearInput;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_password_icon)
    ImageView ivPasswordIcon;
    @BindView(R.id.tv_change_password_input_type)
    TextView tvChangePasswordInputType;
    @BindView(R.id.tv_sign_in)
    TextView tvRegister;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_quick_login)
    TextView tvChangeLoginMode;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_request_code)
    TextView tvRequestCode;
    @BindView(R.id.ib_qq)
    ImageButton iBtnQQ;
    @BindView(R.id.ib_wechat)
    ImageButton iBtnWechat;
    /**
     * 定义是否是快速登录
     */
    private boolean isQuickLogin;
    /**
     * True while the password is shown unmasked; changeLoginMode resets it to false on returning
     * to password mode so it matches the "显示" label.
     */
    private boolean isShow;
    private LoginPresenter mLoginPresenter;
    /**
     * 登录手机号
     */
    private String mTel;
    /**
     * 验证码
     */
    private String mSafeCode;
    /**
     * Null until the first code request; stopCountDown and onDestroy check for that.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * 开启登录页面
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * Listeners are attached before the presenter exists, which works because they only touch
     * mLoginPresenter when clicked, after init has returned.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        //点击事件初始化
        initListener();
        //presenter初始化
        initPresenter();
    }

    /**
     * 事件监听初始化
     */
    private void initListener() {
        // Shows the clear button only while the phone field has text, so an empty field offers
        // nothing to clear.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断输入框是否为空,隐藏或显示清除按钮
                iBtnClearInput.setVisibility(s.toString().isEmpty() ? (View.GONE) : (View.VISIBLE));
            }
        });
        //获取验证码
        tvRequestCode.setOnClickListener(v -> requestSafeCode());
        //清除输入框
        iBtnClearInput.setOnClickListener(v -> etUsername.setText(""));
        //登录按钮事件
        btLogin.setOnClickListener(v -> login());
        //注册
        tvRegister.setOnClickListener(v -> SignUpRequestCodeActivity.start(mContext));
        //忘记密码
        tvForgetPassword.setOnClickListener(v -> ForgetPasswordActivity.start(mContext));
        //切换密码输入框输入状态
        tvChangePasswordInputType.setOnClickListener(v -> changePasswordInputType());
        //切换登录模式
        tvChangeLoginMode.setOnClickListener(v -> changeLoginMode());
        //返回按钮
        tvBack.setOnClickListener(v -> finish());
    }

    /**
     * 切换登录模式
     */
    private void changeLoginMode() {
        // isQuickLogin starts false, so the screen opens in password mode and the first call
        // switches to code mode. The password branch restores a masked, digit-limited field; the
        // other shows the code as plain numbers and hides the show/hide toggle. Both clear the
        // field so a password is never submitted as a code or the reverse.
        if (isQuickLogin) {
            //设置密码输入框内容为空
            etPassword.setText("");
            //改变UI显示内容
            tvChangePasswordInputType.setVisibility(View.VISIBLE);
            //动态改变提示
            etPassword.setHint("请输入密码");
            tvRequestCode.setVisibility(View.GONE);
            tvForgetPassword.setVisibility(View.VISIBLE);
            tvChangeLoginMode.setText("快捷登录");
            //设置EditText可输入的内容
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Allowed characters come from the passwordDigits string resource; DigitsKeyListener
            // rejects any other typed character.
            String digits = mContext.getString(R.string.passwordDigits);
            etPassword.setKeyListener(DigitsKeyListener.getInstance(digits));
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tvChangePasswordInputType.setText("显示");
            ivPasswordIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_password));
            // The field is masked again, so the show/hide state must read hidden to match the "显示"
            // label.
            isShow = false;
            //设置成不是快速登录模式
            isQuickLogin = false;
        } else {
            //设置密码输入框内容为空
            etPassword.setText("");
            //改变UI显示内容
            tvChangePasswordInputType.setVisibility(View.GONE);
            //动态改变提示文本
            etPassword.setHint("请输入验证码");
            tvRequestCode.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE leaves the link's space in the layout while it is hidden.
            tvForgetPassword.setVisibility(View.INVISIBLE);
            tvChangeLoginMode.setText("账号密码登录");
            //设置可以输入的内容
            etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            //设置输入内容可见
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivPasswordIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_safe_code));
            //设置成快速登录
            isQuickLogin = true;
        }
    }

    /**
     * 切换输入框输入模式
     */
    private void changePasswordInputType() {
        //获取当前的输入框的密码
        String password = etPassword.getText().toString();
        //当前为显示状态则切换为隐藏
        if (isShow) {
            isShow = false;
            tvChangePasswordInputType.setText("显示");
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end of the text after the transformation change; the
            // other branch does the same.
            etPassword.setSelection(password.length());
        } else {
            isShow = true;
            tvChangePasswordInputType.setText("隐藏");
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setSelection(password.length());
        }
    }

    /**
     * 用户登录
     */
    private void login() {
        //获取输入时的手机号
        mTel = etUsername.getText().toString();
        //判断是否属于快速登录
        if (isQuickLogin) {
            // In quick mode only the code is checked; mTel and mSafeCode are kept in fields
            // because a 201 in getQuickLoginSuccess passes them on to the sign-up screen.
            LogUtils.d("快速登录", TAG);
            //获取安全验证码
            mSafeCode = etPassword.getText().toString();
            //判断是否为空
            if (TextUtils.isEmpty(mSafeCode)) {
                showShortText("请输入验证码");
            } else {
                //根据手机号和安全验证码获取登录结果
                mLoginPresenter.getQuickLoginResult(mTel, mSafeCode);
            }
        } else {
            LogUtils.d("账号密码登录", TAG);
            //获取登录密码
            String password = etPassword.getText().toString();
            //判断手机号和密码是不是为空
            if (TextUtils.isEmpty(mTel) || TextUtils.isEmpty(password)) {
                showShortText("请输入手机号或密码");
            } else {
                //根据手机号和密码登录
                mLoginPresenter.getLoginResult(mTel, password);
            }
        }
    }

    /**
     * 请求安全验证码
     */
    private void requestSafeCode() {
        // Trimmed so leading or trailing spaces are not sent with the code request; this also
        // overwrites mTel.
        mTel = etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(mTel)) {
            showShortText("请输入手机号");
        } else {
            //点击事件设置为不可用
            tvRequestCode.setClickable(false);
            // The countdown starts before the server answers, so the button stays blocked during
            // the request; refusal codes and errors later call stopCountDown to undo it.
            mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, e.g. 45,300 ms gives 45 and shows "45s后重试"; the modulo
                    // keeps the value under 60.
                    long s = millisUntilFinished / 1000 % 60;
                    tvRequestCode.setText(MessageFormat.format("{0}s后重试", s));
                }

                @Override
                public void onFinish() {
                    //设置点击事件为可以点击
                    tvRequestCode.setClickable(true);
                    tvRequestCode.setText("重新获取");
                }
            };
            mCountDownTimer.start();
            //验证码类型 4：快捷登录
            mLoginPresenter.getSignUpCode(mTel, 4);
        }

    }

    private void initPresenter() {
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    public void onRequestSuccess(LoginBean entity) {
        // Handles password-login results; Java selects this overload when called with a LoginBean,
        // while the RequestVerificationCodeBean overload handles code requests.
        int code = entity.getCode();
        switch (code) {
            case 200:
                LogUtils.i("登录成功", TAG);
                // The returned profile is written field by field to SPUtils under fixed keys;
                // imAccount reuses the getTinsineNumber value, and the id also goes to LoginHelper
                // and the push alias.
                LoginBean.DataBean data = entity.getData();
                String id = data.getId();
                SPUtils.put(mContext, "uid", id);
                SPUtils.put(mContext, "tsNumber", data.getTinsineNumber());
                SPUtils.put(mContext, "sid", data.getSchoolId());
                SPUtils.put(mContext, "campusName", data.getSchool());
                SPUtils.put(mContext, "tel", data.getTelephone());
                SPUtils.put(mContext, "code", data.getVerificationCode());
                SPUtils.put(mContext, "password", data.getPassword());
                SPUtils.put(mContext, "nickName", data.getNickname());
                SPUtils.put(mContext, "sex", data.getSex());
                SPUtils.put(mContext, "photo", data.getAvatar());
                SPUtils.put(mContext, "signature", data.getSignature());
                SPUtils.put(mContext, "status", data.getIsStatus());
                SPUtils.put(mContext, "createTime", data.getCtime());
                SPUtils.put(mContext, "imToken", data.getImToken());
                SPUtils.put(mContext, "imAccount", data.getTinsineNumber());
                showShortText("登录成功");
                LoginHelper.login(mContext, id);
                startActivity(new Intent(mContext, MainActivity.class));
                rxBus();
                //设置别名
                JPushInterface.setAlias(mContext, 0x03E9, id);
                break;
            // The remaining codes only show a toast and leave the user on this screen to retry.
            case 401:
                showShortText("参数有误");
                break;
            case 403:
                showShortText("用户被冻结");
                break;
            case 402:
                showShortText("用户不存在");
                break;
            case 405:
                showShortText("密码输入有误");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Failure of the login call itself; the countdown is left alone because no code request is
        // involved.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * 发送验证码请求成功
     *
     * @param entity entity
     */
    @Override
    public void onRequestSuccess(RequestVerificationCodeBean entity) {
        // 402, 401 and 202 mean no code was sent, so the countdown started in requestSafeCode is
        // stopped and the button restored; a 200 keeps the countdown running.
        int code = entity.getCode();
        switch (code) {
            case 402:
                stopCountDown();
                showShortText("请求频繁，1个小时只能请求5次");
                break;
            case 401:
                stopCountDown();
                showShortText("类型或手机号不存在");
                break;
            case 202:
                stopCountDown();
                //请求失败
                showShortText("请求失败");
                break;
            case 200:
                //请求成功
                showShortText("请求成功");
                break;
        }
    }

    /**
     * 验证码未发送：停止倒计时，恢复获取验证码按钮
     */
    private void stopCountDown() {
        // Null means no code was ever requested, so there is nothing to undo.
        if (mCountDownTimer == null) {
            return;
        }
        mCountDownTimer.cancel();
        // cancel alone would leave the button disabled under the last "Ns后重试" label; calling
        // onFinish directly runs the same reset as a natural timeout.
        mCountDownTimer.onFinish();
    }

    /**
     * 发送验证码请求失败
     *
     * @param throwable e
     */
    @Override
    public void onRequestError(Throwable throwable) {
        // The code request threw, so the countdown is undone exactly as for a refusal code.
        stopCountDown();
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * 获取快速登录结果成功
     *
     * @param entity entity
     */
    @Override
    public void getQuickLoginSuccess(LoginQuickBean entity) {
        LogUtils.i("快速登录网络请求成功", TAG);
        // 201 means the phone has no account yet, so the phone and code saved by login are handed
        // to the sign-up screen; 200 stores the profile like the password path.
        int code = entity.getCode();
        switch (code) {
            case 403:
                showShortText("验证码错误");
                break;
            case 402:
                showShortText("验证码过期");
                break;
            case 401:
                showShortText("参数有误" + entity.getCode());
                break;
            case 405:
                showShortText("手机号已存在");
                break;
            case 202:
                showShortText("请求失败");
                break;
            case 201:
                LogUtils.i("请求成功,新用户", TAG);
                SignUpSelectCampusAndInterestActivity.start(mContext, mTel, mSafeCode);
                break;
            case 200:
                LogUtils.i("登录成功", TAG);
                // Same keys as password login; on this path rxBus is posted before MainActivity
                // starts, and no push alias is set.
                LoginQuickBean.DataBean data = entity.getData();
                String id = data.getId();
                SPUtils.put(mContext, "uid", id);
                SPUtils.put(mContext, "tsNumber", data.getTinsineNumber());
                SPUtils.put(mContext, "sid", data.getSchoolId());
                SPUtils.put(mContext, "campusName", data.getSchool());
                SPUtils.put(mContext, "tel", data.getTelephone());
                SPUtils.put(mContext, "code", data.getVerificationCode());
                SPUtils.put(mContext, "password", data.getPassword());
                SPUtils.put(mContext, "nickName", data.getNickname());
                SPUtils.put(mContext, "sex", data.getSex());
                SPUtils.put(mContext, "photo", data.getAvatar());
                SPUtils.put(mContext, "signature", data.getSignature());
                SPUtils.put(mContext, "status", data.getIsStatus());
                SPUtils.put(mContext, "createTime", data.getCtime());
                SPUtils.put(mContext, "imToken", data.getImToken());
                SPUtils.put(mContext, "imAccount", data.getTinsineNumber());
                showShortText("登录成功");
                LoginHelper.login(mContext, id);
                rxBus();
                //页面跳转
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取快速登录结果失败
     *
     * @param throwable e
     */
    @Override
    public void getQuickLoginError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * Posts event type 6 with a text payload on the shared RxBus instance so its subscribers learn
     * that a user signed in.
     */
    private void rxBus() {
        //事件类型 6：用户登录
        RxBus.getInstanceBus().post(new CommonEvent<String>(6, "用户登录成功！"));
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no tick updates tvRequestCode after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
