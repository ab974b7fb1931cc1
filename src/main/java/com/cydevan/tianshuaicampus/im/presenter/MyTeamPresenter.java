/*
 * Loads a user's groups one page at a time and hands each page, with its page number, to the view.
 * Only a request for page 1 shows progress. Both callbacks, however, call hideProgress for every
 * page.
 */
package com.cydevan.tianshuaicampus.im.presenter;

import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;
import com.cydevan.tianshuaicampus.im.model.MyTeamModel;
import com.cydevan.tianshuaicampus.im.model.MyTeamModelImpl;
import com.cydevan.tianshuaicampus.im.view.MyTeamViewImpl;

public class MyTeamPresenter implements MyTeamPresenterImpl, MyTeamModel.OnRequestResponseListener {
    private MyTeamViewImpl mView;
    private MyTeamModelImpl mModel;

    public MyTeamPresenter(MyTeamViewImpl view) {
        mView = view;
        mModel = new MyTeamModel(this);
    }

    @Override
    public void getMyTeam(String uid, int page, int pageSize) {
        // A request for page 2 or later calls the model without showing the indicator.
        if (page == 1) {
            mView.showProgress();
        }
        mModel.getMyTeam(uid, page, pageSize);
    }

    @Override
    public void getMyTeamSuccess(MyTeamBean bean, int page) {
        mView.hideProgress();
        mView.getMyTeamSuccess(bean, page);
    }

    @Override
    public void getMyTeamFailed(Throwable throwable) {
        mView.hideProgress();
        mView.getMyTeamFailed(throwable);
    }
}
