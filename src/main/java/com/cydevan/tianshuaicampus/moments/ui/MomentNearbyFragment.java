/*
 * Shows a paged list of nearby moments in a pull-to-refresh list and handles the actions on each
 * item: like, comment and reply, follow or unfollow, report, and deleting a moment or a comment.
 * The fragment hands itself to MomentCommonPresenter as its view, and each request started here
 * has a matching success and error callback further down; those callbacks read the response code,
 * change the tapped moment object in place and ask the adapter to redraw that row. Paging state
 * lives in mCurrentPage and mLastId, which load-more sends and onRequestSuccess advances, while
 * pull-to-refresh and an RxBus event of type 1 both reload page 1 through updateData. Like,
 * comment and reply first re-read the stored user id and offer a login dialog when it is empty.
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

import com.bumptech.glide.Glide;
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

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 附近
 */

public class MomentNearbyFragment extends BaseFragment implements MomentCommonViewImpl {

    private static final String TAG = "MomentNearbyFragment";
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.rv_moment_all_list_view)
    RecyclerView mRvMomentAllListView;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    private MomentListCommonAdapter mAdapter;
    /**
     * True while the list is being dragged or is settling; it lets the idle state resume Glide
     * only after requests were paused.
     */
    private boolean sIsScrolling;
    private MomentCommonPresenter mPresenter;
    /**
     * Reassigned by every showCommentDialog call, so it always refers to the most recent comment
     * sheet.
     */
    private BottomSheetDialog dialog;
    /**
     * Id sent with each load-more request; starts at "-1" before any page has arrived and is then
     * set by onRequestSuccess to the id of the oldest item in the latest page.
     */
    private String mLastId = "-1";
    /**
     * Last page that loaded with code 200; load-more asks for this value plus one and the success
     * callback stores the page it was given.
     */
    private int mCurrentPage = 1;
    /**
     * Page size passed with every list request and to the adapter when it appends a page.
     */
    public static final int PAGE_SIZE = 15;
    /**
     * Cached user id; several click handlers re-read it from SPUtils so that a login made after
     * the fragment started is used for the request.
     */
    private String mUid;
    private RxBus mRxBus;

    /**
     * Builds the fragment with the tab name stored in its arguments under the key "title".
     */
    public static MomentNearbyFragment newInstance(String tabName) {
        MomentNearbyFragment fragment = new MomentNearbyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", tabName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_nearby;
    }

    @Override
    protected void init(View view) {
        // The user id is read first because the first list request in initPresenter sends it.
        mUid = SPUtils.getUid(mContext);
        // The recycler and its adapter must exist before initListener, which registers its click
        // listener on mAdapter, and before the first request returns and appends data to it.
        initRecycleView();
        initRefreshLayout();
        initListener();
        initRxBus();
        // The presenter is created last and starts loading page 1 at once; the refresh and RxBus
        // handlers only use mPresenter when they run later, so it is set by then.
        initPresenter();
    }

    private void initRxBus() {
        mRxBus = RxBus.getInstanceBus();
        // Subscribes to CommonEvent messages; the second lambda only logs errors raised in the
        // stream.
        Disposable receive = mRxBus.doSubscribe(CommonEvent.class, eventMessage -> {
            int type = eventMessage.getType();
            String data = eventMessage.getData();
            // Only event type 1 reloads page 1. Other types are only logged.
            if (type == 1) {
                // Reloads page 1 with the same fixed argument strings used by the other list
                // requests, as pull-to-refresh does.
                mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", "3", PAGE_SIZE, 1);
                LogUtils.i(data, "rxBus");
            } else {
                LogUtils.e("未找到相关消息类型", "rxBus");
            }
        }, throwable -> {
            LogUtils.e(throwable.getMessage(), TAG);
        });


        // Registers the subscription with RxBus under this fragment as its key.
        mRxBus.addSubscription(this, receive);
    }

    private void initListener() {
        mAdapter.itemSetOnclick(new MomentListCommonAdapter.OnItemButtonClickListener() {
            @Override
            public void onSupportClick(MomentInfoBean.DataBean.ResultBean moment, int position, TextView tvSupport, ImageButton ibSupport) {
                // Re-reads the user id so that a login done while the list was open counts; an
                // empty id shows the login prompt and sends nothing.
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    LogUtil.i(TAG, "点赞了");
                    // The row's text view, button, moment and position travel with the request and
                    // come back in getSupportSuccess.
                    mPresenter.getSupportClick(mUid, moment.getId(), tvSupport, ibSupport, moment, position);
                }
            }

            @Override
            public void onEditInfoClick(int position, MomentInfoBean.DataBean.ResultBean moment) {
                // Shows the owner menu or the follow/report menu, depending on who posted the
                // moment.
                showMenuDialog(moment, position);
            }

            @Override
            public void onReplyClick(String momentUid, int positio, LinearLayout layout, MomentInfoBean.DataBean.ResultBean moment) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // true marks a top-level comment on the moment; the comment index is unused in
                    // that mode, so 0 is passed.
                    showCommentDialog(momentUid, positio, layout, moment, true, 0);
                }

            }

            @Override
            public void onReplyReplyClick(String momentId, MomentInfoBean.DataBean.ResultBean moment, int position, int layoutPostion, LinearLayout llCommentGroup) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // false marks a reply; layoutPostion picks the comment in the moment's comment
                    // list that is being answered.
                    showCommentDialog(momentId, position, llCommentGroup, moment, false, layoutPostion);
                }
            }

            @Override
            public void onUserInfoClick(String userId) {
                HomePageActivity.start(mContext, userId);
            }

            @Override
            public void onItemSelected(String momentId, double distance, int position) {
                // Opens the detail screen for a result with request code 8, passing the distance
                // and the row position along.
                MomentDetailActivity.startForResult(getActivity(), 8, momentId, distance, position);
            }

            @Override
            public void onCommentDeleteClick(LinearLayout llCommentGroup, String commentId, int position, View view, int commentPosition, MomentInfoBean.DataBean.ResultBean moment) {
                // Offers a one-item delete popup anchored on the pressed comment view.
                showPop(position, commentId, view, commentPosition, moment, llCommentGroup);
            }

        });

    }

    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL,
                false);
        mRvMomentAllListView.setLayoutManager(layoutManager);

        // getItemAnimator can be null if an animator was removed, hence the check before the cast
        // is used.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRvMomentAllListView.getItemAnimator();
        if (animator != null) {
            // 屏蔽notifyItemChange闪烁
            animator.setSupportsChangeAnimations(false);
        }
        // Adds a divider of size 30 in the grayBottomF3 color between rows.
        mRvMomentAllListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30,
                ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new MomentListCommonAdapter(mContext);
        // Type 3 is the adapter's mode for this tab; the empty image and message set next are
        // shown when no moments load.
        mAdapter.setType(3);
        mAdapter.setEmptyLayoutBackgroundId(R.drawable.ic_order_empty);
        mAdapter.setEmptyLayoutMessage("还没有附近小伙伴的动态 o(╥﹏╥)o");
        mRvMomentAllListView.setAdapter(mAdapter);
        // Pauses Glide image loading while the list moves and resumes it once it comes to rest, so
        // images for rows that fly past are not requested mid-scroll.
        mRvMomentAllListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(MomentNearbyFragment.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resume runs only after a pause; an idle state reached without any
                        // dragging or settling does nothing.
                        if (sIsScrolling) {
                            Glide.with(MomentNearbyFragment.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                }
            }
        });
    }

    /**
     * 初始化refreshLayout
     */
    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one that loaded; for example with mCurrentPage
                // 2 this requests page 3, and mCurrentPage becomes 3 only when onRequestSuccess
                // receives it.
                mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", "3", mLastId, PAGE_SIZE,
                        mCurrentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 拿到最新的动态信息
                mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", "3", PAGE_SIZE, 1);
            }
        });
    }

    private void initPresenter() {
        mPresenter = new MomentCommonPresenter(this);
        // Starts the first load: page 1 with mLastId still "-1".
        mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", "3", mLastId, PAGE_SIZE,
                mCurrentPage);
    }

    /**
     * 显示评论对话框
     */
    private void showCommentDialog(final String momentId, final int position, final LinearLayout ll, final MomentInfoBean.DataBean.ResultBean moment, boolean isCommentData, int layoutPosition) {
        final EditText etComment;
        final Button btComment;

        dialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        etComment = commentView.findViewById(R.id.dialog_comment_et);
        btComment = commentView.findViewById(R.id.dialog_comment_bt);
        if (!isCommentData) {
            // For a reply, layoutPosition must be a valid index into the moment's comment list, or
            // get throws IndexOutOfBoundsException.
            etComment.setHint("回复 " + moment.getCommentUserList().get(layoutPosition).getFromUname() + " 的评论:");
        }
        // setContentView must run before the parent is read below, because the view only gets its
        // bottom sheet parent once it is placed in the dialog.
        dialog.setContentView(commentView);
        dialog.setCanceledOnTouchOutside(true);

        // 按内容高度设置折叠高度
        View parent = (View) commentView.getParent();
        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 for both specs means an unspecified size, so the measured height is the
        // view's natural height, which becomes the collapsed height of the sheet.
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());

        btComment.setOnClickListener(v -> {
            // Login is checked again at send time against UserConfig; if the id is empty nothing
            // is sent and the login dialog appears.
            if (TextUtils.isEmpty(UserConfig.getUid(mContext))) {
                goLogin();
                return;
            }
            // Text is trimmed, so input made only of spaces counts as empty and shows the
            // empty-content toast.
            String commentContent = etComment.getText().toString().trim();
            if (!TextUtils.isEmpty(commentContent)) {
                if (isCommentData) {
                    try {
                        // Comments are URL-encoded as UTF-8 and sent with "0" markers, replies
                        // likewise with "1" and the replied comment's id. Java always supports
                        // UTF-8, so the catch does not run in practice.
                        String encode = URLEncoder.encode(commentContent, "UTF-8");
                        mPresenter.setCommentClick(mUid, "0", momentId, encode, "0", "0", position, ll, moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The reply carries the replied comment's author id and comment id, taken from
                    // the same list entry that set the hint.
                    String fromId = moment.getCommentUserList().get(layoutPosition).getFromUid();
                    String id = moment.getCommentUserList().get(layoutPosition).getId();
                    try {
                        mPresenter.setCommentClick(mUid, fromId, momentId, URLEncoder.encode(commentContent, "UTF-8"), "1", id, position, ll, moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                // Keyboard and sheet close only after a request has been started; with empty text
                // the sheet stays open.
                KeyBoardUtils.closeKeybord(etComment, mContext);
                dialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });
        // Whenever the sheet is dismissed, by send, back or a touch outside, the keyboard is
        // hidden.
        dialog.setOnDismissListener(dialog1 -> hideKeyboard());

        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Blue button while the box has any text, gray when it is empty; this changes only
                // the look, since the click handler does its own empty check.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {
                    btComment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    btComment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // show() comes before the window changes below and before the keyboard is opened for the
        // text box.
        dialog.show();
        KeyBoardUtils.openKeybord(etComment, mContext);
        // 让弹窗内的输入框可获得焦点并弹出软键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Resizing the window for the keyboard keeps the sheet above it; the keyboard is not
        // forced open by the window itself.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null if the activity's window has no decor view yet, in which case
        // nothing is hidden.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            LogUtil.i(TAG, "关闭软键盘成功");
        }
    }

    private void goLogin() {
        // Confirmation dialog: cancel only closes it, confirm opens LoginActivity and closes it.
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("你还没有登录，确定要登录吗？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    LoginActivity.start(mContext);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * 显示对话框
     *
     * @param moment   数据
     * @param position 位置
     */
    private void showMenuDialog(MomentInfoBean.DataBean.ResultBean moment, int position) {
        String momentUid = moment.getUserId();
        String id = moment.getId();
        String isFollow = moment.getIsFollow();
        // The poster is compared with the cached mUid, which a handler that re-reads SPUtils may
        // have just refreshed.
        if (TextUtils.equals(momentUid, mUid)) {
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(new String[]{"删除此条"}, (dialog, index) -> {
                        deleteData(id, position);
                        dialog.dismiss();
                    })
                    .show();

        } else {
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(new String[]{TextUtils.equals(isFollow, "1") ? "取消关注" : "关注", "举报"}, (dialog, which) -> {
                        // which is the item's index: 0 is the follow toggle, answered in
                        // setFollowSuccess, and 1 opens the report screen for this moment id.
                        switch (which) {
                            case 0:
                                mPresenter.setFollowClick(mUid, momentUid, position, moment);
                                break;
                            case 1:
                                showShortText("进入举报页面");
                                ReportActivity.start(mContext, id);
                                break;
                            default:
                                break;
                        }

                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * 显示泡泡
     */
    private void showPop(int position, String commentId, View view, int commentPosition, MomentInfoBean.DataBean.ResultBean moment, LinearLayout llCommentGroup) {
        QMUIPopup mNormalPopup = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Spacing and padding are given in dp and turned into pixels for the current screen
        // density.
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1.0f);
        final int padding = QMUIDisplayHelper.dp2px(mContext, 10);
        final int paddingV = QMUIDisplayHelper.dp2px(mContext, 5);
        textView.setPadding(padding, paddingV, padding, paddingV);
        textView.setText("删除");
        textView.setOnClickListener(v -> {
            mPresenter.getDeleteComment(commentId, position, commentPosition, moment, llCommentGroup);
            mNormalPopup.dismiss();
        });
        mNormalPopup.setContentView(textView);
        mNormalPopup.show(view);
    }

    /**
     * 删除操作
     */
    private void deleteData(String id, int position) {
        new QMUIDialog.MessageDialogBuilder(mContext).setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog1, index1) -> {
                    dialog1.dismiss();
                }).addAction("确定", (dialog1, index1) -> {
            mPresenter.getDeleteClick(id,
                    position);
            dialog1.dismiss();
        })
                .show();

    }

    @Override
    public void showProgress() {
        mEmptyLayout.setInProgress();
    }

    @Override
    public void onRequestSuccess(MomentInfoBean result, int nextPage) {
        // Any code other than 200 ends the refresh and load-more as failed. 401 also shows a message.
        switch (result.getCode()) {
            case 200:
                List<MomentInfoBean.DataBean.ResultBean> resultBeans = result.getData().getResult();
                mAdapter.appendDataWithCurrentPage(resultBeans, nextPage, PAGE_SIZE, mSrlRefreshLayout, mEmptyLayout);
                // An empty page leaves mLastId unchanged, but mCurrentPage still advances below.
                if (resultBeans.size() > 0) {
                    // Finds the item with the greatest age in seconds; for example with ages 100,
                    // 500 and 50 it picks index 1. Because maxAge starts at 1, if no age exceeds 1
                    // second index 0 is kept. ctime must parse as a whole number, or parseLong
                    // throws NumberFormatException.
                    long maxAge = 1;
                    int position = 0;
                    for (int i = 0; i < resultBeans.size(); i++) {
                        long ctime = Long.parseLong(resultBeans.get(i).getCtime());
                        long nowSeconds = System.currentTimeMillis() / 1000;
                        long age = nowSeconds - ctime;
                        if (age > maxAge) {
                            maxAge = age;
                            position = i;
                        }
                    }
                    mLastId = resultBeans.get(position).getId();
                }
                // The page number is stored only on code 200, so a failed load-more asks for the
                // same page again next time.
                mCurrentPage = nextPage;
                break;
            case 401:
                showShortText("参数缺失");
                // fall through
            default:
                // The null check covers a callback that arrives after the bound views are gone;
                // both finish calls are made because the request may have come from either refresh
                // or load-more.
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(false);
                    mSrlRefreshLayout.finishLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        showShortText("请求动态列表失败");
        LogUtils.e(throwable, throwable.getMessage(), TAG);
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getTidSuccess(ThemeGetIdBean result) {
        // Opens the theme detail screen on 200; codes other than 200, 202 and 401 are ignored
        // without a message.
        switch (result.getCode()) {
            case 200:
                String tid = result.getData().getId();
                ThemeDetailActivity.start(mContext, tid);
                break;
            case 202:
                showShortText("获取失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void getTidError(Throwable e) {
        showShortText("获取话题ID失败");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void getSupportSuccess(MomentSupportInfoBean result, TextView tvSupport, ImageButton ibSupportContent, MomentInfoBean.DataBean.ResultBean moment, int position) {
        switch (result.getCode()) {
            case 200:
                List<MomentSupportInfoBean.DataBean.ResultBean> fabulousList = result.getData().getResult();

                // Cleared before refilling, so the list ends up matching the response exactly with
                // no duplicate entries.
                moment.getFabulousList().clear();
                for (int i = 0; i < fabulousList.size(); i++) {
                    MomentInfoBean.DataBean.ResultBean.FabulousListBean fabulousListBean = new MomentInfoBean.DataBean.ResultBean.FabulousListBean();
                    fabulousListBean.setNickname(result.getData().getResult().get(i).getNickname());
                    moment.getFabulousList().add(fabulousListBean);
                }

                moment.setIsFabulous(result.getData().getStatus());
                mAdapter.updateData(moment, position);
                break;
            case 202:
                showShortText("点赞失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void getSupportError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void setCommentSuccess(MomentCommentBean bean, int position, LinearLayout ll, MomentInfoBean.DataBean.ResultBean moment) {
        switch (bean.getCode()) {
            case 200:
                LogUtil.i("添加评论成功" + ":" + bean.getCode(), TAG);
                MomentInfoBean.DataBean.ResultBean.CommentUserListBean commentData = new MomentInfoBean.DataBean.ResultBean.CommentUserListBean();
                commentData.setId(bean.getData().getId());
                commentData.setFromUid(bean.getData().getFormUid());
                commentData.setContents(bean.getData().getContents());
                commentData.setFromUname(bean.getData().getFormUname());
                commentData.setAvatar(bean.getData().getFormavatar());
                // isType "1" matches the "1" marker sent for replies, so only replies get the
                // target user's id, name and avatar filled in.
                if (TextUtils.equals(bean.getData().getIsType(), "1")) {
                    commentData.setToUid(bean.getData().getToUid());
                    commentData.setToUname(bean.getData().getToUname());
                    commentData.setToAvatar(bean.getData().getToAvatar());
                }
                moment.getCommentUserList().add(commentData);
                mAdapter.updateData(moment, position);
                break;
            case 202:
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
            case 401:
                LogUtil.i("参数缺失", TAG);
                break;
        }
    }

    @Override
    public void setCommentError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void setFollowSuccess(FollowedBean result, MomentInfoBean.DataBean.ResultBean moment, int position) {
        // Status 1 or 2 both count as followed and any other status as not followed; the menu
        // label comes from the resulting isFollow value.
        switch (result.getCode()) {
            case 200:
                if ((result.getData().getStatus() == 1) || (result.getData().getStatus() == 2)) {
                    moment.setIsFollow("1");
                    showShortText("关注成功");
                } else {
                    moment.setIsFollow("0");
                    showShortText("取消关注成功");
                }
                mAdapter.updateData(moment, position);
                break;
            case 202:
                showShortText("操作失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void setFollowError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }


    @Override
    public void getDeleteSuccess(UniversalBean result, int position) {
        // Only code 200 removes the row, at the position the delete was started from; 202 and 401
        // leave the list as it is.
        switch (result.getCode()) {
            case 200:
                showShortText("删除成功！");
                mAdapter.removeData(position);
                break;
            case 202:
                showShortText("删除失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }

    }

    @Override
    public void getDeleteError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean result, int position, int commentPosition, MomentInfoBean.DataBean.ResultBean moment, LinearLayout ll) {
        switch (result.getCode()) {
            case 200:
                showShortText("删除评论成功！");
                // The view is removed first; the list entry follows so the data and the layout
                // stay in step before the row is redrawn.
                ll.removeViewAt(commentPosition); // 删除 view
                moment.getCommentUserList().remove(commentPosition);
                mAdapter.updateData(moment, position);
                break;
            case 202:
                showShortText("删除评论失败");
                break;
            case 401:
                showShortText("参数缺失");
                break;
        }
    }

    @Override
    public void getDeleteCommentError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
