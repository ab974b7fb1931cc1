/*
 * Opens and closes the soft keyboard for a given EditText through the system InputMethodManager.
 */
package com.cydevan.tianshuaicampus.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘的打开与关闭
 */
public class KeyBoardUtils {

    /**
     * 打开软键盘: the EditText takes focus first, so the keyboard types into it.
     */
    public static void openKeybord(EditText editText, Context context) {
        // Makes the field focusable and focuses it before the request, so the keyboard types into
        // this field.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null service makes the call a silent no-op.
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard of the window that holds editText; the field itself does not need
            // focus.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
