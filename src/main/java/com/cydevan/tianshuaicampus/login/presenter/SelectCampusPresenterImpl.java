package com.cydevan.tianshuaicampus.login.presenter;

/**
 * All calls are void, and results reach the view later. List and search both page by index and
 * size.
 */
public interface SelectCampusPresenterImpl {

    /**
     * 请求学校列表
     * @param keywords
     * @param pageIndex
     * @param pageSize
     */
    void requestUniversityList(String keywords, int pageIndex, int pageSize);

    /**
     * 修改用户大学
     * @param pageSize
     */
    void updateData(int pageSize);

    /**
     * 搜索学校
     * @param keywords
     * @param pageSize
     * @param pageIndex
     */
    void searchCampus(String keywords,int pageSize,int pageIndex);
}
