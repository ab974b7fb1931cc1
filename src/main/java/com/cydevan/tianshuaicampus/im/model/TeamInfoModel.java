/*
 * Wraps each group-chat server call from DataManager in an RxJava pipeline and turns its outcome
 * into a call on the one listener given to the constructor. Every request does its network work on
 * the io scheduler and delivers results on the Android main thread, so listener methods may touch
 * views directly. Success callbacks for edits also hand back the value the caller sent, such as
 * the new name, the status string or the chosen file. The listener is the only shared state, and a
 * null listener lets requests run with nobody told of the outcome.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Function: 请求群聊信息
 */
public class TeamInfoModel implements TeamInfoModelImpl {
    /**
     * Passed as the second argument to LogUtils.i in every onComplete handler below.
     */
    private static final String TAG = "TeamInfoModel";
    /**
     * Receives all outcomes. It is set once in the constructor and read on the main thread by each
     * observer, which checks it for null before every call.
     */
    private OnResponseListener mListener;

    /**
     * A null listener is accepted. Requests still go out, and the null checks in each observer
     * drop their results.
     */
    public TeamInfoModel(OnResponseListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks come in success and failure pairs per request, and this model calls them on the
     * main thread because of observeOn. Success methods for edits get the server's UniversalBean
     * together with the value the caller asked to set.
     */
    public interface OnResponseListener {
        void onRequestTeamInfoSuccess(TeamInfoBean bean);    // 请求群聊信息成功回调

        void onRequestTeamInfoFailed(Throwable throwable);   // 请求群聊信息失败回调

        void onUpdateTeamNameSuccess(UniversalBean bean, String tName);     // 修改群聊名称成功回调

        /**
         * Failure path of onMessageFree. There is no failure method named after that request, so
         * its errors arrive here instead.
         */
        void onMessageFailed(Throwable throwable);

        void onUpdateTeamNameFailed(Throwable throwable);   // 修改群聊名称失败回调

        void onUpdateMyTeamNicknameSuccess(UniversalBean bean, String nickname);   // 修改群聊中个人昵称成功回调

        void onUpdateMyTeamNicknameFailed(Throwable throwable); // 修改群聊中个人昵称失败回调

        void onUpdateTeamAvatarSuccess(UniversalBean bean, File file);  // 修改群聊头像成功回调

        void onUpdateTeamAvatarFailed(Throwable throwable);  // 修改群头像失败回调

        void onUpdateTeamIntroductionSuccess(UniversalBean bean, String tIntroduction); // 修改群介绍成功回调

        void onUpdateTeamIntroductionFailed(Throwable throwable);  // 修改群介绍失败回调

        void onUpdateTeamBulletinSuccess(UniversalBean bean, String tBulletin);  // 修改群公告成功回调

        void onUpdateTeamBulletinFailed(Throwable throwable);    // 修改群公告失败回调

        void onMessageFreeSuccess(UniversalBean bean, String status);   // 开启群免打扰成功回调

        void onInvitationChangedSuccess(UniversalBean bean, String status); // 修改群成员邀请方式成功回调

        /**
         * Failure counterpart of onInvitationChangedSuccess, called from the onError of
         * onInvitationChanged.
         */
        void onInvitationChangedFailed(Throwable e);

        void onQuitTeamSuccess(UniversalBean bean); // 退出群聊成功回调

        void onQuitTeamFailed(Throwable throwable); // 退出群聊失败回调

        void onDismissTeamSuccess(UniversalBean bean);  // 解散群聊成功回调

        void onDismissTeamFailed(Throwable throwable);  // 解散群聊失败回调
    }

    /**
     * The parameter order here is tid first, then uid, while every other request in this class
     * takes uid first.
     */
    @Override
    public void getTeamInfo(String tid, String uid) {
        // subscribeOn moves the DataManager call onto the io scheduler. observeOn then switches
        // back to the Android main thread before onNext or onError run. Without observeOn,
        // listener methods would run on a background thread.
        DataManager.getTeamInfo(tid, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<TeamInfoBean>() {
                    @Override
                    public void onNext(TeamInfoBean bean) {
                        // Guards against a null listener. Without this check, a model built with
                        // no listener would throw a NullPointerException on the main thread when
                        // the response arrives.
                        if (mListener != null) {
                            mListener.onRequestTeamInfoSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onRequestTeamInfoFailed(e);
                        }
                    }

                    // Runs only after the stream ends without error, and it only logs. If the
                    // stream completes without emitting a bean, the listener hears nothing at all.
                    @Override
                    public void onComplete() {
                        LogUtils.i("get team information complete", TAG);
                    }
                });
    }

    /**
     * gid is the group's server id and tid its NIM team id.
     */
    @Override
    public void updateTeamName(String uid, String tName, String gid, String tid) {
        DataManager.updateTeamName(uid, tName, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            // tName comes from the method arguments. The listener gets the name
                            // that was requested, not anything read from the response bean.
                            mListener.onUpdateTeamNameSuccess(bean, tName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUpdateTeamNameFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team name complete", TAG);
                    }
                });
    }

