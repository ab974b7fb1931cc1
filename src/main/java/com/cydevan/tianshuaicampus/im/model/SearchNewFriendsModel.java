/*
 * Searches for new friends by a text query, one page at a time, through
 * DataManager.getSearchNewFriendsResult. The search runs on RxJava's io scheduler and the listener
 * is called on the Android main thread, with each result paired with the page number that was
 * asked for.
 */
package com.cydevan.tianshuaicampus.im.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SearchNewFriendsModel implements SearchNewFriendsModelImpl {
    private static final String TAG = "SearchNewFriendsModel";

    /**
     * May be null, in which case the search runs but its result goes nowhere.
     */
    private OnSearchNewFriendsListener mListener;

    public SearchNewFriendsModel(OnSearchNewFriendsListener listener) {
        mListener = listener;
    }

    @Override
    public void getSearchResult(String searchStr, int currentPage, int pageSize) {
        // Here currentPage comes before pageSize, the reverse of NewFriendsNotificationModel's
        // paging call.
        DataManager.getSearchNewFriendsResult(searchStr, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchNewFriendsResultBean>() {
                    @Override
                    public void onNext(@NonNull SearchNewFriendsResultBean result) {
                        if (mListener != null) {
                            // If page 1 and then page 2 are requested, each reply carries its own
                            // number, whatever order the replies return in.
                            mListener.onSearchSuccess(result, currentPage);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onSearchFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    public interface OnSearchNewFriendsListener {
        void onSearchSuccess(SearchNewFriendsResultBean result, int currentPage);
        void onSearchFailed(Throwable error);
    }
}
