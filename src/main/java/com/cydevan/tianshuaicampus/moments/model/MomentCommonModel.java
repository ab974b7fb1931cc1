/*
 * Sends the moments feed's network requests: loading and refreshing pages, liking, commenting,
 * following, deleting a moment or a comment, and looking up a theme id by title. Each public
 * method builds a form body (follow passes two ids instead) and calls the matching DataManager
 * request, doing the work on an io thread and delivering results on the Android main thread. The
 * response goes to one of seven listeners fixed in the constructor. Views, beans and positions
 * passed in are not sent; they are handed back with the result so the caller can match it to a
 * row.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class MomentCommonModel implements MomentCommonModelImpl{
    private static final String TAG = "MomentCommonModel";
    /**
     * Each listener field may be null; the matching request then still runs but its result is
     * discarded.
     */
    private OnGetMomentInfoListener mOnGetMomentInfoListener;
    private OnSupportListener mSupportListener;
    private OnCommentListener mOnCommentListener;
    private OnGetFollowListener mOnGetFollowListener;
    private OnGetDeleteListener mOnGetDeleteListener;
    private OnGetDeleteCommentListener mOnGetDeleteCommentListener;
    private OnGetTidListener mOnGetTidListener;

    /**
     * Listeners are set only here and have no setters, so a caller that does not need some
     * callbacks passes null for them.
     */
    public MomentCommonModel(OnGetMomentInfoListener onGetMomentInfoListener,
                             OnSupportListener supportListener,
                             OnCommentListener onCommentListener,
                             OnGetFollowListener onGetFollowListener,
                             OnGetDeleteListener onGetDeleteListener,
                             OnGetDeleteCommentListener onGetDeleteCommentListener,
                             OnGetTidListener onGetTidListener) {
        this.mOnGetMomentInfoListener = onGetMomentInfoListener;
        this.mSupportListener = supportListener;
        this.mOnCommentListener = onCommentListener;
        this.mOnGetFollowListener = onGetFollowListener;
        this.mOnGetDeleteListener = onGetDeleteListener;
        this.mOnGetDeleteCommentListener = onGetDeleteCommentListener;
        this.mOnGetTidListener = onGetTidListener;
    }

    /**
     * 获取话题id
     */
    @Override
    public void getTid(String title) {
        // The theme is looked up by its title alone, sent as the single "title" form field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("title", title);
        DataManager.getThemeId(builder.build())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DisposableObserver<ThemeGetIdBean>() {
                       @Override
                       public void onNext(@NonNull ThemeGetIdBean themeGetIdBean) {
                           if (mOnGetTidListener != null) {
                               mOnGetTidListener.onSuccess(themeGetIdBean);
                           }
                       }

                       @Override
                       public void onError(@NonNull Throwable e) {
                           if (mOnGetTidListener != null) {
                               // Errors use distinctly named methods such as onGetTidError, so one
                               // object can implement several of these listener interfaces and
                               // still tell which request failed.
                               mOnGetTidListener.onGetTidError(e);
                           }
                       }

                       @Override
                       public void onComplete() {
                           // Completion only logs; every result is reported from onNext.
                           LogUtils.i("------------------ onCompleted ------------------", TAG);
                       }
                   });

    }

    /**
     * 获取评论点击事件
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents, String isType, String pid, int position, LinearLayout ll_comment_linear, MomentInfoBean.DataBean.ResultBean sBean) {
        MultipartBody.Builder builderComment = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // All six comment fields are sent exactly as passed; nothing here checks or changes them.
        builderComment.addFormDataPart("from_uid", fromUid)
                      .addFormDataPart("to_uid", toUid)
                      .addFormDataPart("cid", cid)
                      .addFormDataPart("contents", contents)
                      .addFormDataPart("is_type", isType)
                      .addFormDataPart("pid", pid);
        DataManager.setMomentComment(builderComment.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentCommentBean>() {
                    @Override
                    public void onNext(@NonNull MomentCommentBean momentCommentBean) {
                        if (mOnCommentListener != null) {
                            // position, ll_comment_linear and sBean are captured by the observer
                            // and returned as they were, so the listener knows which row and
                            // layout the new comment belongs to.
                            mOnCommentListener.onSuccess(momentCommentBean, position, ll_comment_linear, sBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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
     * 获取关注点击事件
     */
    @Override
    public void setFollowClick(String from_uid, String to_uid, int position, MomentInfoBean.DataBean.ResultBean beans) {
        // Unlike the other calls, the two user ids go straight to
        // DataManager.changeFollowedStatus, without a form body built here.
        DataManager.changeFollowedStatus(from_uid, to_uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@android.support.annotation.NonNull FollowedBean followedBean) {
                        if(mOnGetFollowListener != null){
                            // The argument order differs from the method's own: the bean comes
                            // before the position.
                            mOnGetFollowListener.onSuccess(followedBean,beans,position);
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
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * 获取删除点击事件
     */
    @Override
    public void getDeleteClick(String cid, int position) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only the moment's cid is sent; position travels back with the result so the caller knows
        // which feed row the deletion concerns.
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
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * 删除评论
     */
    @Override
    public void getDeleteComment(String cid, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean bean,LinearLayout linearLayout) {
        // position and commentIndex locate the comment within the feed and the row. Both are
        // returned unchanged together with the bean and layout.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // As with deleting a moment, the server identifies the comment by its cid alone.
        builder.addFormDataPart("cid", cid);
        DataManager.getMomentDeleteComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mOnGetDeleteCommentListener != null) {
                            mOnGetDeleteCommentListener.onSuccess(universalBean, position, commentIndex, bean, linearLayout);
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
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * 获取点赞点击事件
     */
    @Override
    public void getSupportClick(String uid, String cid, TextView tvSuppert, ImageButton ibSupport, MomentInfoBean.DataBean.ResultBean bean, int position) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The like request carries the acting user and the moment's cid.
        builder.addFormDataPart("user_id", uid).addFormDataPart("cid", cid);
        DataManager.getMomentSupportInfo(builder.build())
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new DisposableObserver<MomentSupportInfoBean>() {
                       @Override
                       public void onNext(@NonNull MomentSupportInfoBean supportInfoBean) {
                           if (mSupportListener != null) {
                               // tvSuppert, ibSupport, bean and position come back unchanged
                               // alongside the server's MomentSupportInfoBean.
                               mSupportListener.onSuccess(supportInfoBean, tvSuppert, ibSupport, bean, position);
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
                           LogUtils.i("------------------ onCompleted ------------------", TAG);
                       }
                   });
    }

    /**
     * 获取时刻数据
     */
    @Override
    public void getMomentInfo(String userId, String lat, String lon, String type, String lastId, int pageSize, int currentPage) {
        //拼装数据，build()最终返回一个MultipartBody
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // lastId is the paging value sent to the server, and pageSize is sent as text, so 10
        // becomes "10". currentPage is never sent; it only comes back through onSuccess.
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("type", type)
                .addFormDataPart("lat", lat)
                .addFormDataPart("lon", lon)
                .addFormDataPart("pageSize", String.valueOf(pageSize))
                .addFormDataPart("lastId", lastId);
        DataManager.getMomentInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentInfoBean>() {
                    @Override
                    public void onNext(@NonNull MomentInfoBean momentInfoBean) {
                        if (mOnGetMomentInfoListener != null) {
                            // Echoing currentPage tells the listener which page number the caller
                            // asked for.
                            mOnGetMomentInfoListener.onSuccess(momentInfoBean, currentPage);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetMomentInfoListener != null) {
                            mOnGetMomentInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * 刷新时刻数据
     */
    @Override
    public void updateData(String userId, String lat, String lon, String type, int pageSize, int currentPage) {
        // Refresh is a getMomentInfo call with lastId fixed to "-1" in place of a caller-supplied
        // value; every other argument is passed through.
        getMomentInfo(userId, lat, lon, type, "-1", pageSize, currentPage);
    }

    /**
     * Receives each page of the feed together with the page number the caller gave.
     */
    public interface OnGetMomentInfoListener {
        void onSuccess(MomentInfoBean bean, int currentPage);

        void onError(Throwable e);
    }

    public interface OnSupportListener {
        void onSuccess(MomentSupportInfoBean msiBean, TextView tvSuppert, ImageButton ibSupport, MomentInfoBean.DataBean.ResultBean bean, int position);

        void onSupportError(Throwable e);
    }

    public interface OnCommentListener {
        void onSuccess(MomentCommentBean bean, int position, LinearLayout ll_commentLinear, MomentInfoBean.DataBean.ResultBean sBean);

        void onCommentError(Throwable e);
    }

    /**
     * The follow result comes back with the moment bean and its feed position.
     */
    public interface OnGetFollowListener {
        void onSuccess(FollowedBean bean, MomentInfoBean.DataBean.ResultBean resultBean,int position);

        void onFollowError(Throwable e);
    }

    public interface OnGetDeleteListener {
        void onSuccess(UniversalBean bean, int position);

        void onDeleteError(Throwable e);
    }

    /**
     * Comment deletion reports both the feed position and the comment's index, plus the bean and
     * the layout the caller passed.
     */
    public interface OnGetDeleteCommentListener {
        void onSuccess(UniversalBean bean, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean,LinearLayout linearLayout);

        void onDeleteCommentError(Throwable e);
    }

    public interface OnGetTidListener {
        void onSuccess(ThemeGetIdBean themeGetIdBean);

        void onGetTidError(Throwable e);
    }
}
