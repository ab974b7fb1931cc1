/*
 * Contract for posting an order evaluation with optional photo file paths.
 */
package com.cydevan.tianshuaicampus.mine.model;

import java.util.List;

public interface AddEvaluateModelImpl {
    void postEvaluate(String orderId, String userId, String eid, String score, String lable, String evaluateContent, List<String> photoList, String anonymous);
}
