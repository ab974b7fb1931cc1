/*
 * Loads and deletes a user's saved collection items. getCollectionInfo posts the user id, page
 * number, page size and type as a multipart form to DataManager.getCollection and hands the
 * CollectionInfoBean to GetCollectionListener. deleteCollection posts a single cid field to
 * DataManager.deleteCollection and reports to DeleteCollectionListener. Both requests run on the
 * io scheduler and call back on the Android main thread. The two listeners come from the
 * constructor.
 */
package com.cydevan.tianshuaicampus.mine.model;

import android.support.annotation.NonNull;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class CollectionModel implements CollectionModelImpl {

    private final static String TAG = "CollectionModel";
    private GetCollectionListener mGetCollectionListener;
    /**
     * Either listener may be null, in which case the results of that operation are discarded.
     */
    private DeleteCollectionListener mDeleteCollectionListener;

    public CollectionModel(GetCollectionListener getCollectionListener, DeleteCollectionListener deleteCollectionListener) {
        mGetCollectionListener = getCollectionListener;
        mDeleteCollectionListener = deleteCollectionListener;
    }

    @Override
    public void getCollectionInfo(String userId, int pageCurrent, int pageSize, int type) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Integers are turned into decimal strings by concatenation, so pageCurrent 2 and pageSize
        // 10 are sent as "2" and "10". No range check is done, so zero or negative values go to
        // the server as they are.
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("pageCurrent", pageCurrent + "")
                .addFormDataPart("pageSize", pageSize + "")
                .addFormDataPart("type", type + "");
        DataManager.getCollection(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CollectionInfoBean>() {
                    @Override
                    public void onNext(@NonNull CollectionInfoBean collectionInfoBean) {
                        if (mGetCollectionListener != null) {
                            mGetCollectionListener.onSuccess(collectionInfoBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mGetCollectionListener != null) {
                            mGetCollectionListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * tabPosition is not sent. The observer captures it and passes it back unchanged to
     * onDeleteSuccess alongside the reply; onDeleteError does not receive it.
     */
    @Override
    public void deleteCollection(String cid, int tabPosition) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // Only the collection id identifies the item; no user id is included in this form.
        builder.addFormDataPart("cid", cid);
        DataManager.deleteCollection(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UniversalBean>() {
                    @Override
                    public void onNext(@NonNull UniversalBean universalBean) {
                        if (mDeleteCollectionListener != null) {
                            mDeleteCollectionListener.onDeleteSuccess(universalBean, tabPosition);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mDeleteCollectionListener != null) {
                            mDeleteCollectionListener.onDeleteError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    public interface GetCollectionListener {
        void onSuccess(CollectionInfoBean collectionInfoBean);
        /**
         * Called on the main thread when the list request fails.
         */
        void onError(Throwable th);
    }

    public interface DeleteCollectionListener {
        /**
         * tabPosition is the same int that was given to deleteCollection.
         */
        void onDeleteSuccess(UniversalBean universalBean, int tabPosition);
        void onDeleteError(Throwable throwable);
    }
}
