/* Stand-in for QMUIDisplayHelper (com.qmuiteam.qmui): dp to px with the context's density. */
package com.qmuiteam.qmui.util;

import android.content.Context;

public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
