package com.cydevan.tianshuaicampus.mine.model;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/**
 * 主页 Model层
 */
public class HomePageModel implements HomePageModelImpl {

    /**
     * Tag for every onComplete log in this model.
     */
    private static final String TAG = "HomePageModel";
    /**
     * Any listener may be null. Each callback checks its own listener first, so a null one means
     * that request's result is dropped.
     */
    private OnDynamicInfoListener mOnDynamicInfoListener;
    private OnSupportListener mSupportListener;
    private OnCommentListener mOnCommentListener;
    private OnGetFollowListener mOnGetFollowListener;
    private OnGetDeleteListener mOnGetDeleteListener;
    private OnGetDeleteCommentListener mOnGetDeleteCommentListener;
    private OnGetTidListener mOnGetTidListener;

    /**
     * 回调接口
     */
    public interface OnDynamicInfoListener {
        /**
         * index is the page number that was requested, passed back so the listener can tell a
         * first-page reload (1) from a later page.
         */
        void onSuccess(HomePageInfoBean infoBeans, int index);

        void onError(Throwable e);
    }

    public interface OnSupportListener {
        /**
         * The views, bean and m are the ones handed to getSupportClick, passed back unchanged.
         * This runs on the main thread, so the views can be changed here.
         */
        void onSuccess(MomentSupportInfoBean supportBeans, TextView u,
                       ImageButton l, HomePageBean beans, int m);

        void onSupportError(Throwable e);
    }

    public interface OnCommentListener {
        /**
         * n and sBeans are the values given to setCommentClick, returned unchanged so the result
         * can be matched to its item.
         */
        void onSuccess(MomentCommentBean commentBeans, int n, HomePageBean sBeans);

        void onCommentError(Throwable e);
    }

    public interface OnGetFollowListener {
        void onSuccess(FollowedBean followBeans, HomePageBean beans, int l);

        void onFollowError(Throwable e);
    }

    public interface OnGetDeleteListener {
        void onSuccess(UniversalBean bean, int index);

        void onDeleteError(Throwable e);
    }

    public interface OnGetDeleteCommentListener {
        /**
         * o, k and bs are the index, k and bean given to getDeleteComment, in that order.
         */
        void onSuccess(UniversalBean beans, int o, int k, HomePageBean bs);

        void onDeleteCommentError(Throwable e);
    }

    public interface OnGetTidListener {
        void onSuccess(ThemeGetIdBean beans);

        void onGetTidError(Throwable e);
    }

    /**
     * Stores the seven listeners as given. None is required.
     */
    public HomePageModel(OnDynamicInfoListener listener, OnSupportListener supportListener, OnCommentListener
            commentListener, OnGetFollowListener getFollowListener, OnGetDeleteListener getDeleteListener,
                         OnGetDeleteCommentListener getDeleteCommentListener,
                         OnGetTidListener getTidListener) {
        mOnDynamicInfoListener = listener;
        mSupportListener = supportListener;
        mOnCommentListener = commentListener;
        mOnGetFollowListener = getFollowListener;
        mOnGetDeleteListener = getDeleteListener;
        mOnGetDeleteCommentListener = getDeleteCommentListener;
        mOnGetTidListener = getTidListener;
    }

