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
 * Presenter for the home page screen. It is the model's only listener for all seven request kinds,
 * and it forwards each result or error to mHomePageView after hiding progress.
 */
public class HomePagePresenter implements HomePagePresenterImpl, HomePageModel.OnDynamicInfoListener, HomePageModel.OnSupportListener, HomePageModel.OnCommentListener, HomePageModel.OnGetFollowListener, HomePageModel.OnGetDeleteListener, HomePageModel.OnGetDeleteCommentListener, HomePageModel.OnGetTidListener {
    private HomePageViewImpl mHomePageView;
    private HomePageModel mHomePageModel;


    public HomePagePresenter(HomePageViewImpl homePageView) {
        this.mHomePageView = homePageView;
        // The same instance fills every listener slot. Each model callback lands in one of the
        // methods below, and they are told apart only by their parameter types.
        mHomePageModel = new HomePageModel(this,this,this, this, this, this, this);
    }

    @Override
    public void getUserDynamicInfo(String userId, int sign, int page, String token) {
        mHomePageView.hideProgress();
        mHomePageModel.getUserDynamicInfo(userId, sign, page, token);
    }

    @Override
    public void updateData(String url, int flag, String value) {
        mHomePageView.hideProgress();
        mHomePageModel.updateData(url, flag, value);
    }

    @Override
    public void getTid(String token) {
        mHomePageView.hideProgress();
        mHomePageModel.getTid(token);
    }

    @Override
    public void setCommentClick(String userId, String themeId, String reContent, String token, String username, String reUserId, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageModel.setCommentClick(userId, themeId, reContent, token, username, reUserId, position, homePageBean);
    }

    @Override
    public void setFollowClick(String mUserId, String authorId, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageModel.setFollowClick(mUserId, authorId, position,homePageBean);
    }

    /**
     * The TextView and ImageButton pass through the model and are handed back in the support
     * onSuccess, so the view can update the widgets of the tapped row.
     */
    @Override
    public void getSupportClick(String userId, String themeId, TextView tvNum, ImageButton mSupportBtn, HomePageBean homePageBean, int position) {
        mHomePageView.hideProgress();
        mHomePageModel.getSupportClick(userId,themeId,tvNum,mSupportBtn,homePageBean,position);
    }

    @Override
    public void getDeleteClick(final String themeId, final int position) {
        mHomePageView.hideProgress();
        mHomePageModel.getDeleteClick(themeId,position);
    }

    @Override
    public void getDeleteComment(String userId, int commentId, int position, HomePageBean homePageBean) {
        mHomePageView.hideProgress();
        mHomePageModel.getDeleteComment(userId,commentId,position,homePageBean);
    }

    /**
     * There are seven onSuccess overloads here, one per listener, differing only by parameter
     * list. If a new listener declared an identical signature, one method would serve both.
     */
    @Override
    public void onSuccess(HomePageInfoBean homePageInfoBean, int type) {
        mHomePageView.hideProgress();
        mHomePageView.onRequestSuccess(homePageInfoBean,type);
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
     * Both indexes are forwarded as the model supplies them: position and itemClickPosition.
     */
    @Override
    public void onSuccess(UniversalBean universalBean, int position, int itemClickPosition, HomePageBean themeInfoListBean) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteCommentSuccess(universalBean,position,itemClickPosition,themeInfoListBean);
    }

    @Override
    public void onDeleteCommentError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getDeleteCommentError(e);
    }

    @Override
    public void onSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView tvNum, ImageButton mSupportBtn, HomePageBean homePageBean, int position) {
        mHomePageView.hideProgress();
        mHomePageView.getSupportSuccess(momentSupportInfoBean,tvNum,mSupportBtn,homePageBean,position);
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
        mHomePageView.getTidSuccess(tid);
    }

    @Override
    public void onGetTidError(Throwable e) {
        mHomePageView.hideProgress();
        mHomePageView.getTidError(e);
    }
}
