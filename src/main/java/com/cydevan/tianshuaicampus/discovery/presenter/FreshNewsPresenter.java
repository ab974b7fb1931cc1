/*
 * Links the fresh-news view to FreshNewsModel. The presenter implements all six model listener
 * interfaces and passes itself for each one. Requests go to the model unchanged, and each callback
 * hides progress and then calls the matching view method. Several callbacks share the name
 * onSuccess and are told apart only by their argument types.
 */
package com.cydevan.tianshuaicampus.discovery.presenter;

import android.widget.TextView;

import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsCommentExpandBean;
import com.cydevan.tianshuaicampus.discovery.entity.SupportAgainstBean;
import com.cydevan.tianshuaicampus.discovery.model.FreshNewsModel;
import com.cydevan.tianshuaicampus.discovery.view.FreshNewsViewImpl;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;

/**
 * 处理发现美文以上界面逻辑
 */

public class FreshNewsPresenter implements FreshNewsPresenterImpl,
        FreshNewsModel.FreshNewListener,
        FreshNewsModel.CommentListener,
        FreshNewsModel.FollowListener,
        FreshNewsModel.SupportListener,
        FreshNewsModel.CollectionListener,
        FreshNewsModel.DeleterListener {
    private FreshNewsViewImpl mFreshNewsView;
    private FreshNewsModel mFreshNewsModel;
    public FreshNewsPresenter(FreshNewsViewImpl freshNewsView) {
        this.mFreshNewsView = freshNewsView;
        // Passing this for all six positions routes every model callback to this presenter.
        mFreshNewsModel = new FreshNewsModel(this, this, this, this, this, this);
    }

    /**
     * Overloads by argument type: FreshNewsBean is the feed, FollowedBean the follow,
     * SupportAgainstBean the support, FreshNewsCollectionBean the collection, and UniversalBean
     * the delete result.
     */
    @Override
    public void onSuccess(FreshNewsBean freshNewsBean) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.onRequestSuccess(freshNewsBean);
    }
    @Override
    public void onSuccess(FollowedBean followedBean) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setFollowSuccess(followedBean);
    }
    @Override
    public void onFollowLError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setFollowError(e);
    }
    @Override
    public void onSuccess(SupportAgainstBean supportAgainstBean, TextView supportText) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setSupportSuccess(supportAgainstBean,supportText);
    }
    @Override
    public void onSupportError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setSupportError(e);
    }

    /**
     * This onError comes only from FreshNewListener, since the other listeners use their own named
     * error methods. It covers both feed loads and refreshes.
     */
    @Override
    public void onError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.onRequestFailed(e);
    }


    @Override
    public void getFreshNewsInfo(String user_id, String dis_id, String lastId, int pageSize) {
        // Feed loads leave progress as it is; the callbacks hide it.
        mFreshNewsModel.getFreshNewsInfo(user_id,dis_id,lastId,pageSize);
    }
    @Override
    public void deleteDate(String disId) {
        mFreshNewsModel.deleteDate(disId);
    }

    @Override
    public void updateData(String user_id, String dis_id, int pageSize) {
        mFreshNewsModel.updateData(user_id,dis_id,pageSize);
    }

    @Override
    public void setCommentInfo(String to_uid, String object_id, String contents, String objectType, String pid, String from_uid, int position) {
        mFreshNewsView.hideProgress();
        // Arguments keep their order, so object_id and objectType reach the model's disId and
        // isType.
        mFreshNewsModel.setCommentInfo(to_uid,object_id,contents,objectType,pid,from_uid,position);
    }



    @Override
    public void setFollow(String user_id, String follow_id) {
        mFreshNewsView.hideProgress();
        mFreshNewsModel.setFollow(user_id,follow_id);
    }
    @Override
    public void setSupport(String user_id, String dis_id, String isType, TextView supportText) {
        mFreshNewsView.hideProgress();
        // supportText travels through the model and comes back in onSuccess unchanged.
        mFreshNewsModel.setSupport(user_id,dis_id,isType,supportText);
    }
    @Override
    public void setCollection(String user_id, String type, String toId) {
        mFreshNewsView.hideProgress();
        mFreshNewsModel.setCollection(user_id,type,toId);
    }

    @Override
    public void onCommentSuccess(FreshNewsCommentExpandBean freshNewsCommentExpandBean, int position) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setCommentSuccess(freshNewsCommentExpandBean,position);
    }

    @Override
    public void onCommentError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setCommentError(e);
    }
    @Override
    public void onSuccess(FreshNewsCollectionBean freshNewsCollectionBean) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setCollectionSuccess(freshNewsCollectionBean);
    }

    @Override
    public void onCollectionError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.setCollectionError(e);
    }

    @Override
    public void onSuccess(UniversalBean universalBean) {
        mFreshNewsView.hideProgress();
        // The delete result is the UniversalBean overload of onSuccess and goes to
        // onDeleteSuccess.
        mFreshNewsView.onDeleteSuccess(universalBean);
    }

    @Override
    public void onDeleteError(Throwable e) {
        mFreshNewsView.hideProgress();
        mFreshNewsView.onDeleteError(e);
    }
}
