package com.cydevan.tianshuaicampus.moments.presenter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;

/**
 * ThemeMomentPresenter passes getThemeMoment's second argument to the model as userId and the
 * third as themeId. It passes setFollowClick's second argument on as momentId. Callers must follow
 * those positions rather than the parameter names here, because every one of these is a String and
 * a swap still compiles. In setCommentClick, content comes before token.
 */
public interface ThemeMomentPresenterImpl {


    /**
     *
     * @param userId    用户Id
     * @param momentId  动态Id
     * @param content   评论内容
     * @param token     token值
     * @param parentId  父评论Id，非必传，当回复某条评论时传该值
     * @param nickname  昵称
     * @param position  position
     * @param supportLayout  评论容器
     * @param listBean       动态对象
     */
    void setCommentClick(String userId,
                         String momentId,
                         String content,
                         String token,
                         String parentId,
                         String nickname,
                         int position,
                         LinearLayout supportLayout,
                         ThemeMomentBean.DataBean.ResultBean listBean);

    /**
     * 关注，取消关注
     * @param token     token值
     * @param userId    被关注用户ID
     * @param position  position
     * @param listBean  动态对象
     */
    void setFollowClick(String token,
                        String userId,
                        int position,
                        ThemeMomentBean.DataBean.ResultBean listBean);

    /**
     *
     * @param token     用户令牌
     * @param momentId  动态ID
     * @param supportCountView  点赞数量 TextView
     * @param supportButton     点赞按钮 ImageButton
     * @param listBean          动态实体
     * @param position          position
     */
    void getSupportClick(String token, String momentId, TextView supportCountView, ImageButton supportButton, ThemeMomentBean.DataBean.ResultBean listBean, int position);


    //动态删除
    void getDeleteClick(String momentId, int position);
    //评论删除
    void getDeleteComment(String commentId, int position, int commentPosition, ThemeMomentBean.DataBean.ResultBean listBean, LinearLayout supportLayout);

    //查看话题动态
    void getThemeMoment(String token, String themeId, String lastId, String page, String length);

}
