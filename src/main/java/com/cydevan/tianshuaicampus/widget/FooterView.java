/*
 * Footer row for a list that shows one of five states chosen by an int code: hidden, tap to load
 * more, loading with a spinner, network problem, or nothing more to load. The spinner and text
 * come from the inflated footer layout; setStatus updates them along with the footer's own
 * visibility, and getStatus returns the last code passed in.
 */
package com.cydevan.tianshuaicampus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.R;

/**
 * 底部view,显示一条类似点击加载更多,正在加载或网络异常等信息
 */
public class FooterView extends LinearLayout {
    private ProgressBar progressBar;
    private TextView textView;

    /**
     * Status codes understood by setStatus; any other value is stored but changes no view.
     */
    public static final int HIDE = 0;
    public static final int MORE = 1;
    public static final int LOADING = 2;
    public static final int BAD_NETWORK = 3;
    public static final int NO_MORE = 4;
    private int curStatus;
    private Context mContext;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public FooterView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view; it must contain footer_loading and
        // footer_text, which setStatus uses directly.
        LayoutInflater.from(mContext).inflate(R.layout.listview_footer, this, true);
        progressBar = (ProgressBar) findViewById(R.id.footer_loading);
        textView = (TextView) findViewById(R.id.footer_text);
        // The footer starts hidden until a caller sets another status.
        setStatus(HIDE);
    }

    public void setStatus(int status) {
        this.curStatus = status;
        switch (status) {
            case HIDE:
                // Only the footer itself is hidden; the spinner and text keep their last
                // visibility until another status shows the footer again.
                setVisibility(GONE);
                break;
            case MORE:
                progressBar.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText("点击加载更多");
                setVisibility(VISIBLE);
                break;
            case LOADING:
                progressBar.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                setVisibility(VISIBLE);
                break;
            case BAD_NETWORK:
                progressBar.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText("网络连接有问题");
                setVisibility(VISIBLE);
                break;
            case NO_MORE:
                progressBar.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText(R.string.footer_end);
                setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    public int getStatus() {
        return curStatus;
    }
}
