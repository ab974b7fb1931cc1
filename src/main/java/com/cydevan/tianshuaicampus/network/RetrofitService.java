/*
 * Declares the backend's HTTP API as a Retrofit interface, which Retrofit implements at runtime;
 * each method POSTs to a relative path resolved against the base URL set where the interface is
 * built. @FormUrlEncoded methods send their @Field arguments as form fields, and the rest send a
 * RequestBody the caller builds, unchanged. Each returns an RxJava Observable, which needs an
 * RxJava 2 call adapter on the Retrofit instance and sends its request on each subscription, not
 * when the method is called. Two paths are shared: actionUniversityList backs two methods with the
 * same fields, and actionMailList backs two methods that parse one response into different beans.
 */
package com.cydevan.tianshuaicampus.network;

import com.cydevan.tianshuaicampus.discovery.entity.DiscoveryInfoBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsCommentExpandBean;
import com.cydevan.tianshuaicampus.discovery.entity.SupportAgainstBean;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.entity.MyContactsNetBean;
import com.cydevan.tianshuaicampus.im.entity.MyTeamBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendRequestDetailBean;
import com.cydevan.tianshuaicampus.im.entity.NewFriendsNotificationBean;
import com.cydevan.tianshuaicampus.im.entity.SearchNewFriendsResultBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.entity.UserBasicInfoBean;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.index.entity.EventUserListBean;
import com.cydevan.tianshuaicampus.index.entity.HotCityBean;
import com.cydevan.tianshuaicampus.index.entity.IndexCommonBean;
import com.cydevan.tianshuaicampus.index.entity.IndexFragmentBean;
import com.cydevan.tianshuaicampus.index.entity.IndexRecommendBean;
import com.cydevan.tianshuaicampus.index.entity.LabelInfoBean;
import com.cydevan.tianshuaicampus.index.entity.MainBean;
import com.cydevan.tianshuaicampus.index.entity.OrderQRCodeInfoBean;
import com.cydevan.tianshuaicampus.index.entity.OrderResultBean;
import com.cydevan.tianshuaicampus.index.entity.OrderSubmitBean;
import com.cydevan.tianshuaicampus.index.entity.SearchAllBean;
import com.cydevan.tianshuaicampus.index.entity.SearchDiscoveryBean;
import com.cydevan.tianshuaicampus.index.entity.SearchEventBean;
import com.cydevan.tianshuaicampus.index.entity.SearchHotHistoryBean;
import com.cydevan.tianshuaicampus.index.entity.SearchThemeBean;
import com.cydevan.tianshuaicampus.index.entity.SearchUserBean;
import com.cydevan.tianshuaicampus.index.entity.SignUpInfoBean;
import com.cydevan.tianshuaicampus.index.entity.TicketInfoBean;
import com.cydevan.tianshuaicampus.login.entity.ForgetPasswordBean;
import com.cydevan.tianshuaicampus.login.entity.InterestBean;
import com.cydevan.tianshuaicampus.login.entity.IsCodeCommonBean;
import com.cydevan.tianshuaicampus.login.entity.LoginBean;
import com.cydevan.tianshuaicampus.login.entity.LoginQuickBean;
import com.cydevan.tianshuaicampus.login.entity.RequestVerificationCodeBean;
import com.cydevan.tianshuaicampus.login.entity.SignUpBean;
import com.cydevan.tianshuaicampus.login.entity.UniversityBean;
import com.cydevan.tianshuaicampus.mine.entity.CollectionInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.EditUserInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.MyContributeListBean;
import com.cydevan.tianshuaicampus.mine.entity.MyFollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.OrderListBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationAssnInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationCompanyInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStatusBean;
import com.cydevan.tianshuaicampus.mine.entity.QualificationStudentInfoBean;
import com.cydevan.tianshuaicampus.mine.entity.UserInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.AddMomentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeDetailInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeListBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeMomentBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * description: Retrofit类的接口
 */
interface RetrofitService {

    //请求服务端获取学校找学校
    @FormUrlEncoded
    @POST("UniversityApi/actionUniversityList")
    Observable<UniversityBean> getUniversityResult(@Field("university_name") String university_name,@Field("pageCurrent") int pageCurrent,
                                                   @Field("pageSize") int pageSize);

