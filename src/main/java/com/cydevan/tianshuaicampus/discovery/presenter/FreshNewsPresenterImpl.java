/*
 * Declares what the fresh-news screen can ask for: a feed page from lastId, a refresh, a comment,
 * a follow, support or opposition, a collection, and deleting a post. The signatures match
 * FreshNewsModelImpl, so the presenter forwards every call unchanged.
 */
package com.cydevan.tianshuaicampus.discovery.presenter;

import android.widget.TextView;

/**
 * 处理发现美文以上界面Presenter层接口
 */

public interface FreshNewsPresenterImpl {
    void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize);
    void setCommentInfo(String to_uid, String object_id, String contents, String objectType, String pid, String from_uid, int position);
    void setFollow(String user_id, String follow_id);
    void setSupport(String user_id, String dis_id, String isType, TextView supportText);
    void setCollection(String user_id, String type, String toId);
    void deleteDate(String disId);
    void updateData(String user_id, String dis_id, int pageSize);
}
