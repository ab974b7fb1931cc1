/*
 * View callbacks for a request: progress on and off, then result or error.
 */
package com.cydevan.tianshuaicampus.beas;

public interface BaseViewImpl<T> {

    void showProgress();

    void hideProgress();

    void onRequestSuccess(T data);

    void onRequestFailed(Throwable e);
}
