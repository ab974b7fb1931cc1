/*
 * Implements the gallery picker's ImageLoader by handing each image path to Glide, which loads it
 * into the given view.
 */
package com.cydevan.tianshuaicampus.widget;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cydevan.gallerypic.inter.ImageLoader;
import com.cydevan.gallerypic.widget.GalleryImageView;
import com.cydevan.tianshuaicampus.R;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, Context context, String path, GalleryImageView imageView, int width, int height) {
        // Caches both source and transformed images on disk, shows the picker placeholder until
        // loading ends, and centre-crops to the view.
        RequestOptions mRequestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.gallery_pick_photo).centerCrop();
        Glide.with(context).load(path).apply(mRequestOptions).into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
