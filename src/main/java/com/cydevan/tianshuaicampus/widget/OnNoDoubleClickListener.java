/*
 * Click listener base class that forwards a click to onNoDoubleClick only when more than the
 * throttle interval has passed since the last forwarded click.
 */
package com.cydevan.tianshuaicampus.widget;

import android.view.View;

/**
 * View点击,防止快速点击
 */
public abstract class OnNoDoubleClickListener implements View.OnClickListener{

    //两次点击按钮之间的点击间隔,默认1000毫秒
    private int mThrottleFirstTime = 1000;

    //上次点击的时间
    private long mLastClickTime = 0;

    public OnNoDoubleClickListener() {
    }

    public OnNoDoubleClickListener(int throttleFirstTime) {
        mThrottleFirstTime = throttleFirstTime;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignored clicks don't reset the timer: accepted at 5000 ms, ignored at 5800, accepted at
        // 6001.
        if(currentTime - mLastClickTime > mThrottleFirstTime){
            mLastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);

}
