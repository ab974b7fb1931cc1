/*
 * Screen that sends a contact request with a short remark from one user to another. start packs
 * both user ids into the intent, and init reads them back and builds the toolbar and presenter.
 * The send button passes the request to the presenter, whose callbacks land in onRequestSuccess or
 * onRequestFailed to report the server's response code.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.presenter.AddContactsRequestPresenter;
import com.cydevan.tianshuaicampus.im.view.AddContactsRequestViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

public class AddContactsRequestActivity extends BaseActivity implements AddContactsRequestViewImpl {

    private static final String TAG = "AddContactsRequest";

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarBtnBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarTvNext;
    @BindView(R.id.et_remarks)
    EditText mEtRemarks;

    private String mFromUid;
    private String mToUid;
    private AddContactsRequestPresenter mPresenter;

    /**
     * The extra keys here must match the ones read in init, and the argument order is target id
     * first, then sender id.
     */
    public static void start(Context context, String toUid, String fromUid) {
        Intent intent = new Intent(context, AddContactsRequestActivity.class);
        intent.putExtra("toUid", toUid);
        intent.putExtra("fromUid", fromUid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_contacts_request;
    }

    @Override
    protected void init(Bundle bundle) {
        Intent intent = getIntent();
        mToUid = intent.getStringExtra("toUid");
        mFromUid = intent.getStringExtra("fromUid");
        initToolbar();
        // Creating the presenter after the toolbar listeners is enough, because the presenter is
        // only used once the send button is tapped.
        initPresenter();
    }

    private void initToolbar() {
        mToolbarBtnBack.setOnClickListener(view -> AddContactsRequestActivity.this.finish());
        mToolbarTitle.setText("验证申请");
        mToolbarTvNext.setText("发送");
        mToolbarTvNext.setOnClickListener(view -> {
            // A missing target id makes the tap do nothing. An empty remark is replaced by 我是 plus
            // the user's nickname, so a nickname N sends 我是N.
            if (!TextUtils.isEmpty(mToUid)) {
                String remarks = mEtRemarks.getText().toString();
                if (TextUtils.isEmpty(remarks)) {
                    remarks = "我是" + UserConfig.getNickname(mContext);
                }
                mPresenter.sendAddContactsRequest(mFromUid, mToUid, remarks);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new AddContactsRequestPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(UniversalBean bean) {
        int responseCode = bean.getCode();
        // Code 200 shows success and closes the screen. Codes 202 and 401 show a failure or
        // missing-parameter message and keep the screen open so the user can resend. Any other
        // code shows nothing.
        switch (responseCode) {
            case 200:
                showShortText("发送成功");
                finish();
                break;
            case 202:
                showShortText("发送失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        showShortText("请求异常");
        LogUtils.e(t, t.getMessage(), TAG);
    }

}
