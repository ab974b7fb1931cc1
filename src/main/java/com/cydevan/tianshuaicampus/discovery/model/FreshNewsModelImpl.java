package com.cydevan.tianshuaicampus.discovery.model;

import android.widget.TextView;

/**
 * 美文以上所有接口Model层接口
 */

public interface FreshNewsModelImpl {
    //获取发现美文及其以上所有条目信息
    void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize);

    //短美文评论
    void setCommentInfo(String to_uid, String object_id, String contents, String objectType, String pid, String from_uid, int position);

    //发现列表关注
    void setFollow(String user_id, String follow_id);

    //支持反对
    void setSupport(String user_id, String dis_id, String isType, TextView supportText);

    //收藏
    void setCollection(String user_id, String type, String toId);
    //刷新数据
    void updateData(String user_id, String dis_id, int pageSize);
    //删除帖子
    void deleteDate(String disId);
}
