/*
 * Wraps a Retrofit service behind static methods, so that any part of the app can make a network
 * call without holding the service itself. The constructor gets the service from RetrofitHelper
 * through a Context and stores it in a static field. Each static method then reads that field,
 * passes its arguments to one service method and returns the resulting RxJava Observable
 * unchanged. No method validates, caches or transforms anything, so ids, paging values and request
 * bodies reach the service exactly as the caller gave them, though in one case in a different
 * order. Because every call reads the same static field, a DataManager must be constructed once
 * before the first static call.
 */
package com.cydevan.tianshuaicampus.network;

import android.content.Context;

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

import io.reactivex.Completable;
import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Instances carry no state of their own. Creating one matters only for its side effect on the
 * static service field, and after that every method is called on the class.
 */
public class DataManager {

    /**
     * Shared by every static method below and written only by the constructor. Until a DataManager
     * has been built it holds null, so any call made earlier fails with a NullPointerException
     * when it dereferences this field.
     */
    private static RetrofitService mRetrofitService;
    private static Completable sTopSearchAndClassification;

    /**
     * Each construction overwrites the shared static field. Whichever instance was built last
     * decides which service all static methods use, including calls from code that never saw that
     * instance.
     */
    public DataManager(Context context) {
        // The service comes from RetrofitHelper.getInstance(context).getService(). The Context is
        // used only here and is not kept by this class.
        mRetrofitService = RetrofitHelper.getInstance(context).getService();
    }

    /*---------------------------------登陆注册---------------------------------------*/
    public static Observable<RequestVerificationCodeBean> getSignUpCodeResult(String phone, int type) {
        // The wrapper name contains "SignUp", but the service method it calls is
        // getSignCodeResult. Search for that name when tracing this call. The int type is
        // forwarded as given, with no range check.
        return mRetrofitService.getSignCodeResult(phone, type);
    }

    /*---------------------------------个人信息---------------------------------------*/
    public static Observable<com.cydevan.tianshuaicampus.mine.entity.UserInfoBean> getUserInfo(String accid) {
        // The return type is spelled out as the fully qualified mine.entity.UserInfoBean. That is
        // the same class as the imported UserInfoBean, so this call and getUserAllInfo produce the
        // same bean type even though they reach different service methods.
        return mRetrofitService.getUserInfo(accid);
    }

    /*---------------------------------用户全部信息---------------------------------------*/
    public static Observable<UserInfoBean> getUserAllInfo(String accid) {
        // Takes the same single accid as getUserInfo and returns the same bean type. Only the
        // service method differs.
        return mRetrofitService.getUserAllInfo(accid);
    }


    /*---------------------------------修改头像---------------------------------------*/
    public static Observable<EditUserInfoBean> setUserPhoto(RequestBody requestBody) {
        // The RequestBody is built by the caller and passed through untouched. Its content type
        // and fields are decided entirely outside this class, and nothing here inspects it.
        return mRetrofitService.setUserPhoto(requestBody);

    }

    /*---------------------------------意见反馈---------------------------------------*/
    public static Observable<EditUserInfoBean> setOpinionInfo(RequestBody requestBody) {
        // Returns EditUserInfoBean, the same result type as the photo upload and the three
        // qualification submissions.
        return mRetrofitService.setOpinionInfo(requestBody);

    }

    /*---------------------------------发布动态---------------------------------------*/
    public static Observable<AddMomentBean> setMomentInfo(RequestBody requestBody) {
        // Uses the same pass-through pattern: the caller's RequestBody goes to the service
        // unchanged, and the AddMomentBean Observable comes back unchanged.
        return mRetrofitService.setMomentInfo(requestBody);

    }

    /*---------------------------------举报用户信息---------------------------------------*/
    public static Observable<UniversalBean> setReportInfo(RequestBody requestBody) {
        // Returns UniversalBean, the result type shared by most delete, report and settings calls
        // in this class.
        return mRetrofitService.setReportInfo(requestBody);

    }

    /*---------------------------------动态首页信息---------------------------------------*/
    public static Observable<MomentInfoBean> getMomentInfo(RequestBody requestBody) {
        // Although this is a read, it takes a RequestBody rather than separate arguments, like
        // most of the moment and theme calls. The query fields therefore live in the caller's
        // body.
        return mRetrofitService.getMomentInfo(requestBody);

    }

