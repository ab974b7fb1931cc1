/*
 * Stand-in for ninegrid's NineGridViewClickAdapter (com.lzy.ninegrid): the images of a NineGridView;
 * a tap opens the app's image pager ShowImageFromWebActivity at the tapped big image.
 */
package com.lzy.ninegrid.preview;

import android.content.Context;
import android.content.Intent;

import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

public class NineGridViewClickAdapter {
    private static final String PREVIEW = "com.cydevan.tianshuaicampus.index.ui.ShowImageFromWebActivity";
    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    public void onImageItemClick(Context context, int index) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.getBigImageUrl());
        }
        Intent intent = new Intent();
        intent.setClassName(context, PREVIEW);
        intent.putExtra("imageUrl", urls.get(index));
        intent.putStringArrayListExtra("imageUrlAll", urls);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
