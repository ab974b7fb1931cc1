/*
 * Fetches an event's user list. getEventUserList posts eid, lastId and pageSize as form fields
 * through DataManager on the io scheduler. It hands the parsed bean or the error to the
 * GetUserList listener on the main thread.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class EventUserListModel implements EventUserListModelImpl {

    private static final String TAG = "EventUserListModel";
    private GetUserList mGetUserList;

    /**
     * The listener may be null, in which case results are dropped.
     */
    public EventUserListModel(GetUserList getUserList) {
        this.mGetUserList = getUserList;
    }

    @Override
    public void getEventUserList(String id, String lastId, String pageSize) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("eid", id).addFormDataPart("lastId", lastId).addFormDataPart("pageSize", pageSize);
        DataManager.getEventUserList(multipartBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<EventUserListBean>() {

            @Override
            public void onNext(@NonNull EventUserListBean bean) {
                if (mGetUserList != null) {
                    mGetUserList.onSuccess(bean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mGetUserList != null) mGetUserList.onError(e);
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }

    /**
     * onError gets network or parse failures, and no onComplete follows an error.
     */
    public interface GetUserList {

        void onSuccess(EventUserListBean eventUserListBean);

        void onError(Throwable e);

    }
}
