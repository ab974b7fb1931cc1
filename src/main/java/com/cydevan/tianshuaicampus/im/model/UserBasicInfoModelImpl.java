/*
 * Declares the profile fetch and contact removal that UserBasicInfoModel implements.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface UserBasicInfoModelImpl {
    void getUserBasicInfo(String uid, String fid);

    void deleteContacts(String uid, String fid);
}
