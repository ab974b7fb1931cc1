/*
 * Reads and updates a user's profile through three independent requests. getUserInfo fetches the
 * profile, setUserInfo sends the editable text fields, and setUserPhoto uploads one image as a
 * multipart form. Each request runs on the RxJava io scheduler and reports on the Android main
 * thread to its own listener; all three listeners are passed in through the constructor. No state
 * is shared between the calls, so they can be made in any order. Nothing here re-reads the profile
 * after an edit.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditUserInfoModel implements EditUserInfoModelImpl {

    private final static String TAG = "EditUserInfoModel";
    private OnRequestUserInfoListener mOnRequestUserInfoListener;
    private OnEditUserInfoListener mOnEditUserInfoListener;
    /**
     * Any of the three listeners may be null; the callbacks of that request then do nothing.
     */
    private OnEditUserPhotoListener mOnEditUserPhotoListener;

    /**
     * The arguments arrive in a different order from the field declarations: edit info, edit
     * photo, then request info.
     */
    public EditUserInfoModel(OnEditUserInfoListener onEditUserInfoListener,
                             OnEditUserPhotoListener onEditUserPhotoListener,
                             OnRequestUserInfoListener onRequestUserInfoListener) {
        mOnEditUserInfoListener = onEditUserInfoListener;
        mOnEditUserPhotoListener = onEditUserPhotoListener;
        mOnRequestUserInfoListener = onRequestUserInfoListener;
    }

    @Override
    public void setUserPhoto(String userId, String tinsineNumber, String photoPath) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // The user id field is named UserId here, a different spelling from the user_id used by
        // the other forms in this package.
        builder.addFormDataPart("UserId",userId)
                .addFormDataPart("tinsine_number",tinsineNumber);

        // The file is only wrapped here; OkHttp reads its bytes when it writes the request body.
        // The part is named file and carries the file's own name, so /sdcard/p/me.jpg uploads as
        // me.jpg.
        File file = new File(photoPath);
        builder.addFormDataPart("file",file.getName(), RequestBody
                .create(MediaType.parse("images/*"), file));
        DataManager.setUserPhoto(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<EditUserInfoBean>() {
                    // Both setUserPhoto and setUserInfo return an EditUserInfoBean, but each goes
                    // to its own listener, so a photo result never reaches OnEditUserInfoListener.
                    @Override
                    public void onNext(EditUserInfoBean data) {
                        if (mOnEditUserPhotoListener != null) {
                            mOnEditUserPhotoListener.onEditSuccess(data);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mOnEditUserPhotoListener != null) {
                            mOnEditUserPhotoListener.onEditError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void setUserInfo(String userId, String nickName, String sex, String schoolId, String birthday, String signature) {

        // All six values are forwarded as given. No image travels here; the image upload itself
        // goes through setUserPhoto.
        DataManager.setUserInfo(userId, nickName, sex, schoolId,birthday,signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<EditUserInfoBean>() {
                    @Override
                    public void onNext(@NonNull EditUserInfoBean data) {
                        if (mOnEditUserInfoListener != null) {
                            mOnEditUserInfoListener.onSuccess(data);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnEditUserInfoListener != null) {
                            mOnEditUserInfoListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    @Override
    public void getUserInfo(String userId) {
        // Only the user id is sent; the full profile comes back as a UserInfoBean to
        // onRequestSuccess.
        DataManager.getUserInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserInfoBean>() {
                    @Override
                    public void onNext(@NonNull UserInfoBean userInfoBean) {
                        if (mOnRequestUserInfoListener != null) {
                            mOnRequestUserInfoListener.onRequestSuccess(userInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnRequestUserInfoListener != null) {
                            mOnRequestUserInfoListener.onRequestError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });

    }

    /**
     * The three listener interfaces use distinct method names, so one class can implement all of
     * them without clashes.
     */
    public interface OnRequestUserInfoListener {
        void onRequestSuccess(UserInfoBean userInfoBean);
        void onRequestError(Throwable throwable);
    }

    public interface OnEditUserInfoListener {
        void onSuccess(EditUserInfoBean editUserInfoBean);
        void onError(Throwable throwable);
    }

    public interface OnEditUserPhotoListener {
        void onEditSuccess(EditUserInfoBean editUserInfoBean);
        void onEditError(Throwable throwable);
    }
}