    /*---------------------------------动态评论---------------------------------------*/
    public static Observable<MomentCommentBean> setMomentComment(RequestBody requestBody) {
        // A comment submission returns its own MomentCommentBean rather than the generic
        // UniversalBean.
        return mRetrofitService.setMomentComment(requestBody);

    }

    /*---------------------------------动态回复点赞---------------------------------------*/
    public static Observable<MomentSupportInfoBean> getMomentSupportInfo(RequestBody requestBody) {
        // Returns MomentSupportInfoBean. Any parameters the service needs travel inside the
        // caller's RequestBody.
        return mRetrofitService.getMomentSupportInfo(requestBody);

    }

    /*---------------------------------删除动态---------------------------------------*/
    public static Observable<UniversalBean> getMomentDeleteInfo(RequestBody requestBody) {
        // The name starts with "get", but the call returns UniversalBean like the other removal
        // calls. The wrapper keeps the service's name as it is.
        return mRetrofitService.getMomentDeleteInfo(requestBody);

    }

    /*---------------------------------动态回复删除---------------------------------------*/
    public static Observable<UniversalBean> getMomentDeleteComment(RequestBody requestBody) {
        // This call has the same shape as the moment deletion above, with a different service
        // method.
        return mRetrofitService.getMomentDeleteComment(requestBody);

    }

    /*---------------------------------动态详情---------------------------------------*/
    public static Observable<MomentDetailBean> getMomentDetailInfo(RequestBody requestBody) {
        // A single detail read whose result type, MomentDetailBean, differs from the list type
        // used by getMomentInfo.
        return mRetrofitService.getMomentDetailInfo(requestBody);

    }

    /*---------------------------------话题列表---------------------------------------*/
    public static Observable<ThemeListBean> getThemeList(RequestBody requestBody) {
        // Returns ThemeListBean. Any paging for the list is carried inside the RequestBody.
        return mRetrofitService.getThemeList(requestBody);

    }

    /*---------------------------------话题id---------------------------------------*/
    public static Observable<ThemeGetIdBean> getThemeId(RequestBody requestBody) {
        // Returns its own ThemeGetIdBean. It is sent the same way as the other theme reads.
        return mRetrofitService.getThemeId(requestBody);

    }

    /*---------------------------------话题详情---------------------------------------*/
    public static Observable<ThemeDetailInfoBean> getThemeInfo(RequestBody requestBody) {
        // Returns ThemeDetailInfoBean from the service's getThemeInfo. The wrapper and service
        // names match.
        return mRetrofitService.getThemeInfo(requestBody);

    }

    /*---------------------------------话题动态等---------------------------------------*/
    public static Observable<ThemeMomentBean> getThemeMoment(RequestBody requestBody) {
        // The last of the four theme calls, each of which takes a RequestBody and returns its own
        // bean type.
        return mRetrofitService.getThemeMoment(requestBody);

    }

    /*---------------------------------学生认证---------------------------------------*/
    public static Observable<EditUserInfoBean> setQualificationStudentInfo(RequestBody requestBody) {
        // Of the three qualification submissions, each returns EditUserInfoBean, while each
        // matching read further down returns its own bean type.
        return mRetrofitService.setQualificationStudentInfo(requestBody);

    }

    /*---------------------------------企业认证---------------------------------------*/
    public static Observable<EditUserInfoBean> setQualificationCompanyInfo(RequestBody requestBody) {
        // This submission is shaped exactly like the student one and differs only in which service
        // method receives the body.
        return mRetrofitService.setQualificationCompanyInfo(requestBody);

    }

    /*---------------------------------社团认证---------------------------------------*/
    public static Observable<EditUserInfoBean> setQualificationAssnInfo(RequestBody requestBody) {
        // This is the third submission in the group, with the same RequestBody-in and
        // EditUserInfoBean-out shape.
        return mRetrofitService.setQualificationAssnInfo(requestBody);

    }

    /*---------------------------------学生认证详情---------------------------------------*/
    public static Observable<QualificationStudentInfoBean> getQualificationStudentInfo(RequestBody requestBody) {
        // Reads back what the student submission stored, as QualificationStudentInfoBean.
        return mRetrofitService.getQualificationStudentInfo(requestBody);

    }

    /*---------------------------------企业认证详情---------------------------------------*/
    public static Observable<QualificationCompanyInfoBean> getQualificationCompany(RequestBody requestBody) {
        // The method name drops the "Info" that its submission counterpart carries. The wrapper
        // copies the service's name, so both must be renamed together.
        return mRetrofitService.getQualificationCompany(requestBody);

    }

