/*
 * Runs a combined search and a follow toggle, each as an RxJava request through DataManager, with
 * the request on the IO scheduler and callbacks on the Android main thread. getAllSearch posts
 * user_id and keyword as a multipart form and reports to OnAllSearchListener. setFollow hands both
 * user ids directly to DataManager and reports to FollowListener. It carries the caller's list
 * position and result item through to the success callback, so the matching row can be updated
 * without a lookup.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SearchAllModel implements SearchAllModelImpl {
    private static final String TAG = "SearchAllModel" ;

    private OnAllSearchListener mOnAllSearchListener ; // 设置综合搜索结果的监听
    private FollowListener mFollowListener ; // 设置点击加关注的监听
    public SearchAllModel(OnAllSearchListener onAllSearchListener, FollowListener followListener) {
        mOnAllSearchListener = onAllSearchListener ;
        mFollowListener = followListener ;
    }

    public interface OnAllSearchListener {
        void onAllSuccess(SearchAllBean bean);
        void onAllError(Throwable throwable);
    }

    /**
     * The position and resultBean in onFollowSuccess are the values given to setFollow, passed on
     * unchanged, not data read from the reply.
     */
    public interface FollowListener {
        void onFollowSuccess(FollowedBean bean, int position, SearchAllBean.DataBean.ResultBean resultBean);
        void onFollowLError(Throwable throwable);
    }

    @Override
    public void setFollow(String userId, String targetUserId, final int position, final SearchAllBean.DataBean.ResultBean resultBean) {
        // Unlike getAllSearch, no form body is built here; the ids go to DataManager as plain
        // arguments.
        Observable<FollowedBean> observable = DataManager.changeFollowedStatus( userId, targetUserId ) ;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@NonNull FollowedBean bean) {
                        // With a null listener the reply is dropped silently.
                        if( mFollowListener != null ) {
                            mFollowListener.onFollowSuccess(bean, position, resultBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if( mFollowListener != null ) {
                            mFollowListener.onFollowLError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getAllSearch(String userId, String keyword) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("keyword", keyword);

        Observable<SearchAllBean> observable = DataManager.getAllSearch(builder.build()) ;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchAllBean>() {
                    @Override
                    public void onNext(@NonNull SearchAllBean bean) {
                        // Each emitted bean is forwarded as is; the model keeps no copy of search
                        // results.
                        if( mOnAllSearchListener != null ) {
                            mOnAllSearchListener.onAllSuccess(bean);
                        }
                    }

                    // An error ends the stream, so onComplete and its log do not run afterwards.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if( mOnAllSearchListener != null ) {
                            mOnAllSearchListener.onAllError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
