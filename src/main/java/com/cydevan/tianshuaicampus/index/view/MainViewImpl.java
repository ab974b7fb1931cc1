/*
 * Standalone success and failure callbacks for the main request; this interface does not extend
 * BaseViewImpl.
 */
package com.cydevan.tianshuaicampus.index.view;

import com.cydevan.tianshuaicampus.index.entity.MainBean;

/**
 * Main View
 */
public interface MainViewImpl {
    void onMainRequestSuccess(MainBean mainBean);
    void onMainRequestFailed(Throwable throwable);
}
