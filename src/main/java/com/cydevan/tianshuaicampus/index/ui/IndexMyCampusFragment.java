/*
 * Shows a paged list of events for the user's campus, backed by a presenter that calls back into
 * this fragment as its view. init reads the campus name, builds the RecyclerView and adapter,
 * wires pull-to-refresh and load-more, and requests page 1 only when a user id is stored;
 * otherwise it shows a login prompt. Successful responses are handed to the adapter with their
 * page index, which then becomes mCurrentPage, so the next load-more asks for the page after it.
 * Bus events can switch the campus and reload page 1, or clear the list on logout.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.event.messages.CommonParameterListEvent;
import com.cydevan.tianshuaicampus.index.adapter.IndexCommonAdapter;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.presenter.IndexMyCampusPresent;
import com.cydevan.tianshuaicampus.index.view.IndexCampusViewImpl;
import com.cydevan.tianshuaicampus.login.activity.SelectCampusActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import io.reactivex.disposables.Disposable;

/**
 * A simple {@link Fragment} subclass.
 */
public class IndexMyCampusFragment extends BaseFragment implements IndexCampusViewImpl {

    /**
     * Log tag for request and bus errors.
     */
    private static final String TAG = "IndexMyCampusFragment";
    /**
     * Sent to the presenter as a string and also given to the adapter, which receives both the
     * page index and this size with each appended page.
     */
    private static final int PAGE_SIZE = 15;
    @BindView(R.id.rv_event_list_view)
    RecyclerView mRvEventListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.tv_campus)
    TextView mTvCampus;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.cel_empty_layout_rv)
    CustomEmptyLayout mRvEmptyLayout;

    private IndexMyCampusPresent mPresent;
    private IndexCommonAdapter mAdapter;
    /**
     * Campus sent with every request; first read from UserConfig in init.
     */
    private String mCampusName;
    /**
     * Updated only after a successful response, to the page index that response reports, so a
     * failed load-more leaves it unchanged and the next pull asks for the same page again; e.g.
     * after page 2 succeeds, load-more asks for page 3.
     */
    private int mCurrentPage = 1;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public IndexMyCampusFragment() {
    }

    /**
     * Sets no arguments Bundle, so getArguments() in the type 5 bus handler returns null for an
     * instance made only by this factory.
     */
    public static IndexMyCampusFragment newInstance() {
        return new IndexMyCampusFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_my_campus;
    }

    /**
     * Order matters: initRecycleView creates mAdapter before initListener sets its item listener,
     * and initPresenter can start a request whose response goes to that adapter.
     */
    @Override
    protected void init(View rootView) {
        mCampusName = UserConfig.getCampusName(mContext);
        mTvCampus.setText(mCampusName);
        initRecycleView();
        initRefreshLayout();
        initPresenter();
        initListener();
        initRxBus();
    }

    private void initListener() {
        // Tapping the campus label opens campus selection; the choice comes back through the bus
        // subscription below.
        mTvCampus.setOnClickListener(view -> SelectCampusActivity.start(mContext));
        // The value the adapter passes for the tapped item is handed on to the event details
        // screen.
        mAdapter.setItemListener(s -> EventDetailsActivity.start(mContext, s));
    }

    /**
     * 初始化RV内容
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvEventListView.setLayoutManager(linearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL, 30, ContextCompat.getColor(mContext,R.color.grayBottomF3));
        mRvEventListView.addItemDecoration(divider);
        mAdapter = new IndexCommonAdapter(mContext);
        mRvEventListView.setAdapter(mAdapter);
        // The adapter is given a background and message to use when it has no items.
        mAdapter.setEmptyLayoutBackgroundId(R.drawable.ic_order_empty);
        mAdapter.setEmptyLayoutMessage("学校还没有举办过活动呢~");

    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The last adapter item's id marks where the next page continues.
                String eventId = mAdapter.getLastItem().getId();
                // Uses the last item's id as the cursor and mCurrentPage + 1 as the page; the page
                // counter moves only when onRequestSuccess reports success.
                mPresent.getCampusEvent(mCampusName,String.valueOf(PAGE_SIZE),eventId,mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 with "-1" as the cursor, the same request the
                // initial load sends; mCurrentPage goes back to 1 once the response arrives.
                mPresent.getCampusEvent(mCampusName,String.valueOf(PAGE_SIZE),"-1",1);
            }
        });
    }

    private void initPresenter() {
        mPresent = new IndexMyCampusPresent(this);
        // With no stored user id, no request is made and the outer empty layout shows a login
        // prompt instead.
        if (!TextUtils.isEmpty(UserConfig.getUid(mContext))) {
            mPresent.getCampusEvent(mCampusName,String.valueOf(PAGE_SIZE),"-1",mCurrentPage);
        } else {
            mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦～", "点击登录");
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
        // The bound views are nulled by unbind, so a callback that arrives after the view is gone
        // skips these calls; both finish calls run because this path does not know whether a
        // refresh or a load-more was pending.
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishLoadMore(false);
            mSrlRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void showProgress() {
        // Puts the outer empty layout into its progress state; hideProgress makes its children
        // visible again.
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();
    }

    /**
     * The subscription is registered under this fragment. Types 11, 6 and 5 carry a campus name and
     * replace mCampusName with it.
     */
    private void initRxBus() {
        RxBus instanceBus = RxBus.getInstanceBus();
        Disposable doSubscribe = instanceBus.doSubscribe(CommonParameterListEvent.class,
                commonParameterListEvent -> {
                    int type = commonParameterListEvent.getType();
                    String name = commonParameterListEvent.getName();
                    switch (type) {
                        // Types 11 and 6 change the campus and reload page 1 but leave the label
                        // text as it is; only type 5 also updates the label and the arguments
                        // Bundle.
                        case 11:
                        case 6:
                            mCampusName = name;
                            mPresent.getCampusEvent(name,String.valueOf(PAGE_SIZE),"-1",1);
                            break;
                        case 5:
                            mCampusName = name;
                            mTvCampus.setText(name);
                            Bundle arguments = getArguments();
                            if (arguments != null) {
                                arguments.putString("campusName",name);
                            }
                            mPresent.getCampusEvent(name,String.valueOf(PAGE_SIZE),"-1",1);
                            break;
                        // On logout the login prompt is shown and the list is emptied; no request
                        // is sent.
                        case 7:
                            LogUtils.d("update moments with logout status","rxBus");
                            mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦~", "点击登录");
                            mAdapter.clearData();
                            break;
                        default:
                            LogUtils.e("未找到相关消息类型", "rxBus");
                            break;
                    }
                }, throwable -> LogUtils.e(throwable.getMessage(), TAG));
        instanceBus.addSubscription(this, doSubscribe);
    }

    /**
     * Left empty; this fragment handles the overload that carries a page index.
     */
    @Override
    public void onRequestSuccess(IndexCommonBean bean) {

    }

    @Override
    public void onRequestSuccess(IndexCommonBean bean, int currentPageIndex) {
        if (bean.getCode() == 200) {
            // The adapter gets the page index and size along with both the refresh layout and the
            // list's own empty layout.
            mAdapter.appendDataWithCurrentPage(bean.getData().getResult(), currentPageIndex, PAGE_SIZE, mSrlRefreshLayout,mRvEmptyLayout);
            // Set only after the data is appended, so mCurrentPage always names the last page
            // loaded successfully.
            mCurrentPage = currentPageIndex;
        } else {
            // Any code other than 200 shows the code and ends both refresh and load-more as
            // failed, leaving mCurrentPage unchanged.
            showShortText("错误码" + bean.getCode());
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishLoadMore(false);
                mSrlRefreshLayout.finishRefresh(false);
            }
        }
    }

}
