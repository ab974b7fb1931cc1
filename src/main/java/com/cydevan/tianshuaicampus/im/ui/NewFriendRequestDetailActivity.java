/*
 * Shows one incoming friend request and lets the user agree to it or refuse it. A caller opens it
 * through startForResult with the request id and the requester's account, and init reads both
 * extras, wires the buttons, then asks the presenter to load the request detail.
 * getRequestDetailSuccess fills the profile views and stores the from and to uids; the agree and
 * refuse buttons later pass these to the presenter with an action code of 1 or 2. On code 200,
 * actionRequestSuccess sends a greeting IM message for an agree, sets the result code and
 * finishes.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendRequestDetailBean;
import com.cydevan.tianshuaicampus.im.presenter.NewFriendRequestDetailPresenter;
import com.cydevan.tianshuaicampus.im.view.NewFriendRequestDetailViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;

/**
 * 新好友请求详情（别人请求添加我为好友的个人信息）
 * 包含，备注信息
 */
public class NewFriendRequestDetailActivity extends BaseActivity implements NewFriendRequestDetailViewImpl {

    private static final String TAG = "NewFriendRequestDetail";

    /**
     * Intent extra keys, read back in init. EXTRA_ID carries the request id sent to the presenter,
     * and EXTRA_ACCOUNT carries the IM account used as the P2P target of the greeting message.
     */
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_ACCOUNT = "account";
    /**
     * Result codes handed to the caller through setResult: agree maps to 0 and refuse maps to 1.
     */
    public static final int RESULT_CODE_AGREE = 0;
    public static final int RESULT_CODE_REFUSED = 1;

    /**
     * These view fields are assigned by NewFriendRequestDetailActivity_ViewBinding from the layout
     * ids given here.
     */
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIBtnBack;
    @BindView(R.id.qiv_user_avatar)
    QMUIRadiusImageView mIvUserAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_campus_num)
    TextView mTvCampusNum;
    @BindView(R.id.tv_campus_name)
    TextView mTvCampusName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_remarks)
    TextView mTvRemarks;
    @BindView(R.id.tv_refuse)
    TextView mTvRefuse;
    @BindView(R.id.tv_agree)
    TextView mTvAgree;

    /**
     * mFid is the request id from the intent. mFromUid and mToUid stay null until a detail
     * response with code 200 arrives, and are then passed unchanged to every agree or refuse call.
     */
    private String mFid;
    private NewFriendRequestDetailPresenter mPresenter;
    private String mFromUid;
    private String mToUid;
    private String mAccount;

    /**
     * The caller's onActivityResult later receives requestCode together with RESULT_CODE_AGREE or
     * RESULT_CODE_REFUSED.
     */
    public static void startForResult(Activity activity, String id, String account, int requestCode) {
        Intent intent = new Intent(activity, NewFriendRequestDetailActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_ACCOUNT, account);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friend_request_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mFid = intent.getStringExtra(EXTRA_ID);
        mAccount = intent.getStringExtra(EXTRA_ACCOUNT);

        // Listeners are set before the presenter exists. The lambdas read mPresenter only when
        // clicked, and initPresenter has assigned it by then.
        initListener();
        initPresenter();
    }

    private void initListener() {
        mToolbarIBtnBack.setOnClickListener(view -> finish());
        // Action code 1 means agree and 2 means refuse; actionRequestSuccess treats only 1 as
        // agree.
        mTvAgree.setOnClickListener(view -> mPresenter.actionRequest(mFromUid, mToUid, 1, mFid));
        mTvRefuse.setOnClickListener(view -> mPresenter.actionRequest(mFromUid, mToUid, 2, mFid));
    }

    private void initPresenter() {
        mPresenter = new NewFriendRequestDetailPresenter(this);
        // Loading starts at once, and the result arrives in getRequestDetailSuccess or
        // getRequestDetailFailed.
        mPresenter.getRequestDetail(mFid);
    }

    @Override
    public void getRequestDetailSuccess(NewFriendRequestDetailBean bean) {
        // Codes other than 200 and 401 change nothing on screen.
        switch (bean.getCode()) {
            case 200:
                NewFriendRequestDetailBean.DataBean data = bean.getData();

                mFromUid = data.getFromUid();
                mToUid = data.getToUid();

                String avatar = data.getAvatar();
                String nickname = data.getNickname();
                String tinsineNumber = data.getTinsineNumber();
                String universityName = data.getUniversityName();
                String signature = data.getSignature();
                String remarks = data.getRemarks();

                // The placeholder and the error image are both the default avatar, so an empty or
                // failing avatar URL still shows a picture. Using the application context ties the
                // load to the app's lifecycle rather than this activity's.
                RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext.getApplicationContext()).load(avatar).apply(options).into(mIvUserAvatar);

                mTvUsername.setText(nickname);
                mTvCampusNum.setText(tinsineNumber);
                mTvCampusName.setText(universityName);
                mTvSignature.setText(signature);
                mTvRemarks.setText(remarks);
                break;
            case 401:
                showShortText("401 参数缺失");
                break;
        }
    }

    @Override
    public void getRequestDetailFailed(Throwable e) {
        // A failed request shows a toast and is logged under TAG, and the page stays open.
        showLongText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void actionRequestSuccess(UniversalBean bean, int action) {
        // Only code 200 closes the page. The other known codes show a toast with the code and
        // leave the page open so the user can try again.
        switch (bean.getCode()) {
            case 200:
                boolean isAgree = action == 1;
                if (isAgree) {// 如果是同意，发送一条消息，表明自己已经通过好友申请。
                    IMMessage message = MessageBuilder.createTextMessage(mAccount, SessionTypeEnum.P2P, "我们已经成为好友，以后多多交流。");
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                }
                // The caller receives 0 for agree and 1 for refuse. The greeting is sent before
                // finishing, and its outcome is not awaited.
                setResult(isAgree ? RESULT_CODE_AGREE : RESULT_CODE_REFUSED);
                finish();
                break;
            case 202:
                showShortText("操作失败 202");
                break;
            case 401:
                showShortText("参数缺失 401");
                break;
            case 402:
                showShortText("即时通讯服务出错 402");
                break;
            case 403:
                showShortText("已经是好友了 403");
                break;
            default:
                break;
        }
    }

    @Override
    public void actionRequestFailed(Throwable e) {
        showLongText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
