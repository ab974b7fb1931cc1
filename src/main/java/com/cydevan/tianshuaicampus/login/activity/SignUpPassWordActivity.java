/*
 * Second sign-up step: takes the phone number and code passed in by start, asks for a password and
 * passes all three on to SignUpSelectCampusAndInterestActivity. It also turns part of a fixed
 * notice into a link that opens the terms page in WebViewActivity. initIntentExtras runs in init
 * before any tap on next, because that listener reads mTel and mCode.
 */
package com.cydevan.tianshuaicampus.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.network.RetrofitHelper;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.browser.WebViewActivity;
import com.cydevan.tianshuaicampus.login.TermsOfServiceClickable;

/**
 * 输入密码
 */
public class SignUpPassWordActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;

    /**
     * Stays null if the intent lacks this extra, and is then passed on as null.
     */
    private String mTel;

    private String mCode;

    private View.OnClickListener clickListener = v -> {
        // 协议页在接口服务器上，根地址与 RetrofitHelper 相同
        String url = RetrofitHelper.getBaseUrl() + "ExternalApi/actionAgreementPage";
        WebViewActivity.start(mContext, url);
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_pass_word;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initIntentExtras();
        initListener();
        // A transparent highlight keeps the tapped link from being tinted.
        tvTermsOfService.setHighlightColor(ContextCompat.getColor(mContext, R.color.transparent));
        SpannableString spannableString = new SpannableString("注册即代表阅读并同意服务条款内容");
        // Offsets 10 to 14, end exclusive, cover the four characters 服务条款 of the 16-character
        // text, so only taps on those open the terms.
        spannableString.setSpan(new TermsOfServiceClickable(clickListener, mContext), 10, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTermsOfService.setText(spannableString);
        // LinkMovementMethod routes touches on the TextView to its clickable spans; without it,
        // taps on the span do nothing.
        tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initListener() {
        btnNext.setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            // Only emptiness is checked here. Any other password goes on to the next step
            // unchanged.
            if (TextUtils.isEmpty(password)) {
                showShortText("请输入密码");
            } else {
                SignUpSelectCampusAndInterestActivity.start(mContext, mTel, mCode, password);
            }
        });

        tvBack.setOnClickListener(v -> finish());
    }

    public static void start(Context context, String tel, String code) {
        Intent intent = new Intent(context, SignUpPassWordActivity.class);
        intent.putExtra("tel", tel);
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mTel = intent.getStringExtra("tel");
        mCode = intent.getStringExtra("code");
    }
}
