/*
 * Sends the requests behind a user's home page to DataManager: a paged list of posts, a like, a
 * comment, a follow change, deleting a post or a comment, and a theme id lookup. Each request
 * subscribes on the RxJava io scheduler and observes on the Android main thread, so every listener
 * callback runs on the UI thread. Each result goes to whichever of the seven constructor listeners
 * matches the call, along with any position, bean or views the caller passed in, which the
 * observer captures. The model keeps no state besides these listeners, and no call depends on
 * another having run first.
 */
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
     * Passed to LogUtils.i from every onComplete in this class.
     */
    private static final String TAG = "HomePageModel";
    /**
     * Each listener field is set once by the constructor and read only inside the matching
     * observer. A null listener is allowed; that request's result and error are then dropped
     * without any callback.
     */
    private OnDynamicInfoListener mOnDynamicInfoListener;
    /**
     * Receives the results of getSupportClick.
     */
    private OnSupportListener mSupportListener;
    /**
     * Receives the results of setCommentClick.
     */
    private OnCommentListener mOnCommentListener;
    /**
     * Receives the results of setFollowClick.
     */
    private OnGetFollowListener mOnGetFollowListener;
    /**
     * Receives the results of getDeleteClick.
     */
    private OnGetDeleteListener mOnGetDeleteListener;
    /**
     * Receives the results of getDeleteComment.
     */
    private OnGetDeleteCommentListener mOnGetDeleteCommentListener;
    /**
     * Receives the results of getTid.
     */
    private OnGetTidListener mOnGetTidListener;

    /**
     * 回调接口
     */
    public interface OnDynamicInfoListener {
        /**
         * page is the page number that was requested, passed back so the listener can tell a
         * first-page reload (1) from a later page.
         */
        void onSuccess(HomePageInfoBean infoBeans, int page);

        /**
         * Gets only the Throwable; the requested page number is not passed, so a failed reload and
         * a failed later page look the same here.
         */
        void onError(Throwable e);
    }

    /**
     * Callback for getSupportClick; both methods run on the main thread.
     */
    public interface OnSupportListener {
        /**
         * The views, bean and position are the ones handed to getSupportClick, passed back
         * unchanged. This runs on the main thread, so the views can be changed here.
         */
        void onSuccess(MomentSupportInfoBean supportBeans, TextView supportPeopleView,
                       ImageButton supportButton, HomePageBean homePageBean, int position);

        /**
         * Gets no views, bean or position, so the failed item cannot be identified from this call
         * alone.
         */
        void onSupportError(Throwable e);
    }

    /**
     * Callback for setCommentClick.
     */
    public interface OnCommentListener {
        /**
         * position and homePageBean are the values given to setCommentClick, returned unchanged so
         * the result can be matched to its item.
         */
        void onSuccess(MomentCommentBean commentBeans, int position, HomePageBean homePageBean);

        /**
         * Only the Throwable is passed; position and homePageBean are not.
         */
        void onCommentError(Throwable e);
    }

    /**
     * The order here is homePageBean then position, which is the reverse of setFollowClick's
     * parameters.
     */
    public interface OnGetFollowListener {
        void onSuccess(FollowedBean followBeans, HomePageBean homePageBean, int position);

        /**
         * Only the Throwable is passed back.
         */
        void onFollowError(Throwable e);
    }

    /**
     * index is the value given to getDeleteClick, returned unchanged.
     */
    public interface OnGetDeleteListener {
        void onSuccess(UniversalBean bean, int index);

        /**
         * Only the Throwable is passed back, without index.
         */
        void onDeleteError(Throwable e);
    }

    /**
     * Callback for getDeleteComment.
     */
    public interface OnGetDeleteCommentListener {
        /**
         * position, commentIndex and homePageBean are the values given to getDeleteComment, in
         * that order.
         */
        void onSuccess(UniversalBean beans, int position, int commentIndex, HomePageBean homePageBean);

        /**
         * Only the Throwable is passed back.
         */
        void onDeleteCommentError(Throwable e);
    }

    /**
     * Callback for getTid; only the response bean comes back, with nothing from the call such as
     * the title.
     */
    public interface OnGetTidListener {
        void onSuccess(ThemeGetIdBean beans);

        /**
         * Only the Throwable is passed back.
         */
        void onGetTidError(Throwable e);
    }

    /**
     * Stores all seven listeners. Any of them may be null, which silences that request's
     * callbacks.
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
        // A form body with a single "title" field.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("title", title);
        // The io scheduler runs the request off the UI thread, and observeOn moves the callbacks
        // back to the main thread.
        DataManager.getThemeId(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ThemeGetIdBean>() {
                    // Runs on the main thread for each response emitted.
                    @Override
                    public void onNext(@NonNull ThemeGetIdBean beans) {
                        if (mOnGetTidListener != null) {
                            mOnGetTidListener.onSuccess(beans);
                        }
                    }

                    // After onError the stream ends, so onComplete is not called and nothing is
                    // logged.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetTidListener != null) {
                            mOnGetTidListener.onGetTidError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only logs. Listeners are never told about completion, so success reaches
                        // them only through onNext.
                        LogUtils.i("------------------ onCompleted ------------------",
                                TAG);
                    }
                });
    }

    /**
     * 进行评论
     *
     * @param fromUid
     * @param toUid
     * @param cid
     * @param contents
     * @param type
     * @param pid
     * @param position
     */
    @Override
    public void setCommentClick(String fromUid, String toUid, String cid, String contents, String type,
                                String pid,
                                final int position, final HomePageBean homePageBean) {

        // Six form fields. type goes out under the name "is_type", and the rest keep their
        // parameter names in snake case.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", fromUid)
                .addFormDataPart("to_uid", toUid)
                .addFormDataPart("cid", cid)
                .addFormDataPart("contents", contents)
                .addFormDataPart("is_type", type)
                .addFormDataPart("pid", pid);

        // Posts the comment form; callbacks come back on the main thread.
        DataManager.setMomentComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentCommentBean>() {
                    // position and homePageBean are captured from the call, not read from the response.
                    @Override
                    public void onNext(@NonNull MomentCommentBean commentBeans) {
                        if (mOnCommentListener != null) {
                            mOnCommentListener.onSuccess(commentBeans, position, homePageBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only the Throwable reaches the listener, so position and homePageBean
                        // are lost on failure.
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
     * @param userId
     * @param authorId
     * @param position
     * @param homePageBean
     */
    @Override
    public void setFollowClick(String userId, String authorId, final int position, final HomePageBean homePageBean) {

        // No form body here: both ids go straight to DataManager.changeFollowedStatus, the same
        // call MyFansModel uses.
        DataManager.changeFollowedStatus(userId, authorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<FollowedBean>() {
                    @Override
                    public void onNext(@android.support.annotation.NonNull FollowedBean followBeans) {
                        if (mOnGetFollowListener != null) {
                            // The arguments are swapped to match the listener's order (bean, then
                            // position).
                            mOnGetFollowListener.onSuccess(followBeans, homePageBean, position);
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
     * @param cid
     * @param index
     */
    @Override
    public void getDeleteClick(String cid, final int index) {
        // The post id is sent in a field named "cid".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", cid);

        // The deletion result comes back as a UniversalBean.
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
     * @param commentId
     * @param position
     * @param commentIndex
     * @param homePageBean
     */
    @Override
    public void getDeleteComment(String commentId, final int position, final int commentIndex, final HomePageBean homePageBean) {
        // The comment id is sent under the field name "cid", the same name getDeleteClick uses,
        // but to the comment-deletion endpoint.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("cid", commentId);

        DataManager.getMomentDeleteComment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean deleteBean) {
                        if (mOnGetDeleteCommentListener != null) {
                            // All three captured values are returned in the order the listener
                            // declares: position, commentIndex, homePageBean.
                            mOnGetDeleteCommentListener.onSuccess(deleteBean, position, commentIndex, homePageBean);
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
     * @param userId
     * @param cid
     * @param supportPeopleView
     * @param supportButton
     * @param homePageBean
     * @param position
     */
    @Override
    public void getSupportClick(String userId, String cid, final TextView supportPeopleView, final ImageButton supportButton,
                                final HomePageBean homePageBean, final int position) {

        // Only "user_id" and "cid" are sent. supportPeopleView, supportButton, homePageBean and
        // position are held by the observer and handed back in onSuccess.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("cid", cid);

        // The view references stay held by the observer until the response or error arrives.
        DataManager.getMomentSupportInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MomentSupportInfoBean>() {
                    @Override
                    public void onNext(@NonNull MomentSupportInfoBean supportBeans) {
                        if (mSupportListener != null) {
                            // These are the same view objects the caller passed in. Because the
                            // callback runs on the main thread, the listener may update them
                            // directly.
                            mSupportListener.onSuccess(supportBeans, supportPeopleView, supportButton, homePageBean, position);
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
     * @param userId      用户id
     * @param pageCurrent 当前页码
     * @param pageSize    一页多少的条目
     * @param uid
     */
    @Override
    public void getUserDynamicInfo(String userId, final int pageCurrent, int pageSize, String
            uid) {
        // Page number and size are sent as decimal strings. For example, page 2 with 10 per page
        // becomes "2" and "10".
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The field names differ in style: "UserId" and "pageCurrent" are camel case, while
        // "to_uid" uses snake case; uid goes into "to_uid".
        builder.addFormDataPart("UserId", userId)
                .addFormDataPart("pageCurrent", String.valueOf(pageCurrent))
                .addFormDataPart("to_uid", uid)
                .addFormDataPart("pageSize", String.valueOf(pageSize));

        // Serves both refresh and load-more; only pageCurrent tells them apart.
        DataManager.getHomePageInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HomePageInfoBean>() {
                    @Override
                    public void onNext(HomePageInfoBean infoBeans) {
                        if (mOnDynamicInfoListener != null) {
                            // pageCurrent is captured from the call, so the listener learns which
                            // page this response answers.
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
     * Always requests page 1 with the caller's pageSize and uid, so
     * OnDynamicInfoListener.onSuccess receives page 1 for every refresh.
     */
    @Override
    public void updateData(String userId, int pageSize, String uid) {
        // 获取第一页的数据，重置数据
        getUserDynamicInfo(userId, 1, pageSize, uid);
    }
}
