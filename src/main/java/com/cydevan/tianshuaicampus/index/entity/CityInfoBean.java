/*
 * Holds a city list that Gson fills from JSON. The top-level "allcity" key maps to a list of
 * AllCityBean entries. Each entry keeps every value as a plain String. The @SerializedName
 * annotations link each underscore-style JSON key to its camel-case field.
 */
package com.cydevan.tianshuaicampus.index.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityInfoBean {

    /**
     * Stays null when the JSON has no "allcity" key. Gson writes fields directly by reflection, so
     * parsing does not depend on the setter.
     */
    @SerializedName("allcity")
    private List<AllCityBean> allcity;

    public List<AllCityBean> getAllcity() {
        return allcity;
    }

    public void setAllcity(List<AllCityBean> allcity) {
        this.allcity = allcity;
    }

    /**
     * One city entry. Every value, including centerx and centery, is stored exactly as the JSON
     * text, so callers must parse any numbers themselves.
     */
    public static class AllCityBean {
        @SerializedName("centerx")
        private String centerx;
        @SerializedName("centery")
        private String centery;
        /**
         * Renaming a field is harmless because the annotation carries the JSON key. Changing the
         * annotation value stops Gson from filling that field, and it silently stays null.
         */
        @SerializedName("city_id")
        private String cityId;
        @SerializedName("district_online")
        private String districtOnline;
        @SerializedName("name")
        private String name;
        @SerializedName("province")
        private String province;
        @SerializedName("zone_online")
        private String zoneOnline;
        @SerializedName("pinyin")
        private String pinyin;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCenterx() {
            return centerx;
        }

        public void setCenterx(String centerx) {
            this.centerx = centerx;
        }

        public String getDistrictOnline() {
            return districtOnline;
        }

        public void setDistrictOnline(String districtOnline) {
            this.districtOnline = districtOnline;
        }

        public String getCentery() {
            return centery;
        }

        public void setCentery(String centery) {
            this.centery = centery;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getZoneOnline() {
            return zoneOnline;
        }

        public void setZoneOnline(String zoneOnline) {
            this.zoneOnline = zoneOnline;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
