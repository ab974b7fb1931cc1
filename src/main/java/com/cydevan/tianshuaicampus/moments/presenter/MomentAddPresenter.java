/*
 * Connects the add-moment screen to MomentAddModel. setMomentInfo shows the progress indicator and
 * forwards every field to the model, which calls back onSuccess or onError; both hide the progress
 * before handing the result to the view. The view is used without null checks, so it must stay
 * valid while a request can still return.
 */
package com.cydevan.tianshuaicampus.moments.presenter;

import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;
import com.cydevan.tianshuaicampus.moments.model.MomentAddModel;
import com.cydevan.tianshuaicampus.moments.view.MomentAddViewImpl;

import java.util.List;

public class MomentAddPresenter implements MomentAddPresenterImpl, MomentAddModel.OnAddMomentInfoListener {

    private MomentAddViewImpl mMomentAddView;
    private MomentAddModel mMomentAddModel;

    public MomentAddPresenter(MomentAddViewImpl momentAddView) {
        mMomentAddView = momentAddView;
        // The presenter registers itself as the model's only listener, so results always come back
        // to this object.
        mMomentAddModel = new MomentAddModel(this);
    }

    /**
     * 请求成功，隐藏进度条，返回结果
     *
     * @param addMomentBean 成功数据
     */
    @Override
    public void onSuccess(AddMomentBean addMomentBean) {
        // Progress is hidden before the view sees the result, so the view's own handling may show
        // new UI without the indicator on top.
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
     * @param userId     用户id
     * @param content    发送内容
     * @param imagePaths 图片路径数据
     * @param lat        纬度
     * @param lon        经度
     * @param isPrivate  是否私密
     */
    @Override
    public void setMomentInfo(String userId, String content, List<String> imagePaths,
                              String lat, String lon, String isPrivate) {
        mMomentAddView.showProgress();
        // Progress is shown before the call, so it is already visible if the model answers
        // quickly.
        mMomentAddModel.setMomentInfo(userId, content, imagePaths, lat, lon, isPrivate);
    }
}
