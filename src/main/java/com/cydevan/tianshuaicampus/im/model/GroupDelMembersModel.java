/*
 * Asks the server, through DataManager.onKickTeamMembers, to remove members from a team on behalf
 * of a uid, and reports the result to a listener. The call runs on RxJava's io scheduler and its
 * result arrives on the Android main thread, either as the server's UniversalBean or as the error.
 */
package com.cydevan.tianshuaicampus.im.model;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class GroupDelMembersModel implements GroupDelMembersModelImpl {
    private static final String TAG = "GroupDelMembersModel";

    /**
     * Null is accepted; the removal still runs but no callback is made.
     */
    private OnRequestListener mListener;

    public GroupDelMembersModel(OnRequestListener listener) {
        mListener = listener;
    }

    @Override
    public void getGroupDelMembersResult(String uid, String memberIds, String teamId, String nimTeamId) {
        // The parameters keep the uid, memberIds, teamId, nimTeamId order of
        // DataManager.onKickTeamMembers, unlike the add-members call, which takes the team ids
        // first.
        DataManager.onKickTeamMembers(uid, memberIds, teamId, nimTeamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(UniversalBean universalBean) {
                        if (mListener != null) {
                            mListener.onSuccess(universalBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mListener != null) {
                            mListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("kick members from team complete", TAG);
                    }
                });
    }

    public interface OnRequestListener {
        void onSuccess(UniversalBean result);
        void onError(Throwable error);
    }
}
