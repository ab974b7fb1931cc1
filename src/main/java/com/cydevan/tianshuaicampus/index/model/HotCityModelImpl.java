/*
 * Declares the single hot-city request, whose result arrives asynchronously, not as a return
 * value.
 */
package com.cydevan.tianshuaicampus.index.model;

public interface HotCityModelImpl {

    /**
     * 获取热点城市
     */
    void getHotCity();
}
