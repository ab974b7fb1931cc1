/*
 * Loads pages of the theme list by posting title, lastId and pageSize as a multipart form through
 * DataManager. The ThemeListBean or error goes to one OnGetThemeListener on the Android main
 * thread. getThemeUpdate is only a shortcut into getThemeList, so both calls share that listener
 * and the same threading.
 */
package com.cydevan.tianshuaicampus.moments.model;

import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ThemeListModel implements ThemeListModelImpl {
    private final static String TAG = "MomentDetailModel";

    /**
     * May be null; then results and errors are dropped without notice.
     */
    private OnGetThemeListener mOnGetThemeListener;

    public ThemeListModel(OnGetThemeListener onGetThemeListener) {
        mOnGetThemeListener = onGetThemeListener;
    }


    /**
     * Parameters arrive as title, pageSize, lastId but are added to the form as title, lastId,
     * pageSize. All three are Strings, so swapped arguments still compile and would be sent under
     * the wrong field names.
     */
    @Override
    public void getThemeList(String title, String pageSize, String lastId) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("title",title)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", pageSize);

        RequestBody body = builder.build();
        DataManager.getThemeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<ThemeListBean>() {
                    @Override
                    public void onNext(@NonNull ThemeListBean themeListBean) {
                        if (mOnGetThemeListener != null) {
                            mOnGetThemeListener.onSuccess(themeListBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mOnGetThemeListener != null) {
                            mOnGetThemeListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * Calls getThemeList with lastId fixed to "-1". For example, getThemeUpdate("art", "20") sends
     * title=art, lastId=-1, pageSize=20, and its reply reaches onSuccess the same way as any other
     * page.
     */
    @Override
    public void getThemeUpdate(String title, String pageSize) {
        getThemeList(title, pageSize, "-1");
    }

    public interface OnGetThemeListener {
        void onSuccess(ThemeListBean momentDetailBean);
        void onError(Throwable throwable);
    }
}
