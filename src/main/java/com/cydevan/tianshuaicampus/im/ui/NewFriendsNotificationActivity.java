/*
 * Lists friend requests page by page and routes taps on them. init reads the logged-in uid, sets
 * up the toolbar, list, refresh layout and listeners, then has the presenter fetch page 1.
 * Pull-to-refresh asks for page 1 and load-more asks for mCurrentPage + 1. The success callback
 * hands the rows and the page number to the adapter before storing the page. A row's agree button
 * calls the presenter directly, and on success the row's status is set to "1" and a greeting IM
 * message is sent. A pending request sent to the user opens NewFriendRequestDetailActivity, and
 * returning from it reloads page 1.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.adapter.NewFriendsNotificationAdapter;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;
import com.cydevan.tianshuaicampus.im.presenter.NewFriendsNotificationPresenter;
import com.cydevan.tianshuaicampus.im.view.NewFriendsNotificationViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * 查看好友申请
 * 显示为一条条通知的形式
 * 如果同意添加好友，改状态值即可；
 */
public class NewFriendsNotificationActivity extends BaseActivity implements NewFriendsNotificationViewImpl {

    private static final String TAG = "NewFriendsNotificationA";

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarBack;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarNext;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv_new_friends_notification)
    RecyclerView mRvNotifications;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;

    /**
     * Number of rows asked for per page, also passed to the adapter with each page.
     */
    public static final int PAGE_SIZE = 30;
    /**
     * Pages start at 1, and this value changes only after a successful load, so a failed load more
     * retries the same page. It is 0 before any page has loaded.
     */
    private int mCurrentPage = 0;
    /**
     * uid of the logged-in user, read once in init and sent with every list request.
     */
    private String mUid;
    private NewFriendsNotificationAdapter mAdapter;
    private NewFriendsNotificationPresenter mPresenter;
    /**
     * Request code for the detail page; onActivityResult matches on it to reload the list.
     */
    public static final int REQUEST_CODE_DETAIL = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, NewFriendsNotificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_friends_notification;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mUid = UserConfig.getUid(mContext);

        // Order matters: initRecyclerView creates mAdapter, which initListener then attaches
        // listeners to.
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initToolbar() {
        mToolbarTitle.setText("好友申请");
        mToolbarNext.setText("添加");
    }

    private void initListener() {
        mToolbarBack.setOnClickListener(view -> finish());
        mToolbarNext.setOnClickListener(view -> SearchNewFriendsActivity.start(mContext, ""));
        // The row's agree button sends action 1 with the row bean and its position, so the success
        // callback can update that exact row.
        mAdapter.setListener((bean, position) -> mPresenter.agreeNewFriendRequest(bean, 1, position));
        mAdapter.setOnItemClickListener(bean -> {
            String id = bean.getId();
            // The tinsine number is the target for both the profile page and the detail page's
            // account extra.
            String targetUid = bean.getTinsineNumber();
            // The sender uid is compared with the uid freshly read from UserConfig, not with mUid.
            boolean isSendFromMe = TextUtils.equals(bean.getFromUid(), UserConfig.getUid(mContext));

            String isStatus = bean.getIsStatus();
            // With status "0", a request the user sent opens the target's profile, and a request
            // the user received opens the detail page for a result. Any other status opens the
            // profile.
            switch (isStatus) {
                case "0":/// 之前对方只要有申请，我是接收者，那么视为待审核0；如果是我主动申请添加他的，并未开始审核，0；
                    if (isSendFromMe) {
                        UserBasicInfoActivity.start(mContext, targetUid);
                    } else {
                        NewFriendRequestDetailActivity.startForResult(NewFriendsNotificationActivity.this, id, targetUid, REQUEST_CODE_DETAIL);
                    }
                    break;
                default:
                    UserBasicInfoActivity.start(mContext, targetUid);
                    break;
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNotifications.setLayoutManager(linearLayoutManager);
        // Draws a 1-pixel divider in dividerLineColor between rows.
        mRvNotifications.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1, ContextCompat.getColor(mContext, R.color.dividerLineColor)));

        mAdapter = new NewFriendsNotificationAdapter(mContext);
        mRvNotifications.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 请求下一页，成功后在回调中更新当前页
                mPresenter.getNewFriendsNotification(PAGE_SIZE, mCurrentPage + 1, mUid);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, however many pages are loaded, and
                // mCurrentPage becomes 1 when it succeeds.
                mPresenter.getNewFriendsNotification(PAGE_SIZE, 1, mUid);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new NewFriendsNotificationPresenter(this);
        // mCurrentPage is still 0 here, so the first request asks for page 1.
        mPresenter.getNewFriendsNotification(PAGE_SIZE, mCurrentPage + 1, mUid);
    }

    @Override
    public void onRequestNewFriendsNotificationSuccess(NewFriendsNotificationBean bean, int currentPage) {
        switch (bean.getCode()) {
            case 200:
                // currentPage is the page number reported with the response. For example, with
                // pages 1 and 2 loaded, a successful pull-to-refresh sets mCurrentPage back to 1
                // here, so the next load-more asks for page 2.
                mAdapter.appendDataWithCurrentPage(bean.getData().getResult(), currentPage, PAGE_SIZE, mSmartRefreshLayout, mEmptyLayout);
                mCurrentPage = currentPage;
                break;
            case 401:
                showShortText("参数缺失");
                // Both finish calls run because this callback cannot tell whether a refresh or a
                // load-more is in progress; passing false marks it as failed.
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onRequestNewFriendsNotificationFailed(Throwable e) {
        LogUtils.e(e, e.getMessage(), TAG);
        // As with code 401, both the refresh and load-more indicators are stopped as failed.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        showShortText("请求异常");
    }

    @Override
    public void onAgreeNewFriendsRequestSuccess(UniversalBean bean, NewFriendsNotificationBean.DataBean.ResultBean bean1, int position) {
        switch (bean.getCode()) {
            case 200:
                // The row is updated in place at the reported position, without reloading the
                // list.
                bean1.setIsStatus("1");// 修改申请状态
                mAdapter.notifyItemChanged(position);
                // 发送一条消息，表明自己已经通过好友申请。
                IMMessage message = MessageBuilder.createTextMessage(bean1.getTinsineNumber(), SessionTypeEnum.P2P, "我们已经成为好友，以后多多交流。");
                NIMClient.getService(MsgService.class).sendMessage(message, true);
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
    public void onAgreeNewFriendsRequestFailed(Throwable e) {
        LogUtils.e(e, e.getMessage(), TAG);
        showShortText("请求异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not read, so any return from the detail page reloads page 1.
        switch (requestCode) {// 详情页面同意或者拒绝之后，返回到此页面后，都刷新列表
            case REQUEST_CODE_DETAIL:
                mPresenter.getNewFriendsNotification(PAGE_SIZE, 1, mUid);
                break;
        }
    }
}
