/*
 * Caches one helper in a static field, and getInstance is synchronized, so concurrent callers
 * cannot build two at once; code that already holds an earlier helper or its service keeps the old
 * root address after a rebuild.
 */
package com.cydevan.tianshuaicampus.network;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * description: 构建 RetrofitService（Gson 解析，RxJava2 返回 Observable）。
 * 接口根地址默认是线上地址，可用系统属性 campus.api.base 改掉；属性变了就按新地址重建。
 */
public class RetrofitHelper {

    private static final String DEFAULT_BASE_URL = "http://api.campus.example/index.php/android/";
    private static RetrofitHelper sInstance;

    private final String mBaseUrl;
    private final RetrofitService mService;

    /**
     * Retrofit's builder throws IllegalArgumentException when baseUrl cannot be parsed or does not
     * end in a slash.
     */
    private RetrofitHelper(String baseUrl) {
        mBaseUrl = baseUrl;
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mService = retrofit.create(RetrofitService.class);
    }

    /** 接口根地址（以 / 结尾） */
    public static String getBaseUrl() {
        // Read from the system properties on every call, so a change takes effect at the next
        // getInstance.
        return System.getProperty("campus.api.base", DEFAULT_BASE_URL);
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        String baseUrl = getBaseUrl();
        // Example: with the property unset, two calls both read the default, so equals holds and
        // the cached helper is returned; once the property names another address, equals fails and
        // a new helper with its own OkHttpClient replaces sInstance.
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new RetrofitHelper(baseUrl);
        }
        return sInstance;
    }

    RetrofitService getService() {
        return mService;
    }
}
