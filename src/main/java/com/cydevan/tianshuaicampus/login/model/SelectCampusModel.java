/*
 * Loads the paged list of universities and runs a campus search through DataManager, reporting to
 * a single listener. Both the list and search paths are subscribed on the io scheduler and
 * delivered on the Android main thread. Callbacks are chosen by page number: page 1 counts as a
 * fresh load (an update, or a new search), while every later page counts as an appended page, and
 * the list and search paths share that appended-page callback.
 */
package com.cydevan.tianshuaicampus.login.model;

import com.cydevan.tianshuaicampus.login.entity.UniversityBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SelectCampusModel implements SelectCampusModelImpl {

    private static final String TAG = "SelectCampusModel";

    /**
     * The only listener; if it is null, every result and error is dropped.
     */
    private RequestUniversityListener mRequestUniversityListener;

    public SelectCampusModel(RequestUniversityListener requestUniversityListener) {
        this.mRequestUniversityListener = requestUniversityListener;
    }

    /**
     * Delegates to getCampusDate with the caller's arguments, so requesting page 1 here lands in
     * onUpdateSuccess or onUpdateError, the same as updateData.
     */
    @Override
    public void requestUniversityList(String name, int pageCurrent, int pageSize) {
        getCampusDate(name , pageCurrent , pageSize);
    }

    /**
     * Refresh: passes an empty name and page 1 to getCampusDate, so its outcome always goes to
     * onUpdateSuccess or onUpdateError.
     */
    @Override
    public void updateData(int pageSize) {
        getCampusDate("" , 1 , pageSize);
    }

    /**
     * Uses DataManager.getCampusSearchResult instead of getUniversityResult and applies the same
     * page rule. For example, searchCampus("a", 1, 20) reports through onSearchSuccess, while
     * searchCampus("a", 2, 20) reports through onSuccess, the callback the plain list path uses
     * for its later pages.
     */
    @Override
    public void searchCampus(String name, int pageCurrent, int pageSize) {
        DataManager.getCampusSearchResult(name , pageCurrent , pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversityBean>() {
                    @Override
                    public void onNext(@NonNull UniversityBean universityBean) {
                        if (mRequestUniversityListener != null) {
                            // pageCurrent is read inside the observer, so it must stay effectively
                            // final; the branch picks the first-page or next-page callback.
                            if (pageCurrent == 1) {
                                mRequestUniversityListener.onSearchSuccess(universityBean);
                            }else {
                                mRequestUniversityListener.onSuccess(universityBean);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mRequestUniversityListener != null) {
                            // Errors follow the same page split as results, so a failed first
                            // search page reaches onSearchError, not onError.
                            if (pageCurrent == 1) {
                                mRequestUniversityListener.onSearchError(e);
                            }else {
                                mRequestUniversityListener.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Shared by requestUniversityList and updateData. Page 1 goes to the update callbacks and any
     * other page goes to onSuccess or onError; for example, page 3 with pageSize 20 reports
     * through onSuccess.
     */
    private void getCampusDate(String name, final int pageCurrent, int pageSize) {
        DataManager.getUniversityResult(name , pageCurrent , pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversityBean>() {
                    @Override
                    public void onNext(@NonNull UniversityBean universityBean) {
                        if (mRequestUniversityListener != null) {
                            if (pageCurrent == 1) {
                                mRequestUniversityListener.onUpdateSuccess(universityBean);
                            }else {
                                mRequestUniversityListener.onSuccess(universityBean);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mRequestUniversityListener != null) {
                            if (pageCurrent == 1) {
                                mRequestUniversityListener.onUpdateError(e);
                            }else {
                                mRequestUniversityListener.onError(e);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    /**
     * Six callbacks, split three ways: update and search cover page 1 of each path, while
     * onSuccess and onError cover every later page of both paths.
     */
    public interface RequestUniversityListener {
        void onSuccess(UniversityBean bean);
        void onUpdateSuccess(UniversityBean bean);
        void onSearchSuccess(UniversityBean bean);
        void onError(Throwable error);
        void onUpdateError(Throwable error);
        void onSearchError(Throwable error);
    }
}
