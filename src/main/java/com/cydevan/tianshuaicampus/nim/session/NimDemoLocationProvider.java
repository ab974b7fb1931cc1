/*
 * Lets the chat UI ask for a location by opening a map picker screen.
 */
package com.cydevan.tianshuaicampus.nim.session;

import android.content.Context;

import com.cydevan.tianshuaicampus.nim.location.activity.NimLocationActivity;
import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * 位置提供者：打开地图选点，选中后经 callback 返回经纬度和地址
 */
public class NimDemoLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        // Returns at once; NimLocationActivity holds the callback and reports the chosen point
        // later.
        NimLocationActivity.start(context, callback);
    }
}
