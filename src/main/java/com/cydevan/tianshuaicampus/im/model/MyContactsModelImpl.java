/*
 * Contract for loading the contacts of a user by uid.
 */
package com.cydevan.tianshuaicampus.im.model;

public interface MyContactsModelImpl {
    void getContacts(String uid);
}