    /*---------------------------------社团认证详情---------------------------------------*/
    public static Observable<QualificationAssnInfoBean> getQualificationAssn(RequestBody requestBody) {
        // Like the company read, this name omits "Info". The result comes back as
        // QualificationAssnInfoBean.
        return mRetrofitService.getQualificationAssn(requestBody);

    }
    /*---------------------------------认证状态---------------------------------------*/
    public static Observable<QualificationStatusBean> getQualificationStatus(RequestBody requestBody) {
        // A separate status read that returns QualificationStatusBean. It is distinct from the
        // three detail reads above.
        return mRetrofitService.getQualificationStatus(requestBody);

    }

    /*---------------------------------发布职位---------------------------------------*/
    public static Observable<UniversalBean> addDiscovery(RequestBody requestBody) {
        // A post returns only UniversalBean here, not a bean describing the created item.
        return mRetrofitService.addDiscovery(requestBody);

    }

    /*---------------------------------职位列表---------------------------------------*/
    public static Observable<DiscoveryInfoBean> getDiscovery(RequestBody requestBody) {
        // The matching list read returns DiscoveryInfoBean. Filters and paging travel inside the
        // RequestBody.
        return mRetrofitService.getDiscovery(requestBody);

    }

    /*---------------------------------我的投稿列表---------------------------------------*/
    public static Observable<MyContributeListBean> getContribute(RequestBody requestBody) {
        // Returns MyContributeListBean. The deletion below takes a RequestBody as well, so any
        // item id travels inside a body, not as a separate argument.
        return mRetrofitService.getContribute(requestBody);

    }

    /*---------------------------------删除投稿---------------------------------------*/
    public static Observable<UniversalBean> getContributeDelete(RequestBody requestBody) {
        // Despite the "get" prefix, this is a removal call and returns UniversalBean.
        return mRetrofitService.getContributeDelete(requestBody);

    }

    /*---------------------------------主页---------------------------------------*/
    public static Observable<HomePageInfoBean> getHomePageInfo(RequestBody requestBody) {
        // Returns HomePageInfoBean from the service method of the same name.
        return mRetrofitService.getHomePageInfo(requestBody);

    }

    /*---------------------------------发现---------------------------------------*/
    public static Observable<FreshNewsBean> getFreshNews(RequestBody requestBody) {
        // Returns FreshNewsBean. All of its parameters are chosen by the caller in the
        // RequestBody.
        return mRetrofitService.getFreshNews(requestBody);

    }

    /*---------------------------------发现收藏---------------------------------------*/
    public static Observable<FreshNewsCollectionBean> getFreshNewsCollection(RequestBody requestBody) {
        // Returns FreshNewsCollectionBean. setEventSupport further down returns this same type.
        return mRetrofitService.getFreshNewsCollection(requestBody);

    }

    /*---------------------------------发现评论---------------------------------------*/
    public static Observable<FreshNewsCommentExpandBean> setComment(RequestBody requestBody) {
        // Returns FreshNewsCommentExpandBean rather than the MomentCommentBean used for moment
        // comments, although both calls submit a comment body.
        return mRetrofitService.setComment(requestBody);

    }

    /*---------------------------------支持反对---------------------------------------*/
    public static Observable<SupportAgainstBean> setSupport(RequestBody requestBody) {
        // Returns its own SupportAgainstBean, not the type that the event support call uses.
        return mRetrofitService.setSupport(requestBody);
    }

    /*---------------------------------活动点赞---------------------------------------*/
    public static Observable<FreshNewsCollectionBean> setEventSupport(RequestBody requestBody) {
        // The result type is FreshNewsCollectionBean, the same type as the collection read above.
        // The caller must therefore expect that bean here.
        return mRetrofitService.setEventSupport(requestBody);
    }

    /*---------------------------------票务信息---------------------------------------*/
    public static Observable<TicketInfoBean> getTicketInfo(RequestBody requestBody) {
        // Returns TicketInfoBean. The ticket pickup call further down returns only UniversalBean.
        return mRetrofitService.getTicketInfo(requestBody);

    }

