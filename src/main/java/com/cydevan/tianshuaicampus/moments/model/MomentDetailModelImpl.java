/*
 * Declares the moment-detail requests that MomentDetailModel implements. Every method returns
 * void, and results come back only through the listeners given to the implementation.
 */
package com.cydevan.tianshuaicampus.moments.model;

import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;

public interface MomentDetailModelImpl {

    void setCommentClick(String fromUid, String toUid, String cid, String contents,
                         String isType, String pid, int position,
                         MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);

    void getDeleteComment(String cid, int position,
                          int replyPosition,
                          MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);

    void getMomentDetail(String userId, String cid, String lastId, String pageSize);

    /**
     * Works like getMomentDetail without a lastId argument; the implementation supplies "-1"
     * itself.
     */
    void upDateInfo(String userId, String cid, String pageSize);

    void onSupportClick(String userId, String cid, MomentDetailBean.DataBean momentDetailBean, int momentPosition);
}
