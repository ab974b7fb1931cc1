/*
 * Lets the user pick a city from a list read out of city.json, shown in a RecyclerView whose
 * position 0 is a header and whose later positions are the cities in list order. HotCityPresenter
 * fetches hot cities and answers through onRequestSuccess or onRequestFailed, while a one-shot
 * AMap location fix is handed to the adapter through setLocation. The side letter bar and the list
 * follow each other: touching a letter scrolls to the first city with that pinyin initial and
 * flashes the letter in mTvCenter, and scrolling moves the bar's highlight. Tapping a city posts
 * it on RxBus and closes the screen, and typed searches are kept in two SharedPreferences history
 * slots.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.event.messages.CommonParameterListEvent;
import com.cydevan.tianshuaicampus.index.adapter.SelectCityAdapter;
import com.cydevan.tianshuaicampus.index.entity.CityInfoBean;
import com.cydevan.tianshuaicampus.index.entity.HotCityBean;
import com.cydevan.tianshuaicampus.index.presenter.HotCityPresenter;
import com.cydevan.tianshuaicampus.index.view.SelectCityViewImpl;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LocalJsonResolutionUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

import java.util.List;

public class SelectCityActivity extends BaseActivity implements SelectCityViewImpl, AMapLocationListener {
    private static final String TAG = "SelectCityActivity";
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.et_input_city)
    EditText mEtInputCity;
    @BindView(R.id.ib_delete_text)
    ImageButton mIbDeleteText;
    @BindView(R.id.tv_select_btn)
    TextView mTvSelectBtn;
    @BindView(R.id.rl_city_list)
    RecyclerView mRlCityList;
    @BindView(R.id.side_navigation)
    SideLitterBarView mSideNavigation;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    /**
     * Main-thread handler used only to hide mTvCenter after a delay, which is why updateWord can
     * clear its whole queue.
     */
    private Handler mHandler;
    private LinearLayoutManager mLayoutManager;
    /**
     * Cities in adapter order; a city at index i sits at list position i + 1 because of the
     * header.
     */
    private List<CityInfoBean.AllCityBean> mCityBeanList;
    private SelectCityAdapter mAdapter;
    private HotCityPresenter mPresenter;
    /**
     * Current location client; it is replaced on each location retry and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected void init(Bundle instanceState) {
        mHandler = new Handler();
        initLocation();
        initRecyclerView();
        // initListener must come after initRecyclerView because it attaches to mAdapter, which is
        // created there; initPresenter comes last so the hot-city callback finds the adapter in
        // place.
        initListener();
        initPresenter();
    }

    private void initListener() {
        mAdapter.setClickListener(new SelectCityAdapter.OnClickListener() {
            @Override
            public void onLocationClick() {
                initLocation();
            }

            @Override
            public void onHistoryClick(String city) {
                // A history entry only fills the input box; the user still confirms it with the
                // select button.
                mEtInputCity.setText(city);
            }

            @Override
            public void onCityClick(String city) {
                // The event is posted before finish so subscribers receive the choice as this
                // screen closes.
                rxBus(city);
                finish();
            }
        });
        mIbBack.setOnClickListener(v -> finish());
        mIbDeleteText.setOnClickListener(v -> mEtInputCity.setText(""));
        mTvSelectBtn.setOnClickListener(v -> {
            if(TextUtils.isEmpty(mEtInputCity.getText())){
                showShortText("请输入内容！");
            }else{
                mAdapter.isSelect(mEtInputCity.getText().toString());
                mAdapter.notifyDataSetChanged();
                // Two-slot history: empty slots fill in the order 1 then 2, and once both are set
                // the new text goes to slot 1, the old slot 1 moves to slot 2 and the old slot 2
                // is dropped. Example: slot1 A, slot2 B and input C give slot1 C, slot2 A.
                String historyCity1 = SPUtils.getString(mContext, "historyCity1", "");
                String historyCity2 = SPUtils.getString(mContext, "historyCity2", "");
                if(TextUtils.isEmpty(historyCity1)){
                    SPUtils.put(mContext, "historyCity1", mEtInputCity.getText().toString());
                }else if(TextUtils.isEmpty(historyCity2)){
                    SPUtils.put(mContext, "historyCity2", mEtInputCity.getText().toString());
                }else{
                    SPUtils.put(mContext, "historyCity1", mEtInputCity.getText().toString());
                    SPUtils.put(mContext, "historyCity2", historyCity1);
                }
                KeyBoardUtils.closeKeybord(mEtInputCity, mContext);
            }
        });
        // 导航的监听
        mSideNavigation.setListener(s -> {
            // Guards against getAllcity having returned null, since updateListView walks the list.
            if(mCityBeanList != null){
                //根据关键字来更新中间显示和列表
                updateWord(s);
                updateListView(s);
            }
        });
        mRlCityList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 滚动的监听，通过列表的滚动来改变导航清单选中的状态
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Returns -1 when nothing is laid out, hence the check below.
                // Position 0 is the header, so city i sits at position i + 1.
                int firstVisibleItem = manager.findFirstVisibleItemPosition();
                // Rows below 1 are the header or nothing laid out, so the highlight only changes
                // while a city row is on top; for example, row 5 maps to city index 4 and its
                // upper-cased pinyin initial.
                if(mCityBeanList != null && mCityBeanList.size() > 0 && firstVisibleItem >= 1 ){
                    String pinyin = mCityBeanList.get(firstVisibleItem - 1).getPinyin();
                    String trim = pinyin.substring(0, 1).trim().toUpperCase();
                    mSideNavigation.setTouchIndex(trim);
                }
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRlCityList.setLayoutManager(mLayoutManager);
        mRlCityList.addItemDecoration(new RecycleViewDivider(mContext, 0, 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new SelectCityAdapter(mContext);
        mRlCityList.setAdapter(mAdapter);
        // The parsed order is what both the letter lookup and the scroll tracking index into.
        String json = LocalJsonResolutionUtils.getJson(mContext, "city.json");
        CityInfoBean cityInfoBean = LocalJsonResolutionUtils.onJsonToObject(json, CityInfoBean.class);
        mCityBeanList = cityInfoBean.getAllcity();
        mAdapter.updateData(mCityBeanList);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SelectCityActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    private void initPresenter() {
        mPresenter = new HotCityPresenter(this);
        // Starts the hot-city request; its result arrives through onRequestSuccess or
        // onRequestFailed.
        mPresenter.getHotCity();

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * 200 fills the hot cities of the list header; any other code is shown.
     */
    @Override
    public void onRequestSuccess(HotCityBean data) {
        if(data.getCode() != 200){
            showShortText("错误码：" + data.getCode());
        }else{
            mAdapter.setTopData(data);
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // A failure only toasts and logs; the list from city.json stays usable without hot cities.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * 更新中间的展示区
     */
    private void updateWord(String word) {
        // Each call restarts the hide timer, so the letter stays visible until 500 ms after the
        // last touch: touches at 0 and 300 ms hide it at 800 ms, not at 500 ms.
        mTvCenter.setText(word);
        // 显示
        mTvCenter.setVisibility(View.VISIBLE);
        // 清除之前的所有任务
        mHandler.removeCallbacksAndMessages(null);
        // 延时
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 在主线程延时一段时间后执行让控件隐藏
                mTvCenter.setVisibility(View.GONE);
            }
        }, 500);

    }

    private void updateListView(String word) {
        // 遍历城市列表获取到应该item所在的位置
        for (int x = 0; x < mCityBeanList.size(); x++) {
            // The first city whose pinyin starts with the touched letter wins, and its row is x +
            // 1 because of the header; if no city matches, the list does not move. Example: the
            // first city starting with B at index 12 brings row 13 to the top.
            String pinyin = mCityBeanList.get(x).getPinyin();
            String trim = pinyin.substring(0, 1).trim().toUpperCase();
            if (word.equals(trim)) {
                // 参数一所在的位置,参数2 偏移量 --->让item置顶
                mLayoutManager.scrollToPositionWithOffset(x + 1, 0);
                break;
            }
        }
    }
    private void initLocation() {
        // Tear down any previous client so that only one client is running and calling back here
        // when the user retries.
        if(mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(mContext);
        //声明定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        //为定位客户端绑定监听回调接口
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //仅定位一次
        option.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if(aMapLocation != null){
            // Error code 0 means success; any other code is only logged and leaves the adapter
            // unchanged.
            if(aMapLocation.getErrorCode() == 0){
                String city = aMapLocation.getCity();
                if(!TextUtils.isEmpty(city)){
                    // Drops the last character of the city name before showing it, so a
                    // 3-character name keeps its first 2 and a 1-character name becomes empty.
                    String s = city.substring(0, city.length() - 1);
                    mAdapter.setLocation(s);
                }
            }else{
                //当前状态
                LogUtil.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }

    }
    @Override
    protected void onDestroy() {
        // Release the location client before the activity's own teardown.
        if(mLocationClient != null){
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
    /**
     * 发送选中城市事件
     */
    private void rxBus(String city) {
        // The event carries code 8 and the city in both value arguments; an RxBus subscriber
        // matching that code receives the choice.
        CommonParameterListEvent<String> event = new CommonParameterListEvent<>(8, city, city);
        RxBus.getInstanceBus().post(event);
    }

}
