/*
 * Shows the account and security screen. init reads the stored phone number from SPUtils under the
 * key tel, masks its middle digits into mTvNowTel, sets the toolbar title and attaches listeners.
 * Tapping the bound-phone row opens SafetyVerificationTelActivity, and the back button finishes
 * the screen.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.text.MessageFormat;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mIvBack;

    @BindView(R.id.rl_binding_tel)
    RelativeLayout mRlBindingTel;

    @BindView(R.id.rl_binding_qq)
    RelativeLayout mRlBindingQq;

    @BindView(R.id.rl_binding_wechat)
    RelativeLayout mRlBindingWechat;

    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;

    @BindView(R.id.tv_now_tel)
    TextView mTvNowTel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        //    当前手机号
        String nowTel = SPUtils.getString(mContext, "tel", null);
        // Keeps the first 3 characters and everything from index 7 on, so 12345678901 shows as
        // 123****8901. Left unset when the stored "tel" is missing or shorter than 7 characters.
        if (nowTel != null && nowTel.length() >= 7) {
            String substring = nowTel.substring(0, 3);
            String substring1 = nowTel.substring(7, nowTel.length());
            // MessageFormat here only joins two strings around the asterisks, so no number
            // formatting applies.
            mTvNowTel.setText(MessageFormat.format("{0}****{1}", substring, substring1));
        }

        mToolbarTitle.setText("账号与安全");
        initListener();
    }

    private void initListener() {
        // Captured by the lambdas below so they can reach mContext and call finish on this
        // activity.
        AccountSafeActivity context = AccountSafeActivity.this;

        //跳转 绑定手机号页面
        mRlBindingTel.setOnClickListener(v -> SafetyVerificationTelActivity.start(context.mContext));

        //返回
        mIvBack.setOnClickListener(v -> context.finish());
    }

    /**
     * Launches this screen with a plain explicit Intent started from the given Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AccountSafeActivity.class);
        context.startActivity(intent);
    }
}
