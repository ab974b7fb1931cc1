/*
 * Sends every fresh-news request (feed page, delete, comment, follow, support, collection) to
 * DataManager and hands each result back through one of six listener interfaces. Most methods
 * build a multipart form body; setFollow passes its two ids straight to DataManager. Each request
 * runs on the RxJava IO scheduler and delivers its result on the Android main thread. onNext goes
 * to the matching listener's success method, and onError goes to that listener's error method.
 * Listeners are stored once by the constructor and are read by every callback, so all requests
 * share them.
 */
package com.cydevan.tianshuaicampus.discovery.model;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsCommentExpandBean;
import com.cydevan.tianshuaicampus.discovery.entity.SupportAgainstBean;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 美文以上所有接口Model
 */

public class FreshNewsModel implements FreshNewsModelImpl {
    /**
     * Used only as the log tag in the onComplete handlers.
     */
    private static final String TAG = "FreshNewsModel";
    /**
     * Each listener field may be null. Every callback checks for null before using it, so a null
     * listener silently drops that request's results and errors.
     */
    private FreshNewListener mFreshNewListener;
    private CommentListener mCommentListener;
    private FollowListener mFollowListener;
    private SupportListener mSupportListener;
    private CollectionListener mCollectionListener;
    private DeleterListener mDeleterListener;
    //接口回调
    public interface FreshNewListener {
        /**
         * Called for both paged loads and refreshes, because updateData reuses getFreshNewsInfo.
         * The receiver cannot tell the two apart from this callback.
         */
        void onSuccess(FreshNewsBean freshNewsBean);
        void onError(Throwable e);
    }
    //短美文评论
    public interface CommentListener {
        /**
         * position is the int given to setCommentInfo, passed back unchanged so the caller can
         * match the reply to the list item it came from.
         */
        void onCommentSuccess(FreshNewsCommentExpandBean freshNewsCommentExpandBean, int position);
        void onCommentError(Throwable e);
    }
    //发现列表关注
    public interface FollowListener {
        void onSuccess(FollowedBean followedBean);
        void onFollowLError(Throwable e);
    }
    //支持或反对
    public interface SupportListener {
        /**
         * supportText is the same TextView passed to setSupport, returned with the result so the
         * caller updates that exact label.
         */
        void onSuccess(SupportAgainstBean supportAgainstBean, TextView supportText);
        void onSupportError(Throwable e);
    }
    //收藏
    public interface CollectionListener {
        void onSuccess(FreshNewsCollectionBean freshNewsCollectionBean);
        void onCollectionError(Throwable e);
    }
    //删除帖子
    public interface DeleterListener {
        void onSuccess(UniversalBean universalBean);
        void onDeleteError(Throwable e);
    }

    /**
     * Listeners are matched by position: feed, comment, follow, support, collection, delete. A
     * class implementing all six interfaces can pass itself for each one.
     */
    public FreshNewsModel(FreshNewListener listener, CommentListener commentListener, FollowListener followListener, SupportListener supportListener,
                          CollectionListener collectionListener, DeleterListener deleterListener) {
        this.mFreshNewListener = listener;
        this.mCommentListener = commentListener;
        this.mFollowListener = followListener;
        this.mSupportListener = supportListener;
        this.mCollectionListener = collectionListener;
        this.mDeleterListener = deleterListener;
    }

    @Override
    public void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Every form part is a String, which is why pageSize is converted. lastId picks where the
        // page starts.
        builder.addFormDataPart("user_id", user_id).addFormDataPart("dis_id",dis_id)
                .addFormDataPart("lastId", lastId).addFormDataPart("pageSize", String.valueOf(pageSize));
        // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) brings
        // callbacks back to it, so listeners may touch views; Android rejects view changes made
        // from other threads.
        DataManager.getFreshNews(builder.build())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DisposableObserver<FreshNewsBean>() {
            @Override
            public void onNext(FreshNewsBean freshNewsBean) {
                if (mFreshNewListener != null) {
                    mFreshNewListener.onSuccess(freshNewsBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mFreshNewListener != null) {
                    mFreshNewListener.onError(e);
                }
            }

            @Override
            public void onComplete() {
                // Completion is only logged and no listener is told. Callers must treat onSuccess
                // or onError as the end of a request.
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }
    //删除帖子
    @Override
    public void deleteDate(String disId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The key here is "disId", while the feed and support forms use "dis_id". Keep each key
        // exactly as written.
        builder.addFormDataPart("disId", disId);
        DataManager.getContributeDelete(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mDeleterListener != null) {
                            mDeleterListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDeleterListener != null) {
                            mDeleterListener.onDeleteError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void updateData(String user_id, String dis_id, int pageSize) {
        // A refresh is the feed request with lastId fixed to "0". For example, updateData(u, d,
        // 10) sends user_id=u, dis_id=d, lastId=0, pageSize=10.
        getFreshNewsInfo(user_id, dis_id, "0", pageSize);
    }

    @Override
    public void setCommentInfo(String toUid, String disId, String contents, String isType, String pid, String from_uid, final int position) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // toUid and isType are sent as the form keys "to_uid" and "is_type".
        builder.addFormDataPart("disId", disId).addFormDataPart("from_uid", from_uid).addFormDataPart("to_uid", toUid)
                .addFormDataPart("contents", contents).addFormDataPart("is_type", isType).addFormDataPart("pid", pid);
        DataManager.setComment(builder.build())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DisposableObserver<FreshNewsCommentExpandBean>() {
            @Override
            public void onNext(FreshNewsCommentExpandBean freshNewsCommentExpandBean) {
                if (mCommentListener != null) {
                    // position is final so the anonymous observer can capture it and return it
                    // with the reply.
                    mCommentListener.onCommentSuccess(freshNewsCommentExpandBean, position);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mCommentListener != null) {
                    mCommentListener.onCommentError(e);
                }
            }

            @Override
            public void onComplete() {
                LogUtils.i("------------------ onCompleted ------------------", TAG);
            }
        });
    }

    @Override
    public void setFollow(String user_id, String follow_id) {
        // No form body is built here; user_id and follow_id go straight to changeFollowedStatus.
        DataManager.changeFollowedStatus(user_id, follow_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@NonNull FollowedBean followedBean) {
                        if (mFollowListener != null) {
                            mFollowListener.onSuccess(followedBean);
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
    public void setSupport(String user_id, String dis_id, String isType, final TextView supportText) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", user_id).addFormDataPart("dis_id", dis_id).addFormDataPart("is_type", isType);
        DataManager.setSupport(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<SupportAgainstBean>() {
                    @Override
                    public void onNext(SupportAgainstBean supportAgainstBean) {
                        if (mSupportListener != null) {
                            mSupportListener.onSuccess(supportAgainstBean, supportText);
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
    public void setCollection(String user_id, String type, String toId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // toId is sent under the key "to_id". type and user_id keep their own names.
        builder.addFormDataPart("user_id", user_id).addFormDataPart("type", type).addFormDataPart("to_id", toId);
        DataManager.getFreshNewsCollection(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FreshNewsCollectionBean>() {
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


}
