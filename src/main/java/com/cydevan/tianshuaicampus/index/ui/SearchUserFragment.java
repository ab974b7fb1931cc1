/*
 * Shows paged user search results for one keyword and lets the user follow or unfollow a listed
 * user. init builds the list and refresh handlers, hooks the adapter's follow clicks to the
 * presenter, requests page 1, and subscribes to the shared RxBus. Page requests share mPageCurrent
 * and loadingStatus with onRequestSuccess, which replaces rows on refresh, appends them on
 * load-more and advances the page only for a non-empty result. A successful follow updates the
 * clicked row in place and posts a type 3 CommonEvent, while a type 4 event reloads the list from
 * page 1.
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
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.adapter.SearchUserAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.index.presenter.SearchUserPresenter;
import com.cydevan.tianshuaicampus.index.view.SearchUserViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import io.reactivex.disposables.Disposable;

/**
 * @Description: 用户搜索
 */
public class SearchUserFragment extends BaseFragment implements SearchUserViewImpl {

    private static final String TAG = "SearchUserFragment";
    @BindView(R.id.rv_search_user_list_view)
    RecyclerView mRvSearchUserListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    /**
     * Rows asked for per page, passed to the presenter as a string.
     */
    public static final String PAGE_SIZE = "5";
    private SearchUserAdapter mAdapter;
    private String mUid;
    /**
     * Set after each page request and read in onRequestSuccess; its initial 0 makes the first load
     * behave like a refresh.
     */
    private int loadingStatus = 0; // 0--下拉刷新 1--上拉加载
    /**
     * Next page to request: starts at 1, reset to 1 by refresh or a type 4 event, raised by one
     * only after a page that came back with rows.
     */
    private int mPageCurrent = 1;
    private SearchUserPresenter mPresenter;
    private String mKeyWord;
    private RxBus mRxBus;

    public static SearchUserFragment newInstance(String title, String keyWord) {
        SearchUserFragment searchUserFragment = new SearchUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // init reads the keyword back under this same key.
        bundle.putString("keyword", keyWord);
        searchUserFragment.setArguments(bundle);
        return searchUserFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_user;
    }

    @Override
    protected void init(View rootView) {
        mUid = SPUtils.getUid(mContext);
        Bundle arguments = getArguments();
        mKeyWord = arguments.getString("keyword");
        // initRecycleView must precede initListener, which sets the follow listener on the adapter
        // it creates.
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
        // Subscribed last, after mPresenter exists, because the event handler calls the presenter.
        initRxBus();
    }

    private void initRecycleView() {
        // 纵向布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvSearchUserListView.setLayoutManager(layoutManager);
        // 分隔线
        mRvSearchUserListView.addItemDecoration(new RecycleViewDivider(mContext,
                0, 2, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // 关闭RecycleView 条目闪烁
        ((SimpleItemAnimator) mRvSearchUserListView.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SearchUserAdapter(mContext);
        mRvSearchUserListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, and with loadingStatus 0 its rows replace
                // the list.
                mPageCurrent = 1;
                String pageNum = String.valueOf(mPageCurrent);
                mPresenter.onGetSearchUser(mUid, pageNum, PAGE_SIZE, mKeyWord);
                loadingStatus = 0;
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the current page without changing it, so a failed or erroring
                // request leaves the same page to be asked for again.
                String pageNum = String.valueOf(mPageCurrent);
                mPresenter.onGetSearchUser(mUid, pageNum, PAGE_SIZE, mKeyWord);
                loadingStatus = 1;
            }
        });
    }

