/*
 * Runs a paged user search and a follow toggle, each as an RxJava request through DataManager,
 * working on the IO scheduler and calling back on the Android main thread. onGetSearchUser posts
 * user_id, paging values and keyword as a multipart form and reports to OnUserSearchListener.
 * setFollow hands the two ids directly to DataManager and reports to FollowListener, carrying the
 * caller's position and result item into the success callback. The two listeners are independent,
 * and either may be null, which drops that call's results.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class SearchUserModel implements SearchUserModelImpl {
    private static final String TAG = "SearchUserModel" ;

    private OnUserSearchListener mOnUserSearchListener ; // 设置搜索到用户的监听
    private FollowListener mFollowListener ; // 添加关注的监听

    public SearchUserModel(OnUserSearchListener onUserSearchListener, FollowListener followListener) {
        mOnUserSearchListener = onUserSearchListener ;
        mFollowListener = followListener ;
    }

    public interface OnUserSearchListener {
        void onUserSuccess(SearchUserBean bean);
        void onUserError(Throwable throwable);
    }

    /**
     * onFollowSuccess gets back the position and resultBean given to setFollow, unchanged, so the
     * receiver can update that row with the returned status.
     */
    public interface FollowListener {
        void onFollowSuccess(FollowedBean bean, int position, SearchUserBean.DataBean.ResultBean resultBean);
        void onFollowLError(Throwable throwable);
    }

    @Override
    public void setFollow(String userId, String targetUserId, final int position, final SearchUserBean.DataBean.ResultBean resultBean) {
        // No form body is built for this request; the ids are passed to DataManager as plain
        // arguments.
        Observable<FollowedBean> observable = DataManager.changeFollowedStatus( userId, targetUserId ) ;
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@NonNull FollowedBean bean) {
                        // A null follow listener makes the reply disappear silently.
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
    public void onGetSearchUser(String userId, String pageCurrent, String pageSize, String keyword) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", pageCurrent)
                .addFormDataPart("pageSize", pageSize)
                .addFormDataPart("keyword", keyword);

        Observable<SearchUserBean> observable = DataManager.getUserSearch(builder.build()) ;
        // The search runs on the IO scheduler and its result is delivered on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SearchUserBean>() {
                    @Override
                    public void onNext(@NonNull SearchUserBean bean) {
                        if( mOnUserSearchListener != null ) {
                            mOnUserSearchListener.onUserSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // onError is terminal, so after a failed search onComplete and its log are
                        // skipped.
                        if( mOnUserSearchListener != null ) {
                            mOnUserSearchListener.onUserError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
