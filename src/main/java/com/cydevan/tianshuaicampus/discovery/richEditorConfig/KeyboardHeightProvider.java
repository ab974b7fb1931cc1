/*
 * Reports soft keyboard height changes to one observer. The constructor builds the zero-width
 * popup and hooks a layout listener to it. start shows the popup once the activity's content view
 * has a window; after that, each layout pass recomputes the height and notifies only on a change.
 * close detaches observer and listener and dismisses the popup.
 */
package com.cydevan.tianshuaicampus.discovery.richEditorConfig;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * Measures the soft keyboard: an invisible full-height popup that resizes with the keyboard is
 * laid over the activity; the part of the screen below the popup's visible area is the keyboard.
 * Call start() once the activity's views are attached and close() when done.
 */
public class KeyboardHeightProvider extends PopupWindow {

    private final Activity mActivity;
    private final View mPopupView;
    private final View mParentView;
    private KeyboardHeightObserver mObserver;
    /**
     * -1 is never a measured height, so the first layout pass always reports, even when the
     * keyboard is hidden and the height is 0.
     */
    private int mLastHeight = -1;
    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = this::handleOnGlobalLayout;

    public KeyboardHeightProvider(Activity activity) {
        super(activity);
        mActivity = activity;
        LinearLayout popupView = new LinearLayout(activity);
        // Zero width with full height means the popup covers no touch area, while its visible
        // frame still spans the screen vertically.
        popupView.setLayoutParams(new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupView = popupView;
        setContentView(mPopupView);
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard appears, so the bottom
        // of its visible frame marks the keyboard's top edge.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A transparent drawable, so the popup itself draws nothing visible.
        setBackgroundDrawable(new ColorDrawable(0));
        mParentView = activity.findViewById(android.R.id.content);
        mPopupView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    public void start() {
        // showAtLocation needs the parent's window token, so before attachment this call does
        // nothing and must be repeated later. A call while the popup is already showing is ignored
        // too.
        if (!isShowing() && mParentView.getWindowToken() != null) {
            showAtLocation(mParentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        mObserver = null;
        // Clearing the observer before dismiss means no callback fires during teardown. Once the
        // listener is removed, no later layout is measured.
        mPopupView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        dismiss();
    }

    public void setKeyboardHeightObserver(KeyboardHeightObserver observer) {
        mObserver = observer;
    }

    private void handleOnGlobalLayout() {
        Point screenSize = new Point();
        mActivity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        Rect rect = new Rect();
        mPopupView.getWindowVisibleDisplayFrame(rect);
        // Example: a screen height of 1920 and a visible bottom of 1180 give 740. A frame bottom
        // beyond the screen size would give a negative value, which is clamped to 0.
        int keyboardHeight = Math.max(0, screenSize.y - rect.bottom);
        if (keyboardHeight != mLastHeight) {
            mLastHeight = keyboardHeight;
            if (mObserver != null) {
                // Any orientation other than landscape is reported as portrait.
                int orientation = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
                mObserver.onKeyboardHeightChanged(keyboardHeight, orientation);
            }
        }
    }
}
