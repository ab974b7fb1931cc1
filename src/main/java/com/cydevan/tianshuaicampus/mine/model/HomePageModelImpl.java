package com.cydevan.tianshuaicampus.mine.model;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;

/**
 * 主页 ModelImpl
 */
public interface HomePageModelImpl {

    /**
     * 获取服务端用户对应首页接口的动态数据
     */
    void getUserDynamicInfo(String userId, final int pageCurrent, int pageSize, String
            uid);

    /**
     * 更新数据
     */
    void updateData(String userId, final int pageSize, String uid);

    /**
     * 获取删除
     *
     * @param cid
     * @param index
     */
    void getDeleteClick(String cid, final int index);

    /**
     * 获取删除评论
     *
     * @param commentId
     * @param position
     * @param commentIndex
     * @param homePageBean
     */
    void getDeleteComment(String commentId, final int position, final int commentIndex, final HomePageBean homePageBean);

    /**
     * 获取点赞
     *
     * @param userId
     * @param cid
     * @param supportPeopleView
     * @param supportButton
     * @param homePageBean
     * @param position
     */
    void getSupportClick(String userId, String cid, final TextView supportPeopleView, final ImageButton supportButton,
                         final HomePageBean homePageBean, final int position);

    /**
     * 获取评论
     *
     * @param fromUid
     * @param toUid
     * @param cid
     * @param contents
     * @param type
     * @param pid
     * @param position
     */
    void setCommentClick(String fromUid, String toUid, String cid, String contents, String type,
                         String pid, final int position, final HomePageBean homePageBean);

    /**
     * 获取关注
     *
     * @param userId
     * @param authorId
     * @param position
     * @param homePageBean
     */

    void setFollowClick(String userId, String authorId, final int position, final HomePageBean homePageBean);

    /**
     * 获取tid
     *
     * @param title
     */
    void getTid(String title);
}
