/*
 * Loads a user's fans page by page and changes the follow status of a listed user, forwarding both
 * requests to MyFansModel, which reports back to this presenter. Only list loading touches the
 * progress indicator: it is shown for page 1 and hidden on either list outcome. Follow changes
 * pass straight through without showing or hiding it.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.TextView;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.mine.model.MyFansModel;
import com.cydevan.tianshuaicampus.mine.model.MyFansModelImpl;
import com.cydevan.tianshuaicampus.mine.view.MyFansViewImpl;

public class MyFansPresenter extends BasePresenter
        implements MyFansPresenterImpl, MyFansModel.MyFansRequestListener {

    private MyFansViewImpl mView;

    private MyFansModelImpl mModel;

    public MyFansPresenter(MyFansViewImpl view) {
        mView = view;
        mModel = new MyFansModel(this);
    }

    @Override
    public void onRequestMyFansListSuccess(MyFollowedBean myFollowedBean, int page) {
        mView.hideProgress();
        mView.onRequestSuccess(myFollowedBean,page);
    }

    @Override
    public void onRequestMyFansListFailed(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }

    /**
     * No hideProgress here, since changeFollowedStatus never shows it.
     */
    @Override
    public void onRequestChangeFollowedStatusSuccess(FollowedBean followedBean, TextView tvIsFollowed) {
        mView.onFollowedSuccess(followedBean, tvIsFollowed);
    }

    @Override
    public void onRequestChangeFollowedStatusFailed(Throwable throwable) {
        mView.onFollowedFailed(throwable);
    }

    @Override
    public void getMyFansList(String userId, int page, int pageSize) {
        // Later pages load without the indicator. For example, page 2 skips showProgress, but
        // onRequestMyFansListSuccess still calls hideProgress.
        if (page ==1) {
            mView.showProgress();
        }
        mModel.getMyFansList(userId, page, pageSize);
    }

    @Override
    public void changeFollowedStatus(String userId, String followedId, TextView tvIsFollowed) {
        mModel.changeFollowedStatus(userId, followedId, tvIsFollowed);
    }


}
