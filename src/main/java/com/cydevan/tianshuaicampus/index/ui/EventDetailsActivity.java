/*
 * Shows one event's details, its paged comments and a bottom-sheet ticket picker, with
 * EventDetailsPresenter doing the requests and calling back into this screen through the
 * EventDetailsViewImpl methods. init reads the event id and stored uid, then requests page 1.
 * onRequestSuccess fills the header once through setData, which also caches the cover, campus
 * number and publisher id that later actions need. The apply button starts a loop: getTicketInfo,
 * then getTicketSuccess, then showSignUpDialog and setDialogData, and picking a ticket tag repeats
 * that loop. The shared fields mPid, mSelectItem and dialogView decide whether a reply opens a new
 * sheet or refills the one already open.
 */
package com.cydevan.tianshuaicampus.index.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.index.adapter.ActivitySkuTagAdapter;
import com.cydevan.tianshuaicampus.index.adapter.ApplyMembersListAdapter;
import com.cydevan.tianshuaicampus.index.adapter.EventCommentAdapter;
import com.cydevan.tianshuaicampus.index.entity.EventDetailsBean;
import com.cydevan.tianshuaicampus.index.entity.TicketInfoBean;
import com.cydevan.tianshuaicampus.index.presenter.EventDetailsPresenter;
import com.cydevan.tianshuaicampus.index.view.EventDetailsViewImpl;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.AmountView;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;
import com.cydevan.tianshuaicampus.widget.ShowImageWebView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every presenter reply arrives through the overridden callbacks below, and each one switches on
 * the response code: 200 for success, 202 and 401 for toasts, and any other code is ignored.
 */
public class EventDetailsActivity extends BaseActivity implements EventDetailsViewImpl {


