/*
 * Links the my-collection screen to CollectionModel for two operations: loading a page of
 * collected items and deleting one. Each outward call shows the view's progress indicator and
 * forwards to the model. The model then calls back into this presenter, which hides the indicator
 * and passes the result or error to the view. Deletion sends the list position through the model
 * and back, so the view can remove the matching row without searching for it.
 */
package com.cydevan.tianshuaicampus.mine.presenter;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;
import com.cydevan.tianshuaicampus.mine.model.CollectionModel;
import com.cydevan.tianshuaicampus.mine.view.MyCollectionViewImpl;

/*
* 获取收藏
* 删除收藏
* */
public class CollectionPresenter implements CollectionPresenterImpl, CollectionModel.GetCollectionListener, CollectionModel.DeleteCollectionListener {

    private CollectionModel mCollectionModel;
    private MyCollectionViewImpl mMyCollectionView;

    public CollectionPresenter(MyCollectionViewImpl myCollectionView){
        this.mMyCollectionView = myCollectionView;
        // The presenter serves as both the fetch listener and the delete listener.
        this.mCollectionModel = new CollectionModel(this ,this);
    }
    /****************************   获取收藏列表    ********************************/
    @Override
    public void onSuccess(CollectionInfoBean bean) {
        mMyCollectionView.hideProgress();
        mMyCollectionView.onRequestSuccess(bean);
    }

    @Override
    public void onError(Throwable e) {
        mMyCollectionView.hideProgress();
        mMyCollectionView.onRequestFailed(e);
    }

    /* ------------------------  删除收藏   --------------------------- */
    @Override
    public void onDeleteSuccess(UniversalBean bean, int position) {
        mMyCollectionView.hideProgress();
        mMyCollectionView.deleteSuccess(bean , position);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mMyCollectionView.hideProgress();
        mMyCollectionView.deleteError(e);
    }

    /* ---------------------------- Outerface  -----------------------------*/
    @Override
    public void getCollectionInfo(String userId, int currentPage, int pageSize , int collectSource) {
        mMyCollectionView.showProgress();
        mCollectionModel.getCollectionInfo(userId, currentPage, pageSize , collectSource);
    }

    @Override
    public void deleteCollection(String collectId , int position) {
        mMyCollectionView.showProgress();
        mCollectionModel.deleteCollection(collectId , position);
    }
}
