/*
 * Holds one row of a user's home page: the owner's profile (id, avatar, signature, nickname,
 * follow, fan and submission counts) together with the data of one post (its id, type, campus
 * name, title, creation time, and its image, commenter and like lists). The class has no logic:
 * every getter returns the field as stored and every setter replaces it, so list getters hand out
 * the same list object that was set. The list element types are nested classes of
 * HomePageInfoBean, so values from that response can be moved over without conversion.
 */
package com.cydevan.tianshuaicampus.mine.entity;

import java.util.List;

public class HomePageBean {

    private String userId;
    private String avatar;//头像
    private String signature;//个性签名

    private String nickName;

    private String dId;//动态id
    /**
     * Kept as a raw int; nothing in this class restricts or interprets its values.
     */
    private int type;
    private String campusName;//校园名称
    private String title;//文章标题
    /**
     * Stored as the string it was given; no date parsing or formatting happens here.
     */
    private String ctime;//创建时间
    private List<HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean> imgurl;
    private List<HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean> CommentUserList;
    private List<HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean> FabulousList;

    private int followNumber;
    private int fansCount;
    private int submissionCount;
    /**
     * With the boolean getter named isLong() and the setter setLong, JavaBean naming exposes this
     * as a property called long rather than isLong; isFabulous works the same way and is exposed
     * as fabulous.
     */
    private boolean isLong;
    //是否点赞
    private boolean isFabulous;
    /**
     * Unlike isFabulous, these two flags are held as strings, so callers compare text rather than
     * test a boolean.
     */
    private String isSupport;
    private String isFollow;

    public boolean isLong() {
        return isLong;
    }

    public String getIsSupport() {
        return isSupport;
    }

    public void setIsSupport(String isSupport) {
        this.isSupport = isSupport;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public void setLong(boolean aLong) {
        isLong = aLong;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getdId() {
        return dId;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    public boolean isFabulous() {
        return isFabulous;
    }

    public void setFabulous(boolean fabulous) {
        isFabulous = fabulous;
    }

    public String getCampusName() {
        return campusName;
    }

    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getSubmissionCount() {
        return submissionCount;
    }

    public void setSubmissionCount(int submissionCount) {
        this.submissionCount = submissionCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns the stored reference itself, which is null until a setter runs; changes made through
     * it are seen by every holder of this bean.
     */
    public List<HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean> getImgurl() {
        return imgurl;
    }

    public void setImgurl(List<HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean> imgurl) {
        this.imgurl = imgurl;
    }

    public List<HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean> getFabulousList() {
        return FabulousList;
    }

    public void setFabulousList(List<HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean> fabulousList) {
        FabulousList = fabulousList;
    }

    public List<HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean> getCommentUserList() {
        return CommentUserList;
    }

    public void setCommentUserList(List<HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean> commentUserList) {
        CommentUserList = commentUserList;
    }
}