    /*---------------------------------修改个人信息---------------------------------------*/
    public static Observable<EditUserInfoBean> setUserInfo(String accid, String nickname, String gender, String schoolId,
                                                           String birthday, String signature) {
        // Six positional Strings go straight through. Their order must match the service
        // signature, because a swapped pair such as schoolId and birthday would compile and send the
        // wrong values.
        return mRetrofitService.setUserInfo(accid, nickname, gender, schoolId, birthday, signature);
    }

    /*---------------------------------获取兴趣---------------------------------------*/
    public static Observable<InterestBean> getInterest(String type) {
        // Here type is a String, while getSignUpCodeResult takes its type as an int. Callers must
        // pass the matching kind to each one.
        return mRetrofitService.getInterest(type);
    }

    /*---------------------------------提交注册---------------------------------------*/
    public static Observable<SignUpBean> setSignUp(String telphoneNumber, String code, String password,
                                                   String schoolId, String sex, String interest_id) {
        // Six Strings in the order telephone, code, password, schoolId, sex, interest_id. Because
        // all six have the same type, swapping password and schoolId, for example, would still
        // compile.
        return mRetrofitService.setSignUp(telphoneNumber, code, password, schoolId, sex, interest_id);
    }

    /*---------------------------------快捷登录---------------------------------------*/
    public static Observable<LoginQuickBean> getQuickLoginResult(String telphoneNumber, String code) {
        // Takes the telephone number and code in that order. The same pair appears in the two
        // verification calls that follow.
        return mRetrofitService.getQuickLoginResult(telphoneNumber, code);
    }

    /*---------------------------------通用验证码验证---------------------------------------*/
    public static Observable<IsCodeCommonBean> getIsCodeResult(String telphoneNumber, String code) {
        // This call and getIsCodeSafeResult take identical arguments and return the same
        // IsCodeCommonBean. The only difference is which service method is called.
        return mRetrofitService.getIsCodeResult(telphoneNumber, code);
    }

    /*---------------------------------象牙塔登录验证码获取---------------------------------------*/
    public static Observable<IsCodeCommonBean> getIsCodeSafeResult(String telphoneNumber, String code) {
        // This call shares its signature and result type with getIsCodeResult. Choosing the wrong
        // one of the two would still compile.
        return mRetrofitService.getIsCodeSafeResult(telphoneNumber, code);
    }

    /*---------------------------------象牙塔更换手机号登录验证---------------------------------------*/
    public static Observable<IsCodeCommonBean> getIsCodeChangeTelResult(String telphoneNumber, String code, String accid) {
        // Unlike the other verification calls, which take only the phone number and code, this one
        // adds accid last.
        return mRetrofitService.getIsCodeChangeTelResult(telphoneNumber, code, accid);
    }

    /*---------------------------------忘记密码提交---------------------------------------*/
    public static Observable<ForgetPasswordBean> submitForgetPasswordResult(String telphoneNumber, String code, String password) {
        // Three Strings: the telephone number, the verification code, and the new password last.
        return mRetrofitService.submitForgetPasswordResult(telphoneNumber, code, password);
    }

    /*---------------------------------登录---------------------------------------*/
    public static Observable<LoginBean> getLoginResult(String telphoneNumber, String password) {
        // Takes the telephone number first and the password second, with both passed through
        // unchanged.
        return mRetrofitService.getLoginResult(telphoneNumber, password);
    }

    /*---------------------------------大学列表---------------------------------------*/
    public static Observable<UniversityBean> getUniversityResult(String province, int page, int pageSize) {
        // page and pageSize are forwarded without bounds checks, so zero or negative values reach
        // the service as given. For example, page 2 with pageSize 20 sends exactly 2 and 20.
        return mRetrofitService.getUniversityResult(province, page, pageSize);
    }

    /*---------------------------------大学搜索---------------------------------------*/
    public static Observable<UniversityBean> getCampusSearchResult(String keywords, int page, int pageSize) {
        // Has the same paging pair as the university list, with keywords taking the place of
        // province. Both calls return UniversityBean.
        return mRetrofitService.getCampusSearchResult(keywords, page, pageSize);
    }

    /*---------------------------------我的关注关注人列表---------------------------------------*/
    public static Observable<MyFollowedBean> getMyFollowedList(String accid, int page, int num) {
        // This paging pair is named page and num instead of page and pageSize. Both are ints, so
        // swapping them would compile, and 1 and 20 would arrive as 20 and 1.
        return mRetrofitService.getMyFollowedList(accid, page, num);
    }

