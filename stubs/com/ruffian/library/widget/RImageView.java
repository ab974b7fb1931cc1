/* Stand-in for RWidgetHelper's RImageView (com.ruffian.library.widget): a plain ImageView; layouts set no custom attributes on it. */
package com.ruffian.library.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
