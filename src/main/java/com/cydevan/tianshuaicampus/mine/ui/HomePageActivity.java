/*
 * Runs a user's profile page as one vertical list whose first row is a profile header and whose
 * later rows are that user's posts, fetched five at a time. The uid from the launching intent, the
 * signed-in uid from SPUtils, the page counter and the refresh-or-append flag are shared between
 * the request calls and their callbacks. Clicks from the adapter become presenter requests (like,
 * comment, reply, follow, delete, theme lookup) or open other screens. Each presenter callback
 * checks the response code (200, 202 or 401) and, on success, edits the affected row's bean in
 * place and asks the adapter to redraw that row. Setup must create the adapter before wiring its
 * listener and read the uid before the first request.
 */
package com.cydevan.tianshuaicampus.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.adapter.HomePageAdapter;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageBean;
import com.cydevan.tianshuaicampus.mine.entity.HomePageInfoBean;
import com.cydevan.tianshuaicampus.mine.presenter.HomePagePresenter;
import com.cydevan.tianshuaicampus.mine.view.HomePageViewImpl;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.moments.ui.MomentDetailActivity;
import com.cydevan.tianshuaicampus.moments.ui.ReportActivity;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: HomePageActivity
 * Description：个人主页
 */

public class HomePageActivity extends BaseActivity implements HomePageViewImpl {

