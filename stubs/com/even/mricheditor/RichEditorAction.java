/*
 * Stand-in for mricheditor's RichEditorAction (com.even.mricheditor): drives the editor page
 * (assets/richEditor.html) loaded in a WebView by calling its JavaScript functions.
 */
package com.even.mricheditor;

import android.webkit.WebView;

import org.json.JSONObject;

public class RichEditorAction {
    private final WebView mWebView;

    public RichEditorAction(WebView webView) {
        mWebView = webView;
    }

    private void js(String function, Object... args) {
        StringBuilder call = new StringBuilder(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                call.append(',');
            }
            call.append(args[i] instanceof String ? JSONObject.quote((String) args[i]) : String.valueOf(args[i]));
        }
        mWebView.evaluateJavascript(call.append(");").toString(), null);
    }

    public void command(ActionType type) {
        js("exec", type.command, type.value == null ? "" : type.value);
    }

    public void undo() {
        js("exec", "undo", "");
    }

    public void redo() {
        js("exec", "redo", "");
    }

    public void foreColor(String color) {
        js("exec", "foreColor", color);
    }

    public void backColor(String color) {
        js("exec", "backColor", color);
    }

    public void lineHeight(double height) {
        js("lineHeight", height);
    }

    public void createLink(String text, String url) {
        js("createLink", text, url);
    }

    public void insertHtml(String html) {
        js("insertHtml", html);
    }

    public void insertImageData(String name, String base64) {
        js("insertImageData", name, base64);
    }

    /** 页面把当前 HTML 交给 callback，callback 再交给 listener */
    public void refreshHtml(RichEditorCallback callback, RichEditorCallback.OnGetHtmlListener listener) {
        callback.setOnGetHtmlListener(listener);
        js("refreshHTML");
    }
}
