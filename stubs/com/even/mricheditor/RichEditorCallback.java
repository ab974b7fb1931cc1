/*
 * Stand-in for mricheditor's RichEditorCallback (com.even.mricheditor): the JavaScript interface
 * the editor page reports to (the page calls it by the name the app registers, "MRichEditor").
 * Reports arrive on the WebView's bridge thread and are passed on on the main thread.
 */
package com.even.mricheditor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RichEditorCallback {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnGetHtmlListener mOnGetHtmlListener;

    public interface OnGetHtmlListener {
        void getHtml(String html);
    }

    public void setOnGetHtmlListener(OnGetHtmlListener listener) {
        mOnGetHtmlListener = listener;
    }

    public abstract void notifyFontStyleChange(ActionType type, String value);

    @JavascriptInterface
    public void returnHtml(final String html) {
        mMainHandler.post(() -> {
            if (mOnGetHtmlListener != null) {
                mOnGetHtmlListener.getHtml(html);
            }
        });
    }

    /** state: {"bold":true, ..., "formatBlock":"h1"}，每个 ActionType 报 "true"/"false" */
    @JavascriptInterface
    public void updateCurrentStyle(String state) {
        final JSONObject json;
        try {
            json = new JSONObject(state);
        } catch (JSONException e) {
            return;
        }
        mMainHandler.post(() -> {
            String block = json.optString("formatBlock").toLowerCase();
            for (ActionType type : ActionType.values()) {
                if (type.value != null) {
                    boolean on = type == ActionType.NORMAL ? !block.matches("h[1-6]|blockquote") : type.value.equals(block);
                    notifyFontStyleChange(type, String.valueOf(on));
                } else if (json.has(type.command)) {
                    notifyFontStyleChange(type, String.valueOf(json.optBoolean(type.command)));
                }
            }
        });
    }
}
