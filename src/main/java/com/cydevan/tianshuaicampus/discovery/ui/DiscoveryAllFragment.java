/*
 * Shows a paged list of discovery items with pull-to-refresh and load-more, and serves as the view
 * for DiscoveryDisplayPresenter. init reads the uid, builds the list and its adapter, wires the
 * refresh and item-click listeners, and then creates the presenter, which requests page 1. The
 * presenter reports back through onRequestSuccess with the page number, and the adapter adds that
 * page and ends the refresh state. mCurrentPage records the last page loaded, and onResume reloads
 * page 1.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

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
import com.cydevan.tianshuaicampus.discovery.adapter.DiscoveryDisplayAdapter;
import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.discovery.presenter.DiscoveryDisplayPresenter;
import com.cydevan.tianshuaicampus.discovery.view.DiscoveryAllViewImpl;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.List;

public class DiscoveryAllFragment extends BaseFragment implements DiscoveryAllViewImpl {
    private static final String TAG = "DiscoveryAllFragment";
    @BindView(R.id.rv_all_discovery)
    RecyclerView mRvAllDiscovery;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    private DiscoveryDisplayPresenter mPresenter;
    private DiscoveryDisplayAdapter mAdapter;
    /**
     * Sent with each request and handed to the adapter along with the page number.
     */
    public static final int PAGE_SIZE = 20;
    private String uid;
    /**
     * Sent as the type of every request; this class never changes it.
     */
    private String type = "0";
    /**
     * The page from the last successful response; load-more asks for the page after it.
     */
    private int mCurrentPage = 1;

    public static DiscoveryAllFragment newInstance(String title) {
        DiscoveryAllFragment fragment = new DiscoveryAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_all;
    }

    @Override
    protected void init(View rootView) {
        uid = SPUtils.getUid(mContext);

        // The list must be set up before initListener because that is where mAdapter is created.
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initListener() {
        //设置监听
        mAdapter.buttonSetOnclick(new DiscoveryDisplayAdapter.OnItemButtonClickListener() {
            @Override
            public void onHomePageClick(DiscoveryInfoBean.DataBean.ResultBean discoveryInfo, int position) {
                //跳转到个人主页
                HomePageActivity.start(mContext, discoveryInfo.getUid());
            }

            @Override
            public void onFreshNewsClick(DiscoveryInfoBean.DataBean.ResultBean discoveryInfo, int position) {
                //跳转到资讯界面
                FreshNewsActivity.start(mContext, discoveryInfo.getId());
            }

            @Override
            public void onSupportClick(DiscoveryInfoBean.DataBean.ResultBean discoveryInfo, int position) {

            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL
                , false);
        mRvAllDiscovery.setLayoutManager(linearLayoutManager);
        mRvAllDiscovery.addItemDecoration(new RecycleViewDivider(mContext, 0, 50,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new DiscoveryDisplayAdapter(mContext);
        mRvAllDiscovery.setAdapter(mAdapter);
    }
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                String did = mAdapter.getLastItem().getId();
                mPresenter.getDiscoveryInfo(uid, did, PAGE_SIZE, type,mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                mPresenter.updateData(uid, PAGE_SIZE, type, 1);
            }
        });
    }
    private void initPresenter() {
        mPresenter = new DiscoveryDisplayPresenter(this);
        mPresenter.updateData(uid, PAGE_SIZE, type, 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, for example after returning from
        // FreshNewsActivity or HomePageActivity.
        mPresenter.updateData(uid, PAGE_SIZE, type, 1);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(DiscoveryInfoBean discoveryInfoBean, int currentPage) {
        int code = discoveryInfoBean.getCode();
        // On a code other than 200, both refresh and load-more end as failed so their indicators
        // stop, and the list stays as it was; the null check covers views that were already
        // unbound.
        if (code != 200) {
            if(mSmartRefreshLayout != null){
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
            }
            return;
        }
        List<DiscoveryInfoBean.DataBean.ResultBean> data = discoveryInfoBean.getData().getResult();
        // The adapter gets the page, the page size and both layouts, so it can decide how to place
        // the data and show the empty layout or end the refresh.
        mAdapter.appendDataWithCurrentPage(data, currentPage, PAGE_SIZE, mSmartRefreshLayout, mEmptyLayout);
        // Set only after a successful append, so a failed load-more retries the same page.
        mCurrentPage = currentPage;
    }

    @Override
    public void onRequestSuccess(DiscoveryInfoBean discoveryInfoBean) {

    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(), TAG);
        // Ends both indicators as failed, the same as a non-200 response.
        if(mSmartRefreshLayout != null){
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }

}
