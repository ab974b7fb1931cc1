/*
 * Posts a paged event search as a multipart form via DataManager and passes the reply to the
 * listener given to the constructor. Network work is scheduled on the RxJava IO scheduler and the
 * listener is called on the Android main thread; if the listener is null the outcome is discarded.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SearchEventModel implements SearchEventModelImpl {
    private static final String TAG = "SearchUserModel" ;

    private OnEventSearchListener mOnEventSearchListener ;
    public SearchEventModel(OnEventSearchListener onEventSearchListener) {
        mOnEventSearchListener = onEventSearchListener ;
    }

    public interface OnEventSearchListener {
        void onEventSuccess(SearchEventBean bean);
        void onEventError(Throwable throwable);
    }

    /**
     * All four values are strings sent unchanged, so page numbers must arrive already formatted,
     * e.g. pageCurrent "2" and pageSize "10".
     */
    @Override
    public void onGetSearchEvent(String userId, String pageCurrent, String pageSize, String keyword) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", pageCurrent)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("keyword", keyword);

        Observable<SearchEventBean> observable = DataManager.getEventSearch(builder.build()) ;
        // The request is subscribed on the IO scheduler and observed on the main thread, so
        // listener code may update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchEventBean>() {
                    @Override
                    public void onNext(@NonNull SearchEventBean bean) {
                        // The reply bean goes straight to the listener; the model holds no result
                        // state.
                        if( mOnEventSearchListener != null ) {
                            mOnEventSearchListener.onEventSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onError is terminal in RxJava, so no completion log follows a failure.
                        if( mOnEventSearchListener != null ) {
                            mOnEventSearchListener.onEventError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
