package com.cydevan.tianshuaicampus.mine.model;

/**
 * The result of getUserInfo arrives through MineModel.OnUserInfoListener.
 */
public interface MineModelImpl {

    /**
     * 请求服务端获取用户的其他的信息
     * @param userId 用户id
     */
    void getUserInfo(String userId);
}
