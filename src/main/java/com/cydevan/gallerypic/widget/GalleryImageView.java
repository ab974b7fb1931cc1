/*
 * An ImageView that is always as tall as it is wide.
 */
package com.cydevan.gallerypic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 选图网格中的图片，高度取宽度，保持正方形。
 */
public class GalleryImageView extends ImageView {

    public GalleryImageView(Context context) {
        super(context);
    }

    public GalleryImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both dimensions, so a cell measured 360 px wide is also 360
        // px high.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
