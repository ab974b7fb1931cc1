/* Stand-in for NIM UIKit's MsgViewHolderThumbBase: only the thumbnail size rule (half the screen width). */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.res.Resources;

public abstract class MsgViewHolderThumbBase {
    public static int getImageMaxEdge() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