    @Override
    public void updateMyTeamNickname(String uid, String myTeamNickname, String gid, String tid, String fromUid) {
        // fromUid is forwarded to DataManager alongside the other ids. This class does not use it
        // itself.
        DataManager.updateMyTeamNickname(uid, myTeamNickname, gid, tid, fromUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            // Echoes the nickname the caller passed in, in the same way as the
                            // name update.
                            mListener.onUpdateMyTeamNicknameSuccess(bean, myTeamNickname);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUpdateMyTeamNicknameFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team name complete", TAG);
                    }
                });
    }

    @Override
    public void updateTeamAvatar(String uid, File avatar, String gid, String tid) {
        // The avatar goes out as a multipart form body: three text fields, then one file part, in
        // that order.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // This building runs on the caller's thread before any subscription. A null avatar
        // therefore throws a NullPointerException from getName() here instead of reaching onError.
        // RequestBody.create on a File reads the file contents only when OkHttp writes the body,
        // which happens during the request on the io thread.
        builder.addFormDataPart("user_id", uid)
                .addFormDataPart("gid", gid)
                .addFormDataPart("tid", tid)
                .addFormDataPart("file", avatar.getName(),
                        RequestBody.create(MediaType.parse("images/*"), avatar));
        // The finished body is passed to DataManager whole. The part names user_id, gid, tid and
        // file are set only in the builder above.
        DataManager.updateTeamAvatar(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            // Hands back the same local File the caller passed in, not anything
                            // read from the server response.
                            mListener.onUpdateTeamAvatarSuccess(bean, avatar);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUpdateTeamAvatarFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team avatar complete", TAG);
                    }
                });
    }

    @Override
    public void updateTeamIntroduction(String uid, String tIntroduction, String gid, String tid) {
        DataManager.updateTeamIntroduction(uid, tIntroduction, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            // Echoes the introduction text from the arguments, not from the
                            // response.
                            mListener.onUpdateTeamIntroductionSuccess(bean, tIntroduction);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUpdateTeamIntroductionFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team introduction complete", TAG);
                    }
                });
    }

    @Override
    public void updateTeamBulletin(String uid, String tBulletin, String gid, String tid) {
        DataManager.updateTeamBulletin(uid, tBulletin, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            // Echoes the bulletin text from the arguments, not from the response.
                            mListener.onUpdateTeamBulletinSuccess(bean, tBulletin);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onUpdateTeamBulletinFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team bulletin complete", TAG);
                    }
                });
    }

    @Override
    public void onMessageFree(String uid, String status, String gid, String tid) {
        // status is sent exactly as the caller gave it, and nothing here checks its value. The
        // same string is passed to onMessageFreeSuccess on success.
        DataManager.messageFree(uid, status, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            mListener.onMessageFreeSuccess(bean, status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from this request go to the general onMessageFailed callback.
                        if (mListener != null) {
                            mListener.onMessageFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update message free complete", TAG);
                    }
                });
    }

    @Override
    public void onInvitationChanged(String uid, String status, String gid, String tid) {
        // Works the same way as onMessageFree: the status string passes straight through to
        // DataManager.onInvitationChange and back to the success callback.
        DataManager.onInvitationChange(uid, status, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            mListener.onInvitationChangedSuccess(bean, status);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onInvitationChangedFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team invite mode complete", TAG);
                    }
                });
    }

    @Override
    public void onQuitTeam(String uid, String gid, String tid) {
        // Quitting carries no value to change, so the success callback receives only the response
        // bean.
        DataManager.onQuitTeam(uid, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mListener != null) {
                            mListener.onQuitTeamSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onQuitTeamFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team quit complete", TAG);
                    }
                });
    }

    @Override
    public void onDismissTeam(String uid, String gid, String tid) {
        // Like onQuitTeam, dismissal passes only the response bean to its success callback.
        DataManager.onDismissTeam(uid, gid, tid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean bean) {
                        if (mListener != null) {
                            mListener.onDismissTeamSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onDismissTeamFailed(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("update team dismiss complete", TAG);
                    }
                });
    }
}
