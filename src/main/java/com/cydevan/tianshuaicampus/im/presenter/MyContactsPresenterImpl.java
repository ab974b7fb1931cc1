package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for loading the contacts of the user identified by the uid.
 */
public interface MyContactsPresenterImpl {
    void getContacts(String uid);
}