    //搜索学校
    @FormUrlEncoded
    @POST("UniversityApi/actionUniversityList")
    Observable<UniversityBean> getCampusSearchResult(@Field("university_name") String university_name,@Field("pageCurrent") int pageCurrent,
                                                     @Field("pageSize") int pageSize);
    //请求服务端用户注册
    @FormUrlEncoded
    @POST("RegisterApi/actionRegisterSave")
    Observable<SignUpBean> setSignUp(@Field("telephone") String telephone,@Field("verification_code") String verification_code,
                                     @Field("password") String password,@Field("school_id") String school_id,@Field("sex") String sex,
                                     @Field("interest") String interest);
    //请求服务端忘记密码
    @FormUrlEncoded
    @POST("LoginApi/actionForgetPassWord")
    Observable<ForgetPasswordBean> submitForgetPasswordResult(@Field("telephone") String telephone,@Field("verification_code") String verification_code,
                                                       @Field("password") String password);

    //请求服务端获取验证码
    @FormUrlEncoded
    @POST("RegisterApi/actionGetVerifyingCode")
    Observable<RequestVerificationCodeBean> getSignCodeResult(@Field("telephone") String telephone, @Field("is_type") int is_type);

    //请求服务端密码登录
    @FormUrlEncoded
    @POST("LoginApi/actionAccountLogin")
    Observable<LoginBean> getLoginResult(@Field("telephone") String telephone, @Field("password") String password);

    //请求服务端获取快速登录
    @FormUrlEncoded
    @POST("LoginApi/actionQuickLogin")
    Observable<LoginQuickBean> getQuickLoginResult(@Field("telephone") String telephone, @Field("verification_code") String verification_code);

    //请求服务端获取兴趣
    @FormUrlEncoded
    @POST("InterestApi/actionInterestList")
    Observable<InterestBean> getInterest(@Field("error") String error);

    //更换绑定手机号获取验证码验证
    @FormUrlEncoded
    @POST("UserInfoApi/actionUnbinTel")
    Observable<IsCodeCommonBean> getIsCodeSafeResult(@Field("telephone") String telephone, @Field("verification_code") String verification_code);

    //更换新手机号验证
    @FormUrlEncoded
    @POST("UserInfoApi/actionBindingTel")
    Observable<IsCodeCommonBean> getIsCodeChangeTelResult(@Field("telephone") String telephone, @Field("verification_code") String verification_code,
                                                          @Field("UserId") String UserId);

    //查询注册绑定号码验证码验证
    @FormUrlEncoded
    @POST("RegisterApi/actionRegisterCheck")
    Observable<IsCodeCommonBean> getIsCodeResult(@Field("telephone") String telephone, @Field("verification_code") String verification_code);

    //获取当前用户的个人信息
    @FormUrlEncoded
    @POST("UserInfoApi/actionMine")
    Observable<UserInfoBean> getUserAllInfo(@Field("UserId") String UserId);

    //获取别人的个人信息
    @FormUrlEncoded
    @POST("UserInfoApi/actionUserInfo")
    Observable<UserInfoBean> getUserInfo(@Field("userId") String userId);

    //获取用户个人中心中发现列表
    @POST("DiscoveryApi/actionDiscoveryList")
    Observable<DiscoveryInfoBean> getDiscovery(@Body RequestBody requestBody);

    //支持or反对用户发现
    @POST("DiscoveryApi/actionDiscoveryFabulous")
    Observable<SupportAgainstBean> setSupport(@Body RequestBody requestBody);

    //获取用户新鲜事、问题和点子中详情页的内容
    @POST("DiscoveryApi/actionDiscoveryDetails")
    Observable<FreshNewsBean> getFreshNews(@Body RequestBody requestBody);

    //用户新鲜事和问题中详情页下的评论
    @POST("DiscoveryApi/actionDiscoveryComment")
    Observable<FreshNewsCommentExpandBean> setComment(@Body RequestBody requestBody);

    //编辑或保存用户个人信息，不包括头像
    @FormUrlEncoded
    @POST("UserInfoApi/actionUserInfoSave")
    Observable<EditUserInfoBean> setUserInfo(@Field("UserId") String UserId, @Field("nickname") String nickname,
                                             @Field("sex") String sex, @Field("school_id") String school_id,
                                             @Field("birthday") String birthday, @Field("signature") String signature);
    //编辑个人头像
    @POST("UserInfoApi/actionUserUploads")
    Observable<EditUserInfoBean> setUserPhoto(@Body RequestBody requestBody);

