/*
 * Holds the values entered for a company qualification: name, code, contact person, contact phone,
 * email and one path string. It is a plain mutable holder with no checks, so any field may still
 * be null or empty when it is read.
 */
package com.cydevan.tianshuaicampus.entity;

public class CompanyQualificationBean {
    private String mName;
    private String mCode;
    private String mContacts;
    private String mContactsTel;
    private String mEmail;
    /**
     * The only path field here, unlike the association and student beans, which keep three.
     */
    private String mPhotoPath;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getContacts() {
        return mContacts;
    }

    public void setContacts(String contacts) {
        mContacts = contacts;
    }

    public String getContactsTel() {
        return mContactsTel;
    }

    public void setContactsTel(String contactsTel) {
        mContactsTel = contactsTel;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getPhotoPath() {
        return mPhotoPath;
    }

    public void setPhotoPath(String photoPath) {
        mPhotoPath = photoPath;
    }
}
