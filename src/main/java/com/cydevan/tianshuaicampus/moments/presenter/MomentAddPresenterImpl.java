package com.cydevan.tianshuaicampus.moments.presenter;

import java.util.List;

/**
 * Called by the add-moment view. The outcome comes back to the view, not as a return value.
 */
public interface MomentAddPresenterImpl {
    /**
     * 发动态
     *
     * @param userId     用户id
     * @param content    发送内容
     * @param imagePaths 图片路径数据
     * @param lat        纬度
     * @param lon        经度
     * @param isPrivate  是否私密
     */
    void setMomentInfo(String userId, String content, List<String> imagePaths, String lat, String lon, String isPrivate);
}