    //新鲜事、问题和点子中收藏事件
    @POST("CollectionApi/actionCollectionAdd")
    Observable<FreshNewsCollectionBean> getFreshNewsCollection(@Body RequestBody requestBody);

    //删除用户收藏的事件or发现
    @POST("CollectionApi/actionCollectionDel")
    Observable<UniversalBean> deleteCollection(@Body RequestBody requestBody);

    //发布发现的点子、问题和新鲜事
    @POST("DiscoveryApi/actionDiscoveryAdd")
    Observable<UniversalBean> addDiscovery(@Body RequestBody requestBody);

    //获取首页信息
    @POST("IndexApi/actionNewVersion")
    Observable<MainBean> getMainInfo();

    //获取首页发现标签
    @POST("IndexApi/actionNavigationList")
    Observable<IndexFragmentBean> getUserLabel(@Body RequestBody requestBody);

    //获取首页标签信息（主推事件和全部事件）
    @POST("IndexApi/actionLabelList")
    Observable<LabelInfoBean> getLabel(@Body RequestBody requestBody);

    //保存首页标签
    @POST("IndexApi/actionLabelSave")
    Observable<UniversalBean> setLabel(@Body RequestBody requestBody);

    //推荐：下拉更新
    @POST("IndexApi/actionInterestPage")
    Observable<IndexRecommendBean> getRecommendUpData(@Body RequestBody requestBody);

    //推荐：首页上拉查看更多刷新列表
    @POST("IndexApi/actionRecommend")
    Observable<IndexRecommendBean> getRecommendListInfo(@Body RequestBody requestBody);

    //请求班级、用户、主题、事件和发现五个列表
    @POST("IndexApi/actionSearchList")
    Observable<SearchAllBean> getAllSearch(@Body RequestBody requestBody);

    //搜索用户搜索列表
    @POST("IndexApi/actionSearchUserList")
    Observable<SearchUserBean> getUserSearch(@Body RequestBody requestBody);

    //请求搜索事件列表
    @POST("IndexApi/actionEventSearchList")
    Observable<SearchEventBean> getEventSearch(@Body RequestBody requestBody);

    //请求发现搜索列表
    @POST("IndexApi/actionDiscoverySearchList")
    Observable<SearchDiscoveryBean> getDiscoverySearch(@Body RequestBody requestBody);

    //搜索删除单个搜索条目
    @POST("IndexApi/actionSearchDel")
    Observable<UniversalBean> getDeleteSearch(@Body RequestBody requestBody);

    //搜索热门搜索和搜索历史
    @POST("IndexApi/actionSearch")
    Observable<SearchHotHistoryBean> getHotHistorySearch(@Body RequestBody requestBody);

    //搜索主题搜索列表
    @POST("IndexApi/actionThemeSearchList")
    Observable<SearchThemeBean> getThemeSearch(@Body RequestBody requestBody);

    //首页:首页更多活动列表/校内
    @POST("IndexApi/actionLookMore")
    Observable<IndexCommonBean> getMoreEvent(@Body RequestBody requestBody);

    //首页:推荐的校内活动
    @POST("IndexApi/actionThisSchoolList")
    Observable<IndexCommonBean> getCampusEvent(@Body RequestBody requestBody);

    //首页:推荐的兴趣活动
    @POST("IndexApi/actionInterestList")
    Observable<IndexCommonBean> getInterestEvent(@Body RequestBody requestBody);

    //首页:推荐的附近活动
    @POST("IndexApi/actionNearbyList")
    Observable<IndexCommonBean> getNearbyEvent(@Body RequestBody requestBody);

    //提交意见反馈
    @POST("UserInfoApi/actionFeedback")
    Observable<EditUserInfoBean> setOpinionInfo(@Body RequestBody requestBody);

    //获取我的认证状态信息
    @POST("AuthenticationApi/AuthenticationShow")
    Observable<QualificationStatusBean> getQualificationStatus(@Body RequestBody requestBody);

    //获取我的学生认证信息
    @POST("AuthenticationApi/actionStudentShow")
    Observable<QualificationStudentInfoBean> getQualificationStudentInfo(@Body RequestBody requestBody);

    //添加学生认证信息
    @POST("AuthenticationApi/actionStudentCertification")
    Observable<EditUserInfoBean> setQualificationStudentInfo(@Body RequestBody requestBody);