    private void initListener() {
        mAdapter.setFollowListener(new SearchUserAdapter.OnFollowListener() {
            @Override
            public void onFollowCLick(String followUid, int position, SearchUserBean.DataBean.ResultBean mResultBean) {
                // Passing the row's position and bean along lets setFollowSuccess update exactly
                // that row once the presenter answers.
                mPresenter.setFollow(mUid, followUid, position, mResultBean);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new SearchUserPresenter(this);
        mPageCurrent = 1;
        // First request; loadingStatus is still 0, so its rows replace whatever the adapter holds.
        mPresenter.onGetSearchUser(mUid, String.valueOf(mPageCurrent), PAGE_SIZE, mKeyWord);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchUserBean searchUserBean) {
        int code = searchUserBean.getCode();
        // A non-200 code shows the code and closes both header and footer as finished, leaving the
        // rows and mPageCurrent unchanged.
        if (code != 200) {
            showShortText("错误码" + searchUserBean.getCode());
            // The binding sets this field to null on unbind, so a response arriving afterwards
            // skips the layout calls.
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
            }
        } else if (searchUserBean.getData().getResult().size() == 0) {
            // An empty refresh clears the old rows. An empty load-more marks the list as having no
            // more data.
            if (loadingStatus == 0) {
                // 下拉刷新
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(true);
                }
                mAdapter.updateData(searchUserBean.getData().getResult());
            } else {
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            // Example: page 1 returns 5 rows, so mPageCurrent becomes 2 and the next load-more
            // asks for page 2; an empty page 2 leaves it at 2.
            mPageCurrent++;
            if (loadingStatus == 0) {
                // 下拉刷新
                mAdapter.updateData(searchUserBean.getData().getResult());
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(true);
                }
            } else {
                // 上拉加載
                mAdapter.appendData(searchUserBean.getData().getResult());
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(true);
                }
            }
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("获取用户搜索网络失败");
        LogUtil.i(TAG, "获取用户搜索网络失败" + throwable);
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void setFollowSuccess(FollowedBean followedBean, int position, SearchUserBean.DataBean.ResultBean mResultBean) {
        // Only code 200 changes the row; the other codes just show a message.
        int code = followedBean.getCode();
        switch (code) {
            case 200:
                showShortText("关注操作成功");
                int status = followedBean.getData().getStatus();
                // Status 1 or 2 marks the user as followed ("1"), 3 or 4 as not followed ("0");
                // any other status leaves the flag as it was, yet the row is still redrawn and the
                // event still posted.
                switch (status) {
                    case 1:
                    case 2:
                        mResultBean.setIsFollow("1");
                        break;
                    case 3:
                    case 4:
                        mResultBean.setIsFollow("0");
                        break;
                }
                // Redraws only the clicked row instead of reloading the whole list.
                mAdapter.updateData(mResultBean, position);
                // Tells other subscribers that follow state changed; the type 3 event reaches this
                // fragment's own subscriber as well.
                rxBus();
                LogUtil.i("关注成功", TAG);
                break;
            case 401: // 参数缺失
                showShortText("参数缺失");
                break;
            case 202: // 操作失败
                showShortText("操作失败");
                break;
            default: // 其他错误码
                showShortText("错误码" + followedBean.getCode());
                break;
        }
    }

    @Override
    public void setFollowError(Throwable throwable) {
        showShortText("请求异常");
        // Only logs and shows a message, so the row keeps its previous follow state.
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        // Type 4 reloads page 1 as a refresh, replacing the list. This fragment's own type 3
        // post also arrives here and is only logged.
        Disposable disposable = mRxBus.doSubscribe(CommonEvent.class, event -> {
            int type = event.getType();
            String content = event.getData();
            if (type == 4) {
                // 重新加载用户搜索列表
                mPageCurrent = 1;
                String pageNum = String.valueOf(mPageCurrent);
                mPresenter.onGetSearchUser(mUid, pageNum, PAGE_SIZE, mKeyWord);
                // Setting loadingStatus to 0 makes the reloaded page replace the current rows
                // rather than append to them.
                loadingStatus = 0;
                LogUtils.i(content, "rxBus用户搜索更新");
            } else {
                LogUtils.e("未找到相关消息类型", "rxBus");
            }
        }, v -> LogUtils.e(v.getMessage(), TAG));
        // The disposable is registered with the bus under this fragment so the subscription can
        // later be found through it.
        mRxBus.addSubscription(this, disposable);
    }

    private void rxBus() {
        // Type 3 is the code the subscriber in initRxBus only logs; the text is carried as the
        // event's data.
        RxBus.getInstanceBus().post(new CommonEvent<>(3, "用户关注数据变化，更新全部搜索列表"));
    }
}
