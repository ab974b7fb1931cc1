/*
 * Lets the user pick a point on an AMap 2D map and returns it through a static callback. The
 * static start method stores the callback and opens the screen. init forwards the saved state to
 * the map view, wires the buttons, and centers the camera on the cached device fix or a fixed
 * fallback point. Each camera move hides the send button and shows a loading text. When a move
 * ends, the map center is stored and reverse-geocoded asynchronously, and the reply fills in the
 * address and shows send. Tapping send passes longitude, latitude and address to the callback and
 * closes the screen.
 */
package com.cydevan.tianshuaicampus.nim.location.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import java.util.List;

/**
 * 地图 Activity，使用高德地图选择并发送位置
 */
public class NimLocationActivity extends BaseActivity implements AMap.OnCameraChangeListener {

  private static final String TAG = "NimLocationActivity";

  @BindView(R.id.toolbar_text_btn)
  TextView mTvSend;
  @BindView(R.id.toolbar_tv_title)
  TextView mToolbarTitle;
  @BindView(R.id.btn_my_location)
  Button mBtnMyLocation;
  @BindView(R.id.mv_map_view)
  MapView mMapView;
  @BindView(R.id.location_info)
  View mPinInfoPanel;
  @BindView(R.id.marker_address)
  TextView mPinInfoTextView;
  /**
   * Created lazily by queryAddress on its first call and reused for every later lookup.
   */
  private GeocodeSearch mGeocodeSearch;
  private AMap mAMap = null;
  /**
   * Null until a reverse-geocode reply arrives, and set back to null when a reply carries no
   * address; sendLocation passes it on unchanged.
   */
  private String mAddressInfo;
  /**
   * Set from the camera target when a move ends, so it describes the map center rather than the
   * device fix.
   */
  private double mLatitude;
  private double mLongitude;
  /**
   * Replaced on each initLocation call, after the previous client is destroyed.
   */
  private AMapLocationClient mLocationClient;

  // 位置提供者回调函数
  private static LocationProvider.Callback mCallback = null;

  /**
   * The callback is held statically, so a second call replaces the first caller's callback;
   * onDestroy clears it.
   */
  public static void start(Context context, LocationProvider.Callback callback) {
    mCallback = callback;
    context.startActivity(new Intent(context, NimLocationActivity.class));
  }

  @Override
  protected void init(Bundle savedInstanceState) {
    // MapView needs the activity lifecycle calls forwarded to it; onResume, onPause,
    // onSaveInstanceState and onDestroy below do the same.
    mMapView.onCreate(savedInstanceState);
    // 设置标题
    mToolbarTitle.setText("我的位置");
    // 初始化发送文字
    mTvSend.setVisibility(View.GONE);
    mTvSend.setText("发送");
    // Shows the loading text and keeps send hidden until the first address lookup returns.
    updateSendStatus(true);
    initListener();
    initMap();
    initLocation();
  }


  /**
   * 点击事件
   */
  private void initListener() {
    // 发送按钮
    mTvSend.setOnClickListener(v -> {
      // Sends the coordinates and address stored at tap time; send is only visible after a geocode
      // reply has arrived.
      sendLocation();
      finish();
    });
    // 定位按钮
    mBtnMyLocation.setOnClickListener(v -> {
      // Rebuilds the location client and moves the camera back to the cached fix or the fallback
      // point.
      initLocation();
    });
  }

