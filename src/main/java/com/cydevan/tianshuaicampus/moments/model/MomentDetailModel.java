/*
 * Sends the moment-detail screen's network requests as multipart forms posted through DataManager:
 * loading a moment with its comments, posting a comment, deleting a comment and sending a support
 * request. Every request runs on an RxJava IO thread. Each result or error is delivered on the
 * Android main thread to one of four listener interfaces supplied at construction. Caller-side
 * values such as list positions and beans are never sent to the server. They are captured and
 * handed back unchanged with the reply, so the caller can update the matching entry.
 */
package com.cydevan.tianshuaicampus.moments.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Holds one listener per request kind. Any of them may be null, and then that request's outcome is
 * dropped without notice, because each callback checks for null before calling it.
 */
public class MomentDetailModel implements MomentDetailModelImpl {
    private final static String TAG = "MomentDetailModel";

    /**
     * Set only in the constructor and read on the main thread whenever a reply or error arrives.
     */
    private OnMomentDetailListener mOnMomentDetailListener;
    private OnSupportListener mOnSupportListener;
    private OnCommentListener mOnCommentListener;
    private OnGetDeleteCommentListener mOnGetDeleteCommentListener;

    public MomentDetailModel(OnMomentDetailListener onMomentDetailListener,
                             OnSupportListener onSupportListener,
                             OnCommentListener onCommentListener,
                             OnGetDeleteCommentListener onGetDeleteCommentListener) {
        mOnMomentDetailListener = onMomentDetailListener;
        mOnSupportListener = onSupportListener;
        mOnCommentListener = onCommentListener;
        mOnGetDeleteCommentListener = onGetDeleteCommentListener;
    }

    /**
     * Posts a comment with six text form fields, named from_uid, to_uid, cid, contents, is_type
     * and pid, in that order. The values go out exactly as given. position and commentUserListBean
     * are not sent; they come back with the server's MomentCommentBean so the caller can attach
     * the new comment to the right entry.
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents,
                                String isType, String pid, final int position,
                                final MomentDetailBean.DataBean.CommentUserListBean commentUserListBean) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid",fromUid)
                .addFormDataPart("to_uid", toUid)
                .addFormDataPart("cid", cid)
                .addFormDataPart("contents", contents)
                .addFormDataPart("is_type", isType)
                .addFormDataPart("pid", pid);

        RequestBody body = builder.build();
        // subscribeOn moves the upload onto an IO-pool thread, and observeOn moves onNext, onError
        // and onComplete back to the main thread, so listeners may update views directly.
        DataManager.setMomentComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentCommentBean>() {
                    @Override
                    public void onNext(@NonNull MomentCommentBean momentDetailBean) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onSuccess(momentDetailBean, position, commentUserListBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error callback gets only the Throwable, without the position or bean
                        // captured for onSuccess.
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onCommentError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Deletes a comment by cid alone. position, replyPosition and the bean stay on the client and
     * come back through OnGetDeleteCommentListener.onSuccess. The reply is passed on uninspected,
     * so the listener must read its content itself.
     */
    @Override
    public void getDeleteComment(String cid, final int position,
                                 final int replyPosition, final MomentDetailBean.DataBean.CommentUserListBean commentUserListBean) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid",cid);
        RequestBody body = builder.build();
        DataManager.getMomentDeleteComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mOnGetDeleteCommentListener != null) {
                            mOnGetDeleteCommentListener.onSuccess(universalBean, position, replyPosition, commentUserListBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetDeleteCommentListener != null) {
                            // As with the other requests, the error path carries neither position,
                            // replyPosition nor the bean.
                            mOnGetDeleteCommentListener.onDeleteCommentError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Requests moment detail with the form fields user_id, cid, lastId and pageSize. All four are
     * strings that are neither checked nor converted here, so the caller must format the numbers
     * itself. The whole MomentDetailBean goes to OnMomentDetailListener.onSuccess on the main
     * thread.
     */
    @Override
    public void getMomentDetail(String userId, String cid, String lastId, String pageSize) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",userId)
                .addFormDataPart("cid", cid)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", pageSize);

        RequestBody body = builder.build();
        DataManager.getMomentDetailInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentDetailBean>() {
                    @Override
                    public void onNext(@NonNull MomentDetailBean momentDetailBean) {
                        if (mOnMomentDetailListener != null) {
                            mOnMomentDetailListener.onSuccess(momentDetailBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnMomentDetailListener != null) {
                            mOnMomentDetailListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Reuses getMomentDetail with lastId fixed to "-1". For example, upDateInfo("7", "12", "10")
     * sends user_id=7, cid=12, lastId=-1, pageSize=10. The reply reaches the same
     * OnMomentDetailListener as any other call, so the listener cannot tell the two apart.
     */
    @Override
    public void upDateInfo(String userId, String cid, String pageSize) {
        getMomentDetail(userId, cid, "-1", pageSize);
    }

    /**
     * Sends only user_id and cid. momentDetailBean and momentPosition stay on the client and are
     * returned with the MomentSupportInfoBean, so the caller can update that moment in place.
     */
    @Override
    public void onSupportClick(String userId, String cid, final MomentDetailBean.DataBean momentDetailBean, final int momentPosition) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id",userId)
                .addFormDataPart("cid", cid);

        RequestBody body = builder.build();
        DataManager.getMomentSupportInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentSupportInfoBean>() {
                    @Override
                    public void onNext(@NonNull MomentSupportInfoBean momentSupportInfoBean) {
                        if (mOnSupportListener != null) {
                            mOnSupportListener.onSuccess(momentSupportInfoBean, momentDetailBean, momentPosition);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnSupportListener != null) {
                            mOnSupportListener.onSupportError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Receives the result of both getMomentDetail and upDateInfo.
     */
    public interface OnMomentDetailListener {
        void onSuccess(MomentDetailBean momentDetailBean);
        void onError(Throwable throwable);
    }

    /**
     * The bean and position passed to onSuccess are the same references given to onSupportClick,
     * captured by the anonymous observer.
     */
    public interface OnSupportListener {
        void onSuccess(MomentSupportInfoBean momentSupportInfoBean, MomentDetailBean.DataBean momentDetailBean, int position);
        void onSupportError(Throwable throwable);
    }

    /**
     * Receives setCommentClick's reply together with the position and bean passed to that call.
     */
    public interface OnCommentListener {
        void onSuccess(MomentCommentBean momentSupportInfoBean , int position, MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);
        void onCommentError(Throwable throwable);
    }

    /**
     * position and replyPosition receive the values passed to getDeleteComment.
     */
    public interface OnGetDeleteCommentListener {
        void onSuccess(UniversalBean universalBean, int position,
                       int replyPosition,
                       MomentDetailBean.DataBean.CommentUserListBean commentUserListBean);
        void onDeleteCommentError(Throwable throwable);
    }
}
