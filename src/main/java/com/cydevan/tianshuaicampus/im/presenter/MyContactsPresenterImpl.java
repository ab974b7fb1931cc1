package com.cydevan.tianshuaicampus.im.presenter;

/**
 * Contract for loading the contacts of the user identified by the token.
 */
public interface MyContactsPresenterImpl {
    void getContacts(String token);
}
