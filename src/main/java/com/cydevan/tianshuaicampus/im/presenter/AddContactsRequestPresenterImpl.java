/*
 * Single-operation contract the view uses to send a contact request.
 */
package com.cydevan.tianshuaicampus.im.presenter;

public interface AddContactsRequestPresenterImpl {
    void sendAddContactsRequest(String userId, String friendId, String content);
}
