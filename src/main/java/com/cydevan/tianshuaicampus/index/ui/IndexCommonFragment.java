/*
 * Shows a paged, pull-to-refresh list of events for one interest label whose id and title come
 * from the fragment arguments. init builds the list and its adapter, wires the refresh layout,
 * then creates the presenter, which fires the first request for page 1. Responses return through
 * the IndexInterestViewImpl callbacks: on code 200 the page is appended through the adapter and
 * recorded in mCurrentPage, while errors and failures end both the refresh and the load-more
 * states as failed. Load-more sends the last shown item's id as a cursor along with the next page
 * number; refresh starts again from page 1.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.index.adapter.IndexCommonAdapter;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.presenter.IndexInterestCommonPresent;
import com.cydevan.tianshuaicampus.index.view.IndexInterestViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * Comments:除了推荐，本校，附近之外的其他事件
 */

public class IndexCommonFragment extends BaseFragment implements IndexInterestViewImpl {
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout      mSrlRefreshLayout;
    @BindView(R.id.rv_event_list_view)
    RecyclerView            mRvEventListView;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout       mEmptyLayout;
    private static final String TAG       = "IndexCommonFragment";
    private static final int    PAGE_SIZE = 15;
    /**
     * Last page loaded with code 200; starts at 1. A failed load-more leaves it unchanged, so
     * after page 2 has loaded, a failed request for page 3 is asked for again as page 3 on the
     * next attempt.
     */
    private int                      mCurrentPage = 1;
    private IndexCommonAdapter       mAdapter;
    private IndexInterestCommonPresent mPresent;
    private String                   mLabelId;
    private String                   mLabelTitle;

    /**
     * The keys "title" and "labelId" must match the ones read back in init.
     */
    public static IndexCommonFragment newInstance(String labelTitle, String labelId) {

        IndexCommonFragment fragment = new IndexCommonFragment();
        Bundle args = new Bundle();
        args.putString("title", labelTitle);
        args.putString("labelId", labelId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_common;
    }

    @Override
    protected void init(View view) {
        Bundle arguments = getArguments();
        mLabelId = arguments.getString("labelId");
        mLabelTitle = arguments.getString("title");
        // Order matters: the adapter made in initRecycleView is used by initListener and the
        // load-more callback, and the refresh callbacks use the presenter made in initPresenter.
        initRecycleView();
        initRefreshLayout();
        initPresenter();
        initListener();
    }

    private void initListener() {
        //点击事件跳转详情页面
        mAdapter.setItemListener(id -> {
            EventDetailsActivity.start(mContext,id);
        });
    }

    private void initRecycleView() {

        LinearLayoutManager manager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mRvEventListView.setLayoutManager(manager);
        mRvEventListView.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new IndexCommonAdapter(mContext);
        mRvEventListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                IndexCommonBean.DataBean.ResultBean lastItem =
                        mAdapter.getLastItem();
                // The last item's id is the cursor for the next page, while refresh and the first
                // load pass "-1" instead.
                String minFlag = lastItem.getId();
                mPresent.getNearbyEvent(mLabelId, String.valueOf(PAGE_SIZE),
                        minFlag, mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresent.getNearbyEvent(mLabelId, String.valueOf(PAGE_SIZE),
                        "-1", 1);
            }
        });
    }

    private void initPresenter() {
        mPresent = new IndexInterestCommonPresent(this);
        mPresent.getNearbyEvent(mLabelId, String.valueOf(PAGE_SIZE),
                "-1", 1);

    }

    @Override
    public void onRequestSuccess(IndexCommonBean bean) {

    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(),TAG);
        // Both states are finished as failed because the request may have come from a refresh or a
        // load-more; the same pair is used for non-200 codes below.
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showProgress() {
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();
    }

    @Override
    public void onRequestSuccess(IndexCommonBean bean, int page) {
        int code = bean.getCode();
        if (code == 200){
            // On success this method does not finish the refresh layout itself; it hands the
            // layouts, page number and PAGE_SIZE to the adapter along with the results.
            mAdapter.appendDataWithCurrentPage(bean.getData().getResult(),page,PAGE_SIZE,mSrlRefreshLayout,mEmptyLayout);
            mCurrentPage = page;
        }else {
            showShortText("错误码"+code);
            LogUtils.e("通用活动列表请求失败"+mLabelTitle+"/"+code,TAG);
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }
}
