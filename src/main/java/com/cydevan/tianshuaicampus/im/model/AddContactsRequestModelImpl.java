/*
 * Contract for sending a friend invite from one uid to another.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface AddContactsRequestModelImpl {
    void sendAddContactsRequest(String fromUid, String toUid, String inviteMsg);
}
