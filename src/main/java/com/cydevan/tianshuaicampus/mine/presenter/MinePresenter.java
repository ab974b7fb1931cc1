/*
 * Fetches one user's info. getUserInfo hides the view's progress and asks MineModel, which reports
 * back through onSuccess or onError. Each callback hides the progress again before passing the
 * UserInfoBean or Throwable to the view.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.mine.model.MineModel;
import com.cydevan.tianshuaicampus.mine.model.MineModelImpl;
import com.cydevan.tianshuaicampus.mine.view.MineFragmentViewImpl;

public class MinePresenter implements MinePresenterImpl, MineModel.OnUserInfoListener {

    private MineFragmentViewImpl mMineFragmentView;
    /**
     * Typed as the MineModelImpl interface while built as MineModel, so the presenter calls only
     * getUserInfo on it.
     */
    private MineModelImpl mMineModel;

    public MinePresenter(MineFragmentViewImpl view) {
        this.mMineFragmentView = view;
        mMineModel = new MineModel(this);
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        mMineFragmentView.hideProgress();
        mMineFragmentView.onRequestSuccess(userInfoBean);
    }

    @Override
    public void onError(Throwable e) {
        mMineFragmentView.hideProgress();
        mMineFragmentView.onRequestFailed(e);
    }

    @Override
    public void getUserInfo(String userId) {
        mMineFragmentView.hideProgress();
        mMineModel.getUserInfo(userId);
    }
}
