/*
 * Submits and loads a company qualification record through DataManager multipart requests,
 * uploading the license image only when it is a local path. Saving and loading each report to
 * their own listener from the constructor. Requests run on the io scheduler and callbacks arrive
 * on the main thread. A null listener is skipped.
 */
package com.cydevan.tianshuaicampus.mine.model;

import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationCompanyInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class QualificationCompanyModel implements QualificationCompanyModelImpl {

    private static final String TAG = "QualificationCompanyModel";
    /**
     * Receives only the result of setQualificationCompanyInfo.
     */
    private setQualificationCompanyInfoListener mSetQualificationCompanyInfoListener;
    /**
     * Receives only the result of getQualificationCompanyInfo.
     */
    private getQualificationCompanyInfoListener mGetQualificationCompanyInfoListener;
    public interface setQualificationCompanyInfoListener {
        void onSuccess(EditUserInfoBean bean);

        void OnError(Throwable e);
    }

    public interface getQualificationCompanyInfoListener {
        void OnGetSuccess(QualificationCompanyInfoBean bean);

        void OnGetError(Throwable e);
    }

    /**
     * The second argument, named loginListener, is stored as the listener for loading.
     */
    public QualificationCompanyModel(setQualificationCompanyInfoListener listener, getQualificationCompanyInfoListener loginListener) {
        this.mSetQualificationCompanyInfoListener = listener;
        this.mGetQualificationCompanyInfoListener = loginListener;
    }

    @Override
    public void setQualificationCompanyInfo(String id, String UserId, String name, String code, String contacts, String phone, String email, String license) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Parameters map to differently named keys: name goes to enterprise_name, code to
        // enterprise_code and phone to telephone. All of them are text parts.
        builder.addFormDataPart("user_id", UserId)
                .addFormDataPart("id", id)
                .addFormDataPart("enterprise_name", name)
                .addFormDataPart("enterprise_code", code)
                .addFormDataPart("contacts", contacts)
                .addFormDataPart("telephone", phone)
                .addFormDataPart("email", email);
        // A license starting with http is treated as already uploaded and omitted, so only the
        // text fields are sent. Otherwise it is read as a local path and sent as the part license
        // under its file name. A null license throws NullPointerException at startsWith.
        if (!license.startsWith("http")) {
            File file1 = new File(license);
            builder.addFormDataPart("license", file1.getName()
                    , RequestBody.create(MediaType.parse("images/*"), file1));
        }

        DataManager.
                setQualificationCompanyInfo(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<EditUserInfoBean>() {
                    @Override
                    public void onNext(EditUserInfoBean bean) {
                        if (null != mSetQualificationCompanyInfoListener) {
                            mSetQualificationCompanyInfoListener.onSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mSetQualificationCompanyInfoListener) {
                            mSetQualificationCompanyInfoListener.OnError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Sends only user_id; the reply is parsed as QualificationCompanyInfoBean and passed to the
     * load listener.
     */
    @Override
    public void getQualificationCompanyInfo(String userId) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId);

        DataManager.
                getQualificationCompany(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<QualificationCompanyInfoBean>() {
                    @Override
                    public void onNext(QualificationCompanyInfoBean bean) {
                        if (null != mGetQualificationCompanyInfoListener) {
                            mGetQualificationCompanyInfoListener.OnGetSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != mGetQualificationCompanyInfoListener) {
                            mGetQualificationCompanyInfoListener.OnGetError(e);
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
