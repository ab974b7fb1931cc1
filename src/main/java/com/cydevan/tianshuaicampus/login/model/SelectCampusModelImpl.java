package com.cydevan.tianshuaicampus.login.model;

/**
 * Declares the paged list, refresh and search requests that SelectCampusModel runs asynchronously.
 */
public interface SelectCampusModelImpl {
    void requestUniversityList(String name , int pageCurrent , int pageSize);
    void updateData(int pageSize);
    void searchCampus(String name , int pageCurrent , int pageSize);
}
