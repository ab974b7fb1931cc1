/*
 * Shows a paged, pull-to-refresh list of campus discovery posts, requested with type "1" for the
 * user id kept in preferences. init sets up the list and adapter, the refresh and load-more
 * listener and the item buttons, and last creates the presenter, which fetches page 1 at once.
 * Results return through onRequestSuccess or onRequestFailed: a code-200 body is appended by the
 * adapter and becomes the current page, while any other code or error shows a message and ends the
 * running animation as failed.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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

/**
 * 校园
 */
public class DiscoveryMyCampusFragment extends BaseFragment implements DiscoveryAllViewImpl {
    private static final String TAG = "DiscoveryMyCampusFragment";
    /**
     * Bound by DiscoveryMyCampusFragment_ViewBinding; null until binding and again after unbind.
     */
    @BindView(R.id.rv_my_campus_discovery)
    RecyclerView mRlMyCampusDiscovery;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    private DiscoveryDisplayAdapter mAdapter;
    private DiscoveryDisplayPresenter mPresenter;
    private String uid;
    /**
     * Sent as the page size on every request and passed to the adapter with the page number on
     * success.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Only moves when a page arrives with code 200, so a failed load-more is retried with the same
     * page number on the next pull.
     */
    private int mCurrentPage = 1;
    /**
     * Request type sent with every call; the follow tab sends "2" through the same presenter.
     */
    private String type = "1";//类型

    /**
     * 创建实例
     */
    public static DiscoveryMyCampusFragment newInstance(String str) {
        // Stores the title in the arguments bundle under "title", which the system keeps across
        // fragment re-creation.
        DiscoveryMyCampusFragment fragment = new DiscoveryMyCampusFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_my_campus;
    }

    @Override
    protected void init(View rootView) {
        // The adapter must be built before initListener registers on it and before initPresenter
        // starts the first request whose result it receives.
        uid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // Item buttons open the profile screen with the item's user id or the detail screen with
        // its post id.
        mAdapter.buttonSetOnclick(new DiscoveryDisplayAdapter.OnItemButtonClickListener() {
            @Override
            public void onHomePageClick(DiscoveryInfoBean.DataBean.ResultBean item, int position) {
                //跳转到个人主页
                HomePageActivity.start(mContext, item.getUid());
            }

            @Override
            public void onFreshNewsClick(DiscoveryInfoBean.DataBean.ResultBean item, int position) {
                //跳转详情页
                FreshNewsActivity.start(mContext, item.getId());
            }

            @Override
            public void onSupportClick(DiscoveryInfoBean.DataBean.ResultBean item, int position) {
            }
        });
    }

    /**
     * 初始化控件及适配器
     */
    private void initRecycleView() {
        // A vertical, non-reversed list, so page 1 starts at the top.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRlMyCampusDiscovery.setLayoutManager(manager);
        //添加分割线
        mRlMyCampusDiscovery.addItemDecoration(new RecycleViewDivider(mContext, 0, 50,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // The only adapter instance; listeners and the success handler all work on it.
        mAdapter = new DiscoveryDisplayAdapter(mContext);
        mRlMyCampusDiscovery.setAdapter(mAdapter);
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载更多
                String newsId = mAdapter.getLastItem().getId();
                // Paging sends the last shown post id and the page after mCurrentPage; for
                // example, with mCurrentPage 3 it asks for page 4.
                mPresenter.getDiscoveryInfo(uid, newsId, PAGE_SIZE, type, mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh goes back to page 1 through updateData rather than
                // getDiscoveryInfo.
                mPresenter.updateData(uid, PAGE_SIZE, type, 1);
            }
        });
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        mPresenter = new DiscoveryDisplayPresenter(this);
        // Initial load uses the same call as pull-to-refresh.
        mPresenter.updateData(uid, PAGE_SIZE, type, 1);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRequestSuccess(DiscoveryInfoBean discoveryInfoBean) {

    }

    @Override
    public void onRequestSuccess(DiscoveryInfoBean bean, int currentPage) {
        // The code in the body decides success; anything but 200 is reported to the user.
        switch (bean.getCode()) {
            case 200:
                //请求成功
                List<DiscoveryInfoBean.DataBean.ResultBean> resultsBeans = bean.getData().getResult();
                mAdapter.appendDataWithCurrentPage(resultsBeans, currentPage, PAGE_SIZE, mSmartRefreshLayout,
                        mEmptyLayout);
                // Recorded after the adapter has the data, so the next load-more requests the
                // following page.
                mCurrentPage = currentPage;
                break;
            case 401:
                //参数缺失
                showShortText("参数缺失");
                // Either a refresh or a load-more may be running, so both are ended; the null
                // check covers a reply arriving after unbind has cleared the fields.
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh(false);
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                break;
            default:
                showShortText("请求失败" + bean.getCode());
                if (mSmartRefreshLayout != null) {
                    mSmartRefreshLayout.finishRefresh(false);
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        // Called instead of onRequestSuccess when the request throws; it ends both animations as
        // failed just like an error code.
        showShortText("请求异常");
        //打印异常日志
        LogUtils.e(e, e.getMessage(), TAG);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
