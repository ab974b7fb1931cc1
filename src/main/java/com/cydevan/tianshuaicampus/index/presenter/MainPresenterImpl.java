/*
 * Declares the single main-info request, which takes no arguments.
 */
package com.cydevan.tianshuaicampus.index.presenter;

public interface MainPresenterImpl {

    void getMainInfo();
}
