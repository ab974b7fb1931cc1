/*
 * Contract for submitting feedback text, image paths and contact information.
 */
package com.cydevan.tianshuaicampus.mine.model;

import java.util.List;

/**
 * description:意见反馈 model接口类
 */
public interface OpinionInfoModelImpl {
    void setOpinionInfo(String UserId, String contents, List<String> urlList, String information);
}
