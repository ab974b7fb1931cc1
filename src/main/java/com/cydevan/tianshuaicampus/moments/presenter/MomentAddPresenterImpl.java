package com.cydevan.tianshuaicampus.moments.presenter;

import java.util.List;

/**
 * Called by the add-moment view. The outcome comes back to the view, not as a return value.
 */
public interface MomentAddPresenterImpl {
    /**
     * 发动态
     *
     * @param name       用户名
     * @param content    发送内容
     * @param imagePaths 图片路径数据
     * @param type       类型
     * @param lastId     加载更多时表示最后一条时间线id
     * @param tid        主题id
     */
    void setMomentInfo(String name, String content, List<String> imagePaths, String type, String tid, String lastId);
}
