/*
 * Callback the grid uses to draw each image into its cell.
 */
package com.cydevan.gallerypic.inter;

import android.app.Activity;
import android.content.Context;

import com.cydevan.gallerypic.widget.GalleryImageView;

/**
 * 选图网格使用的图片加载器，由调用方提供（如 GlideImageLoader）。
 */
public interface ImageLoader {

    /**
     * width and height are the grid cell size in pixels.
     */
    void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height);

    void clearMemoryCache();
}
