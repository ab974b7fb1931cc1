/*
 * Submits and loads a user's association qualification record through DataManager multipart
 * requests. Saving sends the text fields plus up to three card images, and uploads only the images
 * given as local paths. Loading sends just the user id. Each operation reports to its own listener
 * from the constructor, on the main thread after work on the io scheduler, and a null listener
 * drops results.
 */
package com.cydevan.tianshuaicampus.mine.model;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationAssnInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QualificationAssnModel implements QualificationAssnModelImpl {

    private static final String TAG = "QualificationAssnModel";
    /**
     * Receives only the result of setQualificationAssnInfo.
     */
    private setQualificationAssnInfoListener mSetQualificationAssnInfoListener;
    /**
     * Receives only the result of getQualificationAssnInfo.
     */
    private getQualificationAssnInfoListener mGetQualificationAssnInfoListener;
    public interface setQualificationAssnInfoListener {
        void onSuccess(EditUserInfoBean bean);

        void OnError(Throwable e);
    }

    public interface getQualificationAssnInfoListener {
        void OnGetSuccess(QualificationAssnInfoBean bean);

        void OnGetError(Throwable e);
    }

    /**
     * The second argument, named loginListener, is stored as the listener for loading.
     */
    public QualificationAssnModel(setQualificationAssnInfoListener listener, getQualificationAssnInfoListener loginListener) {
        this.mSetQualificationAssnInfoListener = listener;
        this.mGetQualificationAssnInfoListener = loginListener;
    }

    @Override
    public void setQualificationAssnInfo(String id, String UserId, String truename, String school, String association_name, String phone, String student_card, String positive, String reverse) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Form keys differ from the parameter names: school is sent as school_id and phone as
        // telephone.
        builder.addFormDataPart("id", id)
                .addFormDataPart("user_id", UserId)
                .addFormDataPart("truename", truename)
                .addFormDataPart("school_id", school)
                .addFormDataPart("association_name", association_name)
                .addFormDataPart("telephone", phone);
        //学生证
        if (!student_card.startsWith("http")) {
            // A value starting with http is taken as an image already on the server and left out
            // of the form. Any other value is read as a local file path. For example, a path
            // ending in x.jpg adds a part named student_card with the file name x.jpg. A null
            // value throws NullPointerException at startsWith.
            File file1 = new File(student_card);
            builder.addFormDataPart("student_card", file1.getName()
                    , RequestBody.create(MediaType.parse("images/*"), file1));
        }
        //身份证正面
        if (!positive.startsWith("http")) {
            // Same rule as the student card: only a local path adds a front_card part.
            File file2 = new File(positive);
            builder.addFormDataPart("front_card", file2.getName()
                    , RequestBody.create(MediaType.parse("images/*"), file2));
        }
        //身份证反面
        if (!reverse.startsWith("http")) {
            // Same rule again for back_card. If all three images start with http, only the text
            // fields are sent.
            File file3 = new File(reverse);
            builder.addFormDataPart("back_card", file3.getName()
                    , RequestBody.create(MediaType.parse("images/*"), file3));
        }

        DataManager.
                setQualificationAssnInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<EditUserInfoBean>() {
                    @Override
                    public void onNext(EditUserInfoBean bean) {
                        if (null != mSetQualificationAssnInfoListener) {
                            mSetQualificationAssnInfoListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mSetQualificationAssnInfoListener) {
                            mSetQualificationAssnInfoListener.OnError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Sends a one-field form holding user_id; the reply is parsed as QualificationAssnInfoBean and
     * passed to the load listener.
     */
    @Override
    public void getQualificationAssnInfo(String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId);

        DataManager.
                getQualificationAssn(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<QualificationAssnInfoBean>() {
                    @Override
                    public void onNext(QualificationAssnInfoBean bean) {
                        if (null != mGetQualificationAssnInfoListener) {
                            mGetQualificationAssnInfoListener.OnGetSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mGetQualificationAssnInfoListener) {
                            mGetQualificationAssnInfoListener.OnGetError(e);
                        }
                    }

                    // Only logs; the record has already been delivered in onNext.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }
}
