/*
 * Contract for sending a new moment with its text, location, privacy flag and images.
 */
package com.cydevan.tianshuaicampus.moments.model;

import java.util.List;

public interface MomentAddModelImpl {
    void setMomentInfo(String userId, String title, List<String> filePathList, String lat, String lon, String isPrivate);
}
