/*
 * Declares the requests the home page view can make of its presenter: paging and refreshing posts,
 * getting a theme id from a title, and comment, follow, support and delete actions, several of
 * which also carry a position and HomePageBean.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;

public interface HomePagePresenterImpl {

    void getUserDynamicInfo(String userId, int pageCurrent, int pageSize, String uid);

    void updateData(String userId, int pageSize, String uid);

    void getTid(String title);

    void setCommentClick(String fromUid, String toUid, String cid, String contents, String type, String pid, int position, HomePageBean homePageBean);

    void setFollowClick(String userId, String authorId, int position, HomePageBean homePageBean);

    void getSupportClick(String userId, String cid, TextView supportPeopleView, ImageButton supportButton, HomePageBean homePageBean, int position);

    void getDeleteClick(String cid, int position);

    void getDeleteComment(String commentId, int position, int commentIndex, HomePageBean homePageBean);
}
