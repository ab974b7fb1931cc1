package com.cydevan.tianshuaicampus.mine.presenter;

import java.util.List;

/**
 * Posts one evaluation. The outcome reaches the view, not the caller.
 */
public interface AddEvaluatePresenterImpl {
    void postEvaluate(String orderId, String userId, String attitudeInt, String skillInt, String punctualityInt, String jointContent, List<String> images, String type);
}
