/*
 * Holds one shared GalleryConfig in an eagerly created singleton. GalleryPickActivity reads it in
 * onCreate, so the config must be set before open, and a later setGalleryConfig affects the next
 * open.
 */
package com.cydevan.gallerypic.config;

import android.app.Activity;
import android.content.Intent;

import com.cydevan.gallerypic.activity.GalleryPickActivity;

/**
 * 选图入口：GalleryPick.getInstance().setGalleryConfig(config).open(activity)。
 */
public class GalleryPick {

    private static GalleryPick galleryPick = new GalleryPick();

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return galleryPick;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(Activity activity) {
        // Returns without any feedback when the config or its callback is missing.
        if (galleryConfig == null || galleryConfig.getIHandlerCallBack() == null) {
            return;
        }
        activity.startActivity(new Intent(activity, GalleryPickActivity.class));
    }
}
