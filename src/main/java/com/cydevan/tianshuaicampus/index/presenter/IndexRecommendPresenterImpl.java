/*
 * Declares the user-only request and the paged request, whose page size is a string.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface IndexRecommendPresenterImpl {

    void getRecommendInfo(String userId);

    void getUpData(String userId, String pageSize, int pageCurrent);
}
