package com.cydevan.tianshuaicampus.moments.presenter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;

/**
 * Results of these calls return to MomentCommonViewImpl through the presenter's listener
 * callbacks, never as return values.
 */
public interface MomentCommonPresenterImpl {
    /**
     * 评论
     *
     * @param from_uid  评论者id
     * @param to_uid    回复人id
     * @param cid       动态id
     * @param contents  评论内容
     * @param is_type   1发表 2点赞 3取消点赞
     * @param pid       被点赞评论id
     * @param position  条目号
     * @param layout    抽屉
     * @param resultBean  实体类
     */
    void setCommentClick(String from_uid, String to_uid, String cid, String contents,
                         String is_type, String pid, int position,
                         LinearLayout layout, MomentInfoBean.DataBean.ResultBean resultBean);

    /**
     * 关注
     *
     * @param from_uid    点击者id
     * @param to_uid      动态所有者id
     * @param position   条目号
     * @param resultBean 实体类
     */
    void setFollowClick(String from_uid, String to_uid, int
            position, MomentInfoBean.DataBean.ResultBean resultBean);


    /**
     * 点赞
     *
     * @param user_id    点赞者id
     * @param cid        动态id
     * @param txt_suppot 点赞textView
     * @param btn_suppot 点赞button
     * @param dataBean   实体类
     * @param position   条目号
     */
    void getSupportClick(String user_id, String cid, TextView txt_suppot,
                         ImageButton btn_suppot, MomentInfoBean.DataBean.ResultBean dataBean, int position);


    /**
     * 点击删除
     *
     * @param cid     动态id
     * @param position 条目号
     */
    void getDeleteClick(String cid, int position);


    /**
     * 评论删除
     *
     * @param cid     评论id
     * @param position 条目号
     * @param commentIndex 抽屉条目号
     * @param resultBean 实体类
     */
    void getDeleteComment(String cid, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean, LinearLayout linearLayout);


    /**
     * 获取圈子消息
     *
     * @param user_id   用户id
     * @param lat       纬度
     * @param lon       经度
     * @param type      列表类型
     * @param lastId    最后一条动态id
     * @param pageSize  请求条目数量
     * @param currentPage 请求的页码
     */
    void getMomentInfo(String user_id, String lat, String lon, String type, String lastId, int pageSize, int currentPage);

    /**
     * 更换数据
     *
     * @param user_id  用户id
     * @param lat      纬度
     * @param lon      经度
     * @param type     列表类型
     * @param pageSize 请求条目数量
     * @param currentPage 请求的页码
     */
    void updateData(String user_id, String lat, String lon, String type, int pageSize, int currentPage);

    /**
     * The implementation passes title to the model as the tag to look up. The result arrives
     * through getTidSuccess or getTidError on the view.
     */
    void getTid(String title);
}
