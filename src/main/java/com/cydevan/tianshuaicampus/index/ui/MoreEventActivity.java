/*
 * Shows a paged list of events of one type, opened with a type and a title through start. Paging
 * is keyed by both the id of the last item shown and a page number. The first request and each
 * refresh send "-1" and page 1, while load-more sends the last adapter item's id and the page
 * after the last successful one. MoreEventPresent reports back through onRequestSuccess with the
 * page it asked for, and only then is mCurrentPage advanced. Failures finish both refresh and
 * load-more on the layout.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.index.adapter.IndexCommonAdapter;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.presenter.MoreEventPresent;
import com.cydevan.tianshuaicampus.index.view.MoreEventViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.List;

public class MoreEventActivity extends BaseActivity implements MoreEventViewImpl {

    private static final String TAG = "MoreEventActivity";
    @BindView(R.id.rv_event_list_view)
    RecyclerView mRvEventListView;

    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;

    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;

    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;

    private static final int PAGE_SIZE = 15;

    private String mUid;


    /**
     * Read only by the first request in initPresenter. onLoadMore overwrites it from the adapter's
     * last item before each later request.
     */
    private String mLastId = "-1";//用于开始新请求的id 默认-1
    /**
     * Example: after page 1 succeeds this is 1, so load-more asks for page 2. If that answer fails
     * it stays 1, and the next load-more asks for page 2 again.
     */
    private int mCurrentPage = 1;//当前请求完成时的页码 默认1

    private String mType;
    private String mTitle;

    private IndexCommonAdapter mAdapter;

    private MoreEventPresent mPresent;


    /**
     * "type" and "title" are the keys that initIntentExtras reads back.
     */
    public static void start(Context context, String type, String title) {

        Intent starter = new Intent(context, MoreEventActivity.class);

        starter.putExtra("type", type);
        starter.putExtra("title", title);

        context.startActivity(starter);

    }

    private void initIntentExtras() {

        Intent intent = getIntent();

        mType = intent.getStringExtra("type");
        mTitle = intent.getStringExtra("title");

    }

    /**
     * Extras are read before the title is set and before initPresenter sends a request with mType.
     * initRecycleView must run before initListener because it creates mAdapter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

        mUid = SPUtils.getUid(mContext);

        initIntentExtras();

        mToolbarTvTitle.setText(mTitle);

        initRecycleView();

        initRefreshLayout();

        initListener();

        initPresenter();

    }

    private void initListener() {

        mToolbarIbBack.setOnClickListener(v -> finish());

        mAdapter.setItemListener(eid -> EventDetailsActivity.start(mContext,eid));

    }

    private void initRecycleView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvEventListView.setLayoutManager(linearLayoutManager);
        mRvEventListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new IndexCommonAdapter(mContext);
        mRvEventListView.setAdapter(mAdapter);

    }

    private void initRefreshLayout() {

        //刷新
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                IndexCommonBean.DataBean.ResultBean lastItem = mAdapter.getLastItem();
                mLastId = lastItem.getId();
                int currentPage = mCurrentPage + 1;//本次请求页码等于成功请求页码加1
                mPresent.getMoreEvent(mType, PAGE_SIZE, mLastId, mUid, currentPage);//加载更多数据


            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh passes the literal "-1" rather than mLastId, because mLastId may still
                // hold the id from the last load-more.
                int currentPage = 1;//每次刷新相当于提供一组新的item 需要传id-1 和 默认页码1
                mPresent.getMoreEvent(mType, PAGE_SIZE, "-1", mUid, currentPage);//重新加载数据
            }
        });

    }

    private void initPresenter() {
        mPresent = new MoreEventPresent(this);
        mPresent.getMoreEvent(mType, PAGE_SIZE, mLastId, mUid, 1);
    }

    @Override
    public void onRequestSuccess(IndexCommonBean data) {

    }

    @Override
    public void onRequestSuccess(IndexCommonBean data, int currentPage) {

        // A non-200 code finishes both refresh and load-more as failed, because the first load,
        // refresh and load-more all go through getMoreEvent. The null check covers a response that
        // arrives after unbind has set the view field to null.
        if (data.getCode() != 200) {
            showShortText("请求失败"+ data.getCode());
            //代表请求失败，恢复刷新控件状态
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishLoadMore(false);//加载功能
                mSrlRefreshLayout.finishRefresh(false);//刷新功能
            }
        } else {
            // On success the refresh layout is not finished here. It is handed, with the page
            // number, page size and empty layout, to appendDataWithCurrentPage, and only after
            // that is mCurrentPage moved to the page just loaded.
            List<IndexCommonBean.DataBean.ResultBean> result = data.getData().getResult();
            mAdapter.appendDataWithCurrentPage(result, currentPage, PAGE_SIZE, mSrlRefreshLayout, mEmptyLayout);
            mCurrentPage = currentPage;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {

        showShortText("请求异常");
        LogUtils.e(e,e.getMessage(), TAG);

        // Same reset as for a non-200 answer. mCurrentPage is left unchanged, so the next
        // load-more retries the same page.
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishLoadMore(false);//加载功能
            mSrlRefreshLayout.finishRefresh(false);//刷新功能
        }

    }

    /**
     * The two progress callbacks switch the empty layout between its in-progress state and showing
     * its children.
     */
    @Override
    public void showProgress() {
        mEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_event;
    }

}
