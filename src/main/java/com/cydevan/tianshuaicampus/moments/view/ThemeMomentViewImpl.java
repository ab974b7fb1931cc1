/*
 * View contract for the moments under one theme. The base interface carries page loads of
 * ThemeMomentBean. The added callbacks mirror the general moment list's comment, delete, like and
 * follow outcomes, but pass ThemeMomentBean rows.
 */
package com.cydevan.tianshuaicampus.moments.view;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;

public interface ThemeMomentViewImpl extends BaseViewImpl<ThemeMomentBean> {
    /**
     * As in the general list, each success callback returns the row position and widgets supplied
     * with the request, so that row can be updated in place.
     */
    void setCommentSuccess(MomentCommentBean momentCommentBean, int adapterPosition, LinearLayout adapterCommentLayout, ThemeMomentBean.DataBean.ResultBean resultBean);

    void getDeleteCommentSuccess(UniversalBean universalBean,int adapterPosition, int commentIndex, ThemeMomentBean.DataBean.ResultBean resultBean,LinearLayout adapterCommentLayout);

    void getDeleteSuccess(UniversalBean universalBean, int adapterPosition);

    void getSupportSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView tvCount, ImageButton ibSupport, ThemeMomentBean.DataBean.ResultBean resultBean, int adapterPosition);

    void setFollowSuccess(FollowedBean followedBean, ThemeMomentBean.DataBean.ResultBean resultBean, int adapterPosition);

    void setCommentError(Throwable e);

    void getDeleteCommentError(Throwable e);

    void getDeleteError(Throwable e);

    void getSupportError(Throwable e);

    void setFollowError(Throwable e);
}
