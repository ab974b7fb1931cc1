/*
 * Callback contract through which a moment-list screen learns the outcome of each network action:
 * posting and deleting comments, deleting a moment, liking, following, loading a page and fetching
 * a theme id. Every action has its own success and error method. The success callbacks get back
 * the row position, widgets and result bean that were supplied with the request, so the screen can
 * update that one row instead of reloading the whole list.
 */
package com.cydevan.tianshuaicampus.moments.view;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;

public interface MomentCommonViewImpl {
    void setCommentSuccess(MomentCommentBean momentCommentBean, int adapterPosition, LinearLayout adapterCommentLayout, MomentInfoBean.DataBean.ResultBean resultBean);

    void getDeleteCommentSuccess(UniversalBean universalBean,int adapterPosition, int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean,LinearLayout adapterCommentLayout);

    void getDeleteSuccess(UniversalBean universalBean, int adapterPosition);

    void getSupportSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView tvCount, ImageButton ibSupport, MomentInfoBean.DataBean.ResultBean resultBean, int adapterPosition);

    void showProgress();

    void setFollowSuccess(FollowedBean followedBean, MomentInfoBean.DataBean.ResultBean resultBean, int adapterPosition);

    /**
     * Delivers a loaded page of moments together with the page number it was requested for.
     */
    void onRequestSuccess(MomentInfoBean momentInfoBean, int currentPage);

    void onRequestFailed(Throwable e);

    void setCommentError(Throwable e);

    void getDeleteCommentError(Throwable e);

    void getDeleteError(Throwable e);

    void getSupportError(Throwable e);

    void setFollowError(Throwable e);

    void getTidError(Throwable e);

    void getTidSuccess(ThemeGetIdBean themeGetIdBean);
}
