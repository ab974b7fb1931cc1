/*
 * Shows the user's profile card, counters and order shortcuts, and sends taps to other screens. On
 * every resume it asks the presenter for the user's info when a uid is stored; otherwise it resets
 * the card to a logged-out look. The presenter answers through onRequestSuccess or
 * onRequestFailed. Most shortcuts go through isLogin, which opens the login screen instead of the
 * target when no uid is stored. The presenter is created in init, and onResume relies on it
 * already existing.
 */
package com.cydevan.tianshuaicampus.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ruffian.library.widget.RImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.MinePresenter;
import com.cydevan.tianshuaicampus.mine.ui.EditUserInfoActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyCollectionActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyContributeActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFansActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyFollowedActivity;
import com.cydevan.tianshuaicampus.mine.ui.MyOrderActivity;
import com.cydevan.tianshuaicampus.mine.ui.OpinionFeedbackActivity;
import com.cydevan.tianshuaicampus.mine.ui.QualificationActivity;
import com.cydevan.tianshuaicampus.mine.ui.SetUpActivity;
import com.cydevan.tianshuaicampus.mine.view.MineFragmentViewImpl;
import com.cydevan.tianshuaicampus.utils.SPUtils;

public class MineFragment extends BaseFragment implements MineFragmentViewImpl {

