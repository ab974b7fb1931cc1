/*
 * Shows a paged, pull-to-refresh list of discovery posts requested with type "2" for the user id
 * kept in preferences. init builds the list and adapter, attaches the refresh and load-more
 * listener, wires item buttons to the profile and detail screens, then creates the presenter,
 * which makes the first request for page 1. The presenter answers through onRequestSuccess or
 * onRequestFailed. Only a code-200 answer feeds the adapter and moves mCurrentPage; every other
 * outcome ends the refresh or load-more animation as failed.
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
 * 关注
 */
public class DiscoveryFollowFragment extends BaseFragment implements DiscoveryAllViewImpl {
    private static final String TAG = "DiscoveryFollowFragment";
    /**
     * Sent with every presenter call; the campus tab uses the same presenter and adapter but sends
     * "1".
     */
    private String type = "2";//类型
    @BindView(R.id.rv_follow_discovery)
    RecyclerView mRvFollowDiscovery;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    /**
     * Read from preferences in init and passed unchanged to every request.
     */
    private String uid; //用户id
    private DiscoveryDisplayPresenter mPresenter;
    private DiscoveryDisplayAdapter mAdapter;
    /**
     * Sent as the page size with each request, and handed to the adapter with the page number when
     * results arrive.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Last page that loaded with code 200. Load-more asks for this plus one, so a failed load-more
     * leaves it unchanged and the next pull retries the same page: after page 1 loads, load-more
     * asks for page 2, and if that fails the next pull asks for page 2 again.
     */
    private int mCurrentPage = 1;

    /**
     * 创建实例
     */
    public static DiscoveryFollowFragment newInstance(String str) {
        // The title goes into the fragment arguments under "title", so it is kept when the system
        // re-creates the fragment.
        DiscoveryFollowFragment fragment = new DiscoveryFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", str);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery_follow;
    }

    @Override
    protected void init(View rootView) {
        // Order matters: uid must be set before the first request, and the adapter made in
        // initRecycleView must exist before initListener registers on it and before the first
        // response from initPresenter reaches it.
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
        // Each item button opens another screen, passing either the item's user id or its post id.
        mAdapter.buttonSetOnclick(new DiscoveryDisplayAdapter.OnItemButtonClickListener() {
            @Override
            public void onHomePageClick(DiscoveryInfoBean.DataBean.ResultBean item, int position) {
                //跳转到个人主页
                HomePageActivity.start(mContext,item.getUid());
            }

            @Override
            public void onFreshNewsClick(DiscoveryInfoBean.DataBean.ResultBean item, int position) {
                //跳转详情页
                FreshNewsActivity.start(mContext,item.getId());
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
        // Vertical and not reversed, so the first item of page 1 sits at the top.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        mRvFollowDiscovery.setLayoutManager(manager);
        //添加分割线
        mRvFollowDiscovery.addItemDecoration(new RecycleViewDivider(mContext, 0, 50,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // This one adapter instance is shared by the click listener, load-more and the success
        // handler.
        mAdapter = new DiscoveryDisplayAdapter(mContext);
        mRvFollowDiscovery.setAdapter(mAdapter);
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        // One listener serves both gestures; each goes through the presenter and comes back
        // through the same callbacks.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载更多
                String newsId = mAdapter.getLastItem().getId();
                // Load-more sends the id of the last shown post together with the next page
                // number.
                mPresenter.getDiscoveryInfo(uid, newsId, PAGE_SIZE, type, mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 through updateData, while paging goes through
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
        // First load makes the same call as pull-to-refresh.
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
        // Branches on the code inside the body, so a response that did arrive can still count as a
        // failure here.
        switch (bean.getCode()) {
            case 200:
                //请求成功
                List<DiscoveryInfoBean.DataBean.ResultBean> resultsBeans = bean.getData().getResult();
                mAdapter.appendDataWithCurrentPage(resultsBeans, currentPage, PAGE_SIZE, mSmartRefreshLayout,
                        mEmptyLayout);
                // Stored only after the adapter has taken the page, so the next load-more requests
                // currentPage + 1.
                mCurrentPage = currentPage;
                break;
            case 401:
                //参数缺失
                showShortText("参数缺失");
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request; the null check covers a response that
                // arrives after unbind has cleared the view fields.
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
        // Reached with the thrown error instead of a response; after the message and log it ends
        // both animations as failed, the same as a non-200 code.
        showShortText("请求异常");
        //打印异常日志
        LogUtils.e(e, e.getMessage(), TAG);
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh(false);
            mSmartRefreshLayout.finishLoadMore(false);
        }
    }
}
