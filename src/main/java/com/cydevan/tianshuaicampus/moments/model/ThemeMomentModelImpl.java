/*
 * Declares the six theme-moment requests that ThemeMomentModel sends. Each returns void: results
 * arrive later through the listener interfaces nested in ThemeMomentModel, together with the row
 * position, views and bean the caller passed in.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;

public interface ThemeMomentModelImpl {
    /**
     * Paging values are strings; lastId names the last moment already loaded.
     */
    void getThemeMoment(String userId, String type, String tid, String pageSize, String lastId);

    void setCommentClick(String fromUid, String toUid, String cid, String contents,
                         String isType, String pid, int position, LinearLayout layout,
                         ThemeMomentBean.DataBean.ResultBean dataBean);

    void setFollowClick(String from_uid, String to_uid, int position,
                        ThemeMomentBean.DataBean.ResultBean resultBean);

    void getSupportClick(String user_id, String cid, TextView textView,
                         ImageButton imageButton, ThemeMomentBean.DataBean.ResultBean dataBean, int position);

    void getDeleteClick(String cid, int position);

    void getDeleteComment(String cid, int position, int index, ThemeMomentBean.DataBean.ResultBean resultBean, LinearLayout linearLayout);
}
