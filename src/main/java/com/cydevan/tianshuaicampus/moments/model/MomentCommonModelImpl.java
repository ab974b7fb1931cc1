/*
 * Contract for the moments feed requests. Each call reports back asynchronously through listeners,
 * carrying any position, view or bean arguments along with the result.
 */
package com.cydevan.tianshuaicampus.moments.model;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;

public interface MomentCommonModelImpl {
    void getDeleteClick(String cid, int position);

    void getDeleteComment(String cid, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean bean, LinearLayout linearLayout);

    /**
     * In MomentCommonModel, lastId and pageSize are sent to the server, while currentPage is only
     * handed back.
     */
    void getMomentInfo(String userId, String lat, String lon, String type, String lastId, int pageSize, int currentPage);

    void getSupportClick(String uid, String cid, TextView tvSuppert, ImageButton ibSupport, MomentInfoBean.DataBean.ResultBean bean, int position);

    void getTid(String title);

    void setCommentClick(String fromUid, String toUid, String cid, String contents, String isType, String myPid, int position, LinearLayout ll_commentLinear,MomentInfoBean.DataBean.ResultBean sBean);

    void setFollowClick(String from_uid, String to_uid,int position,MomentInfoBean.DataBean.ResultBean beans);

    /**
     * Same as getMomentInfo without lastId; the implementation supplies it.
     */
    void updateData(String userId, String lat, String lon, String type, int pageSize, int currentPage);
}