    //获得企业认证信息
    @POST("AuthenticationApi/actionEnterpriseShow")
    Observable<QualificationCompanyInfoBean> getQualificationCompany(@Body RequestBody requestBody);

    //添加企业认证信息
    @POST("AuthenticationApi/actionEnterpriseCertification")
    Observable<EditUserInfoBean> setQualificationCompanyInfo(@Body RequestBody requestBody);

    //获得协会认证信息
    @POST("AuthenticationApi/actionCommunityShow")
    Observable<QualificationAssnInfoBean> getQualificationAssn(@Body RequestBody requestBody);

    //添加协会认证信息
    @POST("AuthenticationApi/actionCommunityCertification")
    Observable<EditUserInfoBean> setQualificationAssnInfo(@Body RequestBody requestBody);

    //获取我的收藏列表
    @POST("CollectionApi/actionDiscoveryList")
    Observable<CollectionInfoBean> getCollection(@Body RequestBody requestBody);

    //活动详情页面信息
    @POST("EventApi/actionEventDetails")
    Observable<EventDetailsBean> getEventInfo(@Body RequestBody requestBody);

    //首页:热门城市
    @POST("IndexApi/actionHotCity")
    Observable<HotCityBean> getHotCity();

    //首页:活动点赞
    @POST("EventApi/actionEventFabulous")
    Observable<FreshNewsCollectionBean> setEventSupport(@Body RequestBody requestBody);

    //活动举报
    @POST("CampusApi/actionDynamicReport")
    Observable<UniversalBean> setReportInfo(@Body RequestBody requestBody);

    //活动报名表单数据获取
    @POST("EventOrderApi/actionRegistrationForm")
    Observable<SignUpInfoBean> getSignUpInfo(@Body RequestBody requestBody);

    //活动报名表单信息提交
    @POST("EventOrderApi/actionEventOrderAdd")
    Observable<OrderSubmitBean> setOrderSubmit(@Body RequestBody requestBody);

    @POST("ThemeApi/actionThemeList")
    Observable<ThemeListBean> getThemeList(@Body RequestBody requestBody);

    /**
     * Theme topic page request whose reply is parsed into a ThemeDetailInfoBean. The path has no
     * leading slash, so Retrofit appends it to the path of the base URL rather than to the host
     * root. Retrofit.Builder rejects a base URL that does not end in a slash, which keeps
     * ThemeApi/actionThemeTopicPage from replacing the last segment of that base path. A path
     * starting with a slash would drop any base path instead.
     */
    @POST("ThemeApi/actionThemeTopicPage")
    Observable<ThemeDetailInfoBean> getThemeInfo(@Body RequestBody requestBody);

    /**
     * Theme topic post list, parsed into a ThemeMomentBean. Because the declared type is the bean
     * itself rather than a Response wrapper, the RxJava adapter emits only successful bodies. A
     * non-2xx status arrives as an HttpException in onError, and a connection failure arrives as
     * an IOException, so subscribers need an error handler or RxJava routes the error to its
     * global handler.
     */
    @POST("ThemeApi/actionThemeTopicPageList")
    Observable<ThemeMomentBean> getThemeMoment(@Body RequestBody requestBody);

    /**
     * Campus post list, parsed into a MomentInfoBean. Retrofit sends the annotation value exactly
     * as written, so the Java method name can be renamed freely. The string
     * CampusApi/actiobCampusList must stay identical to the route the server exposes, or requests
     * fail with a non-2xx status surfaced through onError. The same applies to every other path
     * string in this interface.
     */
    @POST("CampusApi/actiobCampusList")
    Observable<MomentInfoBean> getMomentInfo(@Body RequestBody requestBody);

    /**
     * Adds a campus post and parses the reply into an AddMomentBean. The matching delete,
     * getMomentDeleteInfo, posts to CampusApi/actionCampusDel and returns the shared UniversalBean
     * instead, so the two results are read through different types. Which thread performs the
     * request is not fixed here; it depends on how the RxJava adapter was created and on any
     * subscribeOn the caller applies.
     */
    @POST("CampusApi/actionCampusAdd")
    Observable<AddMomentBean> setMomentInfo(@Body RequestBody requestBody);