    /*---------------------------------关注--取关---------------------------------------*/
    public static Observable<FollowedBean> changeFollowedStatus(String accid, String concerned_accid) {
        // Both ids are Strings in the order accid, then concerned_accid. Reversing them would
        // compile and send each value in the other's place.
        return mRetrofitService.changeFollowedStatus(accid, concerned_accid);
    }

    /*---------------------------------我的关注粉丝列表---------------------------------------*/
    public static Observable<MyFollowedBean> getMyFansList(String accid, int page, int num) {
        // This call shares its signature and MyFollowedBean result with getMyFollowedList and
        // reaches a different service method.
        return mRetrofitService.getMyFansList(accid, page, num);
    }

    /*---------------------------------搜索新的朋友---------------------------------------*/
    public static Observable<SearchNewFriendsResultBean> getSearchNewFriendsResult(String keywords, int page, int num) {
        // Puts the keywords first, then the page and num ints.
        return mRetrofitService.getSearchNewFriendsResult(keywords, page, num);
    }

    /*---------------------------------点击用户头像或用户名，跳转到基本信息页面---------------------------------------*/
    public static Observable<UserBasicInfoBean> getUserBasicInfo(String accid, String contacts_id) {
        // Takes accid then contacts_id, the same order that deleteContacts uses below.
        return mRetrofitService.getUserBasicInfo(accid, contacts_id);
    }

    /*---------------------------------删除联系人---------------------------------------*/
    public static Observable<UniversalBean> deleteContacts(String accid, String contacts_id) {
        // This call has the same two-String order as getUserBasicInfo and returns the generic
        // UniversalBean.
        return mRetrofitService.deleteContacts(accid, contacts_id);
    }

    /*---------------------------------发送加为联系人请求---------------------------------------*/
    public static Observable<UniversalBean> sendAddContactsRequest(String trigger_id, String target_id, String apply_msg) {
        // Three Strings: trigger_id, then target_id, then apply_msg. All are passed through
        // unchanged.
        return mRetrofitService.sendAddContactsRequest(trigger_id, target_id, apply_msg);
    }

    /*---------------------------------新朋友通知---------------------------------------*/
    public static Observable<NewFriendsNotificationBean> getNewFriendsNotification(int page, int num, String accid) {
        // Here page and num come first and accid comes last, the reverse of getMyFollowedList.
        // Moving accid into an int slot would not compile, but swapping page and num would.
        return mRetrofitService.getNewFriendsNotification(page, num, accid);
    }

    /*---------------------------------同意、忽略新朋友请求接口---------------------------------------*/
    public static Observable<UniversalBean> agreeNewFriendRequestResult(String accid, String contacts_id, int state, String apply_id) {
        // The int state sits between the contacts_id and apply_id Strings. The wrapper does not
        // limit which state values may be sent.
        return mRetrofitService.agreeNewFriendRequestResult(accid, contacts_id, state, apply_id);
    }

    /*---------------------------------点击新朋友请求备注名，跳转到新朋友请求详情页面---------------------------------------*/
    public static Observable<NewFriendRequestDetailBean> getRequestDetail(String apply_id) {
        // Looks up a single request by apply_id. agreeNewFriendRequestResult also takes that id.
        return mRetrofitService.getRequestDetail(apply_id);
    }

    /*---------------------------------发现热门搜索历史搜索得到---------------------------------------*/
    public static Observable<SearchHotHistoryBean> getHotHistorySearch(RequestBody requestBody) {
        // Returns SearchHotHistoryBean. The deletion below returns UniversalBean.
        return mRetrofitService.getHotHistorySearch(requestBody);
    }

    /*---------------------------------删除历史搜索---------------------------------------*/
    public static Observable<UniversalBean> getDeleteSearch(RequestBody requestBody) {
        // Despite the "get" prefix, this removes search history and returns UniversalBean.
        return mRetrofitService.getDeleteSearch(requestBody);

    }

    /*---------------------------------用户搜索---------------------------------------*/
    public static Observable<SearchUserBean> getUserSearch(RequestBody requestBody) {
        // The user search. Each of the other search kinds below has its own result bean.
        return mRetrofitService.getUserSearch(requestBody);

    }

    /*---------------------------------热门城市列表---------------------------------------*/
    public static Observable<HotCityBean> getHotCity() {
        // Takes no arguments, so nothing from the caller reaches the service. getMainInfo at the
        // end has this same form.
        return mRetrofitService.getHotCity();

    }

