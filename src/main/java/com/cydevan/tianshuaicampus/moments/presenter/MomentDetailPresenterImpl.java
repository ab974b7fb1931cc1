package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;

/**
 * The ids and text of setCommentClick are all Strings, so arguments passed in the wrong order
 * still compile but land in the wrong parameters. pid is only needed when replying to an existing
 * comment.
 */
public interface MomentDetailPresenterImpl {

    /**
     *
     * @param fromUid           用户ID
     * @param toUid             被回复者ID
     * @param cid               动态ID
     * @param contents          评论内容
     * @param isType            评论类型
     * @param pid               父评论ID，非必传，当回复某条评论时传该值
     * @param position          动态详情评论 item 位置
     * @param userListBean      评论实体
     */
    void setCommentClick(String fromUid,
                         String toUid,
                         String cid,
                         String contents,
                         String isType,
                         String pid,
                         int position,
                         MomentDetailBean.DataBean.CommentUserListBean userListBean);

    /**
     *
     * @param userId            用户ID
     * @param momentId          动态ID
     * @param dataBean          动态实体
     * @param position          动态详情评论 item 位置
     */
    void onSupportClick(String userId, String momentId, MomentDetailBean.DataBean dataBean, int position);

    /**
     *
     * @param commentId     评论ID
     * @param position      评论position
     * @param replyPosition 回复position，-1 为一级评论，-2 为回复弹窗中的回复
     * @param userListBean  评论用户实体
     */
    void getDeleteComment(String commentId,
                          int position,
                          int replyPosition,
                          MomentDetailBean.DataBean.CommentUserListBean userListBean);

    /**
     *
     * @param userId        用户ID
     * @param cid           动态ID
     * @param lastId        最后一条评论ID
     * @param pageSize      每页条数
     */
    void getMomentDetail(String userId, String cid, String lastId, String pageSize);

    void upDateInfo(String userId, String cid, String pageSize);
}
