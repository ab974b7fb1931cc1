/*
 * ViewPager that treats an IllegalArgumentException thrown while intercepting touches as no
 * interception.
 */
package com.cydevan.gallerypic.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 预览用 ViewPager。PhotoView 双指缩放时 ViewPager 拦截事件会抛 pointerIndex 越界，这里吞掉该异常。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false passes the event on to the child view instead of crashing.
            return false;
        }
    }
}
