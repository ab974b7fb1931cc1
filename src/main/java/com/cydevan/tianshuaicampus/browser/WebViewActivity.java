/*
 * Screen that loads the "url" extra into a WebView with JavaScript and DOM storage on. Layout and
 * setup come from the BaseActivity hooks getLayoutId and init. Chrome callbacks drive the progress
 * bar and the toolbar title, and back walks the page history before closing.
 */
package com.cydevan.tianshuaicampus.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;

/**
 * 内置浏览器: shows the page at the "url" extra, with the page title in the toolbar. Back steps
 * through the page history before closing.
 */
public class WebViewActivity extends BaseActivity {

    private WebView mWebView;
    private ProgressBar mProgressBar;
    private TextView mTvTitle;

    /**
     * Entry point that puts the url into the extra that init reads.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ImageButton ibBack = findViewById(R.id.toolbar_ib_back);
        mTvTitle = findViewById(R.id.toolbar_tv_title);
        mProgressBar = findViewById(R.id.pb_web_progress);
        mWebView = findViewById(R.id.wv_web_content);
        ibBack.setOnClickListener(v -> onBackPressed());

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this screen rather than in another browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar stays visible until progress reaches 100.
                mProgressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                mTvTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing extra leaves the WebView blank.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        mWebView.destroy();
        super.onDestroy();
    }
}
