/*
 * Shows nearby events for a city, paging by a cursor that holds the id of the last item received.
 * The city starts with a default value, is replaced by a one-shot location lookup or by a bus
 * event, and each change resets the cursor to "-1" and requests the first page. A counter of
 * first-page requests still awaiting an answer, together with the cursor, decides whether a
 * response replaces the list or is appended to it. Each success and failure callback lowers that
 * counter.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.event.messages.CommonParameterListEvent;
import com.cydevan.tianshuaicampus.index.adapter.IndexCommonAdapter;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.presenter.IndexNearbyPresent;
import com.cydevan.tianshuaicampus.index.view.IndexNearbyViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * A simple {@link Fragment} subclass.
 */
public class IndexNearbyFragment extends BaseFragment implements IndexNearbyViewImpl, AMapLocationListener {
    private static final String TAG = "IndexNearbyFragment";
    /**
     * Sent to the presenter as the page size string on every request.
     */
    private static final String PAGE_SIZE = "10";
    @BindView(R.id.tv_campus)
    TextView mTvCity;
    @BindView(R.id.rv_event_list_view)
    RecyclerView mRvEventListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayoutRv;

    private IndexNearbyPresent mPresent;
    private IndexCommonAdapter mAdapter;
    private AMapLocationClient mLocationClient;
    /**
     * Used for requests until a location result or a type 8 bus event replaces it.
     */
    private String mCity = "北京";
    /**
     * "-1" asks for the start of the list; after each non-empty page it holds that page's last
     * item id.
     */
    private String mLastId = "-1";
    /**
     * First-page requests not answered yet. While one is pending, a response replaces the list
     * even though an earlier first page has already moved the cursor.
     */
    private int mFirstPageRequests;
    private RxBus mRxBus;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_nearby;
    }

    /**
     * Stores the title under "title"; the same Bundle later receives "city" from the location
     * callback and from the bus handler.
     */
    public static IndexNearbyFragment newInstance(String title) {
        IndexNearbyFragment fragment = new IndexNearbyFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * initPresenter here requests with whatever mCity holds at this point; the location callback
     * requests again once a city is known.
     */
    @Override
    protected void init(View rootView) {
        initRecycleView();
        initRefreshLayout();
        getArguments();
        initLocation();
        mTvCity.setText(mCity);
        initPresenter();
        initListener();
        initRxBus();
    }

    private void initListener() {
        mTvCity.setOnClickListener(view -> SelectCityActivity.start(mContext));
        mAdapter.setItemListener(s -> EventDetailsActivity.start(mContext, s));
    }

    /**
     * 开启高德地图定位
     */
    private void initLocation() {
        // Registers this fragment as the listener for a single high-accuracy fix and starts it.
        mLocationClient = new AMapLocationClient(mContext);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(locationOption);
        mLocationClient.startLocation();
    }

    /**
     * 初始化RV内容
     */
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvEventListView.setLayoutManager(linearLayoutManager);
        RecycleViewDivider divider = new RecycleViewDivider(mContext, RecyclerView.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.grayBottomF3));
        mRvEventListView.addItemDecoration(divider);
        // Change animations are turned off for list updates; the cast relies on the RecyclerView's
        // default animator being a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRvEventListView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        mAdapter = new IndexCommonAdapter(mContext);
        mRvEventListView.setAdapter(mAdapter);
    }

    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 上拉加载

                mPresent.getNearbyEvent(mCity, PAGE_SIZE, mLastId,1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 下拉刷新
                SPUtils.getCampusId(mContext);
                // Resetting the cursor and counting a pending first page makes the response
                // replace the list rather than append.
                if (mCity != null) {
                    mLastId = "-1";
                    mFirstPageRequests++;
                    mPresent.getNearbyEvent(mCity, PAGE_SIZE, mLastId,1);

                }
            }
        });
    }

    /**
     * Called from init and again from each location result, so it replaces the presenter each
     * time; e.g. after init and one location fix the counter is 2, and both responses are treated
     * as first pages.
     */
    private void initPresenter() {
        mPresent = new IndexNearbyPresent(this);
        mLastId = "-1";
        mFirstPageRequests++;
        mPresent.getNearbyEvent(mCity, PAGE_SIZE, mLastId,1);
    }

    @Override
    public void onRequestSuccess(IndexCommonBean bean) {
        // Decided before the counter is lowered: with the counter at 0 and mLastId "e9" the page
        // is appended; with the counter at 1 or mLastId "-1" it replaces. The counter is kept at 0
        // or above.
        boolean firstPage = mFirstPageRequests > 0 || TextUtils.equals(mLastId, "-1");
        mFirstPageRequests = Math.max(0, mFirstPageRequests - 1);
        if (bean.getCode() == 200) {
            int size = bean.getData().getResult().size();
            if (firstPage) {
                // A non-empty first page replaces the list and moves the cursor to its last id; an
                // empty one clears the list, shows the no-events prompt and leaves the cursor at
                // "-1", so a later load-more also counts as a first page.
                if (size > 0) {
                    mEmptyLayoutRv.setChildrenVisible();
                    mAdapter.updateData(bean.getData().getResult());
                    mLastId = bean.getData().getResult().get(size - 1).getId();
                }else{
                    mAdapter.updateData(bean.getData().getResult());
                    mEmptyLayoutRv.setEmptyView(R.drawable.ic_city_blue_line,"所选城市暂无活动","选择其他城市");
                }
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(true);
                }
            } else {
                // A non-empty next page is appended and advances the cursor; an empty one tells
                // the refresh layout that there is no more data.
                if (size > 0) {
                    mAdapter.appendData(bean.getData().getResult());
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                    mLastId = bean.getData().getResult().get(size - 1).getId();
                } else {
                    if (mSrlRefreshLayout != null) {
                        mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

            }
        } else {
            // The counter has already been lowered above, so an error code does not leave a first
            // page counted as pending.
            showShortText("错误码" + bean.getCode());
            if (mSrlRefreshLayout != null) {
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
            }
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Lowered on failure too, so a failed first-page request does not make later load-more
        // responses replace the list.
        mFirstPageRequests = Math.max(0, mFirstPageRequests - 1);
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    /**
     * 地图定位结果回调
     *
     * @param aMapLocation 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // On success with a city name, mCity becomes that name minus its last character and is stored
        // under "city". On error, mCity keeps its previous value. In both cases the label is set
        // and the list is requested again.
        if (aMapLocation != null) {
            // Error code 0 means the lookup succeeded; on any other code only the error is logged
            // and mCity keeps its value.
            if (aMapLocation.getErrorCode() == 0) {
                //定位类型见AMapLocation.getLocationType()
                int locationType = aMapLocation.getLocationType();
                //获取纬度
                double latitude = aMapLocation.getLatitude();
                //获取经度
                double longitude = aMapLocation.getLongitude();
                //精度误差
                float accuracy = aMapLocation.getAccuracy();
                String city = aMapLocation.getCity();
                //去除城市名称后缀‘市’
                if (!TextUtils.isEmpty(city)) {
                    mCity = city.substring(0, city.length() - 1);
                }
                Bundle arguments = getArguments();
                if (arguments != null) {
                    arguments.putString("city", mCity);
                }
                LogUtil.i(TAG, "纬度" + latitude + "\n经度" + longitude + "\n城市" + aMapLocation.getCity());
            } else {
                //定位失败
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
            //返回当前的位置信息
            mTvCity.setText(mCity);
            // Requests the first page again for the current mCity, even if the lookup failed.
            initPresenter();
        }

    }

    @Override
    public void onDestroy() {
        // The location client is stopped and destroyed before the superclass teardown runs.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
        super.onDestroy();
    }

    /**
     * Only type 8 is handled. It keeps the name in mCity for refresh and load-more, sets the label,
     * stores the name under "city", resets the cursor and reloads page 1 for that name.
     */
    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        Disposable doSubscribe = mRxBus.doSubscribe(CommonParameterListEvent.class, new Consumer<CommonParameterListEvent>() {
            @Override
            public void accept(CommonParameterListEvent commonParameterListEvent) {
                int type = commonParameterListEvent.getType();
                String name = commonParameterListEvent.getName();
                switch (type) {
                    case 8:
                        mCity = name;
                        mTvCity.setText(name);
                        Bundle arguments = getArguments();
                        if (arguments != null) {
                            arguments.putString("city", name);
                        }
                        mLastId = "-1";
                        mFirstPageRequests++;
                        // The name is the same value just stored in mCity, which later refreshes
                        // and load-mores use.
                        mPresent.getNearbyEvent(name, PAGE_SIZE, mLastId, 1);
                        break;
                    default:
                        LogUtils.e("未找到相关消息类型", "rxBus");
                        break;
                }
            }
        }, throwable -> LogUtils.e(throwable.getMessage(), TAG));
        mRxBus.addSubscription(this, doSubscribe);
    }

    /**
     * Progress hooks do nothing here; the empty layout is managed in onRequestSuccess instead.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