    /**
     * Single campus post detail, parsed into a MomentDetailBean. It shares the
     * CampusApi/actionDynamic prefix with setReportInfo, which posts to actionDynamicReport.
     * Calling this method only builds an Observable; nothing goes over the network until
     * subscribe. Disposing the subscription cancels the underlying OkHttp call, so a screen that
     * disposes on teardown does not receive a late result.
     */
    @POST("CampusApi/actionDynamicDetails")
    Observable<MomentDetailBean> getMomentDetailInfo(@Body RequestBody requestBody);

    /**
     * Posts to CampusApi/actionCampusFabulous and parses the reply into a MomentSupportInfoBean.
     * The same kind of action for other content uses separate routes and beans: setSupport posts
     * to DiscoveryApi/actionDiscoveryFabulous for SupportAgainstBean, and setEventSupport posts to
     * EventApi/actionEventFabulous for FreshNewsCollectionBean. Code handling these replies
     * therefore cannot share one response type across the three calls.
     */
    @POST("CampusApi/actionCampusFabulous")
    Observable<MomentSupportInfoBean> getMomentSupportInfo(@Body RequestBody requestBody);

    /**
     * Adds a comment to a campus post and parses the reply into a MomentCommentBean. Its delete
     * counterpart, getMomentDeleteComment, posts to CampusApi/actionCommentDel and returns
     * UniversalBean. Any mismatch between the server's JSON and these bean classes is reported by
     * the converter on the Retrofit instance, and it reaches subscribers through onError like a
     * network failure.
     */
    @POST("CampusApi/actionCommentAdd")
    Observable<MomentCommentBean> setMomentComment(@Body RequestBody requestBody);

    /**
     * Order list request parsed into an OrderListBean. It belongs to the EventOrderApi group with
     * getSignUpInfo, which fetches the registration form, and setOrderSubmit, which creates an
     * order through actionEventOrderAdd. Any paging or filter values go inside the caller's
     * RequestBody, unlike the form-encoded list calls such as getMyFollowedList, whose pageCurrent
     * and pageSize are explicit int fields.
     */
    @POST("EventOrderApi/actionEventOrderList")
    Observable<OrderListBean> getOrderList(@Body RequestBody requestBody);

    /**
     * Order detail request whose reply is parsed into an OrderQRCodeInfoBean. It is separate from
     * two other calls: getOrderResult reads EventOrderApi/actionOutOfTicket into an
     * OrderResultBean, and getTicket posts to EventOrderApi/actionCreatQrcode and returns only a
     * UniversalBean. A caller that needs the order data after creating a ticket has to issue this
     * request separately.
     */
    @POST("EventOrderApi/actionEventOrderDetails")
    Observable<OrderQRCodeInfoBean> getOrderDetail(@Body RequestBody requestBody);

    /**
     * Deletes an order through EventOrderApi/actionEventOrderDel. UniversalBean is the shared
     * reply type for most write calls here, including deletes, cancels, reports and group edits.
     * Since only non-2xx statuses fail the Observable, whether the server accepted the request has
     * to be read from the bean's own fields after onNext.
     */
    @POST("EventOrderApi/actionEventOrderDel")
    Observable<UniversalBean> deleteOrder(@Body RequestBody requestBody);

    /**
     * Cancels a sign-up through its own route, separate from deleteOrder. Both methods take only a
     * RequestBody and return UniversalBean, so the compiler cannot tell them apart. Calling the
     * wrong one compiles and sends a well-formed request to the other endpoint, so the method
     * choice alone decides which server action runs.
     */
    @POST("EventOrderApi/actionCancelSign")
    Observable<UniversalBean> cancelOrder(@Body RequestBody requestBody);

    /**
     * Submits an order evaluation. Each subscription to the returned Observable sends the POST
     * again, and the server receives a fresh request each time. An operator such as retry() or
     * repeat(), or a second subscriber to the same Observable, therefore submits the evaluation
     * more than once. Callers that must send it only once should subscribe a single time or share
     * the result.
     */
    @POST("EventOrderApi/actionEventOrderEvaluate")
    Observable<UniversalBean> addEvaluate(@Body RequestBody requestBody);

    //关注/取消关注
    @FormUrlEncoded
    @POST("FansApi/actionFollow")
    Observable<FollowedBean> changeFollowedStatus(@Field("user_id")String user_id,@Field("follow_id")String follow_id);

