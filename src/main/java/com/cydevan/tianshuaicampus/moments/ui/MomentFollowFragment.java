/*
 * Shows a paged, pull-to-refresh list of moments fetched with request type "2" through
 * MomentCommonPresenter, and implements that presenter's view callbacks. Data is only requested
 * when a user id is stored; otherwise a login prompt replaces the list. Taps on a row (like,
 * comment, reply, delete comment, menu) open dialogs that call the presenter, passing the row's
 * bean, position and sometimes views. The matching Success callback checks the response code (200,
 * 202 or 401), patches that bean in place and asks the adapter to redraw that position. mUid is
 * re-read before most actions; mCurrentPage and mLastId carry paging state between loads.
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 朋友圈-关注列表碎片
 */
public class MomentFollowFragment extends BaseFragment implements MomentCommonViewImpl {
    /**
     * Log tag for the failure and response-code logs below.
     */
    private static final String TAG = "MomentFollowFragment";
    /**
     * Passed unchanged as the type argument in every getMomentInfo and updateData call made by
     * this fragment.
     */
    private static final String REQUEST_TYPE = "2";
    @BindView(R.id.rv_moment_all_list_view)
    RecyclerView mRvMomentAllListView;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    private MomentCommonPresenter mPresenter;
    private MomentListCommonAdapter mAdapter;
    /**
     * Cached user id; an empty value is treated as logged out. It is refreshed from SPUtils or
     * UserConfig before most actions, so it can change between calls.
     */
    private String mUid;

    /**
     * Page size sent with each list request and also handed to the adapter when a page is
     * appended.
     */
    public static final int PAGE_SIZE = 15;
    /**
     * Last page that loaded with code 200; load more asks for this plus one. For example, after
     * page 1 loads, load more requests page 2, and if that fails the value stays 1, so the next
     * attempt asks for page 2 again.
     */
    private int mCurrentPage = 1;
    /**
     * True while the list is dragging or settling, so the idle state resumes Glide only after a
     * pause.
     */
    private boolean sIsScrolling;//图片列表状态
    /**
     * Most recent comment sheet, replaced on every showCommentDialog call and dismissed by its
     * send button.
     */
    private BottomSheetDialog dialog;
    /**
     * Paging cursor: "-1" for the first load and for refresh, otherwise the id of the adapter's
     * last item when loading more.
     */
    private String mLastId = "-1";

    /**
     * Stores the title under "title" in the arguments bundle; nothing in this class reads it back.
     */
    public static MomentFollowFragment newInstance(String title) {
        MomentFollowFragment momentFragment = new MomentFollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        momentFragment.setArguments(bundle);
        return momentFragment;
    }

    /**
     * Order matters: initRecycleView creates mAdapter, which initListener and initPresenter use,
     * and mPresenter must exist before any RxBus event can call it.
     */
    @Override
    protected void init(View view) {
        mUid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
        initRxBus();
    }

    /**
     * Subscribes to CommonEvent under this fragment's key. Types 1 and 6 reload from page 1. Type
     * 7 shows the login prompt and clears the list. Any other type is only logged.
     */
    private void initRxBus() {
        RxBus rxBus = RxBus.getInstanceBus();
        rxBus.addSubscription(this, rxBus.doSubscribe(CommonEvent.class, commonEvent -> {
            // Fragment未添加时不处理事件
            if (!isAdded()) {
                return;
            }
            int type = commonEvent.getType();
            // Re-read on every event, so a type 6 reload uses the newly stored id, and after a
            // logout it reads as empty.
            mUid = UserConfig.getUid(mContext);
            switch (type) {
                case 1:
                    // updateData always asks for page 1; it takes no cursor, unlike getMomentInfo.
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                    break;
                case 6:
                    LogUtils.d("update moments with login status", "rxBus");
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                    break;
                case 7:
                    LogUtils.d("update moments with logout status", "rxBus");
                    mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦~", "点击登录");
                    // Clears the rows after switching the empty view, so the login prompt is what
                    // remains visible.
                    mAdapter.clearData();
                    break;
                default:
                    LogUtils.e("未找到相关消息类型", "rxBus");
            }
        }, throwable -> LogUtils.e(throwable.getMessage(), TAG)));
    }

