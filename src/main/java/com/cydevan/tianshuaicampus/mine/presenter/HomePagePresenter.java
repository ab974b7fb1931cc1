/*
 * Links the home page view to HomePageModel. Each request method hides the view's progress and
 * forwards its arguments unchanged to the model. Each model callback hides the progress again and
 * hands the result or Throwable to a matching view method. The presenter holds only the view and
 * model references, so position, commentIndex, HomePageBean and widget arguments are only passed
 * along here.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.mine.model.HomePageModel;
import com.cydevan.tianshuaicampus.mine.view.HomePageViewImpl;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;

/**
 * One object implements all seven listener interfaces, so the onSuccess methods are overloads told
 * apart only by their parameter lists. A new listener whose onSuccess matched an existing
 * signature would share that one method.
 */
public class HomePagePresenter implements HomePagePresenterImpl, HomePageModel.OnDynamicInfoListener, HomePageModel.OnSupportListener, HomePageModel.OnCommentListener, HomePageModel.OnGetFollowListener, HomePageModel.OnGetDeleteListener, HomePageModel.OnGetDeleteCommentListener, HomePageModel.OnGetTidListener {
    private HomePageViewImpl mHomePageView;
    private HomePageModel mHomePageModel;


    public HomePagePresenter(HomePageViewImpl homePageView) {
        this.mHomePageView = homePageView;
        // Passing this seven times makes this presenter the model's receiver for every callback.
        // Creating the model here gives each presenter its own model.
        mHomePageModel = new HomePageModel(this,this,this, this, this, this, this);
    }

    @Override
    public void getUserDynamicInfo(String userId, int pageCurrent, int pageSize, String uid) {
        // hideProgress runs before each request as well as in each callback, and nothing in this
        // class calls showProgress.
        mHomePageView.hideProgress();
        mHomePageModel.getUserDynamicInfo(userId, pageCurrent, pageSize, uid);
    }

    @Override
    public void updateData(String userId, int pageSize, String uid) {
        mHomePageView.hideProgress();
        // Unlike getUserDynamicInfo there is no page number, so which page is reloaded is left to
        // the model.
        mHomePageModel.updateData(userId, pageSize, uid);
    }

    @Override
    public void getTid(String title) {
        mHomePageView.hideProgress();
        mHomePageModel.getTid(title);
    }

    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents, String type, String pid, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        // position and homePageBean go to the model with the comment fields, and setCommentSuccess
        // later gets a position and HomePageBean from the model along with the MomentCommentBean.
        mHomePageModel.setCommentClick(fromUid, toUid, cid, contents, type, pid, position, homePageBean);
    }

    @Override
    public void setFollowClick(String userId, String authorId, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageModel.setFollowClick(userId, authorId, position,homePageBean);
    }

    @Override
    public void getSupportClick(String userId, String cid, TextView supportPeopleView, ImageButton supportButton, HomePageBean homePageBean, int position) {
        mHomePageView.hideProgress();
        // The TextView and ImageButton are not used here. They go to the model, and
        // getSupportSuccess receives the widgets the model returns together with the
        // MomentSupportInfoBean.
        mHomePageModel.getSupportClick(userId,cid,supportPeopleView,supportButton,homePageBean,position);
    }

    @Override
    public void getDeleteClick(final String cid, final int position) {
        mHomePageView.hideProgress();
        // Only the id and position are sent. The success path hands a UniversalBean and position
        // to getDeleteSuccess, and failures go to getDeleteError.
        mHomePageModel.getDeleteClick(cid,position);
    }

    @Override
    public void getDeleteComment(String commentId, int position, int commentIndex, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageModel.getDeleteComment(commentId,position,commentIndex,homePageBean);
    }

    @Override
    public void onSuccess(HomePageInfoBean homePageInfoBean, int page) {
        mHomePageView.hideProgress();
        mHomePageView.onRequestSuccess(homePageInfoBean,page);
    }

    @Override
    public void onError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.onRequestFailed(e);
    }

    @Override
    public void onSuccess(FollowedBean followedBean,HomePageBean homePageBean, int position) {
        mHomePageView.hideProgress();
        mHomePageView.setFollowSuccess(followedBean,homePageBean,position);
    }

    @Override
    public void onFollowError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.setFollowError(e);
    }

    /**
     * This overload and the comment-deletion one both start with UniversalBean and int. The extra
     * commentIndex and HomePageBean parameters are what separate them.
     */
    @Override
    public void onSuccess(UniversalBean universalBean, int position) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteSuccess(universalBean,position);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteError(e);
    }

    /**
     * Both indexes are forwarded as the model supplies them: position and commentIndex.
     */
    @Override
    public void onSuccess(UniversalBean universalBean, int position, int commentIndex, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteCommentSuccess(universalBean,position,commentIndex,homePageBean);
    }

    @Override
    public void onDeleteCommentError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteCommentError(e);
    }

    @Override
    public void onSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView supportPeopleView, ImageButton supportButton, HomePageBean homePageBean, int position) {
        mHomePageView.hideProgress();
        mHomePageView.getSupportSuccess(momentSupportInfoBean,supportPeopleView,supportButton,homePageBean,position);
    }

    @Override
    public void onSupportError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getSupportError(e);
    }

    @Override
    public void onSuccess(MomentCommentBean momentCommentBean, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageView.setCommentSuccess(momentCommentBean, position,homePageBean);
    }

    @Override
    public void onCommentError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.setCommentError(e);
    }

    @Override
    public void onSuccess(ThemeGetIdBean tid) {
        mHomePageView.hideProgress();
        // Only the ThemeGetIdBean is passed on, and no title or position comes back with it.
        mHomePageView.getTidSuccess(tid);
    }

    @Override
    public void onGetTidError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getTidError(e);
    }
}
