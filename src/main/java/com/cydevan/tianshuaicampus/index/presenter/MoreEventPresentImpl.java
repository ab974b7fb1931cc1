package com.cydevan.tianshuaicampus.index.presenter;

/**
 * More-events request with type, page size, last id, user and current page.
 */
public interface MoreEventPresentImpl {
    void getMoreEvent(String typeId, int pageSize, String lastId, String userId, int currentPage);
}
