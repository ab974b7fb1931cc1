/*
 * Both methods look up the InputMethodManager and return quietly when it is unavailable. They act
 * on the same view chosen by focusedView: the focused view, or the decor view.
 */
package com.cydevan.tianshuaicampus.discovery.richEditorConfig;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘显示/隐藏, for the activity's focused view (or its window when nothing has focus).
 */
public class KeyboardUtils {

    public static void showSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = focusedView(activity);
        // The input method only shows for a view that holds focus, so the chosen view is made
        // focusable and focused first. When nothing had focus, this moves focus onto the decor
        // view.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Every view in a window carries the same window token, so the decor view fallback hides
        // the keyboard just as the focused view would.
        imm.hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
    }

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        return view != null ? view : activity.getWindow().getDecorView();
    }
}
