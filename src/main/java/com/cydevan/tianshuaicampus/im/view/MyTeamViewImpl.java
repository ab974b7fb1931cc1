package com.cydevan.tianshuaicampus.im.view;

import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;

/**
 * @description 加入的群列表数据请求结果的基本接口
 */
public interface MyTeamViewImpl{

    /**
     * 用户申请加入所有群数据请求成功时执行方法
     *
     * @param myTeamBean
     * @param requestFlag
     */
    void getMyTeamSuccess(MyTeamBean myTeamBean, int requestFlag);

    /**
     * 用户申请加入所有群数据请求失败时执行方法
     *
     * @param e
     */
    void getMyTeamFailed(Throwable e);

    void showProgress();

    void hideProgress();

}
