/*
 * Uploads and fetches a user's student-qualification details. setQualificationStudentInfo builds a
 * multipart form of text fields and adds a file part for each of the three images only when that
 * argument is a local path. getQualificationStudentInfo posts only the user id. Both requests run
 * on the io scheduler and report back on the Android main thread to the listener given for that
 * operation, so one instance can serve a screen that both reads and edits the same record.
 */
package com.cydevan.tianshuaicampus.mine.model;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStudentInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QualificationStudentModel implements QualificationStudentModelImpl{
    private static final String TAG = "QualificationStudentMod";

    /**
     * Receives the upload outcome, with the server reply parsed as EditUserInfoBean.
     */
    public interface setQualificationStudentInfoListener{
        void onSuccess(EditUserInfoBean bean);
        void OnError(Throwable throwable);
    }

    /**
     * Receives the fetched record from getQualificationStudentInfo.
     */
    public interface getQualificationStudentInfoListener{
        void OnGetSuccess(QualificationStudentInfoBean bean);
        void OnGetError(Throwable throwable);
    }
    /**
     * Either listener may be null; its callbacks are then skipped, so a caller that uses only one
     * operation can pass null for the other.
     */
    private setQualificationStudentInfoListener mSetQualificationStudentInfoListener;
    private getQualificationStudentInfoListener mGetQualificationStudentInfoListener;

    public QualificationStudentModel(setQualificationStudentInfoListener setLis , getQualificationStudentInfoListener getLis){
        this.mSetQualificationStudentInfoListener = setLis;
        this.mGetQualificationStudentInfoListener = getLis;
    }

    // 上传认证信息
    @Override
    public void setQualificationStudentInfo(String id , String UserId , String trueName , String schoolName, String enrollment,
            String stuPhoto, String IDcardFront, String IDcardBack) {

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The schoolName argument is sent under the field name school_id and enrollment under
        // entrance_time; the other three text fields keep matching names.
        builder.addFormDataPart("user_id" , UserId).
                addFormDataPart("id" , id).
                addFormDataPart("truename" , trueName).
                addFormDataPart("school_id" , schoolName).
                addFormDataPart("entrance_time" , enrollment);

        // 从本地获取图片
        if (!stuPhoto.startsWith("http")) {
            // An image value that begins with http is treated as already on the server and left
            // out of the form, while anything else is read as a local file path. For example, a
            // stuPhoto of /sdcard/card.jpg becomes a student_card part with filename card.jpg, but
            // a URL value adds no part. A null value throws NullPointerException at startsWith
            // before any request is sent.
            File file = new File(stuPhoto);
            builder.addFormDataPart("student_card" , file.getName() , RequestBody.create(MediaType.parse("images/*") , file));
        }
        // Same rule for the front of the ID card, sent as front_card.
        if (!IDcardFront.startsWith("http")) {
            File file = new File(IDcardFront);
            builder.addFormDataPart("front_card" , file.getName() , RequestBody.create(MediaType.parse("images/*") , file));
        }
        // Same rule for the back, sent as back_card; when all three values are URLs, only the five
        // text fields are posted.
        if (!IDcardBack.startsWith("http")) {
            File file = new File(IDcardBack);
            builder.addFormDataPart("back_card" , file.getName() , RequestBody.create(MediaType.parse("images/*") , file));
        }
        // Subscribing on io and observing on the main thread means the listener below runs on the
        // UI thread.
        DataManager.setQualificationStudentInfo(builder.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<EditUserInfoBean>() {
                    @Override
                    public void onNext(EditUserInfoBean editUserInfoBean) {
                        if(mSetQualificationStudentInfoListener != null)
                            mSetQualificationStudentInfoListener.onSuccess(editUserInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mSetQualificationStudentInfoListener != null)
                            mSetQualificationStudentInfoListener.OnError(e);
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }

    // 查看认证信息  获取用户上传的基本信息和身份证图片
    @Override
    public void getQualificationStudentInfo(String userId) {
        // Only user_id is sent for the lookup.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id" , userId);

        DataManager.getQualificationStudentInfo(builder.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<QualificationStudentInfoBean>() {
                    @Override
                    public void onNext(QualificationStudentInfoBean qualificationStudentInfoBean) {
                        if(mGetQualificationStudentInfoListener != null)
                            mGetQualificationStudentInfoListener.OnGetSuccess(qualificationStudentInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mGetQualificationStudentInfoListener != null)
                            mGetQualificationStudentInfoListener.OnGetError(e);
                    }

                    // Completion is logged only; the record reaches the listener through onNext.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }
}
