package com.cydevan.tianshuaicampus.moments.presenter;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.moments.model.MomentCommonModel;
import com.cydevan.tianshuaicampus.moments.view.MomentCommonViewImpl;

/**
 * One object serves as all seven model listeners. The onSuccess overloads differ only by parameter
 * types, so a new listener with the same success signature would clash with an existing one.
 */
public class MomentCommonPresenter implements MomentCommonPresenterImpl, MomentCommonModel.OnGetMomentInfoListener, MomentCommonModel.OnSupportListener, MomentCommonModel.OnCommentListener, MomentCommonModel.OnGetFollowListener, MomentCommonModel.OnGetDeleteListener, MomentCommonModel.OnGetDeleteCommentListener, MomentCommonModel.OnGetTidListener {
    private MomentCommonViewImpl mMomentCommonView;
    private MomentCommonModel mMomentCommonModel;

    public MomentCommonPresenter(MomentCommonViewImpl momentCommonView) {
        mMomentCommonView = momentCommonView;
        // Every argument is this, so the order cannot mix up the listeners as long as this keeps
        // implementing every interface the constructor expects.
        mMomentCommonModel = new MomentCommonModel(this, this, this, this, this, this, this);
    }

    /**
     * title goes to the model unchanged. The result returns through onSuccess(ThemeGetIdBean) or
     * onGetTidError.
     */
    @Override
    public void getTid(String title) {
        mMomentCommonModel.getTid(title);
    }

    /**
     * 获取评论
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
    @Override
    public void setCommentClick(String from_uid, String to_uid, String cid, String contents,
                                String is_type, String pid, int position, LinearLayout layout,
                                MomentInfoBean.DataBean.ResultBean resultBean) {
        mMomentCommonModel.setCommentClick(from_uid, to_uid, cid, contents,
                is_type, pid, position, layout, resultBean);
    }

    /**
     * 关注点击
     *
     * @param from_uid    点击者id
     * @param to_uid      动态所有者id
     * @param position   条目号
     * @param resultBean 实体类
     */
    @Override
    public void setFollowClick(String from_uid, String to_uid, final int position, MomentInfoBean.DataBean.ResultBean resultBean) {
        mMomentCommonModel.setFollowClick(from_uid, to_uid, position, resultBean);
    }


    /**
     * 点赞点击
     *
     * @param user_id    点赞者id
     * @param cid        动态id
     * @param txt_suppot 点赞textView
     * @param btn_suppot 点赞button
     * @param dataBean   实体类
     * @param position   条目号
     */
    @Override
    public void getSupportClick(String user_id, String cid, TextView txt_suppot, ImageButton btn_suppot, MomentInfoBean.DataBean.ResultBean dataBean, int position) {
        mMomentCommonModel.getSupportClick(user_id, cid, txt_suppot, btn_suppot, dataBean, position);
    }


    /**
     * 点击删除
     *
     * @param cid     动态id
     * @param position 条目号
     */
    @Override
    public void getDeleteClick(String cid, int position) {
        mMomentCommonModel.getDeleteClick(cid, position);
    }


    /**
     * 点击删除
     *
     * @param cid     评论id
     * @param position 条目号
     * @param commentIndex 抽屉条目号
     * @param resultBean 实体类
     */
    @Override
    public void getDeleteComment(String cid, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean
            , LinearLayout linearLayout) {
        mMomentCommonModel.getDeleteComment(cid, position, commentIndex, resultBean, linearLayout);
    }

    /**
     * 获取主题下时间线
     *
     * @param user_id   用户id
     * @param lat       纬度
     * @param lon       经度
     * @param type      列表类型
     * @param lastId    最后一条动态id
     * @param pageSize  请求条目数量
     * @param currentPage 请求的页码
     */
    @Override
    public void getMomentInfo(String user_id, String lat, String lon, String type,
                              String lastId, int pageSize, int currentPage) {
        // pageSize and currentPage are passed through. currentPage comes back in onSuccess so the view
        // can tell which load a response belongs to.
        mMomentCommonModel.getMomentInfo(user_id, lat, lon, type, lastId, pageSize, currentPage);
    }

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
    @Override
    public void updateData(String user_id, String lat, String lon,
                           String type, int pageSize, int currentPage) {
        // The progress dialog is shown only when currentPage is 1. Any other value loads without it.
        if (currentPage == 1) {
            mMomentCommonView.showProgress();
        }
        mMomentCommonModel.updateData(user_id, lat, lon, type, pageSize, currentPage);
    }

    // 请求成功
    @Override
    public void onSuccess(MomentInfoBean momentInfoBean, int currentPage) {
        // The view must be non-null. Every callback here calls it without a check.
        mMomentCommonView.onRequestSuccess(momentInfoBean, currentPage);
    }


    //点赞成功
    @Override
    public void onSuccess(MomentSupportInfoBean momentSupportInfoBean, TextView
            textView, ImageButton imageButton, MomentInfoBean.DataBean.ResultBean resultBean, int position) {
        mMomentCommonView.getSupportSuccess(momentSupportInfoBean,
                textView, imageButton, resultBean, position);
    }

    // 点赞失败
    @Override
    public void onSupportError(Throwable e) {
        mMomentCommonView.getSupportError(e);
    }

    // 请求失败
    @Override
    public void onError(Throwable e) {
        // Only the moment list failure lands here. Every other request has its own error callback.
        mMomentCommonView.onRequestFailed(e);
    }

    //发表、点赞、取消点赞评论成功
    @Override
    public void onSuccess(MomentCommentBean momentCommentBean, int position,
                          LinearLayout layout, MomentInfoBean.DataBean.ResultBean resultBean) {
        // Covers post, like and unlike of a comment. The view tells them apart from the response.
        mMomentCommonView.setCommentSuccess(momentCommentBean, position, layout, resultBean);
    }

    //发表、点赞、取消点赞评论失败
    @Override
    public void onCommentError(Throwable e) {
        mMomentCommonView.setCommentError(e);
    }

    //关注或取消关注成功
    @Override
    public void onSuccess(FollowedBean followedBean, MomentInfoBean.DataBean.ResultBean resultBean, int position) {
        mMomentCommonView.setFollowSuccess(followedBean, resultBean, position);
    }

    //失败
    @Override
    public void onFollowError(Throwable e) {
        mMomentCommonView.setFollowError(e);
    }

    //删除成功
    @Override
    public void onSuccess(UniversalBean universalBean, int position) {
        mMomentCommonView.getDeleteSuccess(universalBean, position);
    }

    //删除评论成功
    @Override
    public void onSuccess(UniversalBean universalBean, int position,
                          int commentIndex, MomentInfoBean.DataBean.ResultBean resultBean, LinearLayout linearLayout) {
        // position, commentIndex, resultBean and linearLayout are the values passed to getDeleteComment,
        // returned unchanged.
        mMomentCommonView.getDeleteCommentSuccess(universalBean, position, commentIndex,
                resultBean, linearLayout);
    }

    //删除评论失败
    @Override
    public void onDeleteCommentError(Throwable e) {
        mMomentCommonView.getDeleteCommentError(e);
    }

    //删除失败
    @Override
    public void onDeleteError(Throwable e) {
        mMomentCommonView.getDeleteError(e);
    }

    //tid获取成功
    @Override
    public void onSuccess(ThemeGetIdBean themeId) {
        mMomentCommonView.getTidSuccess(themeId);
    }

    //tid获取失败
    @Override
    public void onGetTidError(Throwable e) {
        mMomentCommonView.getTidError(e);
    }


}
