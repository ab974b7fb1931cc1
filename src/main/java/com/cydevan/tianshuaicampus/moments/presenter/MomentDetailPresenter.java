/*
 * Connects the moment-detail screen to MomentDetailModel. Requests for the detail page, a refresh,
 * liking the moment, commenting and deleting a comment are sent to the model. The model's four
 * listener interfaces, all implemented here, route each result to a matching view method. Every
 * method here, request or callback, calls hideProgress first, and none calls showProgress.
 * Positions and beans travel with each request and come back unchanged.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.model.MomentDetailModel;
import com.cydevan.tianshuaicampus.moments.view.MomentDetailViewImpl;

/**
 * Implementing all four model listener interfaces lets this one object receive every kind of
 * result; the onSuccess overloads differ only in parameter types.
 */
public class MomentDetailPresenter implements MomentDetailPresenterImpl, MomentDetailModel.OnMomentDetailListener, MomentDetailModel.OnSupportListener, MomentDetailModel.OnCommentListener, MomentDetailModel.OnGetDeleteCommentListener {

    private MomentDetailViewImpl mMomentDetailView;
    private MomentDetailModel mDetailModel;

    public MomentDetailPresenter(MomentDetailViewImpl momentDetailView) {
        mMomentDetailView = momentDetailView;
        // this fills all four listener slots of the model.
        mDetailModel = new MomentDetailModel(this, this, this, this);
    }

    /**
     * 评论
     *
     * @param fromUid  评论人id
     * @param toUid    回复人id
     * @param cid      动态id
     * @param contents 内容
     * @param isType   1发表 2点赞 3取消点赞
     * @param pid      评论id
     * @param position 条目号
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents,
                                String isType, String pid, int position, MomentDetailBean.DataBean.CommentUserListBean dataBean) {
        // The progress indicator is hidden before the request starts, so no indicator stays up
        // while it runs.
        mMomentDetailView.hideProgress();
        // isType selects post, like or unlike; dataBean is the comment entry the result is applied
        // to.
        mDetailModel.setCommentClick(fromUid, toUid, cid, contents, isType, pid, position, dataBean);
    }

    /**
     * 删除评论
     *
     * @param cid           评论id
     * @param position      条目号
     * @param replyPosition 回复条目号
     */
    @Override
    public void getDeleteComment(String cid, int position, int replyPosition, MomentDetailBean.DataBean.CommentUserListBean dataBean) {
        mMomentDetailView.hideProgress();
        // position and replyPosition are passed through to getDeleteCommentSuccess unchanged.
        mDetailModel.getDeleteComment(cid, position, replyPosition, dataBean);
    }

    /**
     * 接入数据到model
     */
    @Override
    public void getMomentDetail(String userId, String cid, String lastId, String pageSize) {
        mMomentDetailView.hideProgress();
        // lastId asks for the comments after that one, for loading further pages.
        mDetailModel.getMomentDetail(userId, cid, lastId, pageSize);
    }

    /**
     * Unlike getMomentDetail, no lastId is sent, so the model reloads from the start.
     */
    @Override
    public void upDateInfo(String userId, String cid, String pageSize) {
        mMomentDetailView.hideProgress();
        mDetailModel.upDateInfo(userId, cid, pageSize);
    }

    /**
     * 点赞
     *
     * @param user_id  点赞者id
     * @param cid      动态id
     * @param dataBean 实体类
     * @param position 条目号
     */
    @Override
    public void onSupportClick(String user_id, String cid, MomentDetailBean.DataBean dataBean, int position) {
        mMomentDetailView.hideProgress();
        // position and dataBean come back unchanged in onSuccess so the view can update the liked
        // entry.
        mDetailModel.onSupportClick(user_id, cid, dataBean, position);
    }

    /**
     * 动态详情
     *
     * @param momentDetailBean 数据
     */
    @Override
    public void onSuccess(MomentDetailBean momentDetailBean) {
        // The whole detail response goes to the view, which fills the page from it.
        mMomentDetailView.hideProgress();
        mMomentDetailView.onRequestSuccess(momentDetailBean);
    }

    @Override
    public void onError(Throwable e) {
        mMomentDetailView.hideProgress();
        mMomentDetailView.onRequestFailed(e);
    }

    @Override
    public void onSuccess(MomentSupportInfoBean momentSupportInfoBean, MomentDetailBean.DataBean dataBean, int position) {
        mMomentDetailView.hideProgress();
        mMomentDetailView.onSupportSuccess(momentSupportInfoBean, dataBean, position);
    }

    @Override
    public void onSupportError(Throwable e) {
        mMomentDetailView.hideProgress();
        mMomentDetailView.onSupportError(e);
    }

    //评论成功
    @Override
    public void onSuccess(MomentCommentBean momentCommentBean, int position, MomentDetailBean.DataBean.CommentUserListBean dataBean) {
        // position and dataBean are the values given to setCommentClick.
        mMomentDetailView.hideProgress();
        mMomentDetailView.setCommentSuccess(momentCommentBean, position, dataBean);
    }

    //评论失败
    @Override
    public void onCommentError(Throwable e) {
        mMomentDetailView.hideProgress();
        mMomentDetailView.setCommentError(e);
    }

    //删除评论成功
    @Override
    public void onSuccess(UniversalBean universalBean, int position,
                          int replyPosition, MomentDetailBean.DataBean.CommentUserListBean dataBean) {
        mMomentDetailView.hideProgress();
        // universalBean reports the server's answer; the view uses position and replyPosition to
        // remove the right entry.
        mMomentDetailView.getDeleteCommentSuccess(universalBean, position, replyPosition, dataBean);
    }

    //删除评论失败
    @Override
    public void onDeleteCommentError(Throwable e) {
        mMomentDetailView.hideProgress();
        mMomentDetailView.getDeleteCommentError(e);
    }

}
