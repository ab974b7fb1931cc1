/*
 * Posts a paged discovery search as a multipart form through DataManager and reports the reply to
 * the single listener given at construction. The request runs on the RxJava IO scheduler and its
 * callbacks run on the Android main thread; a null listener leaves results unreported.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SearchDiscoveryModel implements SearchDiscoveryModelImpl {
    private static final String TAG = "SearchUserModel" ;

    private OnDiscoverySearchListener mOnDiscoverySearchListener ;
    public SearchDiscoveryModel(OnDiscoverySearchListener onDiscoverySearchListener) {
        mOnDiscoverySearchListener = onDiscoverySearchListener ;
    }

    public interface OnDiscoverySearchListener {
        void onDiscoverySuccess(SearchDiscoveryBean bean);
        void onDiscoveryError(Throwable throwable);
    }

    @Override
    public void getDiscoverySearch(String userId, String pageCurrent, String pageSize, String keyword) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", pageCurrent)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("keyword", keyword);

        Observable<SearchDiscoveryBean> observable = DataManager.getDiscoverySearch(builder.build()) ;
        // subscribeOn chooses the IO scheduler for the request; observeOn moves onNext and onError
        // to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchDiscoveryBean>() {
                    @Override
                    public void onNext(@NonNull SearchDiscoveryBean bean) {
                        // Results are forwarded as is; nothing is stored in the model.
                        if( mOnDiscoverySearchListener != null ) {
                            mOnDiscoverySearchListener.onDiscoverySuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed request reaches onDiscoveryError and, per the RxJava contract,
                        // is not followed by onComplete.
                        if( mOnDiscoverySearchListener != null ) {
                            mOnDiscoverySearchListener.onDiscoveryError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
