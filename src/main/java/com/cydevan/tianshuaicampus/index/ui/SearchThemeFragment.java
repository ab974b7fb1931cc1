/*
 * Shows paged topic search results for one keyword in a pull-to-refresh list. init reads the user
 * id and keyword, builds the list and the refresh listeners, then creates the presenter, which at
 * once requests page 1. Refresh and load-more both ask the presenter for mPageCurrent and record
 * in loadingStatus which kind of request is pending. The presenter answers through
 * onRequestSuccess or onRequestFailed, which decide whether rows are replaced or appended and how
 * the refresh header or footer is closed; mPageCurrent advances only after a non-empty page.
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
import com.cydevan.tianshuaicampus.index.adapter.SearchThemeAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;
import com.cydevan.tianshuaicampus.index.presenter.SearchThemePresenter;
import com.cydevan.tianshuaicampus.index.view.SearchThemeViewImpl;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * @Description: 话题搜索
 */
public class SearchThemeFragment extends BaseFragment implements SearchThemeViewImpl {

    private static final String TAG = "SearchThemeFragment";
    @BindView(R.id.rv_search_theme_list_view)
    RecyclerView mRvSearchThemeListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;

    /**
     * Rows asked for per page, passed to the presenter as a string.
     */
    public static final String PAGE_SIZE = "5";
    private SearchThemeAdapter mAdapter;
    private String mUid;
    /**
     * Read in onRequestSuccess to choose replace or append; its initial 0 makes the first load
     * from initPresenter behave like a refresh.
     */
    private int loadingStatus = 0; // 0--下拉刷新 1--上拉加载
    /**
     * Next page to request: starts at 1, reset to 1 by refresh, and raised by one only after a
     * page that came back with rows.
     */
    private int mPageCurrent = 1;
    private SearchThemePresenter mPresenter;
    private String mKeyWord;

    public static SearchThemeFragment newInstance(String keyWord) {
        SearchThemeFragment searchThemeFragment = new SearchThemeFragment();
        Bundle bundle = new Bundle();
        // This key must match the one read back in init.
        bundle.putString("keyword", keyWord);
        searchThemeFragment.setArguments(bundle);
        return searchThemeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_theme;
    }

    @Override
    protected void init(View rootView) {
        // User id sent with every search request.
        mUid = SPUtils.getUid(mContext);
        Bundle arguments = getArguments();
        mKeyWord = arguments.getString("keyword");
        // Runs before initPresenter so that mAdapter exists when the first response arrives.
        initRecycleView();
        initRefreshLayout();
        initPresenter();

    }

    private void initRecycleView() {
        // 纵向布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchThemeListView.setLayoutManager(layoutManager);
        // 分隔线
        mRvSearchThemeListView.addItemDecoration(new RecycleViewDivider(mContext,
                0, 2, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // 关闭RecycleView 条目闪烁
        ((SimpleItemAnimator) mRvSearchThemeListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SearchThemeAdapter(mContext);
        mRvSearchThemeListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and with loadingStatus 0 its rows replace
                // the list.
                mPageCurrent = 1;
                String pageNum = String.valueOf(mPageCurrent);
                mPresenter.onGetSearchTheme(mUid, pageNum, PAGE_SIZE, mKeyWord);
                loadingStatus = 0;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the current page without changing it, so a failed or erroring
                // request leaves the same page to be asked for again.
                String pageNum = String.valueOf(mPageCurrent);
                mPresenter.onGetSearchTheme(mUid, pageNum, PAGE_SIZE, mKeyWord);
                loadingStatus = 1;
            }
        });
    }

    private void initPresenter() {
        mPresenter = new SearchThemePresenter(this);
        mPageCurrent = 1;
        // First request; loadingStatus is still 0, so its rows replace whatever the adapter holds.
        mPresenter.onGetSearchTheme(mUid, String.valueOf(mPageCurrent), PAGE_SIZE, mKeyWord);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchThemeBean searchThemeBean) {
        int code = searchThemeBean.getCode();
        // A non-200 code shows the code and closes both header and footer as finished, leaving the
        // rows and mPageCurrent unchanged.
        if (code != 200) {
            showShortText("错误码" + searchThemeBean.getCode());
            // The binding sets this field to null on unbind, so a response arriving afterwards
            // skips the layout calls.
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
            }
        } else if (searchThemeBean.getData().getResult().size() == 0) {
            // An empty refresh clears the old rows. An empty load-more switches the footer to
            // no-more-data.
            if (loadingStatus == 0) {
                // 下拉刷新
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(true);
                }
                mAdapter.updateData(searchThemeBean.getData().getResult());
            } else {
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (loadingStatus == 0) {
                // 下拉刷新
                mAdapter.updateData(searchThemeBean.getData().getResult());
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(true);
                }
            } else {
                // 上拉加載
                mAdapter.appendData(searchThemeBean.getData().getResult());
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(true);
                }
            }
            // Example: page 1 returns 5 rows, so mPageCurrent becomes 2; load-more gets 3 rows for
            // page 2, appends them, and it becomes 3; page 3 comes back empty, the footer shows no
            // more data and it stays 3.
            mPageCurrent++;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("获取话题搜索网络失败");
        LogUtil.i(TAG, "获取话题搜索网络失败" + throwable);
        // Finishing with false marks both the refresh and the load-more as failed, and
        // mPageCurrent is untouched.
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

}
