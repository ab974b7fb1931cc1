/*
 * Shows the combined search results for one keyword and lets the user follow or unfollow entries
 * in that list. init reads the stored user id and the keyword argument, builds the list and
 * adapter, wires the adapter's follow callback to the presenter, creates the presenter (which
 * starts the first search when there is a keyword) and subscribes to the app-wide RxBus. Search
 * answers arrive in onRequestSuccess and replace the adapter's data. Follow answers arrive in
 * setFollowSuccess, which patches one row in place and posts a bus event. A type-3 bus event
 * re-runs the same search.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.adapter.SearchAllAdapter;
import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.index.presenter.SearchAllPresenter;
import com.cydevan.tianshuaicampus.index.view.SearchAllViewImpl;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Description : 全部搜索列表页面
 */

public class SearchAllFragment extends BaseFragment implements SearchAllViewImpl{
    private static final String TAG = "SearchAllFragment";
    @BindView(R.id.rv_all_search)
    RecyclerView mRvAllSearch;
    /**
     * Read from shared preferences in init and sent with every search and follow request.
     */
    private String mUid;
    private SearchAllPresenter mPresenter;
    /**
     * Taken from the "keyWord" argument; when it is null or empty, neither init nor a bus event
     * starts a search.
     */
    private String mKeyWord;
    private SearchAllAdapter mAdapter;
    private RxBus mRxBus;

    /**
     * The title and keyword go into the arguments bundle rather than fields, so they are still
     * there when the system re-creates the fragment.
     */
    public static SearchAllFragment newInstance(String title, String keyWord) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("keyWord", keyWord);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_all;
    }

    @Override
    protected void init(View view) {
        mUid = SPUtils.getUid(mContext);
        // The key must match newInstance exactly, including the capital W; getArguments() is null
        // if the fragment was built without newInstance.
        mKeyWord = getArguments().getString("keyWord");
        // The adapter must exist before initListener attaches its follow callback to it.
        initRecycleView();
        initListener();
        // The follow lambda reads mPresenter only when a row is tapped, so creating the presenter
        // after the listener is fine.
        initPresenter();
        initRxBus();
    }

    private void initPresenter() {
        mPresenter = new SearchAllPresenter(this);
        if (!TextUtils.isEmpty(mKeyWord)) {
            mPresenter.getAllSearch(mUid, mKeyWord);
        }
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvAllSearch.setLayoutManager(manager);
        mRvAllSearch.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                2, ContextCompat.getColor(mContext, R.color.grayBottomF3)));//添加分割线
        //消除刷新动画闪
        ((SimpleItemAnimator) mRvAllSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new SearchAllAdapter(mContext);
        mRvAllSearch.setAdapter(mAdapter);
    }

    private void initListener(){
        // The adapter hands back the followed id, the row position and the row bean; the presenter
        // returns position and bean to setFollowSuccess so the same row can be patched.
        mAdapter.setFollowListener((followId, position, bean) -> {
            mPresenter.setFollow(mUid,followId,position,bean);
        });
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(SearchAllBean datas) {
        // Only code 200 touches the list; any other code leaves it as it is and shows nothing.
        if (datas.getCode() == 200) {
            mAdapter.updateData(datas.getData().getResult());
        }
    }

    @Override
    public void onRequestFailed(Throwable datas) {
        showShortText("获取全部搜索网络失败：" + datas);
        LogUtil.i("SearchAllFragment", "获取全部搜索网络失败" + datas);
    }

    @Override
    public void setFollowSuccess(FollowedBean datas, int position, SearchAllBean.DataBean.ResultBean resultBean) {
        // Code 200 updates the row; 202 and 401 only show a message; any other code does nothing.
        switch (datas.getCode()) {
            case 200:
                // Status 1 or 2 sets the flag to "1" and status 3 or 4 sets it to "0". Any other
                // status leaves the flag unchanged, but the row is still redrawn and the event
                // still posted. Example: status 3 sets "0" and redraws only the row at position.
                switch (datas.getData().getStatus()) {
                    case 1:
                    case 2:
                        resultBean.setIsFollow("1");
                        break;
                    case 3:
                    case 4:
                        resultBean.setIsFollow("0");
                        break;
                }
                mAdapter.updateData(resultBean,position);
                // Tells other subscribers that follow data changed.
                rxBus();
                LogUtil.i("关注成功","SearchAllFragment");
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void setFollowError(Throwable datas) {
        showShortText("请求异常");
        LogUtils.e(datas,datas.getMessage(),"SearchAllFragment");
    }

    /**
     *  分发关注数据变化通知，更新用户搜索列表页面
     */
    private void rxBus(){
        // Posts a type-4 event. This fragment's own subscriber reloads only on type 3, so when it
        // receives this event it takes the default branch and logs it.
        RxBus.getInstanceBus().post(new CommonEvent<>(4,"用户关注数据变化，更新用户搜索列表"));
    }

    /**
     * 监听rxBus通知消息，更新全部搜索列表
     */
    private void initRxBus(){
        mRxBus = RxBus.getInstanceBus();
        Disposable subscription = mRxBus.doSubscribe(CommonEvent.class, new Consumer<CommonEvent>() {
            @Override
            public void accept(CommonEvent commonEvent) {
                int type = commonEvent.getType();
                String msg = commonEvent.getData();
                switch (type) {
                    // Re-runs the search with the same user id and keyword; the answer comes back
                    // through onRequestSuccess and replaces the whole list.
                    case 3:
                        if (!TextUtils.isEmpty(mKeyWord)) {
                            mPresenter.getAllSearch(mUid, mKeyWord);
                        }
                        LogUtils.i(msg, "rxBus全部搜索更新");
                        break;
                    default:
                        LogUtils.e("未找到相关消息类型", "rxBus");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors from the subscription are only logged.
                LogUtils.e(throwable.getMessage(), TAG);
            }
        });
        // The disposable is handed to the bus, keyed by this fragment, instead of being kept in a
        // field here.
        mRxBus.addSubscription(this, subscription);
    }
}
