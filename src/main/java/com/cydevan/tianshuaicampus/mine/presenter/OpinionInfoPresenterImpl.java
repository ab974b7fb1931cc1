package com.cydevan.tianshuaicampus.mine.presenter;

import java.util.List;

public interface OpinionInfoPresenterImpl {
    /**
     * images holds the attached pictures and is passed to the model as given.
     */
    void setOpinionInfo(String title, String opinion, List<String> images, String userId);
}
