/*
 * Base for screens: subclasses give a layout id and an init step, and onCreate sets the layout,
 * light status bar, view binding and context before calling init. It also offers toasts, a lazily
 * made main-thread Handler, and hides the soft keyboard when a touch starts outside the focused
 * text field.
 */
package com.cydevan.tianshuaicampus.beas;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * @description:全局Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected Unbinder mUnbinder;
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, since binding looks views up in it;
        // init runs last so subclasses see bound views and mContext.
        setContentView(getLayoutId());
        //设置状态栏黑色字体
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mUnbinder = ButterKnife.bind(this);
        mContext = BaseActivity.this;
        init(savedInstanceState);
    }

    /**
     * 给子类 提供初始化界面的方法
     *
     * @param savedInstanceState bundle
     */
    protected abstract void init(Bundle savedInstanceState);

    /**
     * 子类提供 用于初始化布局的 layoutid
     *
     * @return id
     */
    protected abstract int getLayoutId();

    public void showShortText(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLongText(String msg) {
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    protected final Handler getHandler() {
        if (mHandler == null) {
            // Made on first use and reused after, posting to the main thread.
            mHandler = new Handler(getMainLooper());
        }
        return mHandler;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch start is checked, and the event is always passed on, so the tapped view
        // still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when an EditText has focus and the touch lies outside its window bounds: a box at
     * 20,100 sized 300 by 50 keeps the keyboard for a touch at 200,120 but hides it at 200,400;
     * points on the edge count as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     *
     * @param token 窗口token
     */
    private void hideSoftInput(IBinder token) {
        // Skips the call when the view has no window token.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