    /*---------------------------------创建群请求处理通过/拒绝，建群确认---------------------------------------*/
    public static Observable<UniversalBean> getCreateGroupRequestResponse(String contacts_id, String apply_id) {
        // Takes contacts_id then apply_id, the same relative order as in
        // agreeNewFriendRequestResult, but without the state value.
        return mRetrofitService.getCreateGroupRequestResponse(contacts_id, apply_id);

    }

    /*---------------------------------搜索职位---------------------------------------*/
    public static Observable<SearchDiscoveryBean> getDiscoverySearch(RequestBody requestBody) {
        // Returns SearchDiscoveryBean. Each search variant needs its own bean type on the caller's
        // side.
        return mRetrofitService.getDiscoverySearch(requestBody);

    }

    /*---------------------------------搜索活动---------------------------------------*/
    public static Observable<SearchEventBean> getEventSearch(RequestBody requestBody) {
        // The event search returns SearchEventBean.
        return mRetrofitService.getEventSearch(requestBody);

    }

    /*---------------------------------搜索话题---------------------------------------*/
    public static Observable<SearchThemeBean> getThemeSearch(RequestBody requestBody) {
        // The theme search returns SearchThemeBean.
        return mRetrofitService.getThemeSearch(requestBody);

    }

    /*---------------------------------综合搜索---------------------------------------*/
    public static Observable<SearchAllBean> getAllSearch(RequestBody requestBody) {
        // The combined search has a result type, SearchAllBean, that differs from every
        // single-kind search above.
        return mRetrofitService.getAllSearch(requestBody);

    }

    /*---------------------------------标签---------------------------------------*/
    public static Observable<LabelInfoBean> getLabel(RequestBody requestBody) {
        // A label read that returns LabelInfoBean.
        return mRetrofitService.getLabel(requestBody);

    }

    /*---------------------------------设置标签---------------------------------------*/
    public static Observable<UniversalBean> setLabel(RequestBody requestBody) {
        // Saving labels returns only UniversalBean.
        return mRetrofitService.setLabel(requestBody);

    }

    /*---------------------------------用户标签---------------------------------------*/
    public static Observable<IndexFragmentBean> getUserLabel(RequestBody requestBody) {
        // The result type is IndexFragmentBean, not the LabelInfoBean of getLabel.
        return mRetrofitService.getUserLabel(requestBody);

    }

    /*---------------------------------首页信息---------------------------------------*/
    public static Observable<IndexRecommendBean> getRecommendListInfo(RequestBody requestBody) {
        // Both recommendation calls return IndexRecommendBean. Only the service method and the
        // body contents differ.
        return mRetrofitService.getRecommendListInfo(requestBody);

    }

    /*---------------------------------首页更新数据---------------------------------------*/
    public static Observable<IndexRecommendBean> getRecommendUpData(RequestBody requestBody) {
        // Has the same result type as getRecommendListInfo, so a caller can feed either into the
        // same handling.
        return mRetrofitService.getRecommendUpData(requestBody);

    }

    /*---------------------------------校园活动 校园广场 校园头条---------------------------------------*/
    public static Observable<IndexCommonBean> getCampusEvent(RequestBody requestBody) {
        // The first of four event list calls that all return IndexCommonBean.
        return mRetrofitService.getCampusEvent(requestBody);

    }

    /*---------------------------------校园活动 附近---------------------------------------*/
    public static Observable<IndexCommonBean> getNearbyEvent(RequestBody requestBody) {
        // The second IndexCommonBean call. Any location data it needs would travel inside the
        // body.
        return mRetrofitService.getNearbyEvent(requestBody);

    }

    /*---------------------------------校园活动 我感兴趣的---------------------------------------*/
    public static Observable<IndexCommonBean> getInterestEvent(RequestBody requestBody) {
        // The third IndexCommonBean call, with the same shape as the two above.
        return mRetrofitService.getInterestEvent(requestBody);
    }

    /*---------------------------------校园活动 更多---------------------------------------*/
    public static Observable<IndexCommonBean> getMoreEvent(RequestBody requestBody) {
        // The fourth IndexCommonBean call.
        return mRetrofitService.getMoreEvent(requestBody);
    }

    /*---------------------------------收藏列表---------------------------------------*/
    public static Observable<CollectionInfoBean> getCollection(RequestBody requestBody) {
        // Returns CollectionInfoBean. The deletion below returns only UniversalBean.
        return mRetrofitService.getCollection(requestBody);

    }

