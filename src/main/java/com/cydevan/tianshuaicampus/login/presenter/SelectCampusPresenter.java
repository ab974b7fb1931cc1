/*
 * Feeds the campus picker: it asks the model for a page of universities, for an update, or for a
 * keyword search. Each outcome goes to its own pair of view handlers, so list loading, updating
 * and searching never share a callback even though all of them carry a UniversityBean. The model
 * holds this presenter as its only listener.
 */
package com.cydevan.tianshuaicampus.login.presenter;

import com.cydevan.tianshuaicampus.login.entity.UniversityBean;
import com.cydevan.tianshuaicampus.login.model.SelectCampusModel;
import com.cydevan.tianshuaicampus.login.model.SelectCampusModelImpl;
import com.cydevan.tianshuaicampus.login.view.SelectCampusViewImpl;

public class SelectCampusPresenter implements SelectCampusPresenterImpl, SelectCampusModel.RequestUniversityListener {

    private SelectCampusViewImpl mSelectCampusView;
    private SelectCampusModelImpl mSelectCampusModel;


    public SelectCampusPresenter(SelectCampusViewImpl selectCampusView) {
        mSelectCampusView = selectCampusView;
        // The model is given this presenter as its single listener, so all six callbacks below are
        // called by that one model.
        mSelectCampusModel = new SelectCampusModel(this);

    }

    @Override
    public void requestUniversityList(String name, int pageIndex, int pageSize) {
        // Listing and updating show the progress indicator here, and their success and error
        // callbacks hide it again.
        mSelectCampusView.showProgress();
        mSelectCampusModel.requestUniversityList(name, pageIndex, pageSize);
    }

    @Override
    public void updateData(int pageSize) {
        mSelectCampusView.showProgress();
        mSelectCampusModel.updateData(pageSize);
    }

    @Override
    public void searchCampus(String keywords, int pageSize, int pageIndex) {
        mSelectCampusModel.searchCampus(keywords, pageIndex, pageSize);
    }

    @Override
    public void onSuccess(UniversityBean universityBean) {
        this.mSelectCampusView.hideProgress();
        this.mSelectCampusView.onRequestSuccess(universityBean);
    }

    @Override
    public void onError(Throwable throwable) {
        this.mSelectCampusView.hideProgress();
        this.mSelectCampusView.onRequestFailed(throwable);
    }

    @Override
    public void onUpdateSuccess(UniversityBean universityBean) {
        this.mSelectCampusView.hideProgress();
        this.mSelectCampusView.updateDateSuccess(universityBean);
    }

    @Override
    public void onUpdateError(Throwable throwable) {
        this.mSelectCampusView.hideProgress();
        this.mSelectCampusView.updateDateError(throwable);
    }

    @Override
    public void onSearchSuccess(UniversityBean universityBean) {
        this.mSelectCampusView.searchCampusSuccess(universityBean);
    }

    @Override
    public void onSearchError(Throwable throwable) {
        this.mSelectCampusView.searchCampusError(throwable);
    }

}
