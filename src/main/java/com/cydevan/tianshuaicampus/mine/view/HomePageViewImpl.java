/*
 * Callback contract for the profile page that does not extend the base view, so it declares its
 * own progress hooks and general failure callback. Each action (follow, comment, like, id lookup,
 * comment deletion, post deletion) has its own success and error method. Most success methods
 * receive the list position, and several also receive the HomePageBean, so the implementer can
 * change that item in place.
 */
package com.cydevan.tianshuaicampus.mine.view;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;

public interface HomePageViewImpl {

    void showProgress();

    void hideProgress();

    void onRequestFailed(Throwable throwable);

    void onRequestSuccess(HomePageInfoBean data, int page);//个人详情

    void setFollowSuccess(FollowedBean data, HomePageBean bean, int position);//关注

    void setFollowError(Throwable e);

    void setCommentSuccess(MomentCommentBean data, int position, HomePageBean bean);//评论

    void setCommentError(Throwable e);

    /**
     * The TextView and ImageButton are handed to the success callback along with the item, so
     * those widgets can be updated from the result.
     */
    void getSupportSuccess(MomentSupportInfoBean data, TextView tvSupport, ImageButton ibSupport, HomePageBean bean, int position);//点赞

    void getSupportError(Throwable e);

    void getTidSuccess(ThemeGetIdBean data);//获取动态的id

    void getTidError(Throwable e);

    /**
     * position, commentIndex and bean locate the deleted comment within its item.
     */
    void getDeleteCommentSuccess(UniversalBean data, int position, int commentIndex, HomePageBean bean);//删除评论

    void getDeleteCommentError(Throwable e);

    /**
     * Only the position identifies the removed post here, unlike comment deletion, which also
     * takes the bean and a comment index.
     */
    void getDeleteSuccess(UniversalBean data, int position);//删除动态

    void getDeleteError(Throwable e);

}
