/*
 * Loads the users a person follows, page by page, and changes follow status for a listed user,
 * both through MyFollowedModel with this presenter as its listener. The progress indicator is tied
 * to list loading alone. It appears only when page 1 is requested and is hidden on list success or
 * failure, while follow-status results skip it entirely.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import android.widget.TextView;

import com.cydevan.tianshuaicampus.beas.BasePresenter;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.mine.model.MyFollowedModel;
import com.cydevan.tianshuaicampus.mine.model.MyFollowedModelImpl;
import com.cydevan.tianshuaicampus.mine.view.MyFollowedViewImpl;

public class MyFollowedPresenter extends BasePresenter
        implements MyFollowedPresenterImpl, MyFollowedModel.MyFollowedRequestListener {

    private MyFollowedViewImpl mView;

    private MyFollowedModelImpl mModel;

    public MyFollowedPresenter(MyFollowedViewImpl view) {
        mView = view;
        mModel = new MyFollowedModel(this);
    }

    @Override
    public void onRequestMyFollowedListSuccess(MyFollowedBean myFollowedBean, int page) {
        mView.hideProgress();
        mView.onRequestSuccess(myFollowedBean,page);
    }

    @Override
    public void onRequestMyFollowedListFailed(Throwable throwable) {
        mView.hideProgress();
        mView.onRequestFailed(throwable);
    }

    /**
     * The FollowedBean and the TextView the model hands back go straight to the view, with no
     * progress change.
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
    public void getMyFollowedList(String userId, int page, int pageSize) {
        // Only the first page shows progress. For example, page 3 goes straight to the model, but
        // its result still calls hideProgress.
        if (page ==1) {
            mView.showProgress();
        }
        mModel.getMyFollowedList(userId, page, pageSize);
    }

    @Override
    public void changeFollowedStatus(String userId, String followedId, TextView tvIsFollowed) {
        mModel.changeFollowedStatus(userId, followedId, tvIsFollowed);
    }


}