    //获取关注列表
    @FormUrlEncoded
    @POST("FansApi/actionFansList")
    Observable<MyFollowedBean> getMyFollowedList(@Field("user_id")String user_id,@Field("pageCurrent")int pageCurrent,
                                                 @Field("pageSize")int pageSize);

    //获取用户端发布的活动报名返回表单或等待列表
    @POST("EventOrderApi/actionApplyList")
    Observable<EventUserListBean> getEventUserList(@Body RequestBody requestBody);

    //获取扫码报名结果
    @POST("EventOrderApi/actionOutOfTicket")
    Observable<OrderResultBean> getOrderResult(@Body RequestBody requestBody);

    //获取出票需要信息
    @POST("EventApi/actionTicketInfo")
    Observable<TicketInfoBean> getTicketInfo(@Body RequestBody requestBody);

    //用户出票
    @POST("EventOrderApi/actionCreatQrcode")
    Observable<UniversalBean> getTicket(@Body RequestBody requestBody);

    //根据主题标题获取主题Id
    @POST("ThemeApi/actionThemeTitle")
    Observable<ThemeGetIdBean> getThemeId(@Body RequestBody requestBody);

    //获取我的投稿列表
    @POST("SubmissionApi/actionDiscoveryList")
    Observable<MyContributeListBean> getContribute(@Body RequestBody requestBody);
    //删除我的投稿
    @POST("SubmissionApi/actionDiscoveryDel")
    Observable<UniversalBean> getContributeDelete(@Body RequestBody requestBody);

    //删除动态评论
    @POST("CampusApi/actionCommentDel")
    Observable<UniversalBean> getMomentDeleteComment(@Body RequestBody requestBody);
    //删除动态
    @POST("CampusApi/actionCampusDel")
    Observable<UniversalBean> getMomentDeleteInfo(@Body RequestBody requestBody);

    //获取好友列表
    @FormUrlEncoded
    @POST("MessageApi/actionMailList")
    Observable<MyFriendListBean> getMyFriendList(@Field("userId") String userId);

    //获取好友申请详情
    @FormUrlEncoded
    @POST("MessageApi/actionFriendsDetails")
    Observable<NewFriendRequestDetailBean> getRequestDetail(@Field("fid") String fid);

    //搜索新朋友
    @FormUrlEncoded
    @POST("MessageApi/actionSearchUserList")
    Observable<SearchNewFriendsResultBean> getSearchNewFriendsResult(@Field("keyword") String keyword,@Field("pageCurrent") int pageCurrent,
                                                                     @Field("pageSize") int pageSize);

    //获取用户基本信息
    @FormUrlEncoded
    @POST("MessageApi/actionUserInfo")
    Observable<UserBasicInfoBean> getUserBasicInfo(@Field("from_tinsine_number") String from_tinsine_number,
                                                   @Field("to_tinsine_number") String to_tinsine_number);


    //发送添加好友申请
    @FormUrlEncoded
    @POST("MessageApi/actionFriendsApply")
    Observable<UniversalBean> sendAddContactsRequest(@Field("from_uid") String from_uid,@Field("to_uid") String to_uid,
                                                     @Field("remarks") String remarks);

    //获取新朋友通知列表
    @FormUrlEncoded
    @POST("MessageApi/actionFriendsList")
    Observable<NewFriendsNotificationBean> getNewFriendsNotification(@Field("pageSize") int pageSize,@Field("pageCurrent") int pageCurrent,
                                                                     @Field("userId") String userId);

    //处理好友申请
    @FormUrlEncoded
    @POST("MessageApi/actionFriendsStatus")
    Observable<UniversalBean> agreeNewFriendRequestResult(@Field("from_uid") String from_uid,@Field("to_uid") String to_uid,
                                                          @Field("is_status")int is_status,@Field("fid")String fid);

    //获取通讯录
    @FormUrlEncoded
    @POST("MessageApi/actionMailList")
    Observable<MyContactsNetBean> onGetMyContacts(@Field("userId") String userId);


    //获取我的粉丝
    @FormUrlEncoded
    @POST("FansApi/actionMyFansList")
    Observable<MyFollowedBean> getMyFansList(@Field("user_id")String user_id,@Field("pageCurrent")int pageCurrent,
                                             @Field("pageSize")int pageSize);

