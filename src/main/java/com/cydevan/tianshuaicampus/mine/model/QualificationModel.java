/*
 * Queries a user's student-qualification status from the server and hands the parsed result to one
 * listener supplied at construction. getQualificationStatus packs the user id into a multipart
 * form, runs the request on the RxJava io scheduler and delivers callbacks on the Android main
 * thread, so the listener may touch views directly. Success and failure go to the listener, while
 * completion is only logged.
 */
package com.cydevan.tianshuaicampus.mine.model;

import com.cydevan.tianshuaicampus.mine.entity.QualificationStatusBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

/*
* 查询学生认证状态
* */
public class QualificationModel implements QualificationModelImpl{
    private static final String TAG = "QualificationModel";

    /**
     * Receives the outcome of getQualificationStatus on the main thread.
     */
    public interface GetQualificationInfoListener{
        void onSuccess(QualificationStatusBean bean);
        void onError(Throwable e);
    }

    /**
     * May be null, in which case results and errors are dropped without notice.
     */
    private GetQualificationInfoListener mGetQualificationInfoListener;

    public QualificationModel(GetQualificationInfoListener listener){
        this.mGetQualificationInfoListener = listener;
    }

    // 查看学生认证状态以及详细信息
    @Override
    public void getQualificationStatus(String userId) {
        // The id is sent as a multipart form field named user_id rather than as a query parameter.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM) ;
        builder.addFormDataPart("user_id" , userId);

        DataManager.getQualificationStatus(builder.build()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new DisposableObserver<QualificationStatusBean>() {
                    @Override
                    public void onNext(QualificationStatusBean qualificationStatusBean) {
                        if(mGetQualificationInfoListener != null)
                            mGetQualificationInfoListener.onSuccess(qualificationStatusBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(mGetQualificationInfoListener != null)
                            mGetQualificationInfoListener.onError(e);
                    }

                    // Completion only logs, so the listener learns of success through onNext
                    // alone.
                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------" , TAG);
                    }
                });
    }
}
