/*
 * View contract for a single moment's detail screen. The base interface carries the
 * MomentDetailBean load, and the added methods report the outcome of commenting, deleting a
 * comment and liking, each with its own error callback.
 */
package com.cydevan.tianshuaicampus.moments.view;

import com.cydevan.tianshuaicampus.beas.BaseViewImpl;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;

public interface MomentDetailViewImpl extends BaseViewImpl<MomentDetailBean> {
    void setCommentSuccess(MomentCommentBean momentCommentBean, int sid, MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);

    void getDeleteCommentSuccess(UniversalBean universalBean,int position, int replyPosition,MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);


    /**
     * Liking hands back the moment's DataBean and the position supplied with the request, not a
     * list row bean.
     */
    void onSupportSuccess(MomentSupportInfoBean supportInfoBean, MomentDetailBean.DataBean resultBean, int adapterPosition);

    void setCommentError(Throwable e);

    void getDeleteCommentError(Throwable e);

    void onSupportError(Throwable e);
}
