/*
 * Sends one feedback entry: opinion text, image list and contact.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import java.util.List;

public interface OpinionInfoPresenterImpl {
    void setOpinionInfo(String userId, String opinion, List<String> images, String contact);
}
