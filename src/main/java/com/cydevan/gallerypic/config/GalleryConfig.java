/*
 * Immutable picker settings, filled by Builder and read by GalleryPickActivity. Builder defaults
 * are a limit of 9, a file path of "/Gallery/Pictures", an empty pathList, flags off and no
 * loader, callback or provider. The constructor copies each value and fixes the limit for
 * single-select.
 */
package com.cydevan.gallerypic.config;

import com.cydevan.gallerypic.inter.IHandlerCallBack;
import com.cydevan.gallerypic.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图配置，由 Builder 构建后交给 GalleryPick。
 */
public class GalleryConfig {

    private ImageLoader imageLoader;
    private IHandlerCallBack iHandlerCallBack;
    private String provider;
    private List<String> pathList;
    private boolean multiSelect;
    private int maxSize;
    private boolean crop;
    private boolean showCamera;
    private String filePath;

    private GalleryConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        iHandlerCallBack = builder.iHandlerCallBack;
        provider = builder.provider;
        pathList = builder.pathList;
        multiSelect = builder.multiSelect;
        // 单选时最多一张
        maxSize = builder.multiSelect ? builder.maxSize : 1;
        crop = builder.crop;
        showCamera = builder.showCamera;
        filePath = builder.filePath;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    public String getProvider() {
        return provider;
    }

    public List<String> getPathList() {
        return pathList;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private String provider;
        private List<String> pathList = new ArrayList<>();
        private boolean multiSelect;
        private int maxSize = 9;
        private boolean crop;
        private boolean showCamera;
        private String filePath = "/Gallery/Pictures";

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /** FileProvider 的 authority，拍照与裁剪时用来生成 content uri */
        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        /** 已选图片，打开时预先勾选 */
        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /**
         * maxSize is stored even when multiSelect is false, but the constructor then replaces it
         * with 1.
         */
        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        /** 单选后裁剪为正方形 */
        public Builder crop(boolean crop) {
            this.crop = crop;
            return this;
        }

        public Builder isShowCamera(boolean isShowCamera) {
            this.showCamera = isShowCamera;
            return this;
        }

        /** 拍照与裁剪结果的存放目录（应用外部存储目录下） */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Nothing is checked here; a missing loader or provider only fails when the activity uses
         * it.
         */
        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
