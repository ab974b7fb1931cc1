/*
 * Holds the values entered for a student qualification: three path strings for identity documents,
 * the student's name, a campus and an enrollment year. Fields start null and are set one by one
 * through setters, with no validation. The nested Campus pairs an id with a name and can report
 * when either is missing.
 */
package com.cydevan.tianshuaicampus.entity;

import android.text.TextUtils;

public class StudentQualificationBean {
    private String mIdCardFrontPath;
    private String mIdCardBackPath;
    private String mStudentIdCardPath;
    private String mName;
    /**
     * May be null until setCampus runs; test for null before calling isEmpty.
     */
    private Campus mCampus;
    /**
     * Kept as a String, so any text is accepted and nothing checks that it is a number or a
     * plausible year.
     */
    private String mEnrollmentYear;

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

    public String getEnrollmentYear() {
        return mEnrollmentYear;
    }

    public void setEnrollmentYear(String enrollmentYear) {
        mEnrollmentYear = enrollmentYear;
    }

    /**
     * Not interchangeable with AssnQualificationBean.Campus: the two nested classes are distinct
     * types, so one cannot be passed where the other is expected.
     */
    public static class Campus{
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
            // Either part null or of length zero makes the campus empty; Campus("", "A") returns
            // true and Campus("7", "A") returns false.
            return TextUtils.isEmpty(mCampusId) || TextUtils.isEmpty(mCampusName);
        }
    }
}
