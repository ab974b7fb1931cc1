/*
 * Connects the edit-profile screen to EditUserInfoModel for three requests: updating the avatar,
 * updating profile fields and loading the profile. The presenter is passed as all three model
 * listeners. Each callback hides the view's progress indicator, then calls its own view method, so
 * the view can tell which request finished. onSuccess and onError go to the view's
 * onRequestSuccess and onRequestFailed, onEditSuccess and onEditError to updateUserPhotoSuccess
 * and updateUserPhotoError, and the UserInfoBean callbacks to requestUserInfoSuccess and
 * requestUserInfoError.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.mine.model.EditUserInfoModel;
import com.cydevan.tianshuaicampus.mine.view.EditUserInfoViewImpl;

/*
* 1、设置个人信息
* 2、获取个人信息
* 3、修改用户头像
* 4、修改个人信息
* */
public class EditUserInfoPresenter implements EditUserInfoPresenterImpl, EditUserInfoModel.OnEditUserPhotoListener, EditUserInfoModel.OnEditUserInfoListener, EditUserInfoModel.OnRequestUserInfoListener {

    private EditUserInfoViewImpl mEditUserInfoView;
    private EditUserInfoModel mEditUserInfoModel;

    public EditUserInfoPresenter(EditUserInfoViewImpl editUserInfoView){
        this.mEditUserInfoView = editUserInfoView;
        // One instance fills all three listener roles, so every callback shares the same view and
        // progress indicator.
        this.mEditUserInfoModel = new EditUserInfoModel(this,this,this);
    }
    /*************************通过实现接口   从  EditUserInfoModel 获取用户信息的相关数据****************************/
    @Override
    public void onSuccess(EditUserInfoBean bean) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.onRequestFailed(e);
    }

    @Override
    public void onEditSuccess(EditUserInfoBean bean) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.updateUserPhotoSuccess(bean);
    }

    @Override
    public void onEditError(Throwable e) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.updateUserPhotoError(e);
    }

    /**
     * This presenter's onRequestSuccess receives a UserInfoBean, while the view's onRequestSuccess
     * receives the EditUserInfoBean passed in onSuccess above.
     */
    @Override
    public void onRequestSuccess(UserInfoBean bean) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.requestUserInfoSuccess(bean);
    }

    @Override
    public void onRequestError(Throwable e) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoView.requestUserInfoError(e);
    }

    /**************************************** Outerface *************************************/
    @Override
    public void setUserPhoto(String userId, String tinsineNumber, String photoPath) {
        // The tinsine number and photo path are forwarded unchanged to the model.
        mEditUserInfoView.hideProgress();
        mEditUserInfoModel.setUserPhoto(userId, tinsineNumber, photoPath);
    }

    @Override
    public void setUserInfo(String userId, String nickName, String sex, String schoolId, String birthday, String signature) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoModel.setUserInfo(userId, nickName, sex, schoolId, birthday, signature);
    }

    @Override
    public void getUserInfo(String userId) {
        mEditUserInfoView.hideProgress();
        mEditUserInfoModel.getUserInfo(userId);
    }
}
