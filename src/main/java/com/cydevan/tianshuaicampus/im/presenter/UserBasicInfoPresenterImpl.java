/*
 * Requests the profile screen makes: load a user's profile, or delete a contact.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface UserBasicInfoPresenterImpl {

    void getUserBasicInfo(String uid, String toUid);

    void deleteContacts(String fromId, String toId);

}
