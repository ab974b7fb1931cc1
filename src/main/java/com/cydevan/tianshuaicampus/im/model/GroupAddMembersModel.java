/*
 * Adds members to an existing team on the server and loads a user's friend list, reporting both to
 * one listener. Each method subscribes to a DataManager call on RxJava's io scheduler and delivers
 * its result on the Android main thread. The add request passes both team ids, the acting uid and
 * the member string to DataManager.teamAddMembers. The friend list uses the same
 * DataManager.getMyFriendList call as CreateGroupModel. Successes go to onSuccess and
 * onGetConstantsSuccess respectively, while failures of either call share onError.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GroupAddMembersModel implements GroupAddMembersModelImpl {
    private static final String TAG = "GroupAddMembersModel";

    /**
     * Null is allowed: requests still go out and their results are dropped.
     */
    private OnRequestListener mListener;

    public GroupAddMembersModel(OnRequestListener listener) {
        mListener = listener;
    }

    /**
     * memberIds is handed to the server unchanged as a single string; no splitting or checking
     * happens here.
     */
    @Override
    public void getAddMembersRequestResponse(String teamId, String nimTeamId, String uid, String memberIds, String isOwner) {
        // The arguments reach DataManager in the order they arrive; a failure here and a failure
        // of the friend list load both land in onError, with nothing to tell them apart.
        DataManager.teamAddMembers(teamId, nimTeamId, uid, memberIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mListener != null) {
                            mListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getAllConstantsRequestResponse(String uid) {
        // This is the same request CreateGroupModel.getMyFriendList makes; only the success
        // callback name differs.
        DataManager.getMyFriendList(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<MyFriendListBean>() {
                    @Override
                    public void onNext(@NonNull MyFriendListBean result) {
                        if (mListener != null) {
                            mListener.onGetConstantsSuccess(result);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }

                    // Logs only when the stream ends without error.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Each of these methods is invoked on the Android main thread.
     */
    public interface OnRequestListener {
        void onSuccess(UniversalBean result);
        void onGetConstantsSuccess(MyFriendListBean result);
        void onError(Throwable error);
    }
}