    private static final String TAG = "MineFragment";
    @BindView(R.id.riv_user_avatar)
    RImageView mRivUserAvatar;
    @BindView(R.id.tv_campus_name)
    TextView mTvCampusName;
    @BindView(R.id.tv_set_up)
    TextView mTvSetUp;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.rl_user_info)
    RelativeLayout mRlUserInfo;
    @BindView(R.id.rl_qualification)
    RelativeLayout mRlQualification;
    @BindView(R.id.ll_my_followed)
    LinearLayout mLlMyFollowed;
    @BindView(R.id.ll_my_fans)
    LinearLayout mLlMyFans;
    @BindView(R.id.ll_my_contribute)
    LinearLayout mLlMyContribute;
    @BindView(R.id.ll_my_collection)
    LinearLayout mLlMyCollection;
    @BindView(R.id.rl_homepage)
    RelativeLayout mRlHomepage;
    @BindView(R.id.rl_release_examine)
    RelativeLayout mRlReleaseExamine;
    @BindView(R.id.rl_problem_feedback)
    RelativeLayout mRlProblemFeedback;
    @BindView(R.id.tv_contribute_num)
    TextView mTvContributeNum;
    @BindView(R.id.tv_collection_num)
    TextView mTvCollectionNum;
    @BindView(R.id.tv_follow_num)
    TextView mTvFollowNum;
    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.ll_wait_pay)
    LinearLayout mLlWaitPay;
    @BindView(R.id.ll_wait_use)
    LinearLayout mLlWaitUse;
    @BindView(R.id.ll_wait_comment)
    LinearLayout mLlWaitComment;
    @BindView(R.id.ll_return_goods)
    LinearLayout mLlReturnGoods;
    private MinePresenter mMinePresenter;
    /**
     * Counts retries after a failed user-info request. It starts at 0; see onRequestFailed.
     */
    private int mRequestNumber;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MineFragment newInstance() {

        Bundle args = new Bundle();

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Checks login first, so opening this fragment with no stored uid launches the login screen at
     * once. It then wires the click handlers and creates the presenter.
     */
    @Override
    protected void init(View view) {
        isLogin();
        initListener();
        initPresenter();
    }

    private void initPresenter() {
        mMinePresenter = new MinePresenter(this);

    }


    /**
     * Settings and feedback open without a login check. Every other shortcut outside the order row
     * passes isLogin first, and the ones that show a user's page pass the stored uid.
     */
    private void initListener() {

        // Each order shortcut opens the order list with a status number: 2 here, 1 for wait use, 4
        // for wait comment and 5 for return goods. These four open without a login check, while
        // the all-orders link below passes 0 and does check login.
        mLlWaitPay.setOnClickListener(view -> MyOrderActivity.start(mContext, 2));
        mLlWaitUse.setOnClickListener(view -> MyOrderActivity.start(mContext, 1));
        mLlWaitComment.setOnClickListener(view -> MyOrderActivity.start(mContext, 4));
        mLlReturnGoods.setOnClickListener(view -> MyOrderActivity.start(mContext, 5));
        //投稿
        mLlMyContribute.setOnClickListener(view -> {
            if (isLogin()) {
                MyContributeActivity.start(mContext, UserConfig.getUid(mContext));
            }
        });
        //资质
        mRlQualification.setOnClickListener(view -> {
            if (isLogin()) {
                QualificationActivity.start(mContext);
            }
        });
        //设置
        mTvSetUp.setOnClickListener(view -> SetUpActivity.start(mContext));
        //主页
        mRlHomepage.setOnClickListener(view -> {
            if (isLogin()) {
                HomePageActivity.start(mContext, UserConfig.getUid(mContext));
            }

        });
        //全部订单
        mTvAllOrder.setOnClickListener(view -> {
            if (isLogin()) {
                MyOrderActivity.start(mContext, 0);
            }
        });
        //个人信息
        mRlUserInfo.setOnClickListener(view -> {
            if (isLogin()) {
                EditUserInfoActivity.start(mContext);
            }
        });
        //我的点赞
        mLlMyCollection.setOnClickListener(view -> {
            if (isLogin()) {
                MyCollectionActivity.start(mContext);
            }
        });
        //关注
        mLlMyFollowed.setOnClickListener(view -> {
            if (isLogin()) {
                MyFollowedActivity.start(mContext, UserConfig.getUid(mContext));
            }
        });
        //粉丝
        mLlMyFans.setOnClickListener(view -> {
            if (isLogin()) {
                MyFansActivity.start(mContext, UserConfig.getUid(mContext));
            }
        });
        //意见反馈
        mRlProblemFeedback.setOnClickListener(view -> OpinionFeedbackActivity.start(mContext));
    }

    /**
     * Returns true when a uid is stored. When the uid is null or empty it opens the login screen
     * as a side effect and returns false, so callers only need to skip their own action.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(UserConfig.getUid(mContext))) {
            toLogin();

            return false;
        }
        return true;
    }

    private void toLogin() {
        LoginActivity.start(mContext);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Resets the card to the logged-out look: a placeholder name and prompt, the default avatar
     * and zero for all four counters.
     */
    private void initUserInfo() {
        mTvUsername.setText("未登录");
        mTvCampusName.setText("点我去登录哦~");
        mRivUserAvatar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.default_avatar));
        mTvFollowNum.setText("0");
        mTvFansNum.setText("0");
        mTvCollectionNum.setText("0");
        mTvContributeNum.setText("0");
    }

    /**
     * Fills the card from a successful response and caches the university name under the key
     * campusName; bean.getData() must be non-null here.
     */
    private void initUserInfo(UserInfoBean bean) {
        final UserInfoBean.DataBean data = bean.getData();
        mTvUsername.setText(data.getNickname());
        mTvCampusName.setText(data.getUniversityName());
        SPUtils.put(mContext, "campusName", data.getUniversityName());
        mTvContributeNum.setText(String.valueOf(data.getSubmissionCount()));
        mTvCollectionNum.setText(String.valueOf(data.getCollectionCount()));
        mTvFollowNum.setText(String.valueOf(data.getFollowCount()));
        mTvFansNum.setText(String.valueOf(data.getFansCount()));
        // Caches the avatar on disk and shows a placeholder until it loads. The request is bound
        // to the application context, so it is not tied to this fragment's lifecycle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_please_hold_16_9)
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(data.getAvatar())
                .apply(options)
                .into(mRivUserAvatar);
    }

    /**
     * Refreshes on every resume, so a login, logout or profile edit made on another screen shows
     * when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(UserConfig.getUid(mContext))) {
            mMinePresenter.getUserInfo(UserConfig.getUid(mContext));
        } else {
            initUserInfo();
        }

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }


    /**
     * Dispatches on the server code. 200 fills the card, 202 and 401 show a short toast, and any
     * other code is ignored and leaves the card as it was.
     */
    @Override
    public void onRequestSuccess(UserInfoBean bean) {

        int code = bean.getCode();
        switch (code) {

            case 200:
                //请求成功
                initUserInfo(bean);
                break;

            case 202:
                //请求异常
                showShortText("获取失败");
                break;

            case 401:
                //参数错误
                showShortText("参数缺失");
                break;

            default:
                break;
        }
    }

    /**
     * Retries while the counter is at most 5; starting from 0, that sends up to six retries before
     * the toast. The retry reads the uid from SPUtils key uid rather than through UserConfig.
     */
    @Override
    public void onRequestFailed(Throwable e) {
        if (mRequestNumber <= 5) {
            mMinePresenter.getUserInfo(SPUtils.getString(mContext, "uid", null));
            mRequestNumber++;
        } else {
            showShortText("请求异常");
        }
    }
}
