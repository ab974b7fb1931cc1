/*
 * Shows a vertical recommendation list with pull-to-refresh and load-more, acting as the view side
 * of IndexRecommendPresenter. init sets up the list, the refresh layout, the presenter and the
 * item click, in that order, and the presenter's first getRecommendInfo call fills the opening
 * set. A refresh asks for that set again and hands it to the adapter's updateData through
 * onRequestSuccess. Load-more asks for numbered pages through getUpData and appends them through
 * onUpDataSuccess. The page counter mPageCurrent is the only paging state, and both paths share
 * it.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.index.adapter.IndexRecommendAdapter;
import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;
import com.cydevan.tianshuaicampus.index.presenter.IndexRecommendPresenter;
import com.cydevan.tianshuaicampus.index.view.IndexRecommendViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

public class IndexRecommendFragment extends BaseFragment implements IndexRecommendViewImpl {

    private static final String TAG = "IndexRecommendFragment";

    @BindView(R.id.rv_search_user_list_view)
    RecyclerView mRvSearchUserListView;

    @BindView(R.id.srl_all_layout)
    SmartRefreshLayout mSrlAllLayout;

    private IndexRecommendAdapter mAdapter;

    //分页请求参数
    private static final String PAGE_SIZE = "15";//每页item数量
    /**
     * Starts at 2 because the opening set comes from getRecommendInfo, which takes no page number.
     * It rises by one only when a load-more answer has code 200, so a page that fails or returns
     * another code is requested again next time.
     */
    private int mPageCurrent = 2;//加载更多时请求的页码
    private IndexRecommendPresenter mPresenter;
    private String mUid;

    /**
     * Wraps txt in the arguments bundle under the key "title".
     */
    public static IndexRecommendFragment newInstance(String txt) {
        IndexRecommendFragment fragment = new IndexRecommendFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", txt);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters: initRecycleView creates mAdapter, which initListener needs, and mUid must be
     * read before initPresenter sends the first request with it.
     */
    @Override
    protected void init(View view) {
        mUid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initPresenter();
        initListener();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(eid -> EventDetailsActivity.start(mContext,eid));
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchUserListView.setLayoutManager(linearLayoutManager);
        mRvSearchUserListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new IndexRecommendAdapter(mContext);
        mRvSearchUserListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        //刷新
        mSrlAllLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends PAGE_SIZE as the string "15" together with the next page number. The
                // counter is not advanced here but in onUpDataSuccess, once the page has arrived.
                mPresenter.getUpData(mUid,PAGE_SIZE, mPageCurrent);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getRecommendInfo(mUid);
                // Resetting to 2 makes the next load-more follow the freshly loaded opening set
                // instead of the old page count.
                mPageCurrent = 2;
            }
        });
    }

    private void initPresenter() {
        mPresenter = new IndexRecommendPresenter(this);
        mPresenter.getRecommendInfo(mUid);
    }

    @Override
    public void onRequestSuccess(IndexRecommendBean data) {
        // Any code other than 200 is shown to the user with its number. The refresh is finished as
        // successful in both branches, so the header closes either way.
        if (data.getCode()!=200){
            LogUtils.d(data.getMessage(),TAG);
            showShortText("获取失败"+data.getCode());
            mSrlAllLayout.finishRefresh(true);
        }else {
            LogUtils.d("获取成功",TAG);
            mAdapter.updateData(data.getData());
            mSrlAllLayout.finishRefresh(true);
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(),TAG);
        mSrlAllLayout.finishRefresh(false);
    }

    @Override
    public void onUpDataSuccess(IndexRecommendBean data) {
        // Code 200 appends the page and moves to the next page number, 202 marks the list as
        // having no more data, and any other code only shows that code. Every case ends the
        // load-more animation.
        switch (data.getCode()) {
            case 200:
                LogUtil.i(TAG, "分页请求成功");
                mAdapter.appendData(data.getData());
                mSrlAllLayout.finishLoadMore(true);
                mPageCurrent++;
                break;
            case 202:
                mSrlAllLayout.setNoMoreData(true);
                mSrlAllLayout.finishLoadMore(true);
                break;
            default:
                showShortText("错误码" + data.getCode());
                mSrlAllLayout.finishLoadMore(true);
                break;
        }
    }

    @Override
    public void onUpDataError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(),TAG);
        mSrlAllLayout.finishLoadMore(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_recommend;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