    /**
     * 获取Tid
     *
     * @param title
     */
    @Override
    public void getTid(String title) {
        // Form-encoded multipart body with the single field "title".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("title", title);
        // Runs on an IO thread and delivers on the main thread, so listeners may touch views
        // directly.
        DataManager.getThemeId(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ThemeGetIdBean>() {
                    @Override
                    public void onNext(@NonNull ThemeGetIdBean beans) {
                        if (mOnGetTidListener != null) {
                            mOnGetTidListener.onSuccess(beans);
                        }
                    }

                    // A failed request ends here. Neither onNext nor onComplete follows it.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetTidListener != null) {
                            mOnGetTidListener.onGetTidError(e);
                        }
                    }

                    // Only logs. Success work is done in onNext.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 进行评论
     *
     * @param u
     * @param to_uid
     * @param c
     * @param con
     * @param type
     * @param p
     * @param n
     */
    @Override
    public void setCommentClick(String u, String to_uid, String c, String con, String type,
                                String p,
                                final int n, final HomePageBean sBeans) {

        // Six string fields. The field names are what the server reads, so they must not be
        // renamed.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", u)
                .addFormDataPart("to_uid", to_uid)
                .addFormDataPart("cid", c)
                .addFormDataPart("contents", con)
                .addFormDataPart("is_type", type)
                .addFormDataPart("pid", p);

        DataManager.setMomentComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentCommentBean>() {
                    // n and sBeans are captured from the call, not read from the response.
                    @Override
                    public void onNext(@NonNull MomentCommentBean commentBeans) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onSuccess(commentBeans, n, sBeans);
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
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 进行关注
     *
     * @param u
     * @param f
     * @param l
     * @param beans
     */
    @Override
    public void setFollowClick(String u, String f, final int l, final HomePageBean beans) {

        // Passes the two ids directly instead of building a multipart body.
        DataManager.changeFollowedStatus(u, f)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@android.support.annotation.NonNull FollowedBean followBeans) {
                        if (mOnGetFollowListener != null) {
                            mOnGetFollowListener.onSuccess(followBeans, beans, l);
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
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 点击删除删除
     *
     * @param c
     * @param index
     */
    @Override
    public void getDeleteClick(String c, final int index) {
        // Only "cid" is sent. index stays local and comes back with the response.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", c);

        DataManager.getMomentDeleteInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean bean) {
                        if (mOnGetDeleteListener != null) {
                            mOnGetDeleteListener.onSuccess(bean, index);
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
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 点击删除删除评论
     *
     * @param c
     * @param index
     * @param k
     * @param bs
     */
    @Override
    public void getDeleteComment(String c, final int index, final int k, final HomePageBean bs) {
        // Same "cid" field as getDeleteClick, but sent through the comment-delete call.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", c);

        DataManager.getMomentDeleteComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean deleteBean) {
                        if (mOnGetDeleteCommentListener != null) {
                            mOnGetDeleteCommentListener.onSuccess(deleteBean, index, k, bs);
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
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 点击点赞
     *
     * @param u
     * @param s
     * @param z
     * @param l
     * @param s1
     * @param m
     */
    @Override
    public void getSupportClick(String u, String s, final TextView z, final ImageButton l,
                                final HomePageBean s1, final int m) {

        // Only "user_id" and "cid" are sent. z, l, s1 and m are held by the observer and handed
        // back in onSuccess.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", u)
                .addFormDataPart("cid", s);

        DataManager.getMomentSupportInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentSupportInfoBean>() {
                    @Override
                    public void onNext(@NonNull MomentSupportInfoBean supportBeans) {
                        if (mSupportListener != null) {
                            mSupportListener.onSuccess(supportBeans, z, l, s1, m);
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
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 网络请求加载数据
     * 刷新和加载更多都会调用该方法
     *
     * @param UserId      用户id
     * @param pageCurrent 当前页码
     * @param len         一页多少的条目
     * @param uid
     */
    @Override
    public void getUserDynamicInfo(String UserId, final int pageCurrent, int len, String
            uid) {
        // Page number and size are sent as decimal strings. For example, page 2 with 10 per page
        // becomes "2" and "10", with len sent as "pageSize".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("UserId", UserId)
                .addFormDataPart("pageCurrent", String.valueOf(pageCurrent))
                .addFormDataPart("to_uid", uid)
                .addFormDataPart("pageSize", String.valueOf(len));

        DataManager.getHomePageInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HomePageInfoBean>() {
                    // pageCurrent comes from the call, not the response, so it always names the
                    // page that was asked for.
                    @Override
                    public void onNext(HomePageInfoBean infoBeans) {
                        if (mOnDynamicInfoListener != null) {
                            mOnDynamicInfoListener.onSuccess(infoBeans, pageCurrent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnDynamicInfoListener != null) {
                            mOnDynamicInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * Always asks for page 1, so the listener receives index 1 and can replace its list rather
     * than append.
     */
    @Override
    public void updateData(String UserId, int pageSize, String uid) {
        // 获取第一页的数据，重置数据
        getUserDynamicInfo(UserId, 1, pageSize, uid);
    }
}
