/*
 * Holds the values entered for an association qualification: three path strings for identity
 * documents, the applicant's name, a campus, an association name and a phone number. Every field
 * starts null and changes only through its setter, and nothing here validates, copies or uploads
 * the values. The nested Campus pairs an id with a display name and reports when either part is
 * missing.
 */
package com.cydevan.tianshuaicampus.entity;

import android.text.TextUtils;

public class AssnQualificationBean {
    private String mIdCardFrontPath;
    private String mIdCardBackPath;
    private String mStudentIdCardPath;
    private String mName;
    /**
     * Stays null until setCampus is called, so a completeness check must test for null before
     * calling isEmpty on it.
     */
    private Campus mCampus;
    private String mAssnName;
    private String mTel;

    public String getIdCardFrontPath() {
        return mIdCardFrontPath;
    }

    public void setIdCardFrontPath(String idCardFrontPath) {
        mIdCardFrontPath = idCardFrontPath;
    }

    public String getIdCardBackPath() {
        return mIdCardBackPath;
    }

    public void setIdCardBackPath(String idCardBackPath) {
        mIdCardBackPath = idCardBackPath;
    }

    public String getStudentIdCardPath() {
        return mStudentIdCardPath;
    }

    public void setStudentIdCardPath(String studentIdCardPath) {
        mStudentIdCardPath = studentIdCardPath;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Campus getCampus() {
        return mCampus;
    }

    public void setCampus(Campus campus) {
        mCampus = campus;
    }

    public String getAssnName() {
        return mAssnName;
    }

    public void setAssnName(String assnName) {
        mAssnName = assnName;
    }

    public String getTel() {
        return mTel;
    }

    public void setTel(String tel) {
        mTel = tel;
    }

    /**
     * Static, so a Campus can be built on its own and handed to setCampus; it is a separate type
     * from StudentQualificationBean.Campus even though both have the same shape.
     */
    public static class Campus {
        private String mCampusId;
        private String mCampusName;

        public Campus(String campusId, String campusName) {
            mCampusId = campusId;
            mCampusName = campusName;
        }

        public String getCampusId() {
            return mCampusId;
        }

        public void setCampusId(String campusId) {
            mCampusId = campusId;
        }

        public String getCampusName() {
            return mCampusName;
        }

        public void setCampusName(String campusName) {
            mCampusName = campusName;
        }

        public boolean isEmpty(){
            // True when either part is null or has length zero, for example Campus("3", "") or
            // Campus(null, "A"); Campus("3", "A") gives false, and a string of only spaces counts
            // as present.
            return TextUtils.isEmpty(mCampusId) || TextUtils.isEmpty(mCampusName);
        }
    }
}
