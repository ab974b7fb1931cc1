package com.cydevan.tianshuaicampus.index.presenter;

/**
 * Single request that loads user labels for a version string.
 */
public interface IndexFragmentPresenterImpl {

    void getUserLabel(String version);
}
