/*
 * Shows another user's profile, chosen by a campus number passed in the intent, and offers
 * add-friend, message, delete-friend or report actions. init reads the current user's uid and
 * campus number from UserConfig and the target's campus number from the intent. It then wires the
 * listeners and asks UserBasicInfoPresenter for the profile. The presenter answers through the
 * UserBasicInfoViewImpl methods. A code-200 response stores mToUid and isFriend, and these two
 * fields then drive the moments link, the menu and the bottom button. Until that response arrives,
 * mToUid is null, so the uid-dependent actions only show a prompt.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.api.NimUIKit;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.UserBasicInfoBean;
import com.cydevan.tianshuaicampus.im.presenter.UserBasicInfoPresenter;
import com.cydevan.tianshuaicampus.im.view.UserBasicInfoViewImpl;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;

import java.text.MessageFormat;
import java.util.List;

/**
 * Description: 用户基本信息详情页
 */
public class UserBasicInfoActivity extends BaseActivity implements UserBasicInfoViewImpl {
    /**
     * Used as the log tag in the two failure callbacks.
     */
    public static final String TAG = "UserBasicInfoActivity";
    /**
     * The key written by start and read back in init.
     */
    public static final String EXTRA_CAMPUS_NUM = "campusNum";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_ib_menu)
    ImageButton mToolbarBtnMenu;
    @BindView(R.id.riv_user_avatar)
    QMUIRadiusImageView mRivUserAvatar;
    @BindView(R.id.tv_username)
    TextView mTvUserName;
    @BindView(R.id.tv_campus_num)
    TextView mTvCampusNum;
    @BindView(R.id.tv_campus_name)
    TextView mTvCampusName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.ll_new_moments)
    LinearLayout mLlNewMoments;
    @BindView(R.id.iv_new_moment_01)
    ImageView mIvNewMoment01;
    @BindView(R.id.iv_new_moment_02)
    ImageView mIvNewMoment02;
    @BindView(R.id.iv_new_moment_03)
    ImageView mIvNewMoment03;
    private UserBasicInfoPresenter mPresenter;
    /**
     * The current user's uid from UserConfig; sent as the requester when adding or deleting a
     * friend.
     */
    private String mFromUid;
    /**
     * Null until a code-200 profile response sets it; the moments click and addContacts check it
     * before use.
     */
    private String mToUid;
    private String mFromCampusNum;
    /**
     * May be null if the activity was started without the extra; the menu button then does
     * nothing.
     */
    private String mToCampusNum;
    /*
     * 是否为好友（服务器返回 1 代表好友）
     */
    private boolean isFriend;

    /**
     * 跳转
     *
     * @param context 应用上下文
     * @param extra   校园号
     */
    public static void start(Context context, String extra) {
        // The extra is the target's campus number, not a uid; the uid is learned from the server
        // response.
        Intent intent = new Intent(context, UserBasicInfoActivity.class);
        intent.putExtra(EXTRA_CAMPUS_NUM, extra);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_basic_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTitle.setText("详细资料");
        mFromUid = UserConfig.getUid(mContext);
        mFromCampusNum = UserConfig.getTsNum(mContext);
        mToCampusNum = getIntent().getStringExtra(EXTRA_CAMPUS_NUM);
        initListener();
        //处理业务
        initPresenter();
    }

    private void initListener() {
        mToolbarIbBack.setOnClickListener((v) -> {
            finish();
        });
        mLlNewMoments.setOnClickListener((v) -> {
            // The guard covers taps made before the profile has loaded or after a non-200
            // response.
            if (TextUtils.isEmpty(mToUid)) {
                showShortText("未获取到目标用户id");
                return;
            }
            HomePageActivity.start(mContext, mToUid);
        });
        mToolbarBtnMenu.setOnClickListener((v) -> {
            //如果目标用户校园号为空，不做任何处理
            if (TextUtils.isEmpty(mToCampusNum)) {
                return;
            }
            //更多菜单
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(isFriend ? new String[]{"删除好友"} : new String[]{"举报"},
                            (dialog, which) -> {
                                // With a one-item menu the click index is 0, and that case uses
                                // isFriend to choose between delete and report.
                                switch (which) {
                                    case 0:
                                        //删除好友
                                        if (isFriend) {
                                            deleteContacts();
                                            dialog.dismiss();
                                        } else {
                                            reportContacts();
                                            dialog.dismiss();
                                        }
                                        break;
                                    case 1:
                                        //举报好友
                                        reportContacts();
                                        dialog.dismiss();
                                        break;
                                }
                            }).show();
        });
    }

    /**
     * 添加好友
     */
    private void addContacts() {
        // Passes the target uid first and the current user's uid second.
        if (!TextUtils.isEmpty(mToUid)) {
            AddContactsRequestActivity.start(mContext, mToUid, mFromUid);
        } else {
            showShortText("未获取到目标用户id");
        }
    }

    /**
     * 删除好友
     */
    private void deleteContacts() {
        // The result comes back asynchronously through deleteSuccess or deleteFailed.
        mPresenter.deleteContacts(mFromUid, mToUid);
    }

    /**
     * 举报好友
     */
    private void reportContacts() {
        Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT).show();
    }

    private void initPresenter() {
        // The presenter holds this activity as its view and sends the request with both the
        // current user's and the target's campus numbers.
        mPresenter = new UserBasicInfoPresenter(this);
        mPresenter.getUserBasicInfo(mFromCampusNum, mToCampusNum);
    }

    @Override
    public void showProgress() {
        //加载提示
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        // Leaves the progress state by showing the layout's content children again.
        mEmptyLayout.setChildrenVisible();
    }

    @Override
    public void onRequestSuccess(UserBasicInfoBean basicInfoBean) {
        int code = basicInfoBean.getCode();
        // Code 200 fills the page, 401 and 202 show a toast with the code, and any other code
        // changes nothing.
        switch (code) {
            case 200:
                UserBasicInfoBean.DataBean data = basicInfoBean.getData();
                mToUid = data.getId();//获取请求成功返回的用户uid
                String avatar = data.getAvatar();
                String nickname = data.getNickname();
                String tinsineNumber = data.getTinsineNumber();
                String universityName = data.getUniversityName();
                String signature = data.getSignature();
                List<String> imgList = data.getImgurl();
                RequestOptions avatarOptions = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_avatar)
                        .override(200, 200);//显示头像
                // Loading with the application context ties the Glide request to the application's
                // lifecycle rather than to this activity.
                Glide.with(mContext.getApplicationContext()).load(avatar).apply(avatarOptions).into(mRivUserAvatar);
                mTvUserName.setText(nickname);//显示昵称
                // MessageFormat replaces {0} with the number, so "A1" is shown as "校园号：A1".
                mTvCampusNum.setText(MessageFormat.format("校园号：{0}", tinsineNumber));//显示校园号
                mTvCampusName.setText(universityName);//显示学校名称
                mTvSignature.setText(signature);//显示个签
                //处理好友逻辑
                isFriend = TextUtils.equals(data.getIsFriends(), "1");
                if (isFriend) {//服务器返回1，代表好友
                    //显示更多
                    mToolbarBtnMenu.setVisibility(View.VISIBLE);
                    mTvNext.setText("发送消息");
                    mTvNext.setOnClickListener((v) -> {
                        //跳转到会话框
                        NimUIKit.startP2PSession(mContext, tinsineNumber);
                    });
                } else {
                    //隐藏更多
                    mToolbarBtnMenu.setVisibility(View.GONE);
                    mTvNext.setText("添加好友");
                    mTvNext.setOnClickListener((v) -> {
                        addContacts();
                    });
                }
                //显示瞬间图片
                RequestOptions momentImageOptions = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_photo)
                        .override(700, 700);
                // There are three fixed slots: a list of five URLs fills slots 0 to 2 and ignores
                // the other two, while a list of one URL leaves slots 1 and 2 as the layout set
                // them.
                ImageView[] imageViews = {mIvNewMoment01, mIvNewMoment02, mIvNewMoment03};
                for (int i = 0; i < imgList.size(); i++) {
                    //最多只显示3张图
                    if (i < 3) {
                        imageViews[i].setVisibility(View.VISIBLE);
                        Glide.with(mContext.getApplicationContext()).load(imgList.get(i)).apply(momentImageOptions).into(imageViews[i]);
                    }
                }
                break;
            case 401:
                showShortText(code + " 参数异常");
                break;
            case 202:
                showShortText(code + " 暂无数据");
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        // The full throwable is logged, while the user sees only a generic toast.
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void deleteSuccess(UniversalBean universalBean) {
        // Only code 200 changes the page state; 401 shows a toast and any other code is ignored.
        int code = universalBean.getCode();
        switch (code) {
            // The bottom button switches to adding; isFriend is cleared and the menu button hidden.
            case 200:
                showShortText("删除成功");
                isFriend = false;
                mToolbarBtnMenu.setVisibility(View.GONE);
                //更改下方按钮显示
                mTvNext.setText("添加好友");
                // A fresh listener replaces the one set in onRequestSuccess, so the bottom button
                // now starts the add-friend request.
                mTvNext.setOnClickListener((v) -> {
                    addContacts();
                });
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void deleteFailed(Throwable e) {
        // Unlike onRequestFailed, a failed delete is only logged and shows no message to the user.
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
