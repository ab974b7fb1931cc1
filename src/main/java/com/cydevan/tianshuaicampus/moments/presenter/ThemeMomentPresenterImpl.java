package com.cydevan.tianshuaicampus.moments.presenter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;

/**
 * ThemeMomentPresenter passes the arguments of each call on to the model in the declared order.
 * Most of these are Strings, so a swap still compiles.
 */
public interface ThemeMomentPresenterImpl {


    /**
     *
     * @param fromUid   评论者Id
     * @param toUid     被回复者Id
     * @param momentId  动态Id
     * @param contents  评论内容
     * @param isType    评论类型
     * @param parentId  父评论Id，非必传，当回复某条评论时传该值
     * @param position  position
     * @param commentLayout  评论容器
     * @param listBean       动态对象
     */
    void setCommentClick(String fromUid,
                         String toUid,
                         String momentId,
                         String contents,
                         String isType,
                         String parentId,
                         int position,
                         LinearLayout commentLayout,
                         ThemeMomentBean.DataBean.ResultBean listBean);

    /**
     * 关注，取消关注
     * @param fromUid   当前用户ID
     * @param toUid     被关注用户ID
     * @param position  position
     * @param listBean  动态对象
     */
    void setFollowClick(String fromUid,
                        String toUid,
                        int position,
                        ThemeMomentBean.DataBean.ResultBean listBean);

    /**
     *
     * @param userId    用户ID
     * @param momentId  动态ID
     * @param supportCountView  点赞数量 TextView
     * @param supportButton     点赞按钮 ImageButton
     * @param listBean          动态实体
     * @param position          position
     */
    void getSupportClick(String userId, String momentId, TextView supportCountView, ImageButton supportButton, ThemeMomentBean.DataBean.ResultBean listBean, int position);


    //动态删除
    void getDeleteClick(String momentId, int position);
    //评论删除
    void getDeleteComment(String commentId, int position, int commentPosition, ThemeMomentBean.DataBean.ResultBean listBean, LinearLayout commentLayout);

    //查看话题动态
    void getThemeMoment(String userId, String type, String themeId, String pageSize, String lastId);

}
