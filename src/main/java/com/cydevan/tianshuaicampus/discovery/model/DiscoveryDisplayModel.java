/*
 * Loads pages of the discovery feed from the server and hands each page to a
 * DisplayDiscoveryListener on the main thread. getDiscoveryInfo posts the user id, the id to page
 * after, the page size and the query type as a multipart form through DataManager. The network
 * work runs on the IO scheduler. updateData restarts from the first page by calling
 * getDiscoveryInfo with "-1". The currentPage argument is not used in the request; it is passed
 * back unchanged with the result, so the listener can tell which page arrived.
 */
package com.cydevan.tianshuaicampus.discovery.model;

import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.network.DataManager;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * <p>描述：发现展示界面的 Model ；目的是用来把网络请求与 View 隔离 </p>
 */
public class DiscoveryDisplayModel implements DiscoveryDisplayModelImpl {

    private static final String TAG = "DiscoveryDisplayModel";

    /**
     * It may be null. Both callbacks check it, so with no listener the results are dropped.
     */
    private DisplayDiscoveryListener mDisplayDiscoveryListener;

    public interface DisplayDiscoveryListener {
        /**
         * currentPage is the value the caller passed to getDiscoveryInfo, not one read from the
         * response.
         */
        void onSuccess(DiscoveryInfoBean discoveryInfoBean, int currentPage);

        void onError(Throwable e);
    }

    public DiscoveryDisplayModel(DisplayDiscoveryListener displayDiscoveryListener) {
        mDisplayDiscoveryListener = displayDiscoveryListener;
    }

    /**
     * 获取网络灵圈信息
     *
     * @param userId      用户ID
     * @param lastId      第一次传入-1；不是第一页时传入上一页的最后一条记录的id
     * @param pageSize    分页查询个数
     * @param type        查询类型
     * @param currentPage 当前页，原样回传给监听器
     */
    @Override
    public void getDiscoveryInfo(String userId, String lastId, int pageSize, String type, final int currentPage) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("user_id", userId)
                .addFormDataPart("lastId", lastId)
                .addFormDataPart("pageSize", String.valueOf(pageSize))
                .addFormDataPart("type", type);
        RequestBody requestBody = builder.build();
        // Responses run on the main thread because of observeOn. Separate calls each subscribe on
        // their own, so their pages can arrive in any order, and currentPage tells them apart.
        DataManager.getDiscovery(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<DiscoveryInfoBean>() {
                    @Override
                    public void onNext(DiscoveryInfoBean discoveryInfoBean) {
                        if (mDisplayDiscoveryListener != null) {
                            // currentPage is captured by the anonymous observer, which is why the
                            // parameter is final.
                            mDisplayDiscoveryListener.onSuccess(discoveryInfoBean, currentPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mDisplayDiscoveryListener != null) {
                            mDisplayDiscoveryListener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.i("------------------ onCompleted ------------------", TAG);
                    }
                });
    }

    /**
     * 从第一页重新获取数据
     *
     * @param userId      用户 ID
     * @param pageSize    分页查询个数
     * @param type        查询类型
     * @param currentPage 当前页
     */
    @Override
    public void updateData(String userId, int pageSize, String type, final int currentPage) {
        // "-1" is the first-page value of lastId. A call with page 1, for example, sends lastId=-1
        // and reports back 1.
        getDiscoveryInfo(userId, "-1", pageSize, type, currentPage);
    }
}
