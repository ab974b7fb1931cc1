/*
 * Shows the about screen. init sets the toolbar title and attaches click handlers that open the
 * project website, copy the displayed email address to the clipboard, close the screen, or start a
 * complaint call. The call path goes through checkSelfPermission, which opens the dialer only when
 * CALL_PHONE is already granted. Otherwise it shows a toast or asks the system for the permission.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class AboutCydevanCampusActivity extends BaseActivity {
    /**
     * Tag passed to LogUtils for the messages in the permission branches.
     */
    private static final String TAG = "AboutCydevanCampusAct";

    @BindView(R.id.toolbar_ib_back)
    ImageButton mIvBack;

    @BindView(R.id.rl_explain)
    RelativeLayout mRlExplain;

    @BindView(R.id.rl_edition_update)
    RelativeLayout mRlEditionUpdate;

    @BindView(R.id.rl_email)
    RelativeLayout mRlEmail;

    @BindView(R.id.rl_complaint)
    RelativeLayout mRlComplaint;

    @BindView(R.id.tv_email)
    TextView mTvEmail;

    @BindView(R.id.tv_email_cope)
    TextView mTvEmailCope;

    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_cydevan_campus;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTitle.setText("关于天率校园");
        initListener();
    }

    private void initListener() {
        //说明
        mRlExplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.campus-site.example");
                // ACTION_VIEW with an http Uri hands the page to whichever app handles web links.
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        //投诉
        mRlComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkSelfPermission();
            }
        });

        //复制邮箱
        mTvEmailCope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the text shown in mTvEmail at the moment of the click, under the label
                // email, then confirms with a toast.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("email", mTvEmail.getText().toString()));
                showShortText("邮箱已复制");
            }
        });

        //返回
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Decides what a complaint tap does from the CALL_PHONE permission state: if granted it opens
     * the dialer, if refused before it shows a toast, and otherwise it requests the permission.
     */
    private void checkSelfPermission() {
        //检查有没有相应权限
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            //没有权限
            //判断是否需要requestPermission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                //拒绝过了，给予提示
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                //进行授权
                LogUtils.i("进行授权", TAG);
                // Request code 100 identifies this request in any permission result callback;
                // nothing in this class dials after the user grants it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                //100：为请求码
            }
        } else {
            //有权限
            LogUtils.i("不需要授权", TAG);
            // ACTION_DIAL only fills the number into the dialer and does not place the call
            // itself.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:0100-00000000");
            intent.setData(data);
            startActivity(intent);
        }

    }

    /**
     * Callers should pass an Activity context, since the Intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutCydevanCampusActivity.class);
        context.startActivity(intent);
    }
}
