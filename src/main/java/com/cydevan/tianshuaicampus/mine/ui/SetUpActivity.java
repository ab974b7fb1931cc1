/*
 * Settings screen showing cache size, the push-notification switch and a login or logout action.
 * init sets the title, reads the cache size and the stored "is_push_resume" flag, then wires the
 * listeners. onResume relabels the login row on each return from another screen, with login judged
 * by a non-empty "uid" in SPUtils. Clearing the cache and logging out both ask for confirmation in
 * a QMUIDialog. Logout posts a CommonEvent with type 7 on RxBus and closes the screen.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.helper.LogoutHelper;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.utils.DataCleanManager;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;

public class SetUpActivity extends BaseActivity {
    @BindView(R.id.toolbar_ib_back)
    ImageButton mIvBack;

    @BindView(R.id.rl_account_number)
    RelativeLayout mRlAccountNumber;

    @BindView(R.id.rl_cydevan_campus)
    RelativeLayout mRlCydevanCampus;

    @BindView(R.id.rl_feedback)
    RelativeLayout mRlFeedback;

    @BindView(R.id.rl_news)
    RelativeLayout mRlNews;

    @BindView(R.id.rl_clear_cache)
    RelativeLayout mRlClearCache;

    @BindView(R.id.tv_back_login)
    TextView mTvBackLogin;

    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;

    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;

    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;

    /**
     * Read from "is_push_resume" when the screen opens (off if never set). The taps below change
     * it, writing it to "is_push_resume" at the same time.
     */
    private boolean isSwitch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("设置");
        // If reading the size throws, the label keeps whatever the layout gave it.
        try {
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));

        } catch (Exception e) {
            e.printStackTrace();
        }
        isSwitch = SPUtils.getBoolean(mContext, "is_push_resume", false);
        // Only the on state sets an icon here; when the flag is false, the icon is whatever the
        // layout declares.
        if (isSwitch) {
            mIvSwitch.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_switch_on_blue));
        }
        initListener();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, so coming back from LoginActivity shows "退出登录" without
        // recreating the screen.
        if (isLogin()) {
            mTvBackLogin.setText("退出登录");
        } else {
            mTvBackLogin.setText("登录");
        }
        super.onResume();
    }

    private void initListener() {
        //意见反馈
        mRlFeedback.setOnClickListener(view -> FeedbackHelpActivity.start(mContext));

        //关于天帅校园
        mRlCydevanCampus.setOnClickListener(view -> AboutCydevanCampusActivity.start(mContext));

        //账户与安全
        mRlAccountNumber.setOnClickListener(view -> AccountSafeActivity.start(mContext));

        //清除缓存
        mRlClearCache.setOnClickListener(view -> new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("清除缓存可能会导致额外的流量消耗，确定继续清除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // Clears first and then dismisses, so the new size is already set when the
                    // dialog closes.
                    clearCache();
                    dialog.dismiss();
                }).show());

        //退出登录
        mTvBackLogin.setOnClickListener(view -> {
            // Login is re-checked at tap time rather than trusting the label set in onResume.
            if (isLogin()) {
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要退出登录吗？")
                        .addAction("取消", (dialog, index) -> dialog.dismiss())
                        .addAction("确定", (dialog, index) -> {
                            // Clears the session before posting the event, so subscribers see the
                            // logged-out state; the screen then closes.
                            LogoutHelper.logout(mContext);
                            rxBus();
                            dialog.dismiss();
                            finish();
                        }).show();
            } else {
                // When logged out, the row opens the login screen and closes this one instead of
                // showing a dialog.
                LoginActivity.start(mContext);
                finish();
            }
        });

        //新消息通知
        mRlNews.setOnClickListener(view -> {
            // Each tap flips the flag, the icon, the stored "is_push_resume" and the push service
            // together, so the four stay in step.
            if (isSwitch) {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_switch_off);
                mIvSwitch.setImageDrawable(drawable);
                SPUtils.put(mContext, "is_push_resume", false);
                // Uses the application context for the push calls, as the cache helpers do.
                JPushInterface.stopPush(getApplicationContext());
                isSwitch = false;
            } else {
                Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_switch_on_blue);
                mIvSwitch.setImageDrawable(drawable);
                SPUtils.put(mContext, "is_push_resume", true);
                JPushInterface.resumePush(getApplicationContext());
                isSwitch = true;
            }
        });

        // Toolbar back closes the screen.
        mIvBack.setOnClickListener(view -> finish());

    }

    /**
     * Recomputes the size after clearing; if reading it throws, no success toast is shown.
     */
    private void clearCache() {
        //清除缓存
        DataCleanManager.clearAllCache(getApplicationContext());
        try {
            mTvCacheSize.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
            showShortText("清除成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetUpActivity.class);
        context.startActivity(intent);
    }

    /**
     * Login means the "uid" preference is neither null nor empty; the null default makes a
     * never-stored value count as logged out.
     */
    public boolean isLogin() {
        String token = SPUtils.getString(mContext, "uid", null);
        return !TextUtils.isEmpty(token);
    }

    private void rxBus() {
        String desc = "用户退出登录！";
        // Posts a CommonEvent of type 7 with a text message to the shared RxBus for subscribers
        // elsewhere.
        RxBus.getInstanceBus().post(new CommonEvent<>(7, desc));
    }

}