    /**
     * These views are filled by ButterKnife binding; init reads all of them, so binding has to be
     * done before init runs.
     */
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_divider_line)
    View mViewToolbarLine;
    @BindView(R.id.rl_toolbar_btn)
    RelativeLayout mRlToolbarBtn;
    @BindView(R.id.rl_toolbar)
    RelativeLayout mRlToolbar;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    /**
     * Holds both row kinds: the profile header at position 0 of the first page, then one row per
     * post.
     */
    @BindView(R.id.rv_news_list_view)
    RecyclerView mRvComment;
    /**
     * Drives pull-to-refresh and load-more; every result and error callback must finish whichever
     * spinner is active, or it keeps spinning.
     */
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    private static final String TAG = "HomePageActivity";
    /**
     * 用户信息
     */
    public static final int TYPE_USER_INFO = 0;
    /**
     * 个人状态动态
     */
    public static final int TYPE_COMMON_DYNAMIC = 1;
    /**
     * Created in initPresenter; the refresh listeners and adapter clicks only reach it when
     * triggered, so they can be set up earlier.
     */
    private HomePagePresenter mPresenter;
    /**
     * Created in initRecycleView, which must run before initListener attaches the click callbacks
     * to it.
     */
    private HomePageAdapter mAdapter;
    /**
     * Replaced by a new BottomSheetDialog on each call to showCommentDialog; the send button
     * dismisses the current one.
     */
    private BottomSheetDialog dialog;
    /**
     * 页码
     */
    private int pageCurrent = 1;
    /**
     * 分页条数
     */
    public static final int PAGE_SIZE = 5;
    /**
     * 加载刷新状态：0刷新，1加载更多
     */
    private int loadingStatus = 0;
    /**
     * 用户Uid
     */
    private String mUid;

    /**
     * The order matters: the list and adapter must exist before listeners are attached, and the
     * uid must be read from the intent before the presenter asks for page 1.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("个人主页");
        mToolbarTvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mToolbarIbBack.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_back_white_left));
        mToolbarImageBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_edit_white));
        mRlToolbarBtn.setBackground(ContextCompat.getDrawable(mContext, R.color.transparent));
        mViewToolbarLine.setVisibility(View.GONE);
        initRecycleView();
        initRefreshLayout();
        initIntentExtras();
        initListener();
        initPresenter();
    }


    /**
     * Routes every adapter callback to the right action. Actions that write data (like, comment,
     * reply) first check for a signed-in uid and show the login prompt when it is empty.
     */
    private void initListener() {
        mAdapter.itemSetOnclick(new HomePageAdapter.OnClickListener() {
            @Override
            public void onSupportClick(HomePageBean homePageBean, int position, TextView supportPeopleView, ImageButton supportButton) {
                // An empty or null uid from SPUtils counts as signed out.
                if (TextUtils.isEmpty(SPUtils.getUid(mContext))) {
                    goLogin();
                } else {
                    LogUtil.i(TAG, "点赞了");
                    // The row's views, bean and position are passed through the presenter so that
                    // getSupportSuccess can update that same row.
                    mPresenter.getSupportClick(SPUtils.getUid(mContext), homePageBean.getdId(), supportPeopleView, supportButton, homePageBean, position);
                }
            }

            @Override
            public void onEditInfoClick(int position, HomePageBean homePageBean) {
                // The menu offers delete, follow or report depending on whose post the row holds.
                showMenuDialog(homePageBean, position);
            }

            @Override
            public void onReplyClick(String dId, int position, LinearLayout view, HomePageBean homePageBean) {
                if (TextUtils.isEmpty(SPUtils.getUid(mContext))) {
                    goLogin();
                } else {
                    // isBack true means a comment on the post itself; the trailing 0 is ignored in
                    // that mode.
                    showCommentDialog(dId, position, homePageBean, true, 0);
                }
            }

            @Override
            public void onReplyReplyClick(String dId, HomePageBean homePageBean, int indexList, int position) {
                if (TextUtils.isEmpty(SPUtils.getUid(mContext))) {
                    goLogin();
                } else {
                    //回复回复
                    showCommentDialog(dId, indexList, homePageBean, false, position);
                }
            }

            @Override
            public void onUserInfoClick(String uid) {
                // Tapping the profile's own uid does nothing, so the same page is not pushed on
                // top of itself.
                if (!TextUtils.equals(uid, mUid)) {
                    HomePageActivity.start(mContext, uid);
                }
            }

            @Override
            public void onItemSelected(String dId, double value, int position) {
                // Opens the post detail with request code 8, passing along the adapter's value and
                // the row position.
                MomentDetailActivity.startForResult(HomePageActivity.this, 8, dId, value, position);
            }

            @Override
            public void onCommentDeleteClick(String commentId, int position, View view, int index, HomePageBean homePageBean) {
                // The adapter passes the id of the comment to delete, and it is forwarded as is.
                showPop(position, commentId, view, index, homePageBean);
            }

            @Override
            public void onThemeClick(String title) {
                // The theme is looked up by title; getTidSuccess opens the theme page once the id
                // comes back.
                mPresenter.getTid(title);
            }

            @Override
            public void onMyFollowedClick(String uid) {
                MyFollowedActivity.start(mContext, uid);
            }

            @Override
            public void onMyFansClick(String uid) {
                MyFansActivity.start(mContext, uid);
            }

            @Override
            public void onMyPublishClick(String uid) {
                MyContributeActivity.start(mContext, uid);
            }
        });

        // Back only finishes this screen; no result is set.
        mToolbarIbBack.setOnClickListener(view -> finish());
    }

    /**
     * @Method：initPresenter
     * @Description：初始化Presenter并请求第一页数据
     */
    private void initPresenter() {
        // The presenter gets this activity as its view, so all of its results come back through
        // the callbacks below.
        mPresenter = new HomePagePresenter(this);
        /*
          初始化数据
         */
        mPresenter.getUserDynamicInfo(mUid, pageCurrent, PAGE_SIZE, SPUtils.getUid(mContext));
    }

    /**
     * @Method：initRecycleView
     * @Description：初始化列表
     */
    private void initRecycleView() {
        // Vertical, not reversed, so row 0 (the profile header on page 1) sits at the top.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(manager);
        // Draws a divider line between rows in the grayBottomF3 colour.
        mRvComment.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // The adapter starts with no rows; the first onRequestSuccess fills it with updateData.
        mAdapter = new HomePageAdapter(mContext);
        mRvComment.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_page;
    }

    /**
     * Entry point used for both the signed-in user's own profile and other users' profiles; the
     * uid goes under the "uid" extra that initIntentExtras reads.
     */
    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    private void initIntentExtras() {
        Intent intent = getIntent();
        // If the extra is missing mUid is null, and that null is passed to every request.
        mUid = intent.getStringExtra("uid");
    }

    /**
     * @param dId      动态id
     * @param index    列表条目位置
     * @param bean     列表条目Bean
     * @param isBack   是否回复整个条目
     * @param position 被回复评论的位置
     */
    private void showCommentDialog(String dId, int index, HomePageBean bean, boolean isBack, int position) {
        // A fresh bottom sheet is built for each call, so the hint and the isBack mode from one
        // reply never carry over to the next.
        dialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        // In reply mode, position indexes the row's comment list; the hint names the author of the
        // comment being answered.
        if (!isBack) {
            //回复回复
            commentText.setHint("回复 " + bean.getCommentUserList().get(position).getFromUname() + " 的评论:");
        }
        dialog.setContentView(commentView);
        dialog.setCanceledOnTouchOutside(true);
        //获得dialog的View:
        View parentParent = (View) commentView.getParent();
        // The behavior is attached to the sheet's container, which is the parent of the inflated
        // view once setContentView has run; calling it earlier would fail.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parentParent);
        // Measuring with unspecified size (0, 0) gives the full natural height of the layout, so
        // the peek height shows the whole input bar without dragging.
        commentView.measure(0, 0);
        mBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(view -> {
            // The trimmed text is what gets checked and sent, so text made only of spaces counts
            // as empty.
            String commentTextValue = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(commentTextValue)) {
                // A top-level comment sends "0" for the target uid, the reply flag and the parent
                // comment id.
                if (isBack) {
                    try {
                        // The text is URL-encoded as UTF-8 before sending; every Java runtime
                        // supports UTF-8, so the catch branch should not run in practice.
                        String content = URLEncoder.encode(commentTextValue, "UTF-8");
                        mPresenter.setCommentClick(SPUtils.getUid(mContext), "0", dId, content, "0", "0", index, bean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // For a reply, the target uid and parent comment id come from the comment at
                    // position in this row's list, and the reply flag is "1".
                    String fromUid = bean.getCommentUserList().get(position).getFromUid();
                    String commentId = bean.getCommentUserList().get(position).getId();
                    try {
                        mPresenter.setCommentClick(SPUtils.getUid(mContext), fromUid, dId, URLEncoder.encode(commentTextValue, "UTF-8"), "1", commentId, index, bean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The keyboard is closed before dismissing, and the dismiss listener hides it
                // again in case the dialog was closed some other way.
                KeyBoardUtils.closeKeybord(commentText, mContext);
                dialog.dismiss();
            } else {
                // The dialog stays open on empty input so the user can keep typing.
                showShortText("评论内容不能为空");
            }
        });

        //dialog关闭时的回调（包括任何可取消 dialog 的情况）
        dialog.setOnDismissListener(dialogInterface -> hideKeyboard());
        /*
            监听输入框ET
         */
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button turns blue as soon as there is any character, spaces included, and
                // gray when the field is empty.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The window only exists after show, so the flag and soft-input changes below must come
        // after this call.
        dialog.show();
        KeyBoardUtils.openKeybord(commentText, mContext);
        // Clearing these flags lets the EditText inside the dialog take focus and receive the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Resize mode shrinks the sheet's window so the input stays above the keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * @Method：hideKeyboard
     * @Description：隐藏软键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null if the window has no decor yet, and in that case there is
        // nothing to hide.
        View view = getWindow().peekDecorView();//一个view
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            //隐藏软键盘
            assert inputMethodManager != null;
            // Hiding by the decor view's window token closes the keyboard whichever view in the
            // window opened it.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            LogUtil.i(TAG, "关闭软键盘成功");
        }
    }

    /**
     * Both progress hooks are empty; loading state is shown only through the refresh layout.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * @Method：goLogin
     * @Description：跳转登录页面
     */
    private void goLogin() {
        // Shown in place of like, comment and reply when no uid is stored; only "确定" opens the
        // login screen.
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

    /**
     * @Method：showMenuDialog
     * @Description：发布者删除，其他用户关注、举报
     */
    private void showMenuDialog(HomePageBean homePageBean, int index) {
        // createDynamic sets every post's userId to the profile's uid, so this comparison is true
        // exactly when the signed-in user is viewing their own profile.
        String userId = homePageBean.getUserId();
        String dId = homePageBean.getdId();
        String isFollow = homePageBean.getIsFollow();
        // The row's userId is compared with the signed-in user's uid. If they match, only
        // delete is offered. Otherwise the menu offers follow or unfollow, chosen from isFollow ==
        // "1", followed by report.
        if (TextUtils.equals(userId, SPUtils.getUid(mContext))) {
            // The single item is at index 0, so which needs no check here.
            String[] items = new String[]{"删除此条"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, which) -> {
                        // Deletion waits for a second confirmation in deleteData; after a 200
                        // response getDeleteSuccess removes adapter row index.
                        deleteData(dId, index);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // Index 0 is follow or unfollow and index 1 is report; the switch below depends on
            // this order.
            String[] items = new String[]{TextUtils.equals(isFollow, "1") ? "取消关注" : "关注", "举报"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, which) -> {
                        switch (which) {
                            case 0:
                                // The same request is sent for follow and unfollow;
                                // setFollowSuccess reads the returned status to decide the row's
                                // new flag.
                                mPresenter.setFollowClick(SPUtils.getUid(mContext), userId, index, homePageBean);
                                break;
                            case 1:
                                showShortText("进入举报页面");
                                // Reporting is keyed by the post id, not the user id.
                                ReportActivity.start(mContext, dId);
                                break;
                            default:
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * @Method：showPop
     * @Description：删除当前评论
     */
    private void showPop(int position, String commentId, View view, int indexList, HomePageBean homePageBean) {
        // A small popup anchored to the tapped comment view, holding a single "删除" text button.
        QMUIPopup mTextPop = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(mTextPop.generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // dp2px converts density-independent sizes to pixels: 4 dp extra line spacing, 10 dp
        // horizontal and 5 dp vertical padding.
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1.0f);
        int padding = QMUIDisplayHelper.dp2px(mContext, 10);
        int paddingV = QMUIDisplayHelper.dp2px(mContext, 5);
        textView.setPadding(padding, paddingV, padding, paddingV);
        textView.setText("删除");
        // position and indexList go to the presenter unchanged; getDeleteCommentSuccess gets them
        // back to remove the comment and redraw the row.
        textView.setOnClickListener(v -> {
            //删除
            mPresenter.getDeleteComment(commentId, position, indexList, homePageBean);
            mTextPop.dismiss();
        });
        mTextPop.setContentView(textView);
        // Shown anchored to the view passed from the adapter, so it appears next to the comment
        // that was long-pressed or tapped.
        mTextPop.show(view);
    }

    /**
     * @param dId   删除用户数据的标识号
     * @param index 删除条目的位置
     * @Method：deleteData
     * @Description：删除自己的动态
     */
    private void deleteData(String dId, int index) {
        //确认真删除？
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index1) -> dialog.dismiss())
                .addAction("确定", (dialog, index1) -> {
                    //发送网络请求
                    mPresenter.getDeleteClick(dId, index);
                    // The network request is already sent before this dismiss; the row stays in
                    // the list until getDeleteSuccess sees code 200.
                    dialog.dismiss();
                })
                .show();
    }

    /**************************************网络回调**********************************************************/
    @Override
    public void onRequestSuccess(HomePageInfoBean homePageInfoBean, int page) {
        // Only 200 builds rows; 202 and 401 end both spinners with a failure toast, and any other
        // code does nothing, which leaves a spinner running.
        int code = homePageInfoBean.getCode();
        switch (code) {
            case 200:
                // Posts and the header fields are all read from this one data object.
                HomePageInfoBean.DataBean data = homePageInfoBean.getData();
                /*********************用集合装载数据*********************************/
                List<HomePageBean> mListData = new ArrayList<>();
                // page tells whether to add the header row, while loadingStatus, read further
                // down, decides whether the rows replace or extend the adapter.
                List<HomePageInfoBean.DataBean.DynamicListBean> dynamicList = data.getDynamicList();
                if (page == 1) {
                    // On page 1 the loop runs one step past the list so that row 0 is the
                    // profile header. Every dynamic then sits one slot later: with 5 dynamics it
                    // builds 6 rows, and dynamic k lands at adapter position k + 1.
                    for (int i = 0; i < dynamicList.size() + 1; i++) {
                        HomePageBean homePageBean = new HomePageBean();
                        // The header row takes the profile's avatar, name, signature and the
                        // follow, fan and post counts; its userId is the page uid.
                        if (i == 0) {
                            String avatar = data.getAvatar();
                            String nickname = data.getNickname();
                            String signature = data.getSignature();
                            int followNumber = data.getFollowCount();
                            int fansCount = data.getFansCount();
                            int submissionCount = data.getSubmissionCount();
                            homePageBean.setType(TYPE_USER_INFO);
                            // The header stores the profile uid, which the follow, fans and posts
                            // click callbacks use.
                            homePageBean.setUserId(mUid);
                            homePageBean.setAvatar(avatar);
                            homePageBean.setNickName(nickname);
                            homePageBean.setSignature(signature);
                            homePageBean.setFollowNumber(followNumber);
                            homePageBean.setFansCount(fansCount);
                            homePageBean.setSubmissionCount(submissionCount);
                        } else {
                            // i - 1 maps list row i back to post index i - 1, so row 1 shows post
                            // 0.
                            createDynamic(homePageBean, dynamicList, i - 1);
                        }
                        mListData.add(homePageBean);
                    }
                } else {
                    // Later pages have no header, so for example 5 posts give 5 rows that are
                    // appended after the rows already shown.
                    for (int i = 0; i < dynamicList.size(); i++) {
                        HomePageBean homePageBean = new HomePageBean();
                        createDynamic(homePageBean, dynamicList, i);
                        mListData.add(homePageBean);
                    }
                }

                /*
                  判断是否有更多数据
                 */
                if (homePageInfoBean.getData().getDynamicList().size() != 0) {
                    // An earlier listener call decides this: refresh leaves loadingStatus at 0 and
                    // load-more sets it to 1.
                    if (loadingStatus == 0) {
                        //刷新
                        pageCurrent = 1;
                        // Refresh replaces every row and resets the page counter, so the next
                        // load-more asks for page 2.
                        mAdapter.updateData(mListData);
                        mSmartRefreshLayout.finishRefresh(true);
                        // Clearing no-more-data lets load-more work again after an earlier page
                        // came back empty.
                        mSmartRefreshLayout.setNoMoreData(false);
                    } else {
                        //加载
                        pageCurrent++;
                        // pageCurrent rises only after a non-empty page arrives, so a failed or
                        // empty load-more asks for the same page next time. For example, with
                        // pageCurrent 1, load-more requests page 2, and after 2 arrives
                        // pageCurrent becomes 2 and the next request is page 3.
                        mAdapter.appendData(mListData);
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                } else {
                    // On refresh an empty page still replaces the list. On page 1 that leaves
                    // only the header row.
                    if (loadingStatus == 0) {
                        //刷新
                        mAdapter.updateData(mListData);
                        mSmartRefreshLayout.finishRefresh(true);
                    } else {
                        //加载
                        showShortText("没有更多信息了");
                        // An empty page on load-more turns load-more off until a refresh turns it
                        // back on.
                        mSmartRefreshLayout.setNoMoreData(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                }
                break;
            // 202 is treated as a request failure; both spinners are closed because only one of
            // them is active.
            case 202:
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                showShortText("请求失败");
                break;
            // 401 is shown as missing parameters, with the same spinner cleanup as 202.
            case 401:
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                showShortText("参数缺失");
                break;
            default:
        }
    }

    /**
     * 显示信息
     *
     * @param bean     用集合装载实体
     * @param dataList 需要显示数据
     * @param indexStr 第几条
     */
    private void createDynamic(HomePageBean bean, List<HomePageInfoBean.DataBean.DynamicListBean> dataList, int indexStr) {
        // indexStr is an index into dataList; an index outside the list throws.
        HomePageInfoBean.DataBean.DynamicListBean dataListDataBean = dataList.get(indexStr);
        String dId = dataListDataBean.getId();
        String avatar = dataListDataBean.getAvatar();
        String nickname = dataListDataBean.getNickname();
        String ctime = dataListDataBean.getCtime();
        String title = dataListDataBean.getTitle();
        String universityName = dataListDataBean.getUniversityName();
        String isFabulous = dataListDataBean.getIsFabulous();
        String is_follow = dataListDataBean.getIs_follow();
        List<HomePageInfoBean.DataBean.DynamicListBean.ImgUrlBean> imgUrlBeans = dataListDataBean.getImgurl();
        List<HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean> fabulousList = dataListDataBean.getFabulousList();
        List<HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean> commentUserList = dataListDataBean.getCommentUserList();

        bean.setType(TYPE_COMMON_DYNAMIC);
        bean.setdId(dId);
        // The row's owner is taken from the page uid, not from the post data; showMenuDialog
        // relies on this to offer delete on the user's own profile.
        bean.setUserId(mUid);
        bean.setAvatar(avatar);
        bean.setNickName(nickname);
        bean.setCtime(ctime);
        bean.setTitle(title);
        // The image, like and comment lists are stored as the same list objects the response
        // returned; later callbacks edit these lists in place.
        bean.setImgurl(imgUrlBeans);
        bean.setCampusName(universityName);
        bean.setIsFollow(is_follow);
        bean.setIsSupport(isFabulous);
        bean.setFabulousList(fabulousList);
        bean.setCommentUserList(commentUserList);
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // A transport error ends both refresh and load-more as failed and leaves pageCurrent and
        // loadingStatus unchanged.
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    /**
     * @Method：initRefreshLayout
     * @Description：初始化刷新和加载
     */
    private void initRefreshLayout() {
        // One listener handles both gestures; each records in loadingStatus which one started, so
        // onRequestSuccess knows whether to replace or append.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载
                mPresenter.getUserDynamicInfo(mUid, pageCurrent + 1, PAGE_SIZE, SPUtils.getUid(mContext));
                // Set right after the request call; the result arrives through onRequestSuccess,
                // which reads this flag.
                loadingStatus = 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                mPresenter.updateData(mUid, PAGE_SIZE, SPUtils.getUid(mContext));
                // Refresh goes through the presenter's updateData rather than a page number, and
                // marks the result as a full replacement.
                loadingStatus = 0;
            }
        });
    }

    @Override
    public void getTidSuccess(ThemeGetIdBean themeGetIdBean) {
        int code = themeGetIdBean.getCode();
        switch (code) {
            case 200:
                // The looked-up theme id opens the theme detail page; 202 and 401 only show a
                // toast.
                ThemeDetailActivity.start(mContext, themeGetIdBean.getData().getId());
                break;
            case 202:
                showShortText("获取失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getTidError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getSupportSuccess(MomentSupportInfoBean dianZanBean, TextView supportPeopleView, ImageButton supportButton, HomePageBean homePageBean,
                                  int position) {
        // On 200 the row's like list is rebuilt from the server result; other codes leave it
        // untouched.
        int code = dianZanBean.getCode();
        switch (code) {
            case 200:
                //封装点赞的用户
                List<MomentSupportInfoBean.DataBean.ResultBean> result = dianZanBean.getData().getResult();

                // The old like list is cleared and filled with only the returned nicknames, so
                // other fields of each like entry are not set.
                homePageBean.getFabulousList().clear();
                for (int i = 0; i < result.size(); i++) {
                    HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean supportBean =
                            new HomePageInfoBean.DataBean.DynamicListBean.FabulousListBean();
                    supportBean.setNickname(dianZanBean.getData().getResult().get(i).getNickname());
                    homePageBean.getFabulousList().add(supportBean);
                }
                // Only the row at position is redrawn, using the bean whose like list was just
                // rebuilt.
                mAdapter.updateData(homePageBean, position);
                break;
            case 202:
                showShortText("点赞失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getSupportError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void setCommentSuccess(MomentCommentBean commentBean, int index, HomePageBean homePageBean) {
        int code = commentBean.getCode();
        switch (code) {
            case 200:
                //回复成功
                LogUtil.i("添加评论成功:" + commentBean.getCode(), TAG);
                // The new comment is built from the server's reply, so it carries the id assigned
                // by the server, which a later delete needs.
                HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean commentUserListBean =
                        new HomePageInfoBean.DataBean.DynamicListBean.CommentUserListBean();
                commentUserListBean.setId(commentBean.getData().getId());
                commentUserListBean.setFromUid(commentBean.getData().getFormUid());
                commentUserListBean.setContents(commentBean.getData().getContents());
                commentUserListBean.setFromUname(commentBean.getData().getFormUname());
                commentUserListBean.setFromAvatar(commentBean.getData().getFormavatar());
                // Target-user fields are filled only when the server marks the comment as a reply
                // with type "1"; a top-level comment leaves them unset.
                if (TextUtils.equals(commentBean.getData().getIsType(), "1")) {
                    commentUserListBean.setToUid(commentBean.getData().getToUid());
                    commentUserListBean.setToUname(commentBean.getData().getToUname());
                    commentUserListBean.setToAvatar(commentBean.getData().getToAvatar());
                }
                // New comments go to the end of the row's list, then row index is redrawn; a 401
                // here is only logged and shows no toast.
                homePageBean.getCommentUserList().add(commentUserListBean);
                mAdapter.updateData(homePageBean, index);
                break;
            case 202:
                //回复失败
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
            case 401:
                //参数缺失
                LogUtil.i("参数缺失", TAG);
                break;
            default:
        }
    }

    @Override
    public void setCommentError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void setFollowSuccess(FollowedBean followedBean, HomePageBean bean, int index) {
        int code = followedBean.getCode();
        switch (code) {
            case 200:
                // Status 1 or 2 counts as followed and sets the flag to "1"; any other status
                // counts as unfollowed. The next menu label follows this flag.
                if (followedBean.getData().getStatus() == 1 || followedBean.getData().getStatus() == 2) {
                    bean.setIsFollow("1");
                    showShortText("关注成功");
                } else {
                    bean.setIsFollow("0");
                    showShortText("取消关注成功");
                }
                // Only this row is redrawn, even when other rows hold posts by the same user.
                mAdapter.updateData(bean, index);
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
    public void setFollowError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getDeleteSuccess(UniversalBean universalBean, int index) {
        int code = universalBean.getCode();
        switch (code) {
            case 200:
                showShortText("删除成功！");
                // index is the adapter position the menu was opened for, so removing it shifts
                // every later row up by one.
                mAdapter.removeData(index);
                break;
            case 202:
                showShortText("删除失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getDeleteError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean universalBean, int index, int deleteIndex, HomePageBean homePageBean) {
        int code = universalBean.getCode();
        switch (code) {
            case 200:
                showShortText("删除评论成功！");
                // deleteIndex is a position in this row's comment list and must be within it when
                // the response arrives, or remove throws.
                homePageBean.getCommentUserList().remove(deleteIndex);
                // After the comment is removed from the bean's list, row index is redrawn so the
                // comment disappears.
                mAdapter.updateData(homePageBean, index);
                break;
            case 202:
                showShortText("删除评论失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getDeleteCommentError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }
}
