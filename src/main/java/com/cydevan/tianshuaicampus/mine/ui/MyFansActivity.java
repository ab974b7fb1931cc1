/*
 * Shows a paged list of the users who follow a given uid, with pull-to-refresh and load-more
 * through SmartRefreshLayout. init reads the uid that start put in the intent, builds the list,
 * the refresh listeners and the row listeners, and then creates MyFansPresenter, which requests
 * page 1. The presenter answers through the MyFansViewImpl callbacks: each page goes to the
 * adapter and mPageCurrent records it, so load-more asks for the page after it. A tap on a row's
 * follow button goes to the presenter with that row's TextView, and onFollowedSuccess restyles
 * that same view from the response.
 */
package com.cydevan.tianshuaicampus.mine.ui;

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
import android.widget.Toast;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.mine.adapter.MyFansAdapter;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.mine.presenter.MyFansPresenter;
import com.cydevan.tianshuaicampus.mine.view.MyFansViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

public class MyFansActivity extends BaseActivity implements MyFansViewImpl {

    private static final String TAG = "MyFansActivity";
    /**
     * Rows asked for per request. The same value is handed to the adapter with each page so that
     * it can judge whether more pages may follow.
     */
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.rv_my_fans)
    RecyclerView mRvFansList;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;

    private MyFansAdapter mAdapter;
    private MyFansPresenter mPresenter;
    /**
     * Last page loaded successfully. Load-more asks for mPageCurrent + 1, so it starts at 0
     * before any page has loaded.
     */
    private int mPageCurrent = 0;
    /**
     * Sent with every list request. It is null if the activity was started without the "uid"
     * extra.
     */
    private String mUid;
    private boolean isLoaded = false;


    /**
     * The extra key must match the one init reads back.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, MyFansActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    /**
     * The order matters. initRecyclerView creates mAdapter before initListener registers on it,
     * and the presenter is created last, so the first response finds the adapter and listeners in
     * place.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("我的粉丝");
        mUid = getIntent().getStringExtra("uid");
        initRecyclerView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    @Override
    public void showProgress() {
        // Nothing guards this call, so the empty layout switches to its progress state for every
        // request, including refresh and load-more.
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();
    }

    /**
     * Left empty. Page results arrive through the two-argument overload below.
     */
    @Override
    public void onRequestSuccess(MyFollowedBean bean) {

    }

    @Override
    public void onRequestSuccess(MyFollowedBean bean, int currentPage) {
        mAdapter.appendDataWithCurrentPage(
                bean.getData().getResult(),
                currentPage,
                PAGE_SIZE,
                mSrlRefreshLayout,
                mEmptyLayout);
        // The page is stored only on success. For example, after page 2 arrives, the next
        // load-more asks for page 3. A refresh response sets it back to 1.
        mPageCurrent = currentPage;
    }

    /**
     * Both pending indicators are finished with false so the layout stops spinning. mPageCurrent
     * is unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void onRequestFailed(Throwable throwable) {
        // The binding sets this field to null on unbind, so a response that arrives after that
        // skips these calls.
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishLoadMore(false);
            mSrlRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * The view passed in is the tapped row's TextView. Code 200 restyles it from the returned
     * status; 401, 202 and any other code only show a toast and leave the button as it was.
     */
    @Override
    public void onFollowedSuccess(FollowedBean bean, TextView tvFollowed) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                int status = bean.getData().getStatus();
                LogUtils.d("status : " + status, "status");
                // Statuses outside 1 to 4 hit the default branch and leave the button unchanged.
                switch (status) {
                    case 1://互相关注
                        tvFollowed.setText("互相关注");
                        tvFollowed.setBackground(ContextCompat.getDrawable(
                                mContext, R.drawable.shape_btn_gray_eeeeee_round_corners_3));
                        tvFollowed.setTextColor(ContextCompat.getColor(
                                mContext, R.color.blackText99));
                        break;
                    case 2://已关注
                        tvFollowed.setText("已关注");
                        tvFollowed.setBackground(ContextCompat.getDrawable(
                                mContext, R.drawable.shape_btn_gray_eeeeee_round_corners_3));
                        tvFollowed.setTextColor(ContextCompat.getColor(
                                mContext, R.color.blackText99));
                        break;
                    // Status 3 falls through to 4, so both get the pink background with white
                    // text.
                    case 3:
                    case 4://未关注
                        tvFollowed.setText("未关注");
                        tvFollowed.setBackground(ContextCompat.getDrawable(
                                mContext, R.drawable.shape_btn_pink_round_corners_3));
                        tvFollowed.setTextColor(ContextCompat.getColor(
                                mContext, R.color.white));
                        break;
                    default:
                        break;
                }
                break;
            case 401:
                Toast.makeText(mContext, "参数错误", Toast.LENGTH_SHORT).show();
                break;
            case 202:
                Toast.makeText(mContext, "操作失败", Toast.LENGTH_SHORT).show();
                break;
            default:
                Toast.makeText(mContext, "未知错误结果", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onFollowedFailed(Throwable throwable) {
        // Only a toast and a log entry; the button keeps its previous look.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFansList.setLayoutManager(layoutManager);
        mRvFansList.addItemDecoration(new RecycleViewDivider(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                1,
                ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        // The adapter must exist before initListener, which registers the follow and row click
        // listener on it.
        mAdapter = new MyFansAdapter(mContext);
        mRvFansList.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded. The number only moves forward
                // when onRequestSuccess stores it.
                mPresenter.getMyFansList(mUid, mPageCurrent + 1, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, whatever page was loaded before.
                mPresenter.getMyFansList(mUid, 1, PAGE_SIZE);
            }
        });
    }

    private void initPresenter() {
        // The presenter takes this activity as its view, so its results come back to the callbacks
        // above.
        mPresenter = new MyFansPresenter(this);
        // mPageCurrent is still 0 here, so the first request is page 1.
        mPresenter.getMyFansList(mUid, mPageCurrent + 1, PAGE_SIZE);
    }

    private void initListener() {
        //返回键点击监听
        mToolbarIbBack.setOnClickListener(view -> finish());
        //关注按钮监听.
        mAdapter.setOnFollowedClickListener(new MyFansAdapter.OnFollowedClickListener() {
            @Override
            public void onFollowedClick(MyFollowedBean.DataBean.ResultBean bean, TextView tv) {
                String followId = bean.getFollowId();
                String followUserToken = bean.getUserId();
                // A tap is ignored unless both ids are non-empty. The followId goes first and the
                // row's userId second, together with the TextView that the response will restyle.
                if (!TextUtils.isEmpty(followId) && !TextUtils.isEmpty(followUserToken)) {
                    mPresenter.changeFollowedStatus(followId, followUserToken, tv);
                }
            }

            @Override
            public void onItemClick(MyFollowedBean.DataBean.ResultBean bean) {
                // Opens the home page of the user in the clicked row, identified by userId.
                HomePageActivity.start(mContext, bean.getUserId());
            }

        });
    }
}