    /*---------------------------------删除收藏---------------------------------------*/
    public static Observable<UniversalBean> deleteCollection(RequestBody requestBody) {
        // Removes collected items, and the ids travel inside the RequestBody.
        return mRetrofitService.deleteCollection(requestBody);

    }

    /*---------------------------------活动详情---------------------------------------*/
    public static Observable<EventDetailsBean> getEventInfo(RequestBody requestBody) {
        // The single event detail read, whose result is EventDetailsBean.
        return mRetrofitService.getEventInfo(requestBody);

    }

    /*---------------------------------活动用户列表---------------------------------------*/
    public static Observable<EventUserListBean> getEventUserList(RequestBody requestBody) {
        // Returns EventUserListBean, kept separate from the event detail.
        return mRetrofitService.getEventUserList(requestBody);
    }

    /*---------------------------------报名表单---------------------------------------*/
    public static Observable<SignUpInfoBean> getSignUpInfo(RequestBody requestBody) {
        // Returns SignUpInfoBean, built from the caller's body.
        return mRetrofitService.getSignUpInfo(requestBody);
    }

    /*---------------------------------订单提交---------------------------------------*/
    public static Observable<OrderSubmitBean> setOrderSubmit(RequestBody requestBody) {
        // An order submission returns OrderSubmitBean. The order result is fetched by a separate
        // call below.
        return mRetrofitService.setOrderSubmit(requestBody);
    }

    /*---------------------------------订单结果---------------------------------------*/
    public static Observable<OrderResultBean> getOrderResult(RequestBody requestBody) {
        // Reads an order outcome as OrderResultBean. Nothing here links it to an earlier
        // submission; the caller does that.
        return mRetrofitService.getOrderResult(requestBody);
    }

    /*---------------------------------取票---------------------------------------*/
    public static Observable<UniversalBean> getTicket(RequestBody requestBody) {
        // The name starts with "get", but this call returns UniversalBean.
        return mRetrofitService.getTicket(requestBody);
    }

    /*---------------------------------二维码详情---------------------------------------*/
    public static Observable<OrderQRCodeInfoBean> getOrderDetail(RequestBody requestBody) {
        // Returns OrderQRCodeInfoBean from the service method getOrderDetail.
        return mRetrofitService.getOrderDetail(requestBody);
    }

    /*---------------------------------我的订单---------------------------------------*/
    public static Observable<OrderListBean> getOrderList(RequestBody requestBody) {
        // The order list read returns OrderListBean. Deleting and cancelling below both return
        // UniversalBean.
        return mRetrofitService.getOrderList(requestBody);
    }

    /*---------------------------------删除订单------------------------------------*/
    public static Observable<UniversalBean> deleteOrder(RequestBody requestBody) {
        // Removal of an order, identified inside the RequestBody.
        return mRetrofitService.deleteOrder(requestBody);
    }

    /*---------------------------------取消订单------------------------------------*/
    public static Observable<UniversalBean> cancelOrder(RequestBody requestBody) {
        // Takes the same RequestBody shape as deleteOrder and calls a different service method.
        return mRetrofitService.cancelOrder(requestBody);
    }

    /*---------------------------------活动评价------------------------------------*/
    public static Observable<UniversalBean> addEvaluate(RequestBody requestBody) {
        // An evaluation submission that returns UniversalBean.
        return mRetrofitService.addEvaluate(requestBody);
    }

    /*---------------------------------获取我的好友------------------------------------*/
    public static Observable<MyFriendListBean> getMyFriendList(String accid) {
        // Takes only accid and returns MyFriendListBean.
        return mRetrofitService.getMyFriendList(accid);
    }

    /*---------------------------------获取群资料------------------------------------*/
    public static Observable<TeamInfoBean> getTeamInfo(String tid, String accid) {
        // Unlike the update calls, this read takes no gid value, and tid comes first.
        return mRetrofitService.getTeamInfo(tid, accid);
    }

    /*---------------------------------修改群名称------------------------------------*/
    public static Observable<UniversalBean> updateTeamName(String accid, String groupName, String gid, String tid) {
        // Most team calls share the shape accid, the changed field, then gid and tid last.
        // Every one of these values is forwarded untouched.
        return mRetrofitService.updateTeamName(accid, groupName, gid, tid);
    }

