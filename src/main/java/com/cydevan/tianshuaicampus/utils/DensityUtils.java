package com.cydevan.tianshuaicampus.utils;

import android.content.Context;

/**
 * 单位转换工具
 */
public class DensityUtils {

    /**
     * dp 转 px, rounded to the nearest pixel
     */
    public static int dp2px(Context context, float dpVal) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpVal * density + 0.5f);
    }
}
