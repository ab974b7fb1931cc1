package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;

/**
 * The parameters of setCommentClick run userId, momentId, token, nickname, content, parentId,
 * which is not the order of its doc tags. All of these are Strings, so arguments passed in the tag
 * order still compile but land in the wrong parameters. parentId is only needed when replying to
 * an existing comment.
 */
public interface MomentDetailPresenterImpl {

    /**
     *
     * @param userId            用户ID
     * @param momentId          动态ID
     * @param content           评论内容
     * @param token             token 值
     * @param parentId          父评论ID，非必传，当回复某条评论时传该值
     * @param nickname          昵称
     * @param position          动态详情评论 item 位置
     * @param userListBean      评论实体
     */
    void setCommentClick(String userId,
                         String momentId,
                         String token,
                         String nickname,
                         String content,
                         String parentId,
                         int position,
                         MomentDetailBean.DataBean.CommentUserListBean userListBean);

    /**
     *
     * @param token             token值
     * @param momentId          动态ID
     * @param dataBean          动态实体
     * @param position          动态详情评论 item 位置
     */
    void onSupportClick(String token, String momentId, MomentDetailBean.DataBean dataBean, int position);

    /**
     *
     * @param commentId     评论ID
     * @param userPosition  评论用户position
     * @param commentPosition   评论position
     * @param userListBean  评论用户实体
     */
    void getDeleteComment(String commentId,
                          int userPosition,
                          int commentPosition,
                          MomentDetailBean.DataBean.CommentUserListBean userListBean);

    /**
     *
     * @param token         token值
     * @param userId        用户ID
     * @param momentId      动态ID
     * @param themeId       话题ID
     */
    void getMomentDetail(String token, String userId, String momentId, String themeId);

    void upDateInfo(String token, String userId, String info);
}
