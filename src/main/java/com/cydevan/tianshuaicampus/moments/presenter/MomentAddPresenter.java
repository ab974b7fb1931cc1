package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;
import com.cydevan.tianshuaicampus.moments.model.MomentAddModel;
import com.cydevan.tianshuaicampus.moments.view.MomentAddViewImpl;

import java.util.List;

/**
 * Sits between the add-moment view and its model. The model reports back through this class as its
 * listener.
 */
public class MomentAddPresenter implements MomentAddPresenterImpl, MomentAddModel.OnAddMomentInfoListener {

    private MomentAddViewImpl mMomentAddView;
    private MomentAddModel mMomentAddModel;

    public MomentAddPresenter(MomentAddViewImpl momentAddView) {
        mMomentAddView = momentAddView;
        // The model takes this presenter as its only listener, so the view must be set before any
        // request completes.
        mMomentAddModel = new MomentAddModel(this);
    }

    /**
     * 请求成功，隐藏进度条，返回结果
     *
     * @param addMomentBean 成功数据
     */
    @Override
    public void onSuccess(AddMomentBean addMomentBean) {
        // The progress bar is hidden before the result goes to the view, on success and on failure
        // alike.
        mMomentAddView.hideProgress();
        mMomentAddView.onRequestSuccess(addMomentBean);
    }

    /**
     * 请求失败，移除进度条
     *
     * @param e 失败信息
     */
    @Override
    public void onError(Throwable e) {
        mMomentAddView.hideProgress();
        mMomentAddView.onRequestFailed(e);
    }

    /**
     * 接入数据到model
     *
     * @param name       用户名
     * @param content    发送内容
     * @param imagePaths 图片路径数据
     * @param type       类型
     * @param lastId     加载更多时表示最后一条时间线id
     * @param tid        主题id
     */
    @Override
    public void setMomentInfo(String name, String content, List<String> imagePaths,
                              String type, String tid, String lastId) {
        mMomentAddView.showProgress();
        mMomentAddModel.setMomentInfo(name, content, imagePaths, type, tid, lastId);
    }
}
