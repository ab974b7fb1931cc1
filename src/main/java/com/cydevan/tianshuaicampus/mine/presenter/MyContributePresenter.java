/*
 * Loads, refreshes and deletes a user's contributions by forwarding each request to
 * MyContributeModel and relaying its results to the view. The presenter serves as both of the
 * model's listeners. Results arrive either as a MyContributeListBean, or for deletions as a
 * UniversalBean with a position, and failures arrive in onError or onDeleteError. Every request
 * and every callback first hides the view's progress.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;
import com.cydevan.tianshuaicampus.mine.model.MyContributeModel;
import com.cydevan.tianshuaicampus.mine.view.MyContributeViewImpl;

public class MyContributePresenter implements MyContributePresenterImpl, MyContributeModel.MyContributeListener, MyContributeModel.MyContributeDeleteListener {

    private MyContributeViewImpl mMyContributeView;
    private MyContributeModel mMyContributeModel;

    public MyContributePresenter(MyContributeViewImpl myContributeView) {
        this.mMyContributeView = myContributeView;
        // The same object is passed as both the list listener and the delete listener.
        mMyContributeModel = new MyContributeModel(this,this);
    }

    @Override
    public void onSuccess(MyContributeListBean myContributeListBean) {
        mMyContributeView.hideProgress();
        mMyContributeView.onRequestSuccess(myContributeListBean);
    }

    @Override
    public void onError(Throwable e) {
        mMyContributeView.hideProgress();
        mMyContributeView.onRequestFailed(e);
    }

    @Override
    public void getMyContributeInfo(String userId, int page, int pageSize) {
        mMyContributeView.hideProgress();
        mMyContributeModel.getMyContributeInfo(userId,page,pageSize);
    }

    @Override
    public void updateData(String userId, int pageSize) {
        mMyContributeView.hideProgress();
        // Only the page size is sent, with no page number.
        mMyContributeModel.updateData(userId,pageSize);
    }

    @Override
    public void deleteData(String contributeId, int position) {
        mMyContributeView.hideProgress();
        // A position is also what the model hands back in onSuccess, where it goes to
        // onDeleteContributeSuccess with the UniversalBean.
        mMyContributeModel.deleteData(contributeId,position);
    }

    @Override
    public void onSuccess(UniversalBean universalBean, int position) {
        mMyContributeView.hideProgress();
        mMyContributeView.onDeleteContributeSuccess(universalBean,position);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mMyContributeView.hideProgress();
        mMyContributeView.onDeleteContributeError(e);
    }
}