    /*---------------------------------设置我在team中的昵称------------------------------------*/
    public static Observable<UniversalBean> updateMyTeamNickname(String accid, String nickname, String gid, String tid, String fromUid) {
        // A fifth value, fromUid, follows tid here. Keep it last to match
        // the service.
        return mRetrofitService.updateMyTeamNickname(accid, nickname, gid, tid, fromUid);
    }

    /*---------------------------------更新群头像------------------------------------*/
    public static Observable<UniversalBean> updateTeamAvatar(RequestBody requestBody) {
        // The one team update that takes a RequestBody instead of separate accid, gid and tid
        // Strings, so those ids, if sent, travel inside the body.
        return mRetrofitService.updateTeamAvatar(requestBody);
    }

    /*---------------------------------更新群介绍------------------------------------*/
    public static Observable<UniversalBean> updateTeamIntroduction(String accid, String groupIntroduction, String gid, String tid) {
        // Follows the team update shape of accid, new text, gid, tid.
        return mRetrofitService.updateTeamIntroduction(accid, groupIntroduction, gid, tid);
    }

    /*---------------------------------更新群公告------------------------------------*/
    public static Observable<UniversalBean> updateTeamBulletin(String accid, String groupBulletin, String gid, String tid) {
        // Has the same four-String shape as updateTeamIntroduction. The only difference is the
        // service method.
        return mRetrofitService.updateTeamBulletin(accid, groupBulletin, gid, tid);
    }

    /*---------------------------------消息提醒设置------------------------------------*/
    public static Observable<UniversalBean> messageFree(String accid, String isDisturb, String gid, String tid) {
        // isDisturb is passed as a String, not a boolean. The caller chooses its exact text.
        return mRetrofitService.messageFree(accid, isDisturb, gid, tid);
    }

    /*---------------------------------退出群聊------------------------------------*/
    public static Observable<UniversalBean> onQuitTeam(String accid, String gid, String tid) {
        // Three Strings: accid, then gid, then tid.
        return mRetrofitService.onQuitTeam(accid, gid, tid);
    }

    /*---------------------------------解散群------------------------------------*/
    public static Observable<UniversalBean> onDismissTeam(String accid, String gid, String tid) {
        // Has the same three-String order as onQuitTeam and reaches a different service method.
        return mRetrofitService.onDismissTeam(accid, gid, tid);
    }

    /*---------------------------------获取联系人------------------------------------*/
    public static Observable<MyContactsNetBean> onGetMyContacts(String accid) {
        // Takes accid only and returns MyContactsNetBean, a different type from getMyFriendList's
        // MyFriendListBean.
        return mRetrofitService.onGetMyContacts(accid);
    }

    /*---------------------------------获取我的群聊------------------------------------*/
    public static Observable<MyTeamBean> onGetMyTeam(String accid, int page, int num) {
        // accid comes first, then the page and num ints, as in getMyFollowedList rather than
        // getNewFriendsNotification.
        return mRetrofitService.onGetMyTeam(accid, page, num);
    }

    /*---------------------------------拉人进入群聊------------------------------------*/
    public static Observable<UniversalBean> onInvitationChange(String accid, String isInviteMode, String gid, String tid) {
        // Same shape as the other team update calls: accid, the invite mode, then gid and
        // tid. All are Strings, so a swap would compile unnoticed.
        return mRetrofitService.onInvitationChange(accid, isInviteMode, gid, tid);
    }

    /*---------------------------------踢出群成员------------------------------------*/
    public static Observable<UniversalBean> onKickTeamMembers(String accid, String userIdStr, String gid, String tid) {
        // Same order as the invite call: accid, userIdStr, gid, tid.
        return mRetrofitService.onKickTeamMembers(accid, userIdStr, gid, tid);
    }

    /*---------------------------------添加群成员------------------------------------*/
    public static Observable<UniversalBean> teamAddMembers(String gid, String tid, String accid, String userIdStr) {
        // The service takes the same four values in a different order: accid and userIdStr first,
        // then gid and tid. All four are Strings, so a mismatch after editing either
        // signature still compiles and silently sends values to the wrong fields. Keep this
        // mapping in step with the service.
        return mRetrofitService.teamAddMembers(accid, userIdStr, gid, tid);
    }

    /*---------------------------------主页信息------------------------------------*/
    public static Observable<MainBean> getMainInfo() {
        // Takes no arguments and returns MainBean. Like every other method, it needs the
        // constructor to have run first.
        return mRetrofitService.getMainInfo();
    }
}
