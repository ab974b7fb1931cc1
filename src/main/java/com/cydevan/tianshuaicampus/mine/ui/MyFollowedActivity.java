/*
 * Shows a paged list of the users a given uid follows, with pull-to-refresh and load-more through
 * SmartRefreshLayout. init reads the uid from the intent, sets up the list, the refresh and row
 * listeners and then MyFollowedPresenter, which requests page 1. Page handling is done in
 * onRequestSuccess: page 1 replaces the rows, later pages append them, and any page shorter than
 * PAGE_SIZE turns load-more off. mPageCurrent records the last page that returned data, and
 * isLoaded decides whether showProgress takes over the screen. Follow-button taps send the row's
 * ids to the presenter, and the response restyles the tapped TextView.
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
import com.cydevan.tianshuaicampus.mine.adapter.MyFollowedAdapter;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.mine.presenter.MyFollowedPresenter;
import com.cydevan.tianshuaicampus.mine.view.MyFollowedViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.List;

public class MyFollowedActivity extends BaseActivity implements MyFollowedViewImpl {

    private static final String TAG = "MyFollowedActivity";
    private static final int PAGE_SIZE = 30;

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.rv_my_followed)
    RecyclerView mRvFollowedList;
    @BindView(R.id.el_empty_layout)
    CustomEmptyLayout mEmptyLayout;

    private MyFollowedAdapter mAdapter;
    private MyFollowedPresenter mPresenter;
    /**
     * The last page that returned data. It starts at 0 so that the first load-more before any data
     * would ask for page 1.
     */
    private int mPageCurrent = 0;
    private String mUid;
    /**
     * Becomes true on the first successful response and is never reset.
     */
    private boolean isLoaded = false;


    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, MyFollowedActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_followed;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("我的关注");
        mUid = getIntent().getStringExtra("uid");
        initRecyclerView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    @Override
    public void showProgress() {
        // The full-screen progress state appears only until the first successful load. After that,
        // refresh and load-more rely on the refresh layout's own indicator.
        if (!isLoaded && mEmptyLayout != null) {
            mEmptyLayout.setInProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setChildrenVisible();
        }
    }

    @Override
    public void onRequestSuccess(MyFollowedBean bean, int mPageCurrent) {
        isLoaded = true;
        // The result list must be non-null here, since size() is called on it directly.
        List<MyFollowedBean.DataBean.ResultBean> dataList =bean.getData().getResult();
        int size = dataList.size();
        if (mPageCurrent == 1) {//第一页，下拉刷新
            this.mPageCurrent = mPageCurrent;
            // An empty first page clears the rows and turns load-more off.
            if (size == 0) {
                mAdapter.clearData();
                mSrlRefreshLayout.setNoMoreData(true);
            } else if (size != PAGE_SIZE) {
                mAdapter.updateData(dataList);
                mSrlRefreshLayout.setNoMoreData(true);
            } else {
                mAdapter.updateData(dataList);
                mSrlRefreshLayout.setNoMoreData(false);
            }
        } else {//上拉加载下一页
            // An empty later page does not store the page number. mPageCurrent stays on the last
            // page that had rows, and load-more is turned off.
            if (size == 0) {
                mSrlRefreshLayout.setNoMoreData(true);
            } else if (size != PAGE_SIZE) {//最后一页
                this.mPageCurrent = mPageCurrent;
                mAdapter.appendData(dataList);
                mSrlRefreshLayout.setNoMoreData(true);
            } else {//不是最后一页
                this.mPageCurrent = mPageCurrent;
                mAdapter.appendData(dataList);
                mSrlRefreshLayout.setNoMoreData(false);
            }
        }
        // Both indicators are finished because this one handler serves refresh and load-more
        // responses alike.
        mSrlRefreshLayout.finishLoadMore(true);
        mSrlRefreshLayout.finishRefresh(true);
    }

    /**
     * The page number is unchanged, so the next load-more asks for the same page again.
     */
    @Override
    public void onRequestFailed(Throwable throwable) {
        mSrlRefreshLayout.finishLoadMore(false);
        mSrlRefreshLayout.finishRefresh(false);
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * Left empty. List results come through the two-argument overload.
     */
    @Override
    public void onRequestSuccess(MyFollowedBean myFollowedBean) {

    }


    /**
     * Code 200 restyles the tapped row's TextView from the returned status. Other codes only show
     * a toast.
     */
    @Override
    public void onFollowedSuccess(FollowedBean bean, TextView tvFollowed) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                int status = bean.getData().getStatus();
                LogUtils.d("status : " + status, "status");
                // Statuses outside 1 to 4 leave the button unchanged.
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
                    // Status 3 falls through to 4 and gets the pink, white-text style.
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
        // Only a toast and a log entry; the tapped button is not changed.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvFollowedList.setLayoutManager(layoutManager);
        mRvFollowedList.addItemDecoration(new RecycleViewDivider(
                mContext,
                LinearLayoutManager.HORIZONTAL,
                1,
                ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        // The adapter must exist before initListener registers the click listener on it.
        mAdapter = new MyFollowedAdapter(mContext);
        mRvFollowedList.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned data.
                mPresenter.getMyFollowedList(mUid, mPageCurrent + 1, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and its response replaces the whole list.
                mPresenter.getMyFollowedList(mUid, 1, PAGE_SIZE);
            }
        });
    }

    private void initPresenter() {
        // The presenter reports back to this activity through the MyFollowedViewImpl callbacks.
        mPresenter = new MyFollowedPresenter(this);
        // Uses the uid from the intent. mPageCurrent is still 0, so the first request is page 1.
        mPresenter.getMyFollowedList(mUid, mPageCurrent + 1, PAGE_SIZE);
    }

    private void initListener() {
        //返回键点击监听
        mToolbarIbBack.setOnClickListener(view -> finish());
        //关注按钮监听.
        mAdapter.setOnFollowedClickListener(new MyFollowedAdapter.OnFollowedClickListener() {
            @Override
            public void onFollowedClick(MyFollowedBean.DataBean.ResultBean bean, TextView tv) {
                String followToken = bean.getUserId();
                String followUserToken = bean.getFollowId();
                // A tap is ignored unless both ids are non-empty. On this screen the row's userId
                // goes first and its followId second.
                if (!TextUtils.isEmpty(followToken) && !TextUtils.isEmpty(followUserToken)) {
                    mPresenter.changeFollowedStatus(followToken, followUserToken, tv);
                }
            }

            @Override
            public void onItemClick(MyFollowedBean.DataBean.ResultBean bean) {
                // Opens the home page of the user in the clicked row (followId; userId is the list's owner).
                HomePageActivity.start(mContext, bean.getFollowId());
            }

        });
    }
}
