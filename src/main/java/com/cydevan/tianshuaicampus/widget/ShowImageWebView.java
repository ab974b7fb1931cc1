/*
 * WebView in which tapping an image in the loaded page opens ShowImageFromWebActivity with that
 * image and every image URL found in the page. It enables JavaScript and registers two bridge
 * objects: parseHTML sends the page's HTML back through local_obj to fill listImgSrc, and
 * setImageClickListener makes each img element call startShowImageActivity through imageListener.
 * Both scripts act on the current document, so the page must be loaded first. parseHTML should
 * also run before a tap; otherwise the list sent is empty or still holds the previous page's URLs.
 */
package com.cydevan.tianshuaicampus.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cydevan.tianshuaicampus.index.ui.ShowImageFromWebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShowImageWebView extends WebView {
    /**
     * Group 1 captures the whole src attribute along with its closing quote, bracket or
     * whitespace; for example, <img src="/a.png" alt> gives src="/a.png".
     */
    private static final String IMAGE_URL_TAG = "<img[^>]*?(src=\"?(.*?)(\"|>|\\s+))";
    private static final String IMAGE_URL_CONTENT = "http:\"?(.*?)(\"|>|\\s+)";

    private List<String> listImgSrc = new ArrayList<>();
    private List<String> listImgUrl = new ArrayList<>();
    private String url;
    private Context context;

    public ShowImageWebView(Context context) {
        super(context);
        init(context);
    }

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowImageWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // 获取WebSettings对象
        WebSettings settings = getSettings();
        // 启用JavaScript
        settings.setJavaScriptEnabled(true);
        getSettings().setDefaultTextEncodingName("UTF-8");

        // 注册JS接口,页面中通过imageListener和local_obj调用
        this.addJavascriptInterface(new MyJavascriptInterface(context), "imageListener");
        this.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
    }

    //解析返回的HTML文本
    public void parseHTML(WebView web) {
        // Runs the script in the given web view, handing the html element's innerHTML, wrapped in
        // head tags, to window.local_obj.showSource.
        web.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    //设置图片点击事件
    public void setImageClickListener() {
        // Sets an onclick handler on each img element present when the script runs; images added
        // to the page later get no handler.
        String jscode = "javascript:(function(){var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{    objs[i].onclick=function()      " +
                "{          window.imageListener.startShowImageActivity(this.src);      }  " +
                "}" +
                "})()";

        this.loadUrl(jscode);
    }


    private class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            getAllImageUrlFromHtml(html);
        }
    }

    /**
     * 从html文档中获取图片url
     */
    private List<String> getAllImageUrlFromHtml(String html) {
        // Both lists are cleared first, so each call replaces the previous results instead of
        // adding to them.
        listImgUrl.clear();
        listImgSrc.clear();
        Pattern pattern = Pattern.compile(IMAGE_URL_TAG);
        Matcher matcher = pattern.matcher(html);
        while (matcher.find()) {
            listImgUrl.add(matcher.group(1));
        }
        getAllImageUrlFormSrcObject(listImgUrl);
        return listImgUrl;
    }

    /**
     * 解析出内容为src=".../..."的url
     */
    private List<String> getAllImageUrlFormSrcObject(List<String> list) {
        for (String str : list) {
            String result = "";
            //如果已是完整地址则直接截取中间字符串
            if (str.contains("://")) {
                result = str.substring(5, str.length() - 1);
                listImgSrc.add(result);
            } else {
                //拼接成完整路径
                result = "http://www.campusportal.example" + str.substring(5, str.length() - 1);
                listImgSrc.add(result);
            }
        }
        return listImgSrc;
    }


    private class MyJavascriptInterface {

        private Context context;

        public MyJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void startShowImageActivity(String url) {
            Intent intent = new Intent();
            intent.putExtra("imageUrl", url);
            // The cast holds because listImgSrc is always created as an ArrayList; the extra
            // carries whatever parseHTML last collected.
            intent.putStringArrayListExtra("imageUrlAll", (ArrayList<String>) listImgSrc);
            intent.setClass(context, ShowImageFromWebActivity.class);
            Log.i("图片路径:",url);
            Log.i("图片路径全：",listImgSrc.toString());
            context.startActivity(intent);
        }
    }
}
