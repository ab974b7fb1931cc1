/*
 * Shows the user's team chats as a list loaded in pages of 20. The first page is requested on
 * init. A pull to refresh asks for page 1, and load-more asks for the page after mPageCurrent.
 * Replies reach getMyTeamSuccess with their page number, and only a code-200 reply hands data to
 * the adapter and moves mPageCurrent. Tapping a team opens its session through NimUIKit when it
 * has an id. initRecyclerView must run before initListener, which sets the adapter's click
 * listener.
 */
package com.cydevan.tianshuaicampus.im.ui;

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

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.im.adapter.MyTeamAdapter;
import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;
import com.cydevan.tianshuaicampus.im.presenter.MyTeamPresenter;
import com.cydevan.tianshuaicampus.im.view.MyTeamViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

/**
 * 我的群聊界面
 */
public class MyTeamActivity extends BaseActivity implements MyTeamViewImpl {

    private static final String TAG = "MyTeamActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mIBtnBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout srlRefreshLayout;
    @BindView(R.id.rv_my_team)
    RecyclerView rvMyTeam;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout celEmptyLayout;

    private MyTeamAdapter mAdapter;
    /**
     * Pages are 1-based. mPageCurrent is the last page loaded successfully, 0 before any has.
     */
    private final int PAGE_SIZE = 20;
    private int mPageCurrent = 0;
    private String mUid;

    private MyTeamPresenter mPresenter;

    /**
     * 启动我的群聊
     * @param mContext
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyTeamActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Cached here for the refresh and load-more requests.
        mUid = UserConfig.getUid(mContext);
        mTvToolbarTitle.setText("我的群聊");
        initRecyclerView();
        initPresenter();
        initListener();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvMyTeam.setLayoutManager(manager);
        rvMyTeam.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        mAdapter = new MyTeamAdapter(mContext);
        rvMyTeam.setAdapter(mAdapter);
    }

    private void initPresenter() {
        mPresenter = new MyTeamPresenter(this);
        // mPageCurrent is still 0 here, so this asks for page 1.
        mPresenter.getMyTeam(UserConfig.getUid(mContext), mPageCurrent + 1, PAGE_SIZE);

    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        // 结束当前界面
        mIBtnBack.setOnClickListener(v -> finish());
        // 刷新加载监听
        srlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after pages 1 and 2 succeed, mPageCurrent is 2 and this asks for page
                // 3. If page 3 fails, the next load-more asks for 3 again.
                mPresenter.getMyTeam(mUid, mPageCurrent + 1, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1. mPageCurrent becomes 1 only when that page
                // succeeds.
                mPresenter.getMyTeam(mUid, 1, PAGE_SIZE);
            }
        });
        // 点击群聊项
        mAdapter.setListener(bean -> {
            String teamId = bean.getTid();
            // An empty or null id opens nothing and shows a short message.
            if (!TextUtils.isEmpty(teamId)) {
                NimUIKit.startTeamSession(mContext, teamId);
            } else {
                showShortText("该群聊已经不存在");
            }
        });
    }


    /**
     * 显示空布局，正在加载数据
     */
    @Override
    public void showProgress() {
        celEmptyLayout.setInProgress();
    }

    /**
     * 加载完成，隐藏空布局，正常显示布局
     */
    @Override
    public void hideProgress() {
        celEmptyLayout.setChildrenVisible();
    }

    @Override
    public void getMyTeamSuccess(MyTeamBean bean, int page) {
        switch(bean.getCode()) {
            case 200:
                // The adapter receives the page number, the page size and both layouts. How a page
                // is merged, and how the refresh state ends on success, is left to it.
                mAdapter.appendDataWithCurrentPage(bean.getData().getResult(), page,
                        PAGE_SIZE, srlRefreshLayout, celEmptyLayout);
                // Updated only after a 200 reply, so a failed page is requested again.
                mPageCurrent = page;
                break;
            // Only 401 gets a message. Every non-200 code ends the refresh or load-more.
            case 401:
                showShortText(401 + " 参数缺失");
                // fall through
            default:
                srlRefreshLayout.finishRefresh(false);
                srlRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void getMyTeamFailed(Throwable e) {
        showShortText("请求异常");
        // Both are finished because this handler cannot tell whether a refresh or a load-more was
        // in progress.
        srlRefreshLayout.finishRefresh(false);
        srlRefreshLayout.finishLoadMore(false);
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
