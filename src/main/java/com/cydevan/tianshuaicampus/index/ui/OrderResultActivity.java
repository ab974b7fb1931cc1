/*
 * Shows the result of a ticket purchase for one order: event details, a ticket-issuing status and
 * a paged vertical list of rows. On start it asks the presenter for page 1 of the order result.
 * The first successful reply fills the event header and, three seconds later, asks the presenter
 * to issue the ticket; that reply then restyles the status area. The isRequest flag is shared by
 * these callbacks, so one ticket request goes out per successful load until a failure or a
 * retryable ticket error re-arms it. Pull-to-refresh and load-more reuse the same order request
 * with different page numbers.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.adapter.OrderResultAdapter;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;
import com.cydevan.tianshuaicampus.index.presenter.OrderResultPresenter;
import com.cydevan.tianshuaicampus.index.view.OrderResultViewImpl;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

public class OrderResultActivity extends BaseActivity implements OrderResultViewImpl {

    public static final int PAGE_SIZE = 15;
    private static final String TAG = "OrderResultActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.tv_before_time)
    TextView mTvBeforeTime;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_ticket_num)
    TextView mTvTicketNum;
    @BindView(R.id.iv_ticket_status)
    ImageView mIvTicketStatus;
    @BindView(R.id.tv_ticket_status)
    TextView mTvTicketStatus;
    @BindView(R.id.tv_ticket_reason)
    TextView mTvTicketReason;
    @BindView(R.id.rv_event_list)
    RecyclerView mRvEventList;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    //是否需要请求出票
    private boolean isRequest = true;
    private OrderResultAdapter mAdapter;
    /**
     * Read from the launch intent and used by every presenter call and both detail screens; it is
     * null if the activity was started without the orderId extra.
     */
    private String mOrderId;
    private OrderResultPresenter mPresenter;
    //当前页
    private int mPageCurrent = 1;

    /**
     * The extra key "orderId" must match the one read in initIntentExtras.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderResultActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_result;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("购买结果");
        // Extras are read before initPresenter sends the first request with mOrderId, and
        // initRecyclerView runs before initListener because it creates the adapter that
        // initListener attaches to.
        initIntentExtras();
        initRecyclerView();
        initPresenter();
        initRefreshLayout();
        initListener();
    }

    private void initListener() {
        mToolbarIbBack.setOnClickListener(view -> finish());
        // The reason text doubles as the view-tickets button; onRequestSuccess and
        // getTicketSuccess decide whether it is clickable.
        mTvTicketReason.setOnClickListener(view -> {
            TicketInfoActivity.start(mContext, mOrderId);
        });
        mAdapter.setItemListener(eventId -> {
            EventDetailsActivity.start(mContext, eventId);
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager managerHorizontal = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvEventList.setLayoutManager(managerHorizontal);
        // This second setLayoutManager call replaces the horizontal manager, so rows stack
        // vertically.
        LinearLayoutManager managerVertical = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvEventList.setLayoutManager(managerVertical);
        mRvEventList.addItemDecoration(new RecycleViewDivider(
                mContext, 0, 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        ((SimpleItemAnimator) mRvEventList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter = new OrderResultAdapter(mContext);
        mRvEventList.setAdapter(mAdapter);
        mRvEventList.setNestedScrollingEnabled(false);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that returned code 200. For example, after
                // page 2 succeeded this requests 3; if that fails, mPageCurrent stays 2, so the
                // next pull asks for 3 again.
                mPresenter.getOrderResult(mOrderId, PAGE_SIZE, mPageCurrent + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, and mPageCurrent is reset only once that
                // reply succeeds; if isRequest was re-armed by a failure, a successful refresh
                // also schedules a new ticket request.
                mPresenter.getOrderResult(mOrderId, PAGE_SIZE, 1);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new OrderResultPresenter(this);
        // Reset before the first request so that load-more starts from page 2.
        mPageCurrent = 1;
        mPresenter.getOrderResult(mOrderId, PAGE_SIZE, mPageCurrent);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(OrderResultBean bean) {

    }

    @Override
    public void onRequestFailed(Throwable e) {
        // Re-arms the ticket request, so the next successful load, for example after a refresh,
        // schedules getTicket again.
        isRequest = true;
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Fills the header from page 1's event info. startTime must be a numeric timestamp string, or
     * Long.parseLong throws NumberFormatException; the ticket line is the ticket value followed by
     * the count, e.g. "A ×2".
     */
    private void setData(OrderResultBean.DataBean.EventInfoBean bean) {
        mTvEventTitle.setText(bean.getEventTitle());
        mTvBeforeTime.setText("开始时间：" + DateUtils2.timeStampToStr1(Long.parseLong(bean.getStartTime())));
        mTvAddress.setText("活动地址：" + bean.getLocation());
        mTvTicketNum.setText(bean.getTicket() + " ×" + bean.getCount());
    }

    @Override
    public void onRequestSuccess(OrderResultBean orderResultBean, int pageCurrent) {
        switch (orderResultBean.getCode()) {
            case 200:
                // Only getTicketSuccess writes this status text, so the button becomes clickable
                // on a reload after the ticket was issued and stays disabled before that.
                if (TextUtils.equals(mTvTicketStatus.getText().toString(), "出票成功")) {
                    mTvTicketReason.setClickable(true);
                } else {
                    mTvTicketReason.setClickable(false);
                }
                // The flag is cleared as soon as the call is scheduled, so further pages do not
                // queue more ticket requests; new Handler() posts to the calling thread's looper,
                // and the request runs 3000 ms later.
                if (isRequest) {
                    new Handler().postDelayed(() -> {
                        mPresenter.getTicket(mOrderId);
                    }, 3000);
                    isRequest = false;
                }
                // Only page 1 updates the header; later pages just add rows.
                if (pageCurrent == 1) {
                    setData(orderResultBean.getData().getEventInfo());
                }
                // This branch does not finish the refresh layout itself but hands it to the
                // adapter with the page number and size; mPageCurrent changes only here, after
                // success.
                mAdapter.appendDataWithCurrentPage(orderResultBean.getData().getResult(), pageCurrent, PAGE_SIZE, mSrlRefreshLayout, null);
                mPageCurrent = pageCurrent;
                break;
            // Non-200 codes leave mPageCurrent and isRequest unchanged and end both refresh and
            // load-more as failed, so the indicators stop.
            case 202:
                showShortText("获取出票信息失败");
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(false);
                    mSrlRefreshLayout.finishRefresh(false);
                }
                break;
            case 401:
                showShortText("参数缺失");
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(false);
                    mSrlRefreshLayout.finishRefresh(false);
                }
                break;
            default:
                showShortText("请求失败 " + orderResultBean.getCode());
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(false);
                    mSrlRefreshLayout.finishRefresh(false);
                }
                break;
        }
    }

    /**
     * Each handled code sets the status area differently; codes not listed change nothing.
     */
    @Override
    public void getTicketSuccess(UniversalBean universalBean) {
        switch (universalBean.getCode()) {
            case 200:
                // Issued: the reason text becomes a clickable bordered button that opens the
                // ticket screen, 120dp wide with 9dp vertical padding, both converted to pixels.
                mIvTicketStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ticket_success));
                mTvTicketStatus.setText("出票成功");
                mTvTicketReason.setText("查看票券");
                mTvTicketReason.setClickable(true);
                mTvTicketReason.setWidth(DensityUtils.dp2px(mContext, 120f));
                mTvTicketReason.setPadding(0,DensityUtils.dp2px(mContext, 9f),0,DensityUtils.dp2px(mContext, 9f));
                mTvTicketReason.setTextColor(ContextCompat.getColor(mContext,R.color.blueMain339EF0));
                mTvTicketReason.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_btn_blue_round_corners_12_line_339ef0));
                break;
            case 202:
                mIvTicketStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ticket_error));
                mTvTicketReason.setClickable(false);
                mTvTicketStatus.setText("出票失败");
                mTvTicketReason.setText("二维码生成失败，刷新重试");
                // Only this ticket failure re-arms isRequest, so a refresh retries issuing, as the
                // message tells the user; 401 and 505 leave it false.
                isRequest = true;
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 505:
                // Sold out is not retried: isRequest stays false, so refreshing does not ask
                // again.
                mIvTicketStatus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ticket_error));
                mTvTicketReason.setClickable(false);
                mTvTicketStatus.setText("出票失败");
                mTvTicketReason.setText("票已售罄");
                break;
        }
    }

    @Override
    public void getTicketError(Throwable e) {
        // Like a failed order request, this re-arms the ticket request for the next successful
        // load.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
        isRequest = true;
    }
}
