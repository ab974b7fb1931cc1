/*
 * Shows a paged, pull-to-refresh list of moments for the signed-in user and lets them like,
 * comment, reply, delete their own moments and comments, follow authors or report a moment from
 * each row. init builds the list and refresh layout, wires the adapter's row callbacks, creates
 * the presenter and subscribes to RxBus events. User actions go to MomentCommonPresenter, which
 * answers through the MomentCommonViewImpl callbacks at the end of the class. Those callbacks
 * write the result into the row's bean and push it back into the adapter by position. mUid and
 * mCurrentPage are shared state that many of these paths re-read or update.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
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
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.adapter.MomentListCommonAdapter;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.moments.presenter.MomentCommonPresenter;
import com.cydevan.tianshuaicampus.moments.view.MomentCommonViewImpl;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class MomentMyCampusFragment extends BaseFragment implements MomentCommonViewImpl {

    /**
     * Shows the login prompt for guests and the loading state through showProgress; it is also
     * handed to the adapter whenever a page is appended.
     */
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.rv_moment_all_list_view)
    RecyclerView mRvMomentAllListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;

    private static final String TAG = "MomentMyCampusFragment";
    /**
     * Sent as the type argument of every list request this fragment makes, whether first load,
     * refresh, load-more or RxBus reload.
     */
    public static final String REQUEST_TYPE = "1";
    /**
     * Used as the page size for every list request and handed to the adapter when a page arrives.
     */
    public static final int PAGE_SIZE = 15;
    /**
     * Starts at 1 and changes only in onRequestSuccess, to the page number the presenter reports
     * back; load-more asks for mCurrentPage + 1, so after page 2 arrives the next load-more
     * requests page 3.
     */
    private int mCurrentPage = 1;
    /**
     * Holds "-1" for the first load and after a refresh; just before each load-more it becomes the
     * id of the adapter's last row, so the next page continues after that row.
     */
    private String mLastId = "-1";
    private MomentListCommonAdapter mAdapter;
    private MomentCommonPresenter mPresenter;
    /**
     * Cached user id, re-read from SPUtils or UserConfig before most actions so a login made on
     * another screen is picked up; an empty value means a guest.
     */
    private String mUid;
    /**
     * 底部弹出评论输入框
     */
    private BottomSheetDialog mDialog;

    /**
     * The title is stored under the "title" key of the arguments; nothing in this class reads it
     * back.
     */
    public static MomentMyCampusFragment newInstance(String title) {

        Bundle args = new Bundle();
        args.putString("title", title);
        MomentMyCampusFragment fragment = new MomentMyCampusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View view) {
        // mUid must be set before initPresenter, whose first load sends it, and initRecycleView
        // must run before initListener because the listeners are registered on the mAdapter it
        // creates.
        mUid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
        initRxBus();
    }

    /**
     * rxbus监听登录状态等事件刷新
     */
    private void initRxBus() {
        // 注意检查订阅和取消订阅
        RxBus.getInstanceBus().addSubscription(this, RxBus.getInstanceBus()
                .doSubscribe(CommonEvent.class, event -> {
                    // Events can arrive while the fragment is not attached to an activity; the
                    // handler then returns before touching mContext, views or the presenter.
                    if (!isAdded()) {
                        return;
                    }
//                    涉及到从其他界面返回登录成功，要将uid改变
                    mUid = UserConfig.getUid(mContext);
                    // Types 1, 6 and 11 all reload page 1 with the same arguments; type 7 shows
                    // the login prompt and empties the list; any other type is only logged.
                    switch (event.getType()) {
                        case 1:
                            // updateData takes no last id and always asks for page 1, unlike
                            // getMomentInfo used for the first load and load-more.
                            mPresenter.updateData(mUid, "41.6527135429",
                                    "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                            break;
                        case 6:
                            LogUtils.d("update moments with login status", "rxBus");
                            mPresenter.updateData(mUid, "41.6527135429",
                                    "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                            break;
                        case 11:
                            LogUtils.d("update moments with my campus changed", "rxBus");
                            mPresenter.updateData(mUid, "41.6527135429",
                                    "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                            break;
                        case 7:
                            LogUtils.d("update moments with logout status", "rxBus");
                            // The list is cleared even though mUid was just re-read, so the
                            // logged-out state never shows stale moments.
                            mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line,
                                    "还没有登陆哦~", "点击登录");
                            mAdapter.clearData();
                            break;
                        default:
                            LogUtils.e("未找到相关消息类型", "rxBus");
                            break;
                    }

                }, throwable -> LogUtils.e(throwable.getMessage(), MomentMyCampusFragment.TAG)));
    }

    private void initListener() {
        // Every callback receives the row's bean and adapter position, which are passed through
        // the presenter so the result callbacks can update that same row.
        mAdapter.itemSetOnclick(new MomentListCommonAdapter.OnItemButtonClickListener() {
            @Override
            public void onSupportClick(MomentInfoBean.DataBean.ResultBean dataBean, int position,
                                       TextView tvSupport, ImageButton ibSupport) {
                // The id is re-read on each click so a login made since the last click counts; a
                // guest gets the login dialog instead of a request.
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    LogUtil.i("MomentMyCampusFragment", "点赞了");
                    // The like text and icon views are handed to the presenter and come back in
                    // getSupportSuccess together with the bean and position.
                    mPresenter.getSupportClick(mUid, dataBean.getId(), tvSupport,
                            ibSupport, dataBean, position
                    );
                }
            }

            @Override
            public void onEditInfoClick(int position, MomentInfoBean.DataBean.ResultBean momentBean) {
                showMenuDialog(momentBean, position);
            }

            @Override
            public void onReplyClick(String momentId, int position, LinearLayout llComment, MomentInfoBean.DataBean.ResultBean momentBean) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                    return;
                }
                // true marks a reply to the moment itself; index 0 is then never read because
                // showCommentDialog only uses index for replies to a comment.
                showCommentDialog(momentId, position, llComment, momentBean, true, 0);
            }

            @Override
            public void onReplyReplyClick(String momentId, MomentInfoBean.DataBean.ResultBean momentBean, int position, int index, LinearLayout llComment) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                    return;
                }
                // false with index selects the comment being answered; showCommentDialog reads
                // getCommentUserList().get(index) for its author name, uid and comment id.
                showCommentDialog(momentId, position, llComment, momentBean, false, index);
            }

            @Override
            public void onUserInfoClick(String userId) {
                HomePageActivity.start(mContext, userId);
            }

            @Override
            public void onItemSelected(String momentId, double distance, int position) {
                // 8 is the request code for the detail screen. The moment's position and distance
                // are passed along with its id.
                MomentDetailActivity.startForResult(getActivity(), 8,
                        momentId, distance, position
                );
            }

            @Override
            public void onCommentDeleteClick(LinearLayout parentLayout, String commentId, int position, View anchor, int commentIndex, MomentInfoBean.DataBean.ResultBean momentBean) {
                // The moment's row goes into showPop's first parameter and the comment's position
                // in the moment's comment list goes into its fourth. getDeleteCommentSuccess
                // depends on that order.
                showPop(position, commentId, anchor, commentIndex, momentBean, parentLayout);
            }


        });
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mRvMomentAllListView.setLayoutManager(layoutManager);
        // 该段代码可以避免刷新闪屏
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvMomentAllListView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mRvMomentAllListView.addItemDecoration(new RecycleViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // The adapter is created here, before initListener registers row callbacks on it.
        mAdapter = new MomentListCommonAdapter(mContext);
        // The empty drawable and message are what the adapter shows when the list has no rows,
        // separate from the login prompt on mEmptyLayout.
        mAdapter.setEmptyLayoutBackgroundId(R.drawable.ic_order_empty);
        mAdapter.setEmptyLayoutMessage("快叫上你的小伙伴一起来分享你们的生活吧");
        mRvMomentAllListView.setAdapter(mAdapter);

    }

    private void initRefreshLayout() {
        // 设置刷新监听事件
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                if (!TextUtils.isEmpty(mUid)) {

                    // With no rows there is no last id to page after, so load-more ends at once
                    // with the no-more-data state instead of sending a request.
                    if (mAdapter.getList().isEmpty()) {
                        // 设置无数据提示语
                        mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Example: page 1 brought 15 rows, so mLastId becomes the 15th row's id
                        // and page 2 is requested, i.e. mCurrentPage + 1.
                        mLastId = mAdapter.getLastItem().getId();
                        mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600",
                                REQUEST_TYPE, mLastId, PAGE_SIZE, mCurrentPage + 1);
                    }
                } else {
                    // Guests get the login prompt and the load-more spinner is closed without a
                    // request.
                    mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line,
                            "还没有登陆哦~", "点击登录");
                    mSrlRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                if (!TextUtils.isEmpty(mUid)) {
                    // mLastId returns to its starting value; the refresh request itself goes
                    // through updateData, which always asks for page 1.
                    mLastId = "-1";
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600",
                            REQUEST_TYPE, PAGE_SIZE, 1);
                } else {
                    mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line,
                            "还没有登陆哦~", "点击登录");
                    // Guests get the login prompt, load-more is switched off and the refresh
                    // spinner is closed without a request.
                    mSrlRefreshLayout.setEnableLoadMore(false);
                    mSrlRefreshLayout.finishRefresh();
                }

            }
        });
    }

    private void initPresenter() {
        mPresenter = new MomentCommonPresenter(this);
        // First load: a guest gets the login prompt; otherwise page mCurrentPage, which is still 1
        // here, is requested with mLastId "-1".
        if (TextUtils.isEmpty(UserConfig.getUid(mContext))) {
            mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line,
                    "还没有登陆哦~", "点击登录");
        } else {
            mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600",
                    REQUEST_TYPE, mLastId, PAGE_SIZE, mCurrentPage);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coment_my_campus;
    }


    /**
     * 定义一个底部评论对话框显示方法
     *
     * @param isReplyToMoment 是否是回复至动态接口，还是回复至评论
     */
    private void showCommentDialog(String id, int position, LinearLayout item, MomentInfoBean.DataBean.ResultBean momentBean, boolean isReplyToMoment, int index) {
        // A fresh sheet and inflated layout are built on every call, so text typed into an earlier
        // sheet is not kept.
        mDialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        EditText mEtComment = commentView.findViewById(R.id.dialog_comment_et);
        Button btComment = commentView.findViewById(R.id.dialog_comment_bt);
        if (!isReplyToMoment) {
            // For a reply to a comment the hint names that comment's author; a reply to the moment
            // keeps the layout's own hint.
            mEtComment.setHint("回复 " + momentBean.getCommentUserList().get(index).getFromUname() + " 的评论:");
        }
        mDialog.setContentView(commentView);
        mDialog.setCanceledOnTouchOutside(true);
        // 获取behavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) commentView.getParent());
        // 设置弹出高度，默认是根据手机屏幕高度计算，也可以自定义
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        // 评论按钮监听
        btComment.setOnClickListener(view -> {
            // Login is checked again at send time, since the user may have logged out while the
            // sheet was open.
            if (TextUtils.isEmpty(UserConfig.getUid(mContext))) {
                goLogin();
                return;
            }
            String comment = mEtComment.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                // A reply to the moment sends "0" as reply target, "0" as type and "0" as parent
                // comment id; the other branch sends the comment author's uid, type "1" and the
                // comment's id.
                if (isReplyToMoment) {
                    try {
                        // Replies to the moment and to a comment are URL-encoded as UTF-8. UTF-8 is
                        // a charset every Java runtime must support, so the catch is never reached
                        // in practice.
                        String format = URLEncoder.encode(comment, "UTF-8");
                        mPresenter.setCommentClick(mUid, "0", id, format, "0", "0",
                                position, item, momentBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Both values come from the comment at index, the same entry whose author name
                    // was used for the hint.
                    String replyId = momentBean.getCommentUserList().get(index).getFromUid();
                    String fId = momentBean.getCommentUserList().get(index).getId();

                    try {
                        mPresenter.setCommentClick(mUid, replyId, id, URLEncoder.encode(comment, "UTF-8"), "1", fId,
                                position, item, momentBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Keyboard and sheet close only after a non-empty comment was sent; blank text
                // shows a toast and leaves the sheet open for editing.
                KeyBoardUtils.closeKeybord(mEtComment, mContext);
                mDialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });
        // dialog监听
        mDialog.setOnDismissListener(dialog -> {
            // Runs on every dismissal, including a touch outside the sheet, so the keyboard never
            // stays up after the sheet is gone.
            hideKeyboard();
        });
        // 监听editText文本框，文本长度
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the button's look changes: blue for any text, gray when empty; the click
                // handler trims before its own check, so text of spaces turns the button blue yet
                // is still refused.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    btComment.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    btComment.setBackground(ContextCompat.getDrawable(mContext,
                            R.drawable.shape_btn_gray_round_corners_2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The window flags are changed after show so the sheet's window can take focus and receive
        // the soft keyboard; ADJUST_RESIZE lets the window shrink to stay above the keyboard.
        mDialog.show();
        KeyBoardUtils.openKeybord(mEtComment, mContext);
        mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 关闭输入软键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null when the activity's decor view has not been created; nothing
        // is hidden then.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            LogUtil.i("MomentMyCampusFragment", "关闭软键盘成功");
        }

    }


    /**
     * 拦截游客用户操作，跳转至登录界面
     */
    private void goLogin() {
        // Only the confirm action opens LoginActivity; the action that called goLogin is not
        // repeated after login.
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
     * 显示底部弹出Dialog，自己的动态可删除，否则可关注或举报
     */
    private void showMenuDialog(MomentInfoBean.DataBean.ResultBean momentBean, int position) {
        // Author id, moment id and follow flag are read before the dialog opens and captured by
        // the item lambdas.
        final String userId = momentBean.getUserId();
        final String id = momentBean.getId();
        final String follow = momentBean.getIsFollow();
        // 如果是自己的动态显示
        if (TextUtils.equals(userId, mUid)) {
            String[] items = new String[]{"删除此条"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, index) -> {
                        deleteData(id, position);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // 如果不是自己的显示的对话框
            String[] items = new String[]{TextUtils.equals(follow, "1") ? "取消关注" : "关注", "举报"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, index) -> {
                        switch (index) {
                            case 0:
                                mPresenter.setFollowClick(mUid, userId, position,
                                        momentBean);
                                break;
                            case 1:
                                // Index 1 opens ReportActivity with the moment's id after a short
                                // toast.
                                showShortText("进入举报页面");
                                ReportActivity.start(mContext, id);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * 显示删除评论pop
     */
    private void showPop(int position, String commentId, View anchor, int commentIndex, MomentInfoBean.DataBean.ResultBean dataBean, LinearLayout parentLayout) {
        QMUIPopup mNormalPopup = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(MomentMyCampusFragment.this.getContext());
        // dp is reused for three sizes: 4 for line spacing, 10 for left and right padding, 5 for
        // top and bottom, each turned into pixels by dp2px.
        int dp = 4;
        textView.setLayoutParams(mNormalPopup.generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, dp), 1.0f);
        dp = 10;
        int padding = QMUIDisplayHelper.dp2px(mContext, dp);
        dp = 5;
        int paddingVer = QMUIDisplayHelper.dp2px(mContext, dp);
        textView.setPadding(padding, paddingVer, padding, paddingVer);
        textView.setText("删除");
        // The popup's only content is this text view, so clicking it is the delete action.
        textView.setOnClickListener(v -> {
            // Here position is the moment's adapter row and commentIndex is the comment index
            // inside the moment, matching the order getDeleteCommentSuccess expects.
            mPresenter.getDeleteComment(commentId, position, commentIndex, dataBean, parentLayout);
            mNormalPopup.dismiss();
        });
        mNormalPopup.setContentView(textView);
        mNormalPopup.show(anchor);
    }

    /**
     * 删除动态，用对话框提示框，确认后删除
     */
    private void deleteData(String id, int position) {
        // The moment is deleted only after the user confirms; position travels through
        // getDeleteClick into getDeleteSuccess, which removes that row.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    mPresenter.getDeleteClick(id, position);
                    dialog.dismiss();
                })
                .show();
    }


    @Override
    public void onRequestSuccess(MomentInfoBean momentInfoBean, int currentPage) {
        // On 200 the page goes to the adapter together with both layouts; mCurrentPage changes
        // only here, so after a failed load-more the next attempt asks for the same page again.
        switch (momentInfoBean.getCode()) {
            case 200:
                List<MomentInfoBean.DataBean.ResultBean> resultBeans = momentInfoBean.getData().getResult();
                mAdapter.appendDataWithCurrentPage(resultBeans, currentPage, PAGE_SIZE, mSrlRefreshLayout, mEmptyLayout);
                mCurrentPage = currentPage;
                break;
            case 401:
                showShortText("参数缺失");
                // Any code other than 200 closes both spinners as failed, so neither refresh nor
                // load-more is left running; 401 also shows a toast.
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(false);
                    mSrlRefreshLayout.finishRefresh(false);

                }
                break;
            default:
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishLoadMore(false);
                    mSrlRefreshLayout.finishRefresh(false);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        // A failed request shows a toast, logs the cause and closes both spinners as failed.
        showShortText("请求异常");
        LogUtils.e(t, t.getMessage(), TAG);
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void showProgress() {
        // Loading state is shown on the empty layout, in the same place as the login prompt.
        mEmptyLayout.setInProgress();
    }

    @Override
    public void getTidSuccess(ThemeGetIdBean dataBean) {
        // On 200 the returned id opens ThemeDetailActivity; 202 and 401 only show toasts.
        switch (dataBean.getCode()) {
            case 200:
                ThemeDetailActivity.start(mContext, dataBean.getData().getId());
                break;
            case 202:
                showShortText("获取失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
                break;
        }

    }

    @Override
    public void getTidError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getSupportSuccess(MomentSupportInfoBean dataBeanBean, TextView tvSupport,
                                  ImageButton tvSupportIcon, MomentInfoBean.DataBean.ResultBean dataBean, int position) {
        // On 200 the like list is rebuilt from the server's reply: it is cleared and one entry per
        // returned user is added with only the nickname set; three names returned give three
        // entries.
        switch (dataBeanBean.getCode()) {
            case 200:
                List<MomentSupportInfoBean.DataBean.ResultBean> supportInfoBeanResult = dataBeanBean
                        .getData().getResult();
                dataBean.getFabulousList().clear();
                for (int i = 0; i < supportInfoBeanResult.size(); i++) {
                    MomentInfoBean.DataBean.ResultBean.FabulousListBean fabulousListBean = new MomentInfoBean.DataBean.ResultBean.FabulousListBean();
                    fabulousListBean.setNickname(dataBeanBean.getData().getResult().get(i).getNickname());
                    dataBean.getFabulousList().add(fabulousListBean);
                }
                // The liked flag is taken from the reply's status, and updateData then redraws the
                // row at position from the bean.
                dataBean.setIsFabulous(dataBeanBean.getData().getStatus());
                mAdapter.updateData(dataBean, position);
                break;
            case 202:
                showShortText("点赞失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
            default:
                break;
        }
    }

    @Override
    public void getSupportError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void setCommentSuccess(MomentCommentBean momentCommentBean, int position,
                                  LinearLayout commentText, MomentInfoBean.DataBean.ResultBean dataBean) {
        // On 200 a comment bean is built from the reply and appended to the end of the moment's
        // comment list before the row is redrawn.
        switch (momentCommentBean.getCode()) {
            case 200:
                LogUtil.i("添加评论成功:" + momentCommentBean.getCode(), TAG);
                MomentInfoBean.DataBean.ResultBean.CommentUserListBean commentUserListBean = new
                        MomentInfoBean.DataBean.ResultBean.CommentUserListBean();
                commentUserListBean.setId(momentCommentBean.getData().getId());
                commentUserListBean.setFromUid(momentCommentBean.getData().getFormUid());
                commentUserListBean.setContents(momentCommentBean.getData().getContents());
                commentUserListBean.setFromUname(momentCommentBean.getData().getFormUname());
                commentUserListBean.setAvatar(momentCommentBean.getData().getFormavatar());
                // The target user fields are filled only when isType is "1", the type
                // showCommentDialog sends for replies to a comment.
                if (TextUtils.equals(momentCommentBean.getData().getIsType(), "1")) {
                    commentUserListBean.setToUid(momentCommentBean.getData().getToUid());
                    commentUserListBean.setToUname(momentCommentBean.getData().getToUname());
                    commentUserListBean.setToAvatar(momentCommentBean.getData().getToAvatar());
                }
                dataBean.getCommentUserList().add(commentUserListBean);
                mAdapter.updateData(dataBean, position);
                break;
            case 202:
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
            case 401:
                LogUtil.i("参数缺失", TAG);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCommentError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void setFollowSuccess(FollowedBean followedBean, MomentInfoBean.DataBean.ResultBean dataBean, int position) {
        switch (followedBean.getCode()) {
            case 200:
                // Status 1 or 2 marks the author as followed with "1"; any other status stores "0"
                // and reports unfollowing.
                if (followedBean.getData().getStatus() == 1 || followedBean.getData().getStatus() == 2) {
                    dataBean.setIsFollow("1");
                    showShortText("关注成功");
                } else {
                    dataBean.setIsFollow("0");
                    showShortText("取消关注成功");
                }
                mAdapter.updateData(dataBean, position);
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("操作失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void setFollowError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getDeleteSuccess(UniversalBean universalBean, int position) {
        switch (universalBean.getCode()) {
            case 200:
                showShortText("删除成功！");
                // position is the row passed when the menu was opened and handed on through
                // deleteData.
                mAdapter.removeData(position);
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("删除失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void getDeleteError(Throwable throwable) {
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean universalBean, int position, int childIndex, MomentInfoBean.DataBean.ResultBean dataBean, LinearLayout commentParent) {
        switch (universalBean.getCode()) {
            case 200:
                showShortText("删除评论成功！");
                // The same childIndex is removed from the comment layout and from the bean's
                // comment list, which keeps the two aligned only while each comment's view sits at
                // the index of its list entry.
                commentParent.removeViewAt(childIndex);
                dataBean.getCommentUserList().remove(childIndex);
                mAdapter.updateData(dataBean, position);
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("删除评论失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void getDeleteCommentError(Throwable throwable) {
        // Failures only show a toast and log; the comment stays in the list and on screen.
        showShortText("请求异常");
        LogUtils.e(throwable, throwable.getMessage(), TAG);

    }
}