  /**
   * 初始化地图 开启地图缩放控件 关闭我的位置按钮
   */
  private void initMap() {
    // Any exception during map setup is only printed and not rethrown.
    try {
      mAMap = mMapView.getMap();
      // 注册高德地图监听
      mAMap.setOnCameraChangeListener(this);
      UiSettings uiSettings = mAMap.getUiSettings();
      // 显示缩放控件
      uiSettings.setZoomControlsEnabled(true);
      // 关闭高德地图定位按钮
      uiSettings.setMyLocationButtonEnabled(false);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  /**
   * 定位功能 初始化高德定位
   */
  private void initLocation() {
    AMapLocationClientOption locationOption = new AMapLocationClientOption();
    // 设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
    locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
    // 获取一次定位结果
    locationOption.setOnceLocationLatest(true);
    // 设置定位间隔,单位毫秒
    locationOption.setInterval(30000);
    // 修改HTTP超时时间
    locationOption.setHttpTimeOut(10000);
    // 创建定位客户端
    if (mLocationClient != null) {
      // Destroying the old client keeps repeated taps on the location button from leaving several
      // clients running.
      mLocationClient.onDestroy();
    }
    mLocationClient = new AMapLocationClient(mContext);
    // 设置定位参数
    mLocationClient.setLocationOption(locationOption);
    // 启动定位
    mLocationClient.startLocation();
    // 获取上次已知的位置
    AMapLocation myLocation = mLocationClient.getLastKnownLocation();
    // 地图缩放级别
    float zoomLevel = getIntent().getIntExtra("zoom_level", 15);
    LatLng latLng;
    if (myLocation == null) {
      // 北京 坐标
      latLng = new LatLng(39.909230, 116.397428);
    } else {
      // 获取自己经纬度
      latLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
    }

    // Tilt and bearing of 0 give a flat, north-up view centered on latLng.
    CameraUpdate cameraUpdate = CameraUpdateFactory
        .newCameraPosition(new CameraPosition(latLng, zoomLevel, 0, 0));
    // 移动视角
    mAMap.moveCamera(cameraUpdate);
  }


  /**
   * 发送状态 加载中 位置正确信息 发送按钮控件
   */
  private void updateSendStatus(boolean isLoading) {
    // true shows the loading text and hides send; false shows the address or a placeholder and
    // shows send, even when no address was found.
    if (isLoading) {
      mPinInfoTextView.setText(R.string.location_loading);
      mTvSend.setVisibility(View.GONE);
    } else {
      mPinInfoTextView.setText(TextUtils.isEmpty(mAddressInfo) ? "该位置信息暂无" : mAddressInfo);
      mTvSend.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 发送位置
   */
  private void sendLocation() {
    // With no callback (never set, or cleared by onDestroy) the send tap only closes the screen.
    if (mCallback != null) {
      mCallback.onSuccess(mLongitude, mLatitude, mAddressInfo);
    }
  }

  /**
   * 地图视角移动中
   */
  @Override
  public void onCameraChange(CameraPosition cameraPosition) {
    // Fires repeatedly while the map moves, and each call hides send so that an address from
    // before the drag cannot be sent mid-drag.
    Log.d(TAG, "onCameraChange: " + cameraPosition.target.latitude + "," + cameraPosition.target.longitude);
    updateSendStatus(true);
  }

  /**
   * 地图视角移动结束，获取移动后经纬度
   */
  @Override
  public void onCameraChangeFinish(CameraPosition cameraPosition) {
    // The camera target is the map center, which is used as the picked point.
    LatLng latLng = cameraPosition.target;
    mLatitude = latLng.latitude;
    mLongitude = latLng.longitude;
    // 通过经纬度获取地址信息
    queryAddress(mLatitude, mLongitude);
    // The lookup is asynchronous, so mAddressInfo still holds the previous result or null here.
    // Send stays hidden until onRegeocodeSearched shows the reply.
    updateSendStatus(true);
  }

  /**
   * 根据经纬度查询位置信息
   * 方法内监听是否查询到
   */
  private void queryAddress(double latitude, double longitude) {
    // The listener is attached once, and every reply writes the shared mAddressInfo, so if replies
    // arrive out of order the last one to arrive wins.
    if (mGeocodeSearch == null) {
      mGeocodeSearch = new GeocodeSearch(mContext);
      mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
        @Override
        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
          // 查询失败时结果可能为空
          RegeocodeAddress regeocodeAddress = regeocodeResult == null ? null : regeocodeResult.getRegeocodeAddress();
          // getFormatAddress may return an empty string; updateSendStatus then shows the
          // placeholder text while mAddressInfo stays empty.
          mAddressInfo = regeocodeAddress == null ? null : regeocodeAddress.getFormatAddress();
          LogUtils.d(mAddressInfo, TAG);
          updateSendStatus(false);
        }

        @Override
        public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
          // This class never starts a forward geocode, so this callback only logs any addresses it
          // receives.
          List<GeocodeAddress> geocodeAddressList = geocodeResult.getGeocodeAddressList();
          for (int i = 0; i < geocodeAddressList.size(); i++) {
            GeocodeAddress geocodeAddress = geocodeAddressList.get(i);
            LogUtils.d(geocodeAddress.getFormatAddress(), TAG);
          }
        }
      });
    }
    LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
    // 200 is the search radius in meters around the point, and "autonavi" tells the query that the
    // point uses AMap's own coordinate system.
    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
    mGeocodeSearch.getFromLocationAsyn(query);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mMapView.onDestroy();
    if (mLocationClient != null) {
      mLocationClient.onDestroy();
      mLocationClient = null;
    }
    // Clears the static callback so that it is not held after the screen is gone.
    mCallback = null;
  }

  @Override
  protected void onResume() {
    super.onResume();
    mMapView.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
    mMapView.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    mMapView.onSaveInstanceState(outState);
  }

  @Override
  protected int getLayoutId() {
    // The layout must contain all six ids that the view binding looks up.
    return R.layout.activity_nim_location;
  }
}
