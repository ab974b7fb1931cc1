package com.cydevan.tianshuaicampus.mine.model;

import android.widget.ImageButton;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;

/**
 * 主页 ModelImpl
 */
public interface HomePageModelImpl {

    /**
     * 获取服务端用户对应首页接口的动态数据
     */
    void getUserDynamicInfo(String UserId, final int pageCurrent, int len, String
            uid);

    /**
     * 更新数据
     */
    void updateData(String UserId, final int pageSize, String uid);

    /**
     * 获取删除
     *
     * @param c
     * @param index
     */
    void getDeleteClick(String c, final int index);

    /**
     * 获取删除评论
     *
     * @param c
     * @param index
     * @param k
     * @param bs
     */
    void getDeleteComment(String c, final int index, final int k, final HomePageBean bs);

    /**
     * 获取点赞
     *
     * @param u
     * @param s
     * @param z
     * @param o
     * @param s1
     * @param m
     */
    void getSupportClick(String u, String s, final TextView z, final ImageButton o,
                         final HomePageBean s1, final int m);

    /**
     * 获取评论
     *
     * @param u
     * @param to_uid
     * @param c
     * @param con
     * @param type
     * @param p
     * @param n
     */
    void setCommentClick(String u, String to_uid, String c, String con, String type,
                         String p, final int n, final HomePageBean sBeans);

    /**
     * 获取关注
     *
     * @param u
     * @param f
     * @param l
     * @param beans
     */

    void setFollowClick(String u, String f, final int l, final HomePageBean beans);

    /**
     * 获取tid
     *
     * @param title
     */
    void getTid(String title);
}