    //删除好友
    @FormUrlEncoded
    @POST("MessageApi/actionFriendsDel")
    Observable<UniversalBean> deleteContacts(@Field("from_uid")String from_uid,@Field("to_uid")String to_uid);

    //获得我的群聊
    @FormUrlEncoded
    @POST("MessageApi/actionGroupList")
    Observable<MyTeamBean> onGetMyTeam(@Field("user_id") String user_id,@Field("pageCurrent") int pageCurrent,
                                       @Field("pageSize")int pageSize);

    //获取群聊信息
    @FormUrlEncoded
    @POST("MessageApi/actionGroupChatDetails")
    Observable<TeamInfoBean> getTeamInfo(@Field("tid")String tid,@Field("user_id")String user_id);

    //群成员更改群备注
    @FormUrlEncoded
    @POST("MessageApi/actionUpdateGroupNick")
    Observable<UniversalBean> updateMyTeamNickname(@Field("user_id")String user_id,@Field("nickname")String nickname,
                                                   @Field("gid")String gid,@Field("tid")String tid,@Field("from_uid")String from_uid);

    //群成员修改群名称
    @FormUrlEncoded
    @POST("MessageApi/actionUpdateGroupTname")
    Observable<UniversalBean> updateTeamName(@Field("user_id")String user_id,@Field("group_name")String group_name,
                                             @Field("gid")String gid,@Field("tid")String tid);

    //群成员发布群公告
    @FormUrlEncoded
    @POST("MessageApi/actionUpdateGroupBulletin")
    Observable<UniversalBean> updateTeamBulletin(@Field("user_id")String user_id,@Field("group_bulletin")String group_bulletin,
                                                 @Field("gid")String gid,@Field("tid")String tid);

    //群成员修改群组描述
    @FormUrlEncoded
    @POST("MessageApi/actionUpdateGroupIntro")
    Observable<UniversalBean> updateTeamIntroduction(@Field("user_id")String user_id,@Field("group_introduction")String group_introduction,
                                                     @Field("gid")String gid,@Field("tid")String tid);

    //群成员修改群头像照片
    @POST("MessageApi/actionUpdateGroupPhoto")
    Observable<UniversalBean> updateTeamAvatar(@Body RequestBody requestBody);

    //群主邀请模式
    @FormUrlEncoded
    @POST("MessageApi/actionInvitemode")
    Observable<UniversalBean> onInvitationChange(@Field("user_id")String user_id,@Field("is_invitemode")String is_invitemode,
                                                 @Field("gid")String gid,@Field("tid")String tid);

    //群主邀请成员
    @FormUrlEncoded
    @POST("MessageApi/actionIntoGroupAdd")
    Observable<UniversalBean> teamAddMembers(@Field("user_id")String user_id,@Field("userIdStr")String userIdStr,
                                             @Field("gid")String gid,@Field("tid")String tid);

    //创建群聊
    @FormUrlEncoded
    @POST("MessageApi/actionGroupChatAdd")
    Observable<UniversalBean> getCreateGroupRequestResponse(@Field("user_id")String user_id,@Field("userIdStr")String userIdStr);


    //群管理员剔除群成员
    @FormUrlEncoded
    @POST("MessageApi/actionKickFromGroup")
    Observable<UniversalBean> onKickTeamMembers(@Field("user_id")String user_id,@Field("userIdStr")String userIdStr,
                                                @Field("gid")String gid,@Field("tid")String tid);

    //群成员退出群组
    @FormUrlEncoded
    @POST("MessageApi/actionDeleteGroupMember")
    Observable<UniversalBean> onQuitTeam(@Field("user_id")String user_id,@Field("gid")String gid,
                                         @Field("tid")String tid);

    //群主解散群组
    @FormUrlEncoded
    @POST("MessageApi/actionRemoveGroup")
    Observable<UniversalBean> onDismissTeam(@Field("user_id")String user_id,@Field("gid")String gid,
                                            @Field("tid")String tid);

    //更改消息提醒类型
    @FormUrlEncoded
    @POST("MessageApi/actionRemindingSwitchEdit")
    Observable<UniversalBean> messageFree(@Field("user_id")String user_id,@Field("is_disturb")String is_disturb,
                                          @Field("gid")String gid,@Field("tid")String tid);

    //获取用户主页信息
    @POST("UserInfoApi/actionPersonalPage")
    Observable<HomePageInfoBean> getHomePageInfo(@Body RequestBody requestBody);

}
