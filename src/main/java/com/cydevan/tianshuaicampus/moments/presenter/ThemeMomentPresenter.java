/*
 * Connects the theme moment screen to ThemeMomentModel for six actions: loading a theme's moments,
 * liking, commenting, following, deleting a moment and deleting a comment. Each request method
 * forwards its arguments to the model. The model reports each action through its own success
 * callback and its own error callback. The success callbacks are all overloads of onSuccess, told
 * apart only by their parameter lists, and every callback hides the view's progress before handing
 * the result to the matching view method.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;
import com.cydevan.tianshuaicampus.moments.model.ThemeMomentModel;
import com.cydevan.tianshuaicampus.moments.view.ThemeMomentViewImpl;

public class ThemeMomentPresenter implements
        ThemeMomentPresenterImpl,
        ThemeMomentModel.OnGetThemeMomentListener,
        ThemeMomentModel.OnSupportListener,
        ThemeMomentModel.OnCommentListener,
        ThemeMomentModel.OnGetFollowListener,
        ThemeMomentModel.OnGetDeleteListener,
        ThemeMomentModel.OnGetDeleteCommentListener{

    private ThemeMomentViewImpl mThemeMomentView;
    private ThemeMomentModel mThemeMomentModel;

    public ThemeMomentPresenter(ThemeMomentViewImpl view) {
        this.mThemeMomentView = view;
        // Passing this six times registers the presenter as the model's six listeners, one for
        // each listener interface implemented above, so every model callback lands in this class.
        mThemeMomentModel = new ThemeMomentModel(this, this, this, this, this,this);
    }

    /**
     * Result of getThemeMoment: the ThemeMomentBean is passed to the view as received, with no
     * change here.
     */
    @Override
    public void onSuccess(ThemeMomentBean themeMomentBean) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.onRequestSuccess(themeMomentBean);
    }

    @Override
    public void onError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.onRequestFailed(throwable);
    }

    //点赞
    @Override
    public void onSuccess(MomentSupportInfoBean result, TextView supportCountView, ImageButton supportButton, ThemeMomentBean.DataBean.ResultBean dataBean, int position) {
        // The count TextView, ImageButton, row bean and position arrive from the model alongside
        // the result and are handed on untouched, so the view can update the row they belong to.
        mThemeMomentView.hideProgress();
        mThemeMomentView.getSupportSuccess(result, supportCountView, supportButton, dataBean, position);
    }

    @Override
    public void onSupportError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.getSupportError(throwable);
    }

    //评论
    @Override
    public void onSuccess(MomentCommentBean result, int position, LinearLayout commentLayout, ThemeMomentBean.DataBean.ResultBean listBean) {
        // position, commentLayout and listBean tell the view which moment row and which comment
        // container the new comment belongs to.
        mThemeMomentView.hideProgress();
        mThemeMomentView.setCommentSuccess(result, position, commentLayout, listBean);
    }

    @Override
    public void onCommentError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.setCommentError(throwable);
    }

    /**
     * The model receives the arguments in this same order.
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String momentId, String contents, String isType, String parentId, int position, LinearLayout commentLayout, ThemeMomentBean.DataBean.ResultBean listBean) {
        mThemeMomentView.hideProgress();
        // The layout and row bean are sent with the request so the model can return them in
        // onSuccess(MomentCommentBean, ...) together with the result.
        mThemeMomentModel.setCommentClick(fromUid, toUid, momentId, contents, isType, parentId, position, commentLayout, listBean);
    }

    //关注
    @Override
    public void onSuccess(FollowedBean followedBean, ThemeMomentBean.DataBean.ResultBean bean, int position) {
        // The view gets the FollowedBean together with the row bean and position so it can update
        // that one row's follow state.
        mThemeMomentView.hideProgress();
        mThemeMomentView.setFollowSuccess(followedBean, bean, position);
    }

    @Override
    public void onFollowError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.setFollowError(throwable);
    }

    @Override
    public void setFollowClick(String fromUid, String toUid, int position, ThemeMomentBean.DataBean.ResultBean dataBean) {
        mThemeMomentView.hideProgress();
        // fromUid and toUid are both Strings, so swapping them at a call site compiles but targets
        // the wrong user.
        mThemeMomentModel.setFollowClick(fromUid, toUid, position, dataBean);
    }

    //点赞
    @Override
    public void getSupportClick(String userId, String momentId, TextView supportCountView, ImageButton supportButton, ThemeMomentBean.DataBean.ResultBean resultBean, int position) {
        mThemeMomentView.hideProgress();
        // The widgets travel with the request so the support result can be applied to the same
        // count view and button.
        mThemeMomentModel.getSupportClick(userId, momentId, supportCountView, supportButton, resultBean, position);
    }

    //删除动态
    @Override
    public void onSuccess(UniversalBean universalBean, int position) {
        mThemeMomentView.hideProgress();
        // Two onSuccess overloads take a UniversalBean. This one, with a single int, answers
        // getDeleteClick, and position names the moment row that was deleted.
        mThemeMomentView.getDeleteSuccess(universalBean, position);
    }

    @Override
    public void onDeleteError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.getDeleteError(throwable);
    }

    @Override
    public void getDeleteClick(String momentId, int position) {
        mThemeMomentView.hideProgress();
        mThemeMomentModel.getDeleteClick(momentId, position);
    }

    //删除评论
    @Override
    public void onSuccess(UniversalBean universalBean, int position, int commentPosition, ThemeMomentBean.DataBean.ResultBean resultBean, LinearLayout layout) {
        mThemeMomentView.hideProgress();
        // Deleting a comment reports two positions: position picks the moment row and
        // commentPosition the comment within it, while layout is that row's comment container.
        mThemeMomentView.getDeleteCommentSuccess(universalBean, position, commentPosition, resultBean, layout);
    }

    @Override
    public void onDeleteCommentError(Throwable throwable) {
        mThemeMomentView.hideProgress();
        mThemeMomentView.getDeleteCommentError(throwable);
    }

    @Override
    public void getDeleteComment(String commentId, int position, int commentPosition, ThemeMomentBean.DataBean.ResultBean resultBean, LinearLayout layout) {
        mThemeMomentView.hideProgress();
        // The five arguments are passed in their declared order, the same order in which
        // onSuccess(UniversalBean, int, int, ...) hands them back to the view.
        mThemeMomentModel.getDeleteComment(commentId, position, commentPosition, resultBean, layout);
    }

    //查看话题动态
    @Override
    public void getThemeMoment(String userId, String type, String themeId, String pageSize, String lastId) {
        // The answer arrives in onSuccess(ThemeMomentBean) or onError at the top of the class.
        mThemeMomentView.hideProgress();
        // Arguments are forwarded in their declared order.
        mThemeMomentModel.getThemeMoment(userId, type, themeId, pageSize, lastId);
    }
}
