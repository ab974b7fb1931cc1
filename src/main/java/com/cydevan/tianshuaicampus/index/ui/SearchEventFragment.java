/*
 * Shows a paged list of event search results for a keyword, with pull-to-refresh and load-more.
 * init reads the user id and keyword, builds the list, attaches the refresh and load-more
 * callbacks and creates the presenter, which at once requests page 1 through onGetSearchEvent with
 * five items per page. Answers come back through onRequestSuccess or onRequestFailed. mPageCurrent
 * (the next page to ask for) and loadingStatus (replace or append) connect each request to how its
 * answer is shown.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.index.adapter.SearchEventAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;
import com.cydevan.tianshuaicampus.index.presenter.SearchEventPresenter;
import com.cydevan.tianshuaicampus.index.view.SearchEventViewImpl;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * Description : 搜索发现活动视图
 */
public class SearchEventFragment extends BaseFragment implements SearchEventViewImpl{
    private static final String TAG = "SearchEventFragment";
    /**
     * Page size as a string: five results per request.
     */
    public static final String PAGE_SIZE = "5";
    @BindView(R.id.rv_search_event_list_view)
    RecyclerView mRvSearchEventListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    private SearchEventPresenter mPresenter;
    /**
     * The refresh and load-more callbacks set it. The first load leaves it at 0, so that answer
     * replaces the list.
     */
    private int loadingStatus=0;//0刷新，1加载
    /**
     * Reset to 1 on refresh and advanced only when a page returns items.
     */
    private int mPageCurrent = 1;
    private SearchEventAdapter mAdapter;
    private String mUid;
    private String mKeyWord;

    public static SearchEventFragment newInstance(String keyWord) {
        SearchEventFragment fragment = new SearchEventFragment();
        Bundle bundle = new Bundle();
        // Lowercase "keyword" key; init must read the same key.
        bundle.putString("keyword", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_event;
    }


    @Override
    protected void init(View view) {
        mUid = SPUtils.getUid(mContext);
        // The keyword is passed to the presenter without a null or empty check.
        mKeyWord = getArguments().getString("keyword");
        initRecycleView();
        initRefreshLayout();
        // The callbacks are in place before the first request goes out.
        initPresenter();
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchEventListView.setLayoutManager(manager);
        mRvSearchEventListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                2, ContextCompat.getColor(mContext, R.color.grayBottomF3)));//添加分割线
        //消除刷新动画闪
        ((SimpleItemAnimator) mRvSearchEventListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SearchEventAdapter(mContext);
        mRvSearchEventListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last filled one. Example: after the first page
                // arrives with items, mPageCurrent is 2, so load-more asks for "2".
                String page=String.valueOf(mPageCurrent);
                mPresenter.onGetSearchEvent(mUid,page,PAGE_SIZE,mKeyWord);
                // Marks append mode for the answer handler.
                loadingStatus=1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the answer replaces the list.
                mPageCurrent = 1;
                String page=String.valueOf(mPageCurrent);
                mPresenter.onGetSearchEvent(mUid,page, PAGE_SIZE,mKeyWord);
                loadingStatus = 0;

            }
        });
    }

    private void initPresenter() {
        mPresenter = new SearchEventPresenter(this);
        // Page 1 is requested while loadingStatus is 0, so its answer goes through the refresh
        // branch.
        mPageCurrent = 1;
        mPresenter.onGetSearchEvent(mUid,String.valueOf(mPageCurrent),PAGE_SIZE, mKeyWord);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchEventBean datas) {
        if (datas.getCode() == 200) {
            // An empty page on refresh clears the existing items. On load-more
            // it marks no more data.
            if (datas.getData().getResult().size() == 0) {
                if (loadingStatus==0){
                    // Null after unbind; late answers skip the indicator but still update the
                    // adapter.
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishRefresh(true);
                    }
                    mAdapter.updateData(datas.getData().getResult());
                }else {
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // An empty page never advances the counter, so a later load-more retries the same
                // page. Example: page 3 empty leaves mPageCurrent at 3.
                mPageCurrent++;
                if (loadingStatus==0){
                    mAdapter.updateData(datas.getData().getResult());
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishRefresh(true);
                    }
                }else {
                    // Adds this page after the items already shown.
                    mAdapter.appendData(datas.getData().getResult());
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                }
            }
        } else {
            // For a non-200 code, both indicators are closed with true, since this branch ignores
            // loadingStatus.
            showShortText("错误码" + datas.getCode());
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onRequestFailed(Throwable datas) {
        showShortText("获取活动搜索网络失败");
        LogUtil.i("SearchEventFragment", "获取活动搜索网络失败" + datas);
        if (mSrlRefreshLayout != null) {
            // Both indicators end as failed; the page counter is untouched, so the same page is
            // requested on retry.
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }
}
