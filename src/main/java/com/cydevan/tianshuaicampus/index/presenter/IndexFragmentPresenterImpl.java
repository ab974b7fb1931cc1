package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Single request that loads user labels for a user id.
 */
public interface IndexFragmentPresenterImpl {

    void getUserLabel(String userId);
}
