/*
 * Shows a paged list of discovery search results for a keyword, with pull-to-refresh and
 * load-more. init reads the user id and keyword, builds the list, hooks up the refresh layout's
 * callbacks and creates the presenter, which at once asks for page 1. Every request goes through
 * getDiscoverySearch with five items per page, and the answer arrives in onRequestSuccess or
 * onRequestFailed. mPageCurrent says which page to ask for next, and loadingStatus says whether
 * the answer replaces the list or extends it. Both are written by the request callbacks and read
 * by the answer handler.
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
import com.cydevan.tianshuaicampus.index.adapter.SearchDiscoveryAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;
import com.cydevan.tianshuaicampus.index.presenter.SearchDiscoveryPresenter;
import com.cydevan.tianshuaicampus.index.view.SearchDiscoveryViewImpl;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * Description : 搜索发现的视图
 */
public class SearchDiscoveryFragment extends BaseFragment implements SearchDiscoveryViewImpl {
    private static final String TAG = "SearchDiscoveryFragment";
    /**
     * Sent as a string, five results per page.
     */
    public static final String PAGE_SIZE = "5";
    @BindView(R.id.rv_search_discovery_list_view)
    RecyclerView mRvSearchDiscoveryListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    private SearchDiscoveryPresenter mPresenter;
    /**
     * Set by the refresh and load-more callbacks; the first load leaves it at 0, so page 1 is
     * treated as a refresh.
     */
    private int loadingStatus=0;//0刷新，1加载
    /**
     * The next page to request. A refresh resets it to 1, and it grows only when a page arrives
     * with items.
     */
    private int mPageCurrent = 1;
    private SearchDiscoveryAdapter mAdapter;
    private String mUid;
    private String mKeyWord;

    /**
     * Stored under the lowercase key "keyword", which init reads back.
     */
    public static SearchDiscoveryFragment newInstance(String keyWord) {
        SearchDiscoveryFragment fragment = new SearchDiscoveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_discovery;
    }

    @Override
    protected void init(View view) {
        mUid = SPUtils.getUid(mContext);
        // Unlike the all-search list, the keyword is sent with no emptiness check.
        mKeyWord = getArguments().getString("keyword");
        initRecycleView();
        // Listeners are attached before initPresenter sends the first request.
        initRefreshLayout();
        initPresenter();
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchDiscoveryListView.setLayoutManager(manager);
        mRvSearchDiscoveryListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                2, ContextCompat.getColor(mContext, R.color.grayBottomF3)));//添加分割线
        //消除刷新动画闪
        ((SimpleItemAnimator) mRvSearchDiscoveryListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SearchDiscoveryAdapter(mContext);
        mRvSearchDiscoveryListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mPageCurrent already points one past the last page that was filled. Example:
                // after page 1 arrives with items it is 2, so load-more asks for "2".
                String page=String.valueOf(mPageCurrent);
                mPresenter.getDiscoverySearch(mUid,page,PAGE_SIZE,mKeyWord);
                // Load mode makes the answer append to the list instead of replacing it.
                loadingStatus=1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting again from page 1 makes the answer replace the list.
                mPageCurrent = 1;
                String page=String.valueOf(mPageCurrent);
                mPresenter.getDiscoverySearch(mUid,page, PAGE_SIZE,mKeyWord);
                loadingStatus = 0;

            }
        });
    }

    private void initPresenter() {
        mPresenter = new SearchDiscoveryPresenter(this);
        // The first page goes out while loadingStatus is still 0, so its answer takes the refresh
        // branch.
        mPageCurrent = 1;
        mPresenter.getDiscoverySearch(mUid,String.valueOf(mPageCurrent),PAGE_SIZE,mKeyWord);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchDiscoveryBean datas) {
        if (datas.getCode() == 200) {
            // An empty page on refresh clears the old items. On load-more it switches the footer
            // to no-more-data.
            if (datas.getData().getResult().size() == 0) {
                if (loadingStatus==0){
                    // The layout field is nulled on unbind, so an answer that arrives after the
                    // view is gone skips the indicator.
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
                // The counter moves only past a page that had items. An empty page leaves it
                // alone, so the next load-more asks for the same page again.
                mPageCurrent++;
                if (loadingStatus==0){
                    mAdapter.updateData(datas.getData().getResult());
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishRefresh(true);
                    }
                }else {
                    // Keeps the earlier pages and adds this one after them.
                    mAdapter.appendData(datas.getData().getResult());
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                }
            }
        } else {
            // A non-200 code closes both indicators with true, because this branch does not look
            // at loadingStatus.
            showShortText("错误码" + datas.getCode());
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void onRequestFailed(Throwable datas) {
        showShortText("获取发现搜索网络失败");
        LogUtil.i("SearchDiscoveryFragment", "获取发现搜索网络失败" + datas);
        if (mSrlRefreshLayout != null) {
            // Both indicators are finished as failed. mPageCurrent is unchanged, so a retry asks
            // for the same page.
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }
}
