/*
 * Sends the two search-history requests (delete one entry, load the history and hot lists) as
 * multipart forms and hands each outcome to a listener given to the constructor. Each public
 * method builds its form body and gets an Observable from DataManager. It runs the request on the
 * RxJava io scheduler and delivers the result on the Android main thread. Deletes report through
 * OnDeleteSearchListener and list loads through OnGetHotHistoryListener. The two calls share only
 * these listeners, so they can be made in any order and may overlap.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.index.entity.SearchHotHistoryBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 搜索热门，历史
 */
public class HotHistoryModel implements HotHistoryModelImpl {

    private static final String TAG = "HotHistoryModel";
    /**
     * May be null; the results of getHotHistoryList are then dropped without notice.
     */
    private OnGetHotHistoryListener mOnGetHotHistoryListener;
    /**
     * May be null; the results of getDeleteSearch are then dropped without notice.
     */
    private OnDeleteSearchListener mOnDeleteSearchListener;

    public HotHistoryModel(OnGetHotHistoryListener listener, OnDeleteSearchListener deleteListener) {
        mOnGetHotHistoryListener = listener;
        mOnDeleteSearchListener = deleteListener;
    }

    @Override
    public void getDeleteSearch(String userId, String historyId, final int position) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("hid", historyId);
        final Observable<UniversalBean> mDeleteSearch = DataManager.getDeleteSearch(builder.build());
        // subscribeOn keeps the network work off the calling thread, and observeOn makes onNext,
        // onError and onComplete run on the main thread, so listeners may update views directly.
        mDeleteSearch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Under the RxJava contract onError ends the stream, so the completion log
                        // below does not appear after a failure.
                        if (mOnDeleteSearchListener != null) {
                            mOnDeleteSearchListener.onDeleteError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull UniversalBean baseModel) {
                        // Called for each emitted item, before onComplete.
                        if (mOnDeleteSearchListener != null) {
                            mOnDeleteSearchListener.onDeleteSuccess(baseModel, position);
                        }
                    }
                });
    }

    @Override
    public void getHotHistoryList(String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId);
        final Observable<SearchHotHistoryBean> mHotHistorySearch = DataManager.getHotHistorySearch(builder.build());
        mHotHistorySearch.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchHotHistoryBean>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        if (mOnGetHotHistoryListener != null) {
                            mOnGetHotHistoryListener.onError(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }

                    @Override
                    public void onNext(@NonNull SearchHotHistoryBean baseModel) {
                        if (mOnGetHotHistoryListener != null) {
                            mOnGetHotHistoryListener.onSuccess(baseModel);
                        }
                    }
                });
    }

    /**
     * Both callbacks arrive on the main thread because of the observeOn step above.
     */
    public interface OnGetHotHistoryListener {
        void onSuccess(SearchHotHistoryBean bean);

        void onError(Throwable e);
    }

    /**
     * position is the value the caller passed to getDeleteSearch, returned unchanged.
     */
    public interface OnDeleteSearchListener {
        void onDeleteSuccess(UniversalBean universalBean, int position);

        void onDeleteError(Throwable throwable);
    }
}