    /**
     * Wires the adapter's row callbacks. Like, reply and reply-to-comment first re-read the uid
     * and open the login prompt when it is empty; the other callbacks act without that check.
     */
    private void initListener() {
        mAdapter.itemSetOnclick(new MomentListCommonAdapter.OnItemButtonClickListener() {
            @Override
            public void onSupportClick(MomentInfoBean.DataBean.ResultBean item
                    , int position, TextView fabulousListView, ImageButton btnSupport) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    LogUtil.i("MomentFollowFragment", "点赞了");
                    // The TextView, button, item and position are passed through so
                    // getSupportSuccess can update exactly this row.
                    mPresenter.getSupportClick(mUid, item.getId(), fabulousListView,
                            btnSupport, item, position);
                }
            }

            @Override
            public void onEditInfoClick(int position, MomentInfoBean.DataBean.ResultBean dataBean) {
                // Opens without a login check; the follow option inside the menu checks login
                // itself.
                showMenuDialog(dataBean, position);
            }

            @Override
            public void onReplyClick(String id, int position, LinearLayout commentParent, MomentInfoBean.DataBean.ResultBean dataBean) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // A top-level comment on the moment: isMoment is true and the comment index 0
                    // is not used on this path.
                    showCommentDialog(id, position, commentParent, dataBean, true, 0);
                }
            }

            @Override
            public void onReplyReplyClick(String id, MomentInfoBean.DataBean.ResultBean dataBean, int groupPosition, int itemPosition, LinearLayout commentParent) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // groupPosition is the row; itemPosition indexes the target comment in the
                    // row's commentUserList.
                    showCommentDialog(id, groupPosition, commentParent, dataBean, false, itemPosition);
                }
            }

            @Override
            public void onUserInfoClick(String userId) {
                HomePageActivity.start(mContext, userId);
            }

            @Override
            public void onItemSelected(String id, double distance, int position) {
                // Opens the detail screen with request code 8, passing the row position along with
                // the id and distance.
                MomentDetailActivity.startForResult(getActivity(), 8, id, distance, position);
            }

            /**
             * 弹出删除评论选项
             */
            @Override
            public void onCommentDeleteClick(LinearLayout commentParent, String id, int currentPosition, View view, int commentPosition, MomentInfoBean.DataBean.ResultBean dataBean) {
                // Anchors a small delete popup to the tapped comment view.
                showPop(currentPosition, id, view, commentPosition, dataBean, commentParent);
            }
        });
    }

    /**
     * 回复与回复评论
     *
     * @param id                条目id
     * @param position
     * @param commentParent
     * @param dataBean
     * @param isMoment          是否是回复朋友圈
     * @param commentEditExtras
     */
    private void showCommentDialog(String id, int position, LinearLayout commentParent
            , MomentInfoBean.DataBean.ResultBean dataBean, boolean isMoment, int commentEditExtras) {
        // A new sheet is built on every call. For a reply, the hint is built from the comment at
        // commentEditExtras, so that index must be valid in commentUserList.
        dialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        if (!isMoment) {
            commentText.setHint("回复 " + dataBean.getCommentUserList().get(commentEditExtras).getFromUname() + " 的评论:");
        }
        dialog.setContentView(commentView);
        /**設置点击外面是否消失**/
        dialog.setCanceledOnTouchOutside(true);
        // The sheet's parent view exists only after setContentView. measure(0, 0) measures with an
        // unspecified spec, so the peek height equals the content's full natural height and the
        // whole form shows at once.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) commentView.getParent());
        commentView.measure(0, 0);
        behavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(v -> {
            // Login is checked again at send time using UserConfig, not the cached mUid.
            String uid = UserConfig.getUid(mContext);
            if (TextUtils.isEmpty(uid)) {
                goLogin();
                return;
            }
            // Trimmed text is checked, so a whitespace-only entry shows the empty-content toast
            // and leaves the dialog open.
            String contentComment = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(contentComment)) {
                if (isMoment) {
                    try {
                        // The text is URL-encoded as UTF-8 before sending, so for example a space
                        // becomes "+". A top-level comment sends "0" for the second argument, the
                        // type flag and the comment id.
                        String comment = URLEncoder.encode(contentComment, "UTF-8");
                        mPresenter.setCommentClick(mUid, "0", id, comment, "0", "0", position, commentParent, dataBean);
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported by the Java platform, so this catch exists
                        // only to satisfy the checked exception.
                        e.printStackTrace();
                    }
                } else {
                    //回复评论
                    String fromUid = dataBean.getCommentUserList().get(commentEditExtras).getFromUid();
                    String commentId = dataBean.getCommentUserList().get(commentEditExtras).getId();
                    try {
                        mPresenter.setCommentClick(mUid, fromUid, id, URLEncoder.encode(contentComment, "UTF-8"), "1", commentId, position, commentParent, dataBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The keyboard is closed before dismissing; the dismiss listener below also hides
                // it for outside-tap dismissals.
                KeyBoardUtils.closeKeybord(commentText, mContext);
                dialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });
        /**dialog隐藏监听**/
        dialog.setOnDismissListener(dialog1 -> hideKeyboard());
        commentText.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes only the button's look, blue for text and gray for none; the click
                // handler still checks for empty content.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // The sheet is shown before the keyboard opens and before the window is adjusted, because
        // its window is set up when it is shown.
        dialog.show();
        KeyBoardUtils.openKeybord(commentText, mContext);
        // Clearing these two flags lets the dialog window take focus and interact with the input
        // method; ADJUST_RESIZE resizes the window when the keyboard appears.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    //隐藏键盘
    private void hideKeyboard() {
        // peekDecorView returns null if the decor view has not been created, and in that case
        // nothing is hidden. The decor view's window token identifies the window whose keyboard is
        // closed.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            //隐藏软键盘
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            LogUtil.i("MomentFollowFragment", "关闭软键盘成功");
        }
    }

    private void goLogin() {
        // Only the confirm action opens LoginActivity; cancel just closes the prompt.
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
     * A row owned by the current user (userId equals mUid) gets a single delete option. Any other
     * row gets a follow toggle and report. For example, isFollow "1" gives the items unfollow and
     * report, and any other value gives follow and report.
     */
    private void showMenuDialog(MomentInfoBean.DataBean.ResultBean dataBean, int position) {
        String userId = dataBean.getUserId();
        String infoId = dataBean.getId();
        String isFollow = dataBean.getIsFollow();
        if (TextUtils.equals(userId, mUid)) {
            String[] items = new String[]{"删除此条"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, index) -> {
                        deleteData(infoId, position);
                        dialog.dismiss();
                    })
                    .show();
        } else {
            String[] items = new String[]{TextUtils.equals(isFollow, "1") ? "取消关注" : "关注", "举报"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, index) -> {
                        switch (index) {
                            case 0:
                                // Only the follow toggle needs login; the report option opens
                                // without it.
                                if (TextUtils.isEmpty(mUid)) {
                                    goLogin();
                                    return;
                                }
                                mPresenter.setFollowClick(mUid, userId, position, dataBean);
                                break;

                            case 1:
                                showShortText("进入举报页面");
                                ReportActivity.start(mContext, infoId);
                                break;
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycleView() {
        // Vertical list that is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvMomentAllListView.setLayoutManager(linearLayoutManager);
        // Change animations are turned off so each updateData call redraws a row in place without
        // the default cross-fade. The null check covers a list with no item animator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvMomentAllListView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        mRvMomentAllListView.addItemDecoration(new RecycleViewDivider(mContext
                , LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new MomentListCommonAdapter(mContext);
        // Empty-state image and message shown when the followed list has no items.
        mAdapter.setEmptyLayoutBackgroundId(R.drawable.ic_order_empty);
        mAdapter.setEmptyLayoutMessage("更多有趣的灵魂等待你的关注");
        mRvMomentAllListView.setAdapter(mAdapter);
        //RecyclerView滑动监听
        mRvMomentAllListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide requests pause while the list is dragged or settling and resume once it
                // settles. The flag ensures resume runs only after a pause.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(MomentFollowFragment.this).pauseRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (sIsScrolling) {
                            Glide.with(MomentFollowFragment.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                }
            }
        });
    }

    /**
     * @param position       评论在父条目的位置
     * @param id             评论ID
     * @param deletePosition 评论在子条目位置
     * @param bean           一条广播的bean
     * @param commentParent  评论区域的LinearLayout
     */
    private void showPop(int position, String id, View view, int deletePosition, MomentInfoBean.DataBean.ResultBean bean, LinearLayout commentParent) {
        // Builds a one-item popup whose text "删除" calls getDeleteComment with the row position and
        // the comment index. getDeleteCommentSuccess later removes the view and the list entry at
        // that same index.
        QMUIPopup commentDeletePop = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(commentDeletePop.generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        // Spacing and padding are given in dp and converted to pixels for the current screen
        // density.
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1f);
        textView.setPadding(QMUIDisplayHelper.dp2px(mContext, 10),
                QMUIDisplayHelper.dp2px(mContext, 5),
                QMUIDisplayHelper.dp2px(mContext, 10),
                QMUIDisplayHelper.dp2px(mContext, 5));
        textView.setText("删除");
        textView.setOnClickListener(view1 -> {
            mPresenter.getDeleteComment(id, position, deletePosition, bean, commentParent);
            commentDeletePop.dismiss();
        });
        commentDeletePop.setContentView(textView);
        commentDeletePop.show(view);
    }

    /**
     * Asks for confirmation before deleting a whole moment; only the confirm action calls the
     * presenter.
     */
    private void deleteData(String id, int position) {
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

    /**
     * 初始化刷新控件，及其监听事件
     */
    private void initRefreshLayout() {
        // Both handlers re-read the uid first. When logged out they show the login prompt and end
        // the gesture without a request; the response ends it in onRequestSuccess or
        // onRequestFailed.
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                //不是登录状态不允许加载数据
                if (TextUtils.isEmpty(mUid)) {
                    mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦~", "点击登录");
                    mSrlRefreshLayout.finishLoadMore();
                } else {
                    // With no rows there is no last id to use as a cursor, so loading is marked
                    // finished with no more data.
                    if (mAdapter.getList().isEmpty()) {
                        mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // Cursor paging: for example, with mCurrentPage at 2 and a last item id
                        // "x", this requests page 3 after "x".
                        mLastId = mAdapter.getLastItem().getId();
                        mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId,
                                PAGE_SIZE, mCurrentPage + 1);
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦~", "点击登录");
                    // Load more is switched off when refreshing while logged out.
                    mSrlRefreshLayout.setEnableLoadMore(false);
                    mSrlRefreshLayout.finishRefresh();
                } else {
                    // A refresh restarts paging: the cursor is reset to "-1" and page 1 is
                    // requested.
                    mLastId = "-1";
                    mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId,
                            PAGE_SIZE, 1);
                }
            }
        });
    }

    private void initPresenter() {
        mPresenter = new MomentCommonPresenter(this);
        if (!TextUtils.isEmpty(UserConfig.getUid(mContext))) {
            // The check reads UserConfig, but the request sends mUid, read from SPUtils in init.
            // At this point mLastId is "-1" and mCurrentPage is 1.
            mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId,
                    PAGE_SIZE, mCurrentPage);
        } else {
            mEmptyLayout.setEmptyView(R.drawable.ic_user_blue_line, "还没有登陆哦~", "点击登录");
        }
    }

    @Override
    public void showProgress() {
        // Puts the empty layout into its progress state while a request runs.
        mEmptyLayout.setInProgress();
    }

    @Override
    public void onRequestSuccess(MomentInfoBean bean, int currentPage) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                List<MomentInfoBean.DataBean.ResultBean> list = bean.getData().getResult();
                mAdapter.appendDataWithCurrentPage(list, currentPage, PAGE_SIZE, mSrlRefreshLayout, mEmptyLayout);
                mCurrentPage = currentPage;
                break;
            case 401:
                showShortText("参数缺失");
            default:
                // Checked for null before the refresh indicators are finished.
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(false);
                    mSrlRefreshLayout.finishLoadMore(false);
                }
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
        if (mSrlRefreshLayout != null) {
            mSrlRefreshLayout.finishRefresh(false);
            mSrlRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getTidSuccess(ThemeGetIdBean getIdBean) {
        int code = getIdBean.getCode();
        switch (code) {
            case 401:
                showShortText("参数缺失");
                break;
            case 200:
                ThemeDetailActivity.start(mContext, getIdBean.getData().getId());
                break;
            case 202:
                showShortText("获取失败");
                break;
        }
    }

    @Override
    public void getTidError(Throwable e) {
        // This and each error callback below only show a toast and log the error; no list state
        // changes.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void getSupportSuccess(MomentSupportInfoBean supportInfoBean, TextView fabulousListView, ImageButton btnSupport, MomentInfoBean.DataBean.ResultBean item, int position) {
        int code = supportInfoBean.getCode();
        switch (code) {
            case 202:
                showShortText("点赞失败");
                break;
            case 200:
                List<MomentSupportInfoBean.DataBean.ResultBean> resultBeans = supportInfoBean.getData().getResult();
                // The list is cleared first so the server's list replaces the old one instead of
                // being appended to it.
                item.getFabulousList().clear();
                MomentInfoBean.DataBean.ResultBean.FabulousListBean fabulousListBean;
                for (int i = 0; i < resultBeans.size(); i++) {
                    fabulousListBean = new MomentInfoBean.DataBean.ResultBean.FabulousListBean();
                    fabulousListBean.setNickname(supportInfoBean.getData().getResult().get(i).getNickname());
                    item.getFabulousList().add(fabulousListBean);
                }
                item.setIsFabulous(supportInfoBean.getData().getStatus());
                mAdapter.updateData(item, position);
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
    public void setCommentSuccess(MomentCommentBean commentBean, int position, LinearLayout commentParent, MomentInfoBean.DataBean.ResultBean dataBean) {
        int code = commentBean.getCode();
        switch (code) {
            case 200:
                LogUtil.i("添加评论成功:" + commentBean.getCode(), TAG);
                MomentInfoBean.DataBean.ResultBean.CommentUserListBean commentBeanList = new MomentInfoBean.DataBean.ResultBean.CommentUserListBean();
                commentBeanList.setId(commentBean.getData().getId());
                commentBeanList.setFromUid(commentBean.getData().getFormUid());
                commentBeanList.setContents(commentBean.getData().getContents());
                commentBeanList.setFromUname(commentBean.getData().getFormUname());
                commentBeanList.setAvatar(commentBean.getData().getFormavatar());
                //向bean中加入使用
                if (TextUtils.equals(commentBean.getData().getIsType(), "1")) {
                    commentBeanList.setToUid(commentBean.getData().getToUid());
                    commentBeanList.setToUname(commentBean.getData().getToUname());
                    commentBeanList.setToAvatar(commentBean.getData().getToAvatar());
                }
                dataBean.getCommentUserList().add(commentBeanList);
                mAdapter.updateData(dataBean, position);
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
    public void setFollowSuccess(FollowedBean followedBean, MomentInfoBean.DataBean.ResultBean dataBean, int position) {
        int code = followedBean.getCode();
        switch (code) {
            case 401:
                showShortText("参数缺失");
                break;
            case 200:
                if (followedBean.getData().getStatus() == 1 || followedBean.getData().getStatus() == 2) {
                    dataBean.setIsFollow("1");
                    showShortText("关注成功");
                } else {
                    dataBean.setIsFollow("0");
                    showShortText("取消关注成功");
                }
                mAdapter.updateData(dataBean, position);
                break;
            case 202:
                showShortText("操作失败");
                break;
        }
    }

    @Override
    public void setFollowError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void getDeleteSuccess(UniversalBean deleteBean, int position) {
        int code = deleteBean.getCode();
        switch (code) {
            case 401:
                showShortText("参数缺失");
                break;
            case 200:
                showShortText("删除成功！");
                mAdapter.removeData(position);
                break;
            case 202:
                showShortText("删除失败");
                break;
        }
    }

    @Override
    public void getDeleteError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean bean, int position, int deletePosition, MomentInfoBean.DataBean.ResultBean dataBean, LinearLayout commentParent) {
        int code = bean.getCode();
        switch (code) {
            case 401:
                showShortText("参数缺失");
                break;
            case 200:
                showShortText("删除评论成功！");
                commentParent.removeViewAt(deletePosition);
                //更新List
                dataBean.getCommentUserList().remove(deletePosition);
                mAdapter.updateData(dataBean, position);
                break;
            case 202:
                showShortText("删除评论失败");
                break;
        }
    }

    @Override
    public void getDeleteCommentError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_follow;
    }
}
