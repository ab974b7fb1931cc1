/*
 * Shows the users who signed up for one event as a paged vertical list with pull-to-refresh and
 * load-more. The event id arrives as the "eid" extra, set by start. Paging uses mLastId as a
 * cursor: "-1" asks for the first page, and after each non-empty page it becomes the id of that
 * page's last user. Every request goes through EventUserListPresenter, which reports back to
 * onRequestSuccess or onRequestFailed. onRequestSuccess replaces or appends the adapter's data and
 * ends whichever refresh or load-more animation is running.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.index.adapter.EventUserListAdapter;
import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;
import com.cydevan.tianshuaicampus.index.presenter.EventUserListPresenter;
import com.cydevan.tianshuaicampus.index.view.EventUserListViewImpl;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

public class EventUserListActivity extends BaseActivity implements EventUserListViewImpl {
    private static final String TAG = "EventUserListActivity";
    /**
     * Page size sent on every request, kept as a string because the presenter takes it as one.
     */
    public static final String PAGE_SIZE = "10";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.rl_user_list)
    RecyclerView mRvUserList;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    /**
     * Paging cursor. It holds "-1" for the first page; otherwise it holds the id of the last user
     * loaded so far.
     */
    private String mLastId = "-1";
    private EventUserListAdapter mAdapter;
    private EventUserListPresenter mPresenter;
    private String mEid;

    /**
     * The "eid" key must match the one read in initIntentExtras.
     */
    public static void start(Context context, String eid) {
        Intent starter = new Intent(context, EventUserListActivity.class);
        starter.putExtra("eid", eid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_user_list;
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        // Null when the activity was started without the extra; it is passed to the presenter as
        // is.
        mEid = intent.getStringExtra("eid");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("已报名");

        // Order matters: extras come first because the first request in initPresenter sends mEid,
        // and initRecyclerView must run before initListener, which attaches to the adapter created
        // there.
        initIntentExtras();
        initRecyclerView();
        initRefreshLayout();
        initListener();
        initPresenter();
    }

    private void initListener() {
        mAdapter.setItemListener(new EventUserListAdapter.OnItemListener() {
            @Override
            public void onItemClick(String uid) {
                //跳转到个人主页
                HomePageActivity.start(mContext, uid);
            }
        });
        mToolbarIbBack.setOnClickListener(view -> finish());
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManagerUser = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvUserList.setLayoutManager(layoutManagerUser);
        // This vertical manager is the one the list keeps.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvUserList.setLayoutManager(layoutManager);
        mRvUserList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        //解决动画问题
        ((SimpleItemAnimator) mRvUserList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new EventUserListAdapter(mContext);
        mRvUserList.setAdapter(mAdapter);
    }

    /**
     * 设置刷新规则
     */
    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //上拉加载
                mPresenter.getEventUserList(mEid, mLastId, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                mLastId = "-1";
                mPresenter.getEventUserList(mEid, mLastId, PAGE_SIZE);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new EventUserListPresenter(this);
        //初始化第一次数据
        mLastId = "-1";
        // The first load runs through the same path as a pull-to-refresh.
        mPresenter.getEventUserList(mEid, mLastId, PAGE_SIZE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(EventUserListBean bean) {
        // Code 200 carries data, 401 means a parameter was missing, and any other code only stops
        // the animations.
        switch (bean.getCode()) {
            case 200:
                //请求成功
                int dataNum = bean.getData().getResult().size();
                if (dataNum == 0) {
                    // An empty first page clears the adapter's data and ends the refresh
                    // animation.
                    if (TextUtils.equals(mLastId, "-1")) {
                        mSrlRefreshLayout.finishRefresh(true);
                        mAdapter.updateData(bean.getData().getResult());
                    }
                    // Any empty page, first or later, marks the list as having no more data, so
                    // load-more stops triggering.
                    mSrlRefreshLayout.setNoMoreData(true);
                    mSrlRefreshLayout.finishLoadMore(true);
                } else {
                    // The cursor is still the value that was sent, so "-1" here means this reply
                    // is a first page.
                    if (TextUtils.equals(mLastId, "-1")) {
                        mAdapter.updateData(bean.getData().getResult());
                        mSrlRefreshLayout.finishRefresh(true);
                    } else {
                        mAdapter.appendData(bean.getData().getResult());
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                    // The cursor moves only after the check above. Example: a first page of 10
                    // users whose last id is "57" sets mLastId to "57"; the next load-more sends
                    // "57" and appends the reply.
                    mLastId = bean.getData().getResult().get(dataNum - 1).getId();
                }
                break;
            case 401:
                //参数缺失
                showShortText("参数缺失");
                // Both animations are finished because this branch cannot tell whether a refresh
                // or a load-more was running.
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
            default:
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }


}
