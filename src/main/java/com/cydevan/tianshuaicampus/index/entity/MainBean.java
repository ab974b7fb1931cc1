/*
 * Holds update info without a code field: data carries the version code and name, a description
 * and an APK file name, all as strings.
 */
package com.cydevan.tianshuaicampus.index.entity;

/**
 * 版本更新信息。
 */
public class MainBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A String, so parse it before comparing versions; as text, "10" sorts before "9".
         */
        private String versionCode;
        private String versionName;
        private String description;
        private String apkFileName;

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDescription() {
            return description;
        }

        public String getApkFileName() {
            return apkFileName;
        }
    }
}
