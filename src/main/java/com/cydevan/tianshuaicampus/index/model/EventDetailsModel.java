/*
 * Sends the requests behind an event detail screen through DataManager: ticket info, support,
 * collection, follow, and one page of event details. Most methods build a multipart form body,
 * while setFollow passes its ids directly. Each call subscribes on the io scheduler and delivers
 * on the Android main thread, so listener code may touch views. Results go to one of five
 * listeners given to the constructor; a null listener silently drops that request's result.
 * onComplete only logs, and an error never reaches it because RxJava ends a stream with either
 * onError or onComplete.
 */
package com.cydevan.tianshuaicampus.index.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.index.entity.TicketInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class EventDetailsModel implements EventDetailsModelImpl {

    private static final String TAG = "EventDetailsModel";
    // 活动信息的回调
    private GetEventInfo mGetEventInfo;
    /**
     * Each listener serves exactly one request type. Any of them may be null when the caller does
     * not use that request.
     */
    private FollowListener mFollowListener;
    private CollectionListener mCollectionListener;
    private SupportListener mSupportListener;
    private GetTicketListener mGetTicketListener;

    /**
     * 构造函数
     */
    public EventDetailsModel(GetEventInfo getEventInfo, FollowListener followListener, CollectionListener collectionListener, SupportListener mSupportListener, GetTicketListener getTicketListener) {
        this.mGetEventInfo = getEventInfo;
        this.mFollowListener = followListener;
        this.mCollectionListener = collectionListener;
        // The parameter has the same name as the field, so "this." is needed here; without it the
        // field would stay null.
        this.mSupportListener = mSupportListener;
        this.mGetTicketListener = getTicketListener;
    }

    @Override
    public void getTicketInfo(String ticketId, String eventId, String userId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("user_id", userId).addFormDataPart("id", ticketId).addFormDataPart("eid", eventId);
        DataManager.getTicketInfo(multipartBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<TicketInfoBean>() {


            @Override
            public void onNext(TicketInfoBean statusBean) {
                if (mGetTicketListener != null) {
                    mGetTicketListener.onTicketSuccess(statusBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mGetTicketListener != null) {
                    mGetTicketListener.onTicketError(e);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }

    @Override
    public void setSupport(String userId, String eventId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("user_id", userId).addFormDataPart("eid", eventId);
        DataManager.setEventSupport(multipartBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<FreshNewsCollectionBean>() {


            @Override
            public void onNext(FreshNewsCollectionBean freshNewsCollectionBean) {
                if (mSupportListener != null) {
                    mSupportListener.onSupportSuccess(freshNewsCollectionBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mSupportListener != null) {
                    mSupportListener.onSupportError(e);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);

            }
        });
    }

    @Override
    public void setCollection(String userId, String type, String eventId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("user_id", userId).addFormDataPart("type", type).addFormDataPart("to_id", eventId);
        DataManager.getFreshNewsCollection(multipartBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<FreshNewsCollectionBean>() {
            @Override
            public void onNext(FreshNewsCollectionBean freshNewsCollectionBean) {
                if (mCollectionListener != null) {
                    mCollectionListener.onSuccess(freshNewsCollectionBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mCollectionListener != null) {
                    mCollectionListener.onCollectionError(e);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });

    }

    @Override
    public void setFollow(String userId, String followId) {
        DataManager.changeFollowedStatus(userId, followId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<FollowedBean>() {

            @Override
            public void onNext(@NonNull FollowedBean followedBean) {
                if (mFollowListener != null) {
                    mFollowListener.onFollowSuccess(followedBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mFollowListener != null) {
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
    public void getEventDetails(String userId, int page, int pageSize, String eventId) {
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBuilder.addFormDataPart("eid", eventId).addFormDataPart("pageSize", String.valueOf(pageSize)).addFormDataPart("pageCurrent", String.valueOf(page)).addFormDataPart("user_id", userId);
        DataManager.getEventInfo(multipartBuilder.build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<EventDetailsBean>() {

            @Override
            public void onNext(@NonNull EventDetailsBean s) {
                if (mGetEventInfo != null)
                    mGetEventInfo.onSuccess(s);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (mGetEventInfo != null) mGetEventInfo.onError(e);
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }

    /**
     * Receives the parsed event detail page, or the Throwable from a failed request or parse.
     */
    public interface GetEventInfo {

        void onSuccess(EventDetailsBean eventDetailsBean);

        void onError(Throwable e);

    }

    public interface FollowListener {

        void onFollowSuccess(FollowedBean followedBean);

        /**
         * The method name is spelled onFollowLError, and implementers must match it exactly.
         */
        void onFollowLError(Throwable e);

    }

    public interface CollectionListener {

        void onSuccess(FreshNewsCollectionBean freshNewsCollectionBean);

        void onCollectionError(Throwable e);
    }

    /**
     * Support and collection share the result type, but each has its own listener, so the two
     * callbacks never mix.
     */
    public interface SupportListener {

        void onSupportSuccess(FreshNewsCollectionBean freshNewsCollectionBean);

        void onSupportError(Throwable e);
    }

    /**
     * The ticketInfo parameter carries the whole ticket response.
     */
    public interface GetTicketListener {

        void onTicketSuccess(TicketInfoBean ticketInfo);

        void onTicketError(Throwable e);
    }

}
