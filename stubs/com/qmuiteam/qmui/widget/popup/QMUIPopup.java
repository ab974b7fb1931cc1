/* Stand-in for QMUIPopup (com.qmuiteam.qmui): a PopupWindow shown below an anchor view. */
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class QMUIPopup extends PopupWindow {

    /** direction 在此不区分，总是显示在锚点下方 */
    public QMUIPopup(Context context, int direction) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public ViewGroup.LayoutParams generateLayoutParam(int width, int height) {
        return new FrameLayout.LayoutParams(width, height);
    }

    /**
     * showAsDropDown always places the popup under the anchor, whatever direction the constructor
     * got; QMUI's QMUIPopup instead positions itself above or below by that direction.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
