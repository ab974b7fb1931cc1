/*
 * Declares the single hot-city request, which takes no arguments.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface HotCityPresenterImpl {

    void getHotCity();
}
