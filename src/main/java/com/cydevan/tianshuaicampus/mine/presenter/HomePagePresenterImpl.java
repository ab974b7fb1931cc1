package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;

/**
 * Requests the home page view can issue. HomePagePresenter hands each one to HomePageModel.
 */
public interface HomePagePresenterImpl {

    void getUserDynamicInfo(String mUserId, int type, int page, String token);

    void updateData(String url, int flag, String value);

    void getTid(String token);

    void setCommentClick(String mUserId, String themeId, String reContent, String token, String username, String reUserId, int position, HomePageBean homePageBean);

    void setFollowClick(String mUserId, String authorId, int position, HomePageBean homePageBean);

    /**
     * The widgets are not read here. They are returned with the result so the caller can update
     * its row.
     */
    void getSupportClick(String userId, String themeId, TextView tvNum, ImageButton mSupportBtn, HomePageBean homePageBean, int position);

    void getDeleteClick(String themeId, int position);

    void getDeleteComment(String userId, int commentId, int position, HomePageBean homePageBean);
}
