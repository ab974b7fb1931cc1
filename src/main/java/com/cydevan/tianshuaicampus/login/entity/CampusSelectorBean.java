/*
 * A mutable holder for one row of the campus selection list. Every field has a setter, and one
 * class serves every row type, carrying a type code, a title, a campus name and id, and a nested
 * list of hot campuses; fields that a row's code does not set stay null.
 */
package com.cydevan.tianshuaicampus.login.entity;

import java.util.List;

/**
 * 选择学校列表的一行：type 0 标题，1 热门学校，2 学校。
 */
public class CampusSelectorBean {

    private int type;
    private String title;
    private String campusName;
    private String campusId;
    /**
     * A nested list lets a single row hold several hot campuses; each entry pairs a name with an
     * id and can also be built by code through its setters.
     */
    private List<HotCampusBean> hotCampusBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public String getCampusId() {
        return campusId;
    }

    public void setCampusId(String campusId) {
        this.campusId = campusId;
    }

    public List<HotCampusBean> getHotCampusBeans() {
        return hotCampusBeans;
    }

    public void setHotCampusBeans(List<HotCampusBean> hotCampusBeans) {
        this.hotCampusBeans = hotCampusBeans;
    }

    public static class HotCampusBean {

        private String campusName;
        private String campusId;

        public String getCampusName() {
            return campusName;
        }

        public void setCampusName(String campusName) {
            this.campusName = campusName;
        }

        public String getCampusId() {
            return campusId;
        }

        public void setCampusId(String campusId) {
            this.campusId = campusId;
        }
    }
}
