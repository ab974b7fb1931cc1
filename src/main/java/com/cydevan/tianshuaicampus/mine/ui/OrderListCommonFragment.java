/*
 * Shows one status-filtered, paged list of the user's orders, with pull-to-refresh, load-more,
 * delete and navigation to detail or evaluation screens. init reads the status argument and the
 * stored uid, builds the list and adapter, wires the refresh layout, creates the presenter (which
 * fires the first request), attaches item callbacks and subscribes to the bus. Paging uses mLastId
 * as a cursor: "-1" asks for the first page, and after each non-empty page it becomes the id of
 * that page's last row. Responses come back through the view-interface callbacks, which either
 * replace or append rows depending on whether the cursor was "-1" when the response arrived. Bus
 * events of type 9 or 10 reset the cursor and reload from the first page.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.mine.adapter.OrderListCommonAdapter;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;
import com.cydevan.tianshuaicampus.mine.presenter.OrderListPresenter;
import com.cydevan.tianshuaicampus.mine.view.OrderListCommonViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrderListCommonFragment extends BaseFragment implements OrderListCommonViewImpl {

    private static final String TAG = "OrderListCommonFragment";
    /**
     * Kept as a string because it is passed straight to the presenter as a request parameter; each
     * page asks for five rows.
     */
    public static final String PAGE_SIZE = "5";

    @BindView(R.id.rv_item_list)
    RecyclerView mRvItemList;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;

    private String mStatus;
    /**
     * Paging cursor shared by every load path; "-1" marks a first-page request and decides whether
     * results replace or append.
     */
    private String mLastId = "-1";
    private String mUid;
    private OrderListCommonAdapter mAdapter;
    private OrderListPresenter mPresenter;
    private RxBus mRxBus;
    /**
     * Row index from the most recent delete tap, read only when a delete succeeds. A newer tap
     * overwrites it.
     */
    private int mPosition;

    /**
     * Both values are stored in the arguments, but init reads back only "status".
     */
    public static OrderListCommonFragment newInstance(String title, String status) {
        OrderListCommonFragment fragment = new OrderListCommonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list_common;
    }

    @Override
    protected void init(View view) {
        mStatus = getArguments().getString("status");
        mUid = SPUtils.getUid(mContext);
        // The adapter is created here and is needed by initListener, so this must run first.
        initRecycleView();
        initRefreshLayout();
        // Issues the first page request as soon as the presenter exists.
        initPresenter();
        initListener();
        initRxBus();
    }

    private void initListener() {
        mAdapter.onClickListener(new OrderListCommonAdapter.OnClickListener() {
            @Override
            public void onItemClick(String orderId) {
                OrderDetailActivity.start(mContext, orderId);
            }

            @Override
            public void onDeleteClick(String orderId, int position) {
                // Stored now because the dialog and the server reply come later, and the success
                // callback has only this index to know which row to drop.
                mPosition = position;
                deleteData(orderId);
            }

            @Override
            public void onEvaluateClick(String orderId, String eventId, String eventTitle) {
                AddEvaluateActivity.start(mContext, orderId, eventId, eventTitle);
            }
        });
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current cursor, so the server returns rows after the last one already
                // shown.
                mPresenter.getOrderList(mStatus, mUid, mLastId, PAGE_SIZE);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to "-1" makes the reply go down the replace branch in
                // onRequestSuccess.
                mLastId = "-1";
                mPresenter.getOrderList(mStatus, mUid, mLastId, PAGE_SIZE);
            }
        });
    }

    private void initRecycleView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvItemList.setLayoutManager(manager);
        mRvItemList.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new OrderListCommonAdapter(mContext);
        mRvItemList.setAdapter(mAdapter);
    }

    private void initPresenter() {
        mPresenter = new OrderListPresenter(this);
        // Sets the cursor to "-1" before the first request, so that reply is treated as a first
        // page.
        mLastId = "-1";
        mPresenter.getOrderList(mStatus, mUid, mLastId, PAGE_SIZE);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * The server call happens only when the second dialog action is chosen. The first action just
     * closes the dialog.
     */
    private void deleteData(String orderId) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除订单吗？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    mPresenter.deleteOrder(orderId, mUid);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onRequestSuccess(OrderListBean bean) {
        // Only 200, 202 and 401 are handled. Any other code leaves the list and both refresh
        // indicators unchanged.
        switch (bean.getCode()) {
            case 200:
                int size = bean.getData().getResult().size();
                if (size == 0){
                    // An empty first page clears the rows and shows the empty view. An empty later
                    // page means the end was reached, so further loading is turned off.
                    if (TextUtils.equals(mLastId, "-1")){
                        mEmptyLayout.setEmptyView(R.drawable.ic_order_empty, "目前没有相关订单");
                        mSrlRefreshLayout.finishRefresh(true);
                        mAdapter.updateData(bean.getData().getResult());
                    }else {
                        // Later pages are empty here, but rows already loaded stay visible.
                        mEmptyLayout.setChildrenVisible();
                        mSrlRefreshLayout.setNoMoreData(true);
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                }else {
                    mEmptyLayout.setChildrenVisible();
                    if (TextUtils.equals(mLastId, "-1")){
                        mAdapter.updateData(bean.getData().getResult());
                        mSrlRefreshLayout.finishRefresh(true);
                        // A successful first page re-enables load-more, undoing an earlier
                        // setNoMoreData(true).
                        mSrlRefreshLayout.setNoMoreData(false);
                    }else {
                        mAdapter.appendData(bean.getData().getResult());
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                    // Advances the cursor to the last row's id. For example, a first page of five
                    // rows ending with id "37" sets mLastId to "37", and the next load-more sends
                    // "37". If that reply is empty, no more data is flagged.
                    OrderListBean.DataBean.ResultBean resultBean = bean.getData().getResult().get(size - 1);
                    mLastId = resultBean.getId();
                }
                break;
            case 202:
                // Both finish calls are made because this path cannot tell whether a refresh or a
                // load-more is pending.
                showShortText(bean.getMessage());
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
            case 401:
                showShortText("参数缺失");
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void deleteOrderSuccess(UniversalBean bean) {
        switch (bean.getCode()) {
            case 200:
                showShortText("删除成功！");
                // Removes the row at the index saved on the last delete tap. The list is not
                // reloaded, so the cursor is unchanged.
                mAdapter.removeData(mPosition);
                break;
            case 202:
                showShortText("参数缺失");
                break;
            case 401:
                showShortText("删除失败");
                break;
        }
    }

    @Override
    public void deleteOrderError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        // The subscription is registered under this fragment afterwards, so it can be cancelled
        // together with the fragment's other subscriptions.
        Disposable disposable = mRxBus.doSubscribe(CommonEvent.class, new Consumer<CommonEvent>() {
            @Override
            public void accept(CommonEvent event) {
                int type = event.getType();
                // The event data is read before the type is checked; it is only used for the
                // log line.
                String message = event.getData();
                switch (type) {
                    // Types 9 and 10 share one path: reset the cursor and request the first page
                    // again, which replaces the current rows.
                    case 10:
                    case 9:
                        mLastId = "-1";
                        mPresenter.getOrderList(mStatus, mUid, mLastId, PAGE_SIZE);
                        LogUtils.i(message, "rxBus用户已经取消订单");
                        break;
                    default:
                        LogUtils.e("未找到相关消息类型", "rxBus");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e(throwable.getMessage(), TAG);
            }
        });

        //将观察者添加到容器订阅，方便进行统一的取消订阅
        mRxBus.addSubscription(this, disposable);
    }
}
