/*
 * Sends the server requests behind a theme's moment list and hands each result to one of six
 * listeners given to the constructor. The requests cover loading a page, posting, liking or
 * unliking a comment, toggling follow, liking a moment, deleting a moment and deleting a comment.
 * Each method builds its request, subscribes on the io scheduler and observes on the Android main
 * thread, so every listener callback runs on the UI thread. The row position, views and bean the
 * caller passes in are captured by the anonymous observer and handed back unchanged with the
 * response, so the caller can update the matching row. A listener that is null simply drops its
 * results.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class ThemeMomentModel implements ThemeMomentModelImpl {
    private static final String TAG = "ThemeMomentModel";
    /**
     * Each listener may be null; every callback below checks for null before calling it, so a
     * caller can leave out the events it does not need.
     */
    private OnGetThemeMomentListener mOnGetThemeMomentListener;
    private OnSupportListener mSupportListener;
    private OnCommentListener mOnCommentListener;
    private OnGetFollowListener mOnGetFollowListener;
    private OnGetDeleteListener mOnGetDeleteListener;
    private OnGetDeleteCommentListener mOnGetDeleteCommentListener;

    /**
     * The six listeners are stored in this order and never changed afterwards; one object
     * implementing all six interfaces can be passed in each slot.
     */
    public ThemeMomentModel(OnGetThemeMomentListener onGetThemeMomentListener, OnSupportListener onSupportListener,
                            OnCommentListener onCommentListener,OnGetFollowListener onGetFollowListener,
                            OnGetDeleteListener onGetDeleteListener,OnGetDeleteCommentListener onGetDeleteCommentListener) {
        mOnGetThemeMomentListener = onGetThemeMomentListener;
        mSupportListener = onSupportListener;
        mOnCommentListener = onCommentListener;
        mOnGetFollowListener = onGetFollowListener;
        mOnGetDeleteListener = onGetDeleteListener;
        mOnGetDeleteCommentListener = onGetDeleteCommentListener;
    }

    /**
     * 发表、点赞、取消点赞评论回复
     *
     * @param fromUid   评论者id
     * @param toUid     回复人id
     * @param cid       动态id
     * @param contents  评论内容
     * @param isType    1发表 2点赞 3取消点赞
     * @param pid       被点赞评论id
     * @param position  条目号
     * @param layout    抽屉
     * @param dataBean  实体类
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents,
                                String isType, String pid, final int position,
                                final LinearLayout layout, final ThemeMomentBean.DataBean.ResultBean dataBean) {
        // FORM makes the body multipart/form-data; each value given to addFormDataPart must be
        // non-null, because OkHttp builds a body from the string and fails on null before any
        // request is sent.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The part names are the server's keys; per the doc comment, is_type "1" posts a comment,
        // "2" likes and "3" unlikes the comment named by pid.
        builder.addFormDataPart("from_uid", fromUid)
                .addFormDataPart("to_uid", toUid)
                .addFormDataPart("cid", cid)
                .addFormDataPart("contents", contents)
                .addFormDataPart("is_type", isType)
                .addFormDataPart("pid", pid);
        // Network work runs on Schedulers.io(), while observeOn moves onNext and onError to the
        // main thread so the listener can touch layout and views directly.
        DataManager.setMomentComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentCommentBean>() {
                    // position, layout and dataBean are the caller's own arguments, captured as
                    // finals, so the listener learns which row and comment drawer this response
                    // belongs to.
                    @Override
                    public void onNext(@NonNull MomentCommentBean momentCommentBean) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onSuccess(momentCommentBean, position, layout, dataBean);
                        }
                    }

                    // Only the Throwable is passed on; the failed row's position is not, so the
                    // listener cannot tell which item's request failed.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onCommentError(e);
                        }
                    }

                    // Completion only writes a log line; no listener is told, so UI updates must
                    // happen in onNext or onError.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }

    /**
     * 关注点击
     *
     * @param from_uid    点击者id
     * @param to_uid      动态所有人id
     * @param position    条目号
     * @param resultBean 实体类
     */
    @Override
    public void setFollowClick(String from_uid, String to_uid, final int position,
                               final ThemeMomentBean.DataBean.ResultBean resultBean) {
        // Unlike the other requests, follow passes the two ids straight to DataManager instead of
        // building a multipart body.
        DataManager.changeFollowedStatus(from_uid, to_uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    // The NonNull annotations here come from the Android support library rather
                    // than RxJava; they only annotate and change nothing at runtime.
                    @Override
                    public void onNext(@android.support.annotation.NonNull FollowedBean followedBean) {
                        if (mOnGetFollowListener != null) {
                            mOnGetFollowListener.onSuccess(followedBean, resultBean, position);
                        }
                    }

                    @Override
                    public void onError(@android.support.annotation.NonNull Throwable e) {
                        if (mOnGetFollowListener != null) {
                            mOnGetFollowListener.onFollowError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }

    /**
     * 点赞
     *
     * @param user_id    点击者id
     * @param cid        动态id
     * @param textView     赞数量
     * @param imageButton 点赞图标
     * @param dataBean   实体类
     * @param position   条目号
     */
    @Override
    public void getSupportClick(String user_id, String cid, final TextView textView,
                                final ImageButton imageButton, final ThemeMomentBean.DataBean.ResultBean
                                        dataBean, final int position) {
        // Only the liker's id and the moment id are sent; textView and imageButton are carried
        // through so the listener can set the like count and icon from the response.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", user_id)
                .addFormDataPart("cid", cid);
        DataManager.getMomentSupportInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentSupportInfoBean>() {
                    @Override
                    public void onNext(@NonNull MomentSupportInfoBean momentSupportInfoBean) {
                        if (mSupportListener != null) {
                            mSupportListener.onSuccess(momentSupportInfoBean, textView,
                                    imageButton, dataBean, position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mSupportListener != null) {
                            mSupportListener.onSupportError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }


    /**
     * 获取删除点击
     *
     * @param cid      动态id
     * @param position 条目号
     */
    @Override
    public void getDeleteClick(String cid, final int position) {
        // The moment id is the only field sent; position comes back in onSuccess so the listener
        // can remove that row from its list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", cid);
        DataManager.getMomentDeleteInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mOnGetDeleteListener != null) {
                            mOnGetDeleteListener.onSuccess(universalBean, position);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetDeleteListener != null) {
                            mOnGetDeleteListener.onDeleteError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }


    /**
     * 获取删除评论
     *
     * @param cid      评论id
     * @param position 条目号
     * @param index    fu列表条目号
     * @param resultBean     实体类
     */
    @Override
    public void getDeleteComment(String cid, final int position, final int index, final
    ThemeMomentBean.DataBean.ResultBean resultBean, final LinearLayout linearLayout) {
        // Here cid is a comment id, not a moment id; position picks the moment row and index the
        // comment within that row's list, both returned with linearLayout for updating the drawer.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", cid);
        DataManager.getMomentDeleteComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mOnGetDeleteCommentListener != null) {
                            mOnGetDeleteCommentListener.onSuccess(universalBean, position, index, resultBean, linearLayout);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetDeleteCommentListener != null) {
                            mOnGetDeleteCommentListener.onDeleteCommentError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }

    /**
     * 加载主题下数据
     *
     * @param userId   用户id
     * @param type     列表类型
     * @param tid      主题id
     * @param pageSize 下载条目数量
     * @param lastId   最后一条动态id
     */
    @Override
    public void getThemeMoment(String userId, String type, String tid,
                               String pageSize, String lastId) {
        // lastId and pageSize are strings and sent as given; lastId marks the last moment already
        // shown, so the server returns the page after it.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("type", type)
                .addFormDataPart("tid", tid)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", pageSize);
        // The whole response goes to the listener. Working out whether it refreshes or appends
        // is left to it.
        DataManager.getThemeMoment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ThemeMomentBean>() {
                    @Override
                    public void onNext(@NonNull ThemeMomentBean momentInfoBean) {
                        if (mOnGetThemeMomentListener != null) {
                            mOnGetThemeMomentListener.onSuccess(momentInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetThemeMomentListener != null) {
                            mOnGetThemeMomentListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", "ThemeMomentModel");
                    }
                });
    }

    /**
     * The listener interfaces all name their success method onSuccess; since one class may
     * implement several, the overloads are told apart only by their parameter lists.
     */
    public interface OnGetThemeMomentListener {
        void onSuccess(ThemeMomentBean momentInfoBean);

        void onError(Throwable e);
    }

    /**
     * Receives the like result together with the count view, icon button, bean and row position
     * passed to getSupportClick.
     */
    public interface OnSupportListener {
        void onSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView
                textView, ImageButton imageButton, ThemeMomentBean.DataBean
                               .ResultBean resultBean, int position);

        void onSupportError(Throwable e);
    }

    /**
     * Gets the comment result with the row position, drawer layout and bean given to
     * setCommentClick.
     */
    public interface OnCommentListener {
        void onSuccess(MomentCommentBean momentCommentBean, int position,
                       LinearLayout linearLayout, ThemeMomentBean.DataBean
                               .ResultBean resultBean);

        void onCommentError(Throwable e);
    }

    /**
     * Gets the follow result with the bean and position given to setFollowClick; note the
     * parameter order differs from the other listeners, bean before position.
     */
    public interface OnGetFollowListener {
        void onSuccess(FollowedBean followedBean, ThemeMomentBean.DataBean
                .ResultBean resultBean, int position);

        void onFollowError(Throwable e);
    }

    /**
     * Gets the moment-delete result with only the row position to act on.
     */
    public interface OnGetDeleteListener {
        void onSuccess(UniversalBean universalBean, int position);

        void onDeleteError(Throwable e);
    }

    /**
     * Gets the comment-delete result with the row position, comment index, bean and drawer layout
     * passed to getDeleteComment.
     */
    public interface OnGetDeleteCommentListener {
        void onSuccess(UniversalBean universalBean, int position,
                       int index, ThemeMomentBean.DataBean
                               .ResultBean resultBean, LinearLayout linearLayout);

        void onDeleteCommentError(Throwable e);
    }
}
