/*
 * Contract for posting an order evaluation with score, label, text, photos and anonymity flag.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import java.util.List;

public interface AddEvaluatePresenterImpl {
    void postEvaluate(String orderId, String userId, String eid, String score, String lable, String evaluateContent, List<String> photoList, String anonymous);
}
