/*
 * Sends a paged topic search as a multipart form through DataManager and reports the reply to one
 * listener given at construction. The call subscribes on the RxJava IO scheduler and delivers
 * results on the Android main thread; with a null listener results are silently dropped.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SearchThemeModel implements SearchThemeModelImpl {
    private static final String TAG = "SearchThemeModel" ;

    private OnUThemeSearchListener mOnUThemeSearchListener ;
    public SearchThemeModel(OnUThemeSearchListener onUThemeSearchListener) {
        mOnUThemeSearchListener = onUThemeSearchListener ;
    }

    public interface OnUThemeSearchListener {
        void onThemeSuccess(SearchThemeBean bean);
        void onThemeError(Throwable throwable);
    }

    /**
     * The paging values and keyword are strings placed in the form unchanged, e.g. pageCurrent "1"
     * and pageSize "15" are sent as those exact texts.
     */
    @Override
    public void onGetSearchTheme(String userId, String pageCurrent, String pageSize, String keyword) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", pageCurrent)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("keyword", keyword);

        Observable<SearchThemeBean> observable = DataManager.getThemeSearch(builder.build()) ;
        // The request runs on the IO scheduler and the callbacks are moved to the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchThemeBean>() {
                    @Override
                    public void onNext(@NonNull SearchThemeBean bean) {
                        // The bean is forwarded unchanged; the model stores nothing between calls.
                        if( mOnUThemeSearchListener != null ) {
                            mOnUThemeSearchListener.onThemeSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failure goes to onThemeError, and per the RxJava contract onComplete
                        // does not run after it.
                        if( mOnUThemeSearchListener != null ) {
                            mOnUThemeSearchListener.onThemeError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
