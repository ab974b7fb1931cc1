/*
 * Lets the user pick one of two visibility choices and returns it to the caller. startForResult
 * passes the current choice as a numeric string extra; init parses it into mType and paints the
 * matching row, and the row listeners update both the highlight and mType. The toolbar confirm
 * button sends mType back as a string under typeStatus with result code 5, while the back button
 * closes without setting a result.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;

public class PermissionChooseActivity extends BaseActivity {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTextBtn;
    @BindView(R.id.tv_public_text)
    TextView mTvPublicText;
    @BindView(R.id.ib_public_btn)
    ImageButton mIbPublicBtn;
    @BindView(R.id.rl_public)
    RelativeLayout mRlPublic;
    @BindView(R.id.tv_private_text)
    TextView mTvPrivateText;
    @BindView(R.id.ib_private_btn)
    ImageButton mIbPrivateBtn;
    @BindView(R.id.rl_private)
    RelativeLayout mRlPrivate;

    /**
     * 0 selects the public row and any other value is painted as private; row clicks reset it to 0
     * or 1.
     */
    private int mType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initIntentExtras must run before the branch below, since mType keeps its default 0 until
        // it does.
        mToolbarTvTitle.setText("谁能可见");
        mToolbarTextBtn.setText("确定");
        initIntentExtras();
        if (mType == 0) {
            permissionPublic();
        } else {
            permissionPrivate();
        }
        initListener();

    }

    /**
     * 监听事件
     */
    private void initListener() {
        // Each row click repaints the rows first and then records the matching value in mType.
        mRlPublic.setOnClickListener(v -> {
            permissionPublic();
            mType = 0;
        });
        mRlPrivate.setOnClickListener(v -> {
            permissionPrivate();
            mType = 1;
        });
        // Returns mType as a string. For example, opening with type 1 and tapping the public row
        // sends "0", while tapping no row sends the original value back, such as "2".
        mToolbarTextBtn.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("typeStatus",String.valueOf(mType));
            setResult(5,intent);
            finish();
        });

        // Finishing without setResult gives the caller RESULT_CANCELED instead of result code 5.
        mToolbarIbBack.setOnClickListener(view -> {
            finish();
        });
    }

    /**
     * 跳转到该页
     * @param context
     */
    public static void startForResult(Activity context,int requestCode,String type) {
        // The type extra must be a string holding an integer, because initIntentExtras parses it;
        // requestCode comes back to the caller with the result.
        Intent intent = new Intent(context, PermissionChooseActivity.class);
        intent.putExtra("type",type);
        context.startActivityForResult(intent,requestCode);
    }

    /**
     * 接收意图传递参数
     */
    private void initIntentExtras() {
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a number;
        // "1" gives 1.
        mType = Integer.parseInt(getIntent().getStringExtra("type"));
    }

    /**
     * Highlights the public row, greys the private text and shows only the public check icon;
     * permissionPrivate mirrors this, so after either call exactly one icon is visible.
     */
    private void permissionPublic() {
        mTvPublicText.setTextColor(ContextCompat.getColor(mContext,R.color.blueMain339EF0));
        mTvPrivateText.setTextColor(ContextCompat.getColor(mContext,R.color.blackText33));
        mIbPublicBtn.setVisibility(View.VISIBLE);
        mIbPublicBtn.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_item_select_blue));
        mIbPrivateBtn.setVisibility(View.GONE);
    }

    private void permissionPrivate() {
        mTvPrivateText.setTextColor(ContextCompat.getColor(mContext,R.color.blueMain339EF0));
        mTvPublicText.setTextColor(ContextCompat.getColor(mContext,R.color.blackText33));
        mIbPrivateBtn.setVisibility(View.VISIBLE);
        mIbPrivateBtn.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_item_select_blue));
        mIbPublicBtn.setVisibility(View.GONE);
    }


}