    /**
     * ButterKnife-injected views; init and the methods it calls use them at once, so binding has
     * to be complete before init runs.
     */
    @BindView(R.id.btn_apply_for)
    TextView mTvBtnApplyFor;
    @BindView(R.id.tv_event_title)
    TextView mTvEventTitle;
    @BindView(R.id.iv_event_cover)
    ImageView mIvEventCover;
    @BindView(R.id.tv_browse_num)
    TextView mTvBrowseNum;
    @BindView(R.id.tv_support_num)
    TextView mTvSupportNum;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_before_time)
    TextView mTvBeforeTime;
    @BindView(R.id.riv_event_user_avatar)
    QMUIRadiusImageView mRivEventUserAvatar;
    @BindView(R.id.tv_event_user_name)
    TextView mTvEventUserName;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_detail_consult)
    TextView mTvDetailConsult;
    @BindView(R.id.tv_collection)
    TextView mTvCollection;
    /**
     * Bound to the tv_comment view but used as the like toggle: the like click handler and
     * setSupportChange both drive it.
     */
    @BindView(R.id.tv_comment)
    TextView mTvSupport;
    @BindView(R.id.rl_sign_up_people)
    RelativeLayout mRlSignUpPeople;
    @BindView(R.id.rv_apply_members)
    RecyclerView mRvApplyMembers;
    @BindView(R.id.tv_sign_up_all)
    TextView mTvSignUpAll;
    @BindView(R.id.wv_content)
    ShowImageWebView mWvContent;
    @BindView(R.id.tv_sign_up_num)
    TextView mTvSignUpNum;
    @BindView(R.id.rv_comment_list)
    RecyclerView mRvCommentList;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    @BindView(R.id.loading_background)
    View mLoadingBackground;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.ll_bottom_menu)
    LinearLayout mLlBottomMenu;
    private static final String TAG = "EventDetailsActivity";
    /**
     * Event id read from the "eid" extra that start() writes.
     */
    private String mEid;
    /**
     * Logged-in user id from SPUtils; an empty value makes every gated action in initListener show
     * the login prompt instead.
     */
    private String mUid;
    /**
     * Set by setData from getTinsineNum and used as the peer account for the consult chat; it
     * stays null until details have loaded, so consult does nothing before then.
     */
    private String mCampusNum;
    private EventDetailsPresenter mPresenter;
    /**
     * Next comment page to request. It starts at 1 and onRequestSuccess increments it only after a
     * page that returned comments.
     */
    private int mPageCurrent = 1;
    public static final int PAGE_SIZE = 5;
    /**
     * Selected ticket type id. The empty string means no sign-up sheet is open: getTicketSuccess
     * uses that to choose between opening a new sheet and refilling the current one, and the
     * sheet's dismiss listener resets it.
     */
    private String mPid = "";
    private EventCommentAdapter mAdapter;
    private ApplyMembersListAdapter mApplyMembersListAdapter;
    /**
     * Index of the selected ticket tag, copied into each newly built tag adapter so the highlight
     * survives a refill; it starts at 0.
     */
    private int mSelectItem;
    /**
     * Cover URL cached by setData so the ticket sheet can show the same image.
     */
    private String mEventCover;
    /**
     * Publisher's user id, filled by setData and sent with follow requests.
     */
    private String mEventUid;
    /**
     * The sheet's content view, inflated when the sheet first opens and reused by later refills.
     */
    private View dialogView;


    /**
     * Launches this screen with the event id under "eid", the key initIntentExtras reads back.
     */
    public static void start(Context context, String eid) {
        Intent starter = new Intent(context, EventDetailsActivity.class);
        starter.putExtra("eid", eid);
        context.startActivity(starter);
    }

    private void initIntentExtras() {
        mEid = getIntent().getStringExtra("eid");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_event_details;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        /*活动首页详情*/
        //初始化UI
        mToolbarImageBtn.setVisibility(View.GONE);
        // Loading state that lasts until the WebView finishes loading the event body, when
        // onPageFinished calls setChildrenVisible.
        mEmptyLayout.setInProgress();
        mToolbarTvTitle.setText("活动详情");
        mUid = SPUtils.getUid(mContext);
        // The uid lookup and initIntentExtras must come before initPresenter, because the first
        // request is sent there with mUid and mEid.
        initIntentExtras();
        //初始化控件
        initRecyclerView();
        initPresenter();
        initRefreshLayout();
        initListener();
    }

    private void initRecyclerView() {
        // Horizontal strip of the avatars of people who have signed up.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvApplyMembers.setLayoutManager(manager);
        mApplyMembersListAdapter = new ApplyMembersListAdapter(mContext);
        mRvApplyMembers.setAdapter(mApplyMembersListAdapter);

        LinearLayoutManager manager2 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvCommentList.setLayoutManager(manager2);
        mRvCommentList.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 3, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // Turns off change animations so that rebinding a comment row redraws it in place instead
        // of cross-fading; the cast relies on the default animator being a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvCommentList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        mAdapter = new EventCommentAdapter(mContext);
        mRvCommentList.setAdapter(mAdapter);
        // Lets the comment list scroll as part of the enclosing page, so the outer
        // SmartRefreshLayout detects the bottom and triggers load-more.
        mRvCommentList.setNestedScrollingEnabled(false);
    }

    /**
     * Every action except "view all" and back runs through the same gate: an empty mUid shows
     * goLogin, otherwise the presenter is called.
     */
    private void initListener() {
        // 功能事件
        mTvSignUpAll.setOnClickListener(view -> EventUserListActivity.start(mContext, mEid));
        mToolbarIbBack.setOnClickListener(view -> finish());
        //关注
        mTvFollow.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                // mEventUid is null until setData has run.
                mPresenter.setFollow(mUid, mEventUid);
            }
        });
        //消息留言（咨询）
        mTvDetailConsult.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                // Consult needs the campus number from the loaded details; without it the tap does
                // nothing.
                if (!TextUtils.isEmpty(mCampusNum)) {
                    NimUIKit.startP2PSession(mContext, mCampusNum);
                }
            }
        });
        //收藏
        mTvCollection.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                // The reply reaches setCollectionSuccess, which redraws the icon from the status
                // the server returns rather than toggling it locally.
                mPresenter.setCollection(mUid, "1", mEid);
            }
        });
        //点赞
        mTvSupport.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                mPresenter.setSupport(mUid, mEid);
            }
        });
        //立即报名
        mTvBtnApplyFor.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                // On the first tap mPid is empty, so getTicketSuccess opens a new sheet.
                mPresenter.getTicketInfo(mPid, mEid, mUid);
            }
        });
    }

    /**
     * 初始化刷新控件（仅上拉加载评论）
     */
    private void initRefreshLayout() {
        // Pull-to-refresh is disabled, so the gesture only loads more comments.
        mSrlRefreshLayout.setEnableRefresh(false);
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests mPageCurrent, which onRequestSuccess has already advanced past the last
                // page that returned comments; each page re-fetches the whole details bean, but
                // the header is not redrawn for pages after the first.
                mPresenter.getEventDetails(mUid, mPageCurrent, PAGE_SIZE, mEid);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPageCurrent = 1;
                // Restarts from page 1, so the reply goes through the branch that redraws the
                // header and replaces the comment list.
                mPresenter.getEventDetails(mUid, mPageCurrent, PAGE_SIZE, mEid);
            }
        });
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        // The presenter keeps this view for its callbacks; the first details request goes out
        // immediately with page 1.
        mPresenter = new EventDetailsPresenter(this);
        mPageCurrent = 1;
        mPresenter.getEventDetails(mUid, mPageCurrent, PAGE_SIZE, mEid);
    }

    /**
     * Worked trace: page 1 returns 5 comments, so setData runs, the list is replaced and the page
     * becomes 2. Load-more then returns 3 comments, which are appended, and the page becomes 3.
     * The next load-more returns none, so no-more-data is set and the page stays at 3.
     */
    @Override
    public void onRequestSuccess(EventDetailsBean eventListBean) {
        int code = eventListBean.getCode();
        switch (code) {
            case 200:
                // An empty comment list redraws the header from this response whatever the page,
                // and stops further load-more.
                if (eventListBean.getData().getEvaluateListBeans().size() == 0) {
                    setData(eventListBean);
                    mAdapter.notifyDataSetChanged();
                    mSrlRefreshLayout.finishRefresh(true);
                    mSrlRefreshLayout.setNoMoreData(true);
                    mSrlRefreshLayout.finishLoadMore(true);
                } else {
                    if (mPageCurrent == 1) {
                        setData(eventListBean);
                        mAdapter.updateData(eventListBean.getData().getEvaluateListBeans());
                        mSrlRefreshLayout.finishRefresh(true);
                    } else {
                        mAdapter.appendData(eventListBean.getData().getEvaluateListBeans());
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                    mPageCurrent++;
                }
                break;
            // Codes 202 and 401 differ only in the toast text; both end the pending refresh and
            // load-more as failed.
            case 202:
                showShortText("获取失败");
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
            case 401:
                showShortText("参数缺失");
                mSrlRefreshLayout.finishRefresh(false);
                mSrlRefreshLayout.finishLoadMore(false);
                break;
            default:
        }
    }

    /**
     * Fills the header from the details and caches mEventCover, mCampusNum and mEventUid, which
     * the sheet and the follow and consult actions read later.
     */
    private void setData(EventDetailsBean eventListBean) {
        EventDetailsBean.DataBean data = eventListBean.getData();
        //设置默认头图
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .centerCrop();
        // Loading through the application context ties these requests to the app's lifecycle
        // rather than to this activity's.
        Glide.with(mContext.getApplicationContext())
                .load(data.getCover())
                .apply(options)
                .into(mIvEventCover);
        mEventCover = data.getCover();
        Glide.with(mContext.getApplicationContext())
                .load(data.getAvatar())
                .apply(options)
                .into(mRivEventUserAvatar);
        mTvEventTitle.setText(data.getTitle());
        mTvBrowseNum.setText(data.getBrowseNumber());
        mTvSupportNum.setText(data.getFabulousNumber());
        mTvAddress.setText(data.getLocation());
        mCampusNum = data.getTinsineNum();
        mEventUid = data.getUserId();
        // Times arrive as epoch timestamp strings parsed with Long.parseLong, and a non-numeric
        // value throws NumberFormatException. The sign-up window is drawn only when both ends are
        // present, as "start -end".
        if (data.getEntryStartTime() != null && data.getEntryEndTime() != null) {
            String startTime = DateUtils2.timeStampToStr1(Long.parseLong(data.getEntryStartTime()));
            String endTime = DateUtils2.timeStampToStr1(Long.parseLong(data.getEntryEndTime()));
            mTvStartTime.setText(startTime + " -" +
                    endTime);
        }
        if (data.getEventStartTime() != null) {
            mTvBeforeTime.setText(DateUtils2.timeStampToStr1(Long.parseLong(data.getEventStartTime())));
        }
        // If DateUtils2.judgeCurrTime accepts the entry end time, the button is enabled in blue;
        // otherwise it shows "报名结束" (sign-up ended), is disabled, and turns gray.
        if (DateUtils2.judgeCurrTime(data.getEntryEndTime())) {
            mTvBtnApplyFor.setText("立即报名");
            mTvBtnApplyFor.setEnabled(true);
            mTvBtnApplyFor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
        } else {
            mTvBtnApplyFor.setText("报名结束");
            mTvBtnApplyFor.setEnabled(false);
            mTvBtnApplyFor.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grayBackgroundCC));
        }
        mTvEventUserName.setText(data.getNickname());
        //关注
        if (TextUtils.equals(data.getIsFollow(), "0")) {
            mTvFollow.setText("未关注");
            mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
            mTvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_line_coners_3));
        } else {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.blackText99));
            mTvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_line_coners_3));
        }
        //收藏
        setCollectionChange(data.getIsCollection());
        //点赞
        setSupportChange(data.getIsFabulous());
        //已报名
        mTvSignUpNum.setText(MessageFormat.format("已报名（{0}）", data.getUserList().size()));
        // With no sign-ups, both the avatar strip and the "view all" link are hidden.
        if (data.getUserList().size() == 0) {
            mTvSignUpAll.setVisibility(View.GONE);
            mRvApplyMembers.setVisibility(View.GONE);
        } else {
            mApplyMembersListAdapter.updateData(data.getUserList());
        }
        //富文本
        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = mWvContent.getSettings();
        // Images load automatically on KitKat and later and not on older versions; onPageFinished
        // applies the same rule again after each load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        webSettings.setJavaScriptEnabled(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setSupportZoom(true);
        // Every link the page tries to follow is handed to an ACTION_VIEW intent, and returning
        // true keeps the WebView itself on the event body.
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //重新解析图片add
                //处理html中图片加载问题
                mWvContent.setImageClickListener();
                mWvContent.parseHTML(view);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webSettings.setLoadsImagesAutomatically(true);
                } else {
                    webSettings.setLoadsImagesAutomatically(false);
                }
                mEmptyLayout.setChildrenVisible();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showShortText("请检查您的网络设置");
            }
        });
        //富文本解析
        String contents = (data.getContents()
                .replaceAll("&lt;", "<")
                .replaceAll("&gt;", ">")
                .replaceAll("&quot;", "")
                .replaceAll("&amp;", "&"));
        // With a null base URL, relative links in the content have no base to resolve against.
        mWvContent.loadDataWithBaseURL(null, contents, "text/html", "UTF-8", null);
    }

    /**
     * Transport failure: toast, log, and end both pending refresh indicators as failed.
     */
    @Override
    public void onRequestFailed(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }

    /**
     * Empty; on this screen the loading state is shown by mEmptyLayout instead.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void setFollowSuccess(FollowedBean followedBean) {
        int code = followedBean.getCode();
        switch (code) {
            case 200:
                LogUtil.i("关注成功", TAG);
                //更新关注显示
                int status = followedBean.getData().getStatus();
                switch (status) {
                    case 1:
                    case 2:
                        mTvFollow.setText("已关注");
                        mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.blackText99));
                        mTvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_line_coners_3));
                        break;
                    case 3:
                    case 4:
                        mTvFollow.setText("关注");
                        mTvFollow.setTextColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
                        mTvFollow.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_line_coners_3));
                        break;
                    default:
                }
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void setFollowError(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
    }

    @Override
    public void setCollectionSuccess(FreshNewsCollectionBean newsCollectionBean) {
        int code = newsCollectionBean.getCode();
        switch (code) {
            case 200:
                LogUtil.i("收藏操作成功", TAG);
                //更新收藏按钮图标
                setCollectionChange(newsCollectionBean.getData().getStatus());
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void setCollectionError(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
    }

    @Override
    public void setSupportSuccess(FreshNewsCollectionBean newsCollectionBean) {
        int code = newsCollectionBean.getCode();
        switch (code) {
            case 200:
                LogUtil.i("点赞操作成功", TAG);
                // Only the icon changes; the like count keeps the value setData wrote.
                setSupportChange(newsCollectionBean.getData().getStatus());
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void setSupportError(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
    }

    @Override
    public void getTicketSuccess(TicketInfoBean ticketInfoBean) {
        int code = ticketInfoBean.getCode();
        switch (code) {
            case 200:
                LogUtil.i("获取票种信息成功", TAG);
                //显示数据
                if (TextUtils.isEmpty(mPid)) {
                    showSignUpDialog(ticketInfoBean, true);
                } else {
                    showSignUpDialog(ticketInfoBean, false);
                }

                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getTicketError(Throwable error) {
        showShortText("请求异常");
        LogUtils.e(error, error.getMessage(), TAG);
    }

    /**
     * A BottomSheetDialog is built on each call but shown only when isFirst is true. A refill
     * rewrites dialogView in place, and that view is already inside the visible sheet. mPid is
     * taken from the reply, so after the first open it is no longer empty.
     */
    @SuppressLint("InflateParams")
    private void showSignUpDialog(TicketInfoBean ticketInfoBean, boolean isFirst) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        mPid = ticketInfoBean.getData().getId();
        //加载view
        if (isFirst) {
            dialogView = LayoutInflater.from(this).inflate(R.layout.sign_up_dialog_layout, null);
            //解析view
            dialogView = setDialogData(dialogView, ticketInfoBean);
        } else {
            if (dialogView != null) {
                dialogView = setDialogData(dialogView, ticketInfoBean);
            }
        }
        if (isFirst) {
            //关联view与dialog
            dialog.setContentView(dialogView);
            // The parent is the bottom-sheet container that setContentView creates, so this lookup
            // must come after setContentView.
            View parent = (View) dialogView.getParent();
            //对dialog进行高度的控制
            BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            // measure(0, 0) passes UNSPECIFIED on both axes, giving the content's natural height;
            // using that height as the peek height opens the sheet showing all of its content.
            dialogView.measure(0, 0);
            behavior.setPeekHeight(dialogView.getMeasuredHeight());
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(layoutParams);
            // Clearing mPid on dismiss makes the next apply tap count as a first open again.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mPid = "";
                }
            });
            dialog.show();
            // The sheet's own background is made transparent after show, so the dialog layout's
            // own background is what shows.
            dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
    }

    /**
     * dialog布局解析
     *
     * @param signUpDialogLayout dialog父 view
     * @param ticketInfoBean     需要解析的数据
     */
    @SuppressLint("ResourceAsColor")
    private View setDialogData(View signUpDialogLayout, TicketInfoBean ticketInfoBean) {
        //初始化
        final QMUIRadiusImageView mIvTicketCover = signUpDialogLayout.findViewById(R.id.iv_ticket_cover);
        final TextView mTvSurplusNum = signUpDialogLayout.findViewById(R.id.tv_surplus_num);
        final TextView mTvType = signUpDialogLayout.findViewById(R.id.tv_type);
        final TextView mTvPrice = signUpDialogLayout.findViewById(R.id.tv_price);
        final TextView mTvMinNum = signUpDialogLayout.findViewById(R.id.tv_min_num);
        final FlowTagLayout mFtlTicketType = signUpDialogLayout.findViewById(R.id.ftl_tickets_type);
        final AmountView mAvGoodsAmount = signUpDialogLayout.findViewById(R.id.av_goods_amount);
        final TextView mTvAllPrice = signUpDialogLayout.findViewById(R.id.tv_all_price);
        final TextView mTvSubmit = signUpDialogLayout.findViewById(R.id.tv_submit);
        final TextView mTvBuyNum = signUpDialogLayout.findViewById(R.id.tv_buy_num);

        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .centerCrop();
        Glide.with(mContext.getApplicationContext())
                .load(mEventCover)
                .apply(options)
                .into(mIvTicketCover);
        mTvSurplusNum.setText("库存剩余" + ticketInfoBean.getData().getTotalCount() + "件");
        //无余票时候状态改变
        if (TextUtils.equals(ticketInfoBean.getData().getTotalCount(), "0")) {
            mTvSubmit.setText("已售罄");
            mTvSubmit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_split_line_cccccc));
        } else {
            mTvSubmit.setText("下一步");
            mTvSubmit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
        }
        mTvMinNum.setText("（限购" + ticketInfoBean.getData().getLimitCount() + "张）");
        mTvType.setText(ticketInfoBean.getData().getTitle());
        // Only the exact string "0.00" reads as free; "0" would show "¥0".
        if (TextUtils.equals(ticketInfoBean.getData().getPrice(), "0.00")) {
            mTvPrice.setText("免费");
        } else {
            mTvPrice.setText("¥" + ticketInfoBean.getData().getPrice());
        }
        //已购买的票数
        if (ticketInfoBean.getData().getUserPurchaseCount() != 0) {
            mTvBuyNum.setVisibility(View.VISIBLE);
            mTvBuyNum.setText(MessageFormat.format("您已经购买了{0}张票", ticketInfoBean.getData().getUserPurchaseCount()));
        } else {
            mTvBuyNum.setVisibility(View.GONE);
        }
        //输入数量计算
        mAvGoodsAmount.setAmount(ticketInfoBean.getData().getUserPurchaseCount());
        mAvGoodsAmount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // Total equals price parsed as a float times the amount, e.g. "12.50" × 3 gives "¥
                // 37.5"; a non-numeric price throws NumberFormatException when the amount changes.
                mTvAllPrice.setText(String.format("¥ %s", Float.valueOf(Float.valueOf(ticketInfoBean.getData().getPrice()) * amount)));
            }
        });
        /*修改下一步按钮的背景与点击事件设置*/
        int userPurchaseCount = ticketInfoBean.getData().getUserPurchaseCount();
        int remainTicketsNum;
        int totalCount = Integer.parseInt(ticketInfoBean.getData().getTotalCount());
        int limitCount = Integer.parseInt(ticketInfoBean.getData().getLimitCount());
        //剩余可购买的票
        if (totalCount >= limitCount) {
            if (userPurchaseCount < limitCount) {
                remainTicketsNum = 0 + limitCount - userPurchaseCount;
            } else {
                remainTicketsNum = 0;
            }
        } else {
            if (userPurchaseCount < totalCount) {
                remainTicketsNum = 0 + totalCount - userPurchaseCount;
            } else {
                remainTicketsNum = 0;
            }
        }
        // The amount picker cannot go above the remaining allowance.
        mAvGoodsAmount.setMaxAmount(remainTicketsNum);
        if (remainTicketsNum == 0) {
            mTvSubmit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.grayBackgroundCC));
            mTvSubmit.setEnabled(false);
        } else {
            mTvSubmit.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
            mTvSubmit.setEnabled(true);
        }
        //flowTagLayout适配器
        mFtlTicketType.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // A new adapter is built on each refill, so the earlier selection is reapplied from
        // mSelectItem.
        final ActivitySkuTagAdapter mTicketsTabAdapter = new ActivitySkuTagAdapter<>(mContext);
        mTicketsTabAdapter.setSelectPosition(mSelectItem);//记录选择的票种
        mFtlTicketType.setAdapter(mTicketsTabAdapter);
        List<String> deskTagList = new ArrayList<>();
        // Tag labels follow ticketList order, so tag index i maps to ticketList.get(i) in the
        // select listener.
        for (int i = 0; i < ticketInfoBean.getData().getTicketList().size(); i++) {
            deskTagList.add(ticketInfoBean.getData().getTicketList().get(i).getTitle());
        }
        mTicketsTabAdapter.appendData(deskTagList);
        //flowTagLayout点击事件
        mFtlTicketType.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // For each selected index, the matching ticket id and index are stored and ticket
                // info is requested again; the reply refills this same view through
                // getTicketSuccess.
                for (int i : selectedList) {
                    LogUtils.i("数据" + parent.getAdapter().getItem(i).toString() + i, TAG);
                    mPid = ticketInfoBean.getData().getTicketList().get(i).getId();
                    mSelectItem = i;//点击后重置变化
                    mPresenter.getTicketInfo(mPid, mEid, mUid);
                }
            }
        });
        //报名页跳转
        mTvSubmit.setOnClickListener(view -> SignUpInfoActivity.start(mContext, mEid, mPid, mAvGoodsAmount.getAmount()));
        return signUpDialogLayout;
    }

    //改变点赞按钮显示
    private void setSupportChange(String isFabulous) {
        // "1" draws the filled blue icon and any other value, null included, draws the gray
        // outline. The drawable sits in the top slot, and setCompoundDrawables uses the drawable's
        // own bounds, so setBounds must give it its intrinsic size or nothing is drawn.
        if (TextUtils.equals(isFabulous, "1")) {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_support_blue_fill_event);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            mTvSupport.setCompoundDrawables(null, drawableLeft, null, null);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_support_gray_line_event);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            mTvSupport.setCompoundDrawables(null, drawableLeft, null, null);
        }
    }

    //改变收藏按钮显示
    private void setCollectionChange(String isCollection) {
        // Same pattern as setSupportChange: "1" draws the yellow icon, and any other value draws
        // the gray outline.
        if (TextUtils.equals(isCollection, "1")) {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_collection_yellow);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            mTvCollection.setCompoundDrawables(null, drawableLeft, null, null);
        } else {
            Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_collection_gray_line);
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            mTvCollection.setCompoundDrawables(null, drawableLeft, null, null);
        }
    }

    //对话框提示去登陆
    private void goLogin() {
        // Confirm dialog: "取消" (cancel) just closes it, while "确定" (OK) opens LoginActivity and
        // then closes.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("你还没有登录，确定要登录吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    LoginActivity.start(mContext);
                    dialog.dismiss();
                })
                .show();
    }
}
