/*
 * Lets a view receive its presenter, typed to a BasePresenter subclass.
 */
package com.cydevan.tianshuaicampus.beas;

public interface BaseView<T extends BasePresenter> {
    void setPresenter(T presenter);
}
