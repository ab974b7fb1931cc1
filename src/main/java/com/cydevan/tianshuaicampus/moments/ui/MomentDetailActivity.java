/*
 * Shows one moment with its header, likes, paged comments and their replies, and lets a signed-in
 * user like, comment, reply and delete. init reads the intent extras, builds the list and adapter,
 * wires the refresh layout and listeners, then creates MomentDetailPresenter and asks for the
 * first page. The presenter answers through the MomentDetailViewImpl callbacks at the bottom.
 * loadingStatus decides whether a page replaces or extends the list, and mLastId is the paging
 * cursor. Each successful like, comment or delete patches the adapter in place and sets isUpData,
 * so leaving the screen posts an RxBus event.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.login.activity.LoginActivity;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.moments.adapter.MomentDetailCommonAdapter;
import com.cydevan.tianshuaicampus.moments.adapter.ReplyListAdapter;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.presenter.MomentDetailPresenter;
import com.cydevan.tianshuaicampus.moments.view.MomentDetailViewImpl;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情页：显示动态内容、评论及回复列表和点赞列表
 */

public class MomentDetailActivity extends BaseActivity implements MomentDetailViewImpl {
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.rv_moment_all_list_view)
    RecyclerView mRvMomentAllListView;
    @BindView(R.id.tv_add_comment)
    TextView mTvAddComment;
    @BindView(R.id.ib_emoticon)
    ImageButton mIbEmoticon;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;
    private static final String TAG = "MomentDetailActivity";
    private MomentDetailPresenter mPresenter;
    private MomentDetailCommonAdapter mAdapter;
    /**
     * Moment id taken from the "did" extra; every detail, comment and load-more request is made
     * for this id.
     */
    private String mDid;
    /**
     * Signed-in user id, re-read from SPUtils before each action, because the user can sign in
     * through LoginActivity while this screen stays open.
     */
    private String mUid;
    /**
     * The comment sheet shown most recently; each showCommentDialog call replaces it with a new
     * one.
     */
    private BottomSheetDialog dialog;
    /**
     * Distance text from the "distance" extra, handed to the adapter in initRecycleView.
     */
    private String mLocation;
    /**
     * 0 means the next detail response replaces the list (first load or pull to refresh); 1 means
     * it is appended (load more).
     */
    private int loadingStatus = 0;
    /**
     * Paging cursor: the id of the last comment received, sent with load-more requests; "-1" while
     * no comment is known.
     */
    private String mLastId = "-1";
    /*
    默认的查询条数
    */
    private final String PAGE_SIZE = "15";//查询的条数
    /**
     * Dialog listing every reply to one comment, opened from onDisplayAllReply.
     */
    private Dialog replyDialog;
    /**
     * Adapter of the reply dialog, built anew each time showReplyDialog runs, so it always belongs
     * to the latest dialog.
     */
    private ReplyListAdapter mReplyListAdapter;
    /**
     * True only while the reply dialog is showing; setCommentSuccess uses it to send a new reply
     * to the dialog's list instead of the main list.
     */
    private boolean isReplyList;
    /**
     * List position passed by the caller through startForResult, or -1 when the extra is absent.
     */
    private int mPosition;
    /**
     * Set after any successful like, comment, reply or delete; the back arrow and onBackPressed
     * post the RxBus event only when it is true.
     */
    private boolean isUpData;


    public MomentDetailActivity() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moment_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("详情");
        mToolbarImageBtn.setVisibility(View.GONE);
        // Read once here so the first upDateInfo request in initPresenter carries the current
        // user.
        mUid = SPUtils.getUid(mContext);
        initIntentExtras();
        // Must come after initIntentExtras, which fills mLocation for setDistance, and before
        // initListener, which attaches callbacks to the mAdapter built here.
        initRecycleView();
        initRefreshLayout();
        initListener();
        // The presenter is created last. The first request therefore runs with loadingStatus still
        // 0, and its response replaces the list and sets mLastId.
        initPresenter();
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(new MomentDetailCommonAdapter.OnItemClickListener() {
            @Override
            public void onSupportClick(MomentDetailBean.DataBean dataListBean, int position) {
                // A like needs a signed-in user; without one, the login prompt is shown and no
                // request is made.
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    LogUtil.i(TAG, "点赞了");
                    // The header bean and position are passed through so onSupportSuccess can
                    // update that same bean and redraw it.
                    mPresenter.onSupportClick(mUid, dataListBean.getId(), dataListBean, position);
                }
            }

            @Override
            public void onCommentClick(String did, int position) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // true marks a new top-level comment, so position 0 and a null comment bean
                    // are enough.
                    showCommentDialog(did, 0, null, true);
                }
            }

            @Override
            public void onReplyClick(MomentDetailBean.DataBean.CommentUserListBean dataListBean, String did, String fromuid, int position) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    // For a reply, the comment bean goes along so the hint can name its author and
                    // a successful reply can be added to its reply list at this position.
                    showCommentDialog(did, position, dataListBean, false);
                }
            }

            @Override
            public void onRemoveCommentClick(String did, int position, View view, int replyPosition, MomentDetailBean.DataBean.CommentUserListBean commentUserListBean) {
                // Opens the single-item delete popup anchored on the tapped view; replyPosition
                // tells getDeleteCommentSuccess what to remove.
                showPop(position, did, view, replyPosition, commentUserListBean);
            }

            @Override
            public void onUserInfoClick(String userId) {
                HomePageActivity.start(mContext, userId);
            }

            //动态详情页面显示全部回复
            @Override
            public void onDisplayAllReply(MomentDetailBean.DataBean.CommentUserListBean commentUserListBean, View view, int position) {
                showReplyDialog(commentUserListBean, position);
            }
        });
        // The emoticon button only shows a toast.
        mIbEmoticon.setOnClickListener(view -> showShortText("表情输入法里有"));
        mTvAddComment.setOnClickListener(view -> {
            mUid = SPUtils.getUid(mContext);
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                showCommentDialog(mDid, 0, null, true);
            }
        });
        //左边返回箭头
        mToolbarIbBack.setOnClickListener(view -> {
            // Posts the change event only when something changed on this screen; onBackPressed
            // does the same for the system back key.
            if (isUpData) {
                //更新数据
                rxBus();
            }
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        if (isUpData) {
            //更新数据
            rxBus();
        }
        super.onBackPressed();
    }

    private void rxBus() {
        // Posts a CommonEvent with code 1 whose text says the detail data changed and should be
        // reloaded.
        RxBus.getInstanceBus().post(new CommonEvent<>(1, "动态详情页数据变化，执行更新"));
    }

    /**
     * 提示并跳转至登录
     */
    private void goLogin() {
        // Confirming only opens LoginActivity; nothing waits for the result, because each action
        // re-reads the uid from SPUtils.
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

    /*
     * 刷新控件
     * */
    private void initRefreshLayout() {
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more sends mLastId as the cursor and PAGE_SIZE "15"; for example, after a
                // first page of 15 comments the cursor is the id of the 15th.
                mPresenter.getMomentDetail(mUid, mDid, mLastId, PAGE_SIZE);
                // Marks the response as a load-more page so onRequestSuccess appends it instead of
                // replacing the list.
                loadingStatus = 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求详情页的数据 返回评论内容
                mPresenter.upDateInfo(mUid, mDid, PAGE_SIZE);
                // A refresh goes through upDateInfo without a cursor; status 0 makes the response
                // replace the list and reset mLastId.
                loadingStatus = 0;
            }
        });
    }

    private void initPresenter() {
        mPresenter = new MomentDetailPresenter(this);
        //请求列表详情界面的数据文件
        mPresenter.upDateInfo(mUid, mDid, PAGE_SIZE);
    }

    /*
    初始化recycleView
    */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        RecyclerView.ItemAnimator itemAnimator = mRvMomentAllListView.getItemAnimator();
        // Change animations are turned off so that redrawing one row with notifyItemChanged or
        // updateDataOne does not crossfade it.
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mRvMomentAllListView.setLayoutManager(layoutManager);
        mRvMomentAllListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new MomentDetailCommonAdapter(mContext);
        mRvMomentAllListView.setAdapter(mAdapter);
        // The distance is stored as text, for example "1.5" when startForResult was given 1.5.
        mAdapter.setDistance(mLocation);
    }

    /**
     * 初始化回复的recycleview
     */
    private void initReplyRecycleView(RecyclerView mRvReplyListView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvReplyListView.setLayoutManager(layoutManager);
        mRvReplyListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // A new adapter each time a reply dialog opens, so mReplyListAdapter never points to a
        // closed dialog's list.
        mReplyListAdapter = new ReplyListAdapter(mContext);
        mRvReplyListView.setAdapter(mReplyListAdapter);
    }

    /*
     * 用于启动的方法
     * */
    public static void startForResult(Activity activity, int requestCode,String did, double distance, int position) {
        Intent intent = new Intent(activity, MomentDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("did", did);
        // Stored as a String because initIntentExtras reads it with getStringExtra; a double extra
        // would read back as null there.
        intent.putExtra("distance", String.valueOf(distance));
        activity.startActivityForResult(intent,requestCode);
    }

    /*
     * 初始化数据
     * */
    private void initIntentExtras() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("did");//获取数据
        mLocation = intent.getStringExtra("distance");
        // -1 when the caller gave no position.
        mPosition = intent.getIntExtra("position", -1);


    }


    /**
     * 显示回复评论框的dialog
     */
    private void showCommentDialog(String did, int position, MomentDetailBean.DataBean.CommentUserListBean commentUserListBean, boolean isAddComment) {
        // A fresh sheet and view on every call, so a reply hint or listener from an earlier call
        // never carries over.
        dialog = new BottomSheetDialog(mContext);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = commentView.findViewById(R.id.dialog_comment_bt);
        if (!isAddComment) {
            // Only the reply path reaches here, and it needs a non-null comment bean for the
            // author name.
            commentText.setHint("回复 " + commentUserListBean.getFromUname() + " 的评论:");
        }
        dialog.setContentView(commentView);
        dialog.setCanceledOnTouchOutside(true);

        // The behavior belongs to the sheet container that setContentView wraps commentView in, so
        // this has to follow setContentView.
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // measure(0, 0) measures with unspecified specs, which gives the view's natural height
        // before layout.
        commentView.measure(0, 0);
        //此处为 bottomsheet 设置高度的关键
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(view -> {
            // Input is trimmed, so text made only of spaces counts as empty and is rejected below
            // with a toast.
            String comment = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                if (isAddComment) {
                    try {
                        //对评论内容进行URL编码
                        String comments = URLEncoder.encode(comment, "UTF-8");
                        // A top-level comment uses "0" for the target user, "0" for the type and
                        // "0" for the reply id, with no comment bean.
                        mPresenter.setCommentClick(mUid, "0", did, comments, "0", "0", position, null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply targets the comment's author and carries the comment id as rid with
                    // type "1"; the bean goes along so the success callback can add the reply to
                    // it.
                    String touid = commentUserListBean.getFromUid();
                    String rid = commentUserListBean.getId();
                    try {
                        mPresenter.setCommentClick(mUid, touid, did, URLEncoder.encode(comment, "UTF-8"), "1", rid, position, commentUserListBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The sheet closes as soon as the request is sent, before the result arrives;
                // empty input keeps it open.
                dialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The check uses the raw, untrimmed text, so spaces alone turn the button blue
                // even though submitting them is refused.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //关闭时隐藏软键盘
        dialog.setOnDismissListener(dialog -> hideKeyboard());
        dialog.show();
        //打开键盘
        KeyBoardUtils.openKeybord(commentText, mContext);
        //允许对话框接收输入法
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //软键盘弹出时调整对话框大小
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 关闭软键盘
     */
    private void hideKeyboard() {
        // peekDecorView returns null when the window has no decor yet; in that case nothing is
        // done.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            LogUtil.i(TAG, "关闭软键盘成功");
        }
    }

    /**
     * 显示更多的回复
     */
    private void showReplyDialog(MomentDetailBean.DataBean.CommentUserListBean commentUserListBean, int position) {
        // A plain Dialog styled AnimBottom, placed at the bottom and made full width below.
        replyDialog = new Dialog(mContext, R.style.AnimBottom);
        View commentView = LayoutInflater.from(mContext).inflate(R.layout.popup_conment_list, null);
        TextView tvTitle = commentView.findViewById(R.id.tv_title);
        ImageButton ibClose = commentView.findViewById(R.id.ib_close);
        RecyclerView mRvReplyListView = commentView.findViewById(R.id.rv_reply_list);
        TextView tvAddComment = commentView.findViewById(R.id.tv_add_comment);
        replyDialog.setContentView(commentView);
        replyDialog.setCanceledOnTouchOutside(true);

        // 设置宽度为屏宽, 靠近屏幕底部。
        final Window window = replyDialog.getWindow();
        if (window == null) {
            // Without a window the dialog is never shown, so isReplyList stays false and the
            // listeners below are not set.
            return;
        }

        // 设置弹出的模式
        window.setGravity(Gravity.BOTTOM);
        // Removing the decor padding together with MATCH_PARENT width lets the dialog span the
        // full screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.y = 0;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);
        // The title counts the replies when the dialog opens, for example "3条数据" for three; it is
        // not updated after later replies or deletes.
        int size = commentUserListBean.getReplyto().size();
        tvTitle.setText(size + "条数据");
        ibClose.setOnClickListener(view -> {
            replyDialog.dismiss();
        });
        //初始化recycleview
        initReplyRecycleView(mRvReplyListView);
        // The parent comment is given to the adapter along with its replies.
        mReplyListAdapter.setCommentInfo(commentUserListBean);
        mReplyListAdapter.updateData(commentUserListBean.getReplyto());
        mReplyListAdapter.setOnItemClickListener(new ReplyListAdapter.OnItemClickListener() {
            @Override
            public void onReplyClick(String commentId, String replyId) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    goLogin();
                } else {
                    //直接回复这一个数据，固定参数
                    showCommentDialog(mDid, 0, commentUserListBean, false);
                }
            }

            @Override
            public void onRemoveCommentClick(String did, int position, View view) {
                // -2 marks a delete made from this dialog, so the success callback removes the row
                // from mReplyListAdapter at this position.
                showPop(position, did, view, -2, null);
            }

            @Override
            public void onUserInfoClick(String userId) {
                HomePageActivity.start(mContext, userId);
            }
        });
        //添加评论
        tvAddComment.setOnClickListener(view -> {
            mUid = SPUtils.getUid(mContext);
            if (TextUtils.isEmpty(mUid)) {
                goLogin();
            } else {
                //直接回复这一个数据，固定参数
                showCommentDialog(mDid, 0, commentUserListBean, false);
            }
        });
        replyDialog.setOnDismissListener(dialog -> {
            // Once the dialog is gone, replies go back to the main list, and a full refresh in
            // status 0 brings in the changes made inside the dialog.
            isReplyList = false;
            mPresenter.upDateInfo(mUid, mDid, PAGE_SIZE);
            loadingStatus = 0;

        });
        replyDialog.show();
        // Set after show(), so while the dialog is open every successful reply goes to its list.
        isReplyList = true;
    }

    /**
     * 使用pop显示对话框
     */
    private void showPop(int position, String did, View view, int replyPosition, MomentDetailBean.DataBean.CommentUserListBean commentBean) {
        // The popup holds one "删除" text view; tapping it asks the presenter to delete and closes
        // the popup.
        QMUIPopup mListPopup = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(mListPopup.generateLayoutParam(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1.0f);
        int padding = QMUIDisplayHelper.dp2px(mContext, 10);
        int paddingVer = QMUIDisplayHelper.dp2px(mContext, 5);
        textView.setPadding(padding, paddingVer, padding, paddingVer);
        textView.setText("删除");
        textView.setOnClickListener(v -> {
            // position, replyPosition and commentBean are passed through unchanged to
            // getDeleteCommentSuccess, which uses them to find the row to remove.
            mPresenter.getDeleteComment(did, position, replyPosition, commentBean);//获取对应的评论did,如果需要更新内容则获取到需要更新的数据
            mListPopup.dismiss();
        });
        mListPopup.setContentView(textView);
        mListPopup.show(view);
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(MomentDetailBean momentDetailBean) {
        //请求数据成功，显示获取到的评论列表数据显示出来
        switch (momentDetailBean.getCode()) {
            case 200:
                //成功
                List<MomentDetailBean.DataBean.CommentUserListBean> newData = momentDetailBean.getData().getCommentUserList();
                // Status 0, from the first load, a refresh or the reply dialog closing: replace
                // the header and the whole comment list.
                if (loadingStatus == 0) {
                    //下拉更新
                    mAdapter.setDetailInfo(momentDetailBean.getData());//顶部信息更新
                    if (newData.size() != 0) {
                        //记录最后一条数据的id,并进行下次请求
                        mLastId = newData.get(momentDetailBean.getData().getCommentUserList().size() - 1).getId();
                    } else {
                        // An empty page resets the cursor to "-1", which setCommentSuccess checks
                        // when a first comment is added.
                        mLastId = "-1";
                    }
                    mAdapter.updateData(newData);
                    mSrlRefreshLayout.finishRefresh(true);
                } else {
                    // Status 1: append a page. The cursor moves to this page's last id before
                    // duplicates are removed, so paging advances even if every new item is
                    // filtered out.
                    if (newData.size() != 0) {
                        //记录最后一条数据的id,并进行下次请求
                        mLastId = newData.get(momentDetailBean.getData().getCommentUserList().size() - 1).getId();
                        mAdapter.setDetailInfo(momentDetailBean.getData());//顶部信息更新
                        //本页已添加过的评论不再重复显示
                        for (MomentDetailBean.DataBean.CommentUserListBean shown : mAdapter.getList()) {
                            // Walking newData backwards keeps the indexes still to be checked
                            // valid after each remove.
                            for (int i = newData.size() - 1; i >= 0; i--) {
                                if (TextUtils.equals(newData.get(i).getId(), shown.getId())) {
                                    newData.remove(i);
                                }
                            }
                        }
                        mAdapter.appendData(newData);
                        mSrlRefreshLayout.finishLoadMore(true);
                    } else {
                        // An empty page switches the footer to its no-more-data state.
                        mSrlRefreshLayout.setNoMoreData(true);
                        mSrlRefreshLayout.finishLoadMore(true);
                    }
                }
                break;
            case 202:
                //错误
                showShortText("请求失败");
                // The response does not say which gesture started it, so both the refresh and the
                // load-more indicators are finished.
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
                break;
            case 401:
                //参数丢失
                showShortText("参数缺失");
                mSrlRefreshLayout.finishRefresh(true);
                mSrlRefreshLayout.finishLoadMore(true);
                break;
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {
        //请求数据失败，显示提示请求失败
        showShortText("详情请求网络数据失败" + e);
        LogUtil.i(TAG, "详情请求网络数据失败");
        // Finishing with false marks both the refresh and the load-more attempt as failed.
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void setCommentSuccess(MomentCommentBean momentCommentBean, int position, MomentDetailBean.DataBean.CommentUserListBean commentBean) {
        //评论信息意味回复成功，需要刷新本条
        switch (momentCommentBean.getCode()) {
            case 200:
                // isType "0" means the server stored a top-level comment; any other value is
                // handled as a reply.
                if (TextUtils.equals(momentCommentBean.getData().getIsType(), "0")) {
                    //说明添加的是评论
                    LogUtil.i("添加评论成功:" + momentCommentBean.getCode(), TAG);
                    //初始化一个上传的评论
                    MomentDetailBean.DataBean.CommentUserListBean mDataBean = new MomentDetailBean.DataBean.CommentUserListBean();
                    mDataBean.setId(momentCommentBean.getData().getId());
                    mDataBean.setFromUid(momentCommentBean.getData().getFormUid());
                    mDataBean.setFromUname(momentCommentBean.getData().getFormUname());
                    mDataBean.setFromAvatar(momentCommentBean.getData().getFormavatar());
                    mDataBean.setContents(momentCommentBean.getData().getContents());
                    mDataBean.setCtime(momentCommentBean.getData().getCtime());
                    mDataBean.setUniversityName(momentCommentBean.getData().getUniversityName());
                    mDataBean.setReplyto(new ArrayList<>());
                    //更新数据添加到最后一条
                    mAdapter.addDataBottom(mDataBean);
                    //列表为空时记录这条数据的id,并进行下次请求
                    if (TextUtils.equals(mLastId, "-1")) {
                        mLastId = mDataBean.getId();
                    }
                } else {
                    //添加的是回复的消息需要更新
                    MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean mReplyto = new MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean();
                    mReplyto.setId(momentCommentBean.getData().getId());
                    mReplyto.setFromUid(momentCommentBean.getData().getFormUid());//rid对应的评论人的uid
                    mReplyto.setContents(momentCommentBean.getData().getContents());
                    mReplyto.setFromUname(momentCommentBean.getData().getFormUname());
                    mReplyto.setFromUavatar(momentCommentBean.getData().getFormavatar());
                    mReplyto.setToUid(momentCommentBean.getData().getToUid());
                    mReplyto.setToUname(momentCommentBean.getData().getToUname());
                    mReplyto.setToAvatar(momentCommentBean.getData().getToAvatar());
                    //更新数据
                    commentBean.getReplyto().add(mReplyto);
                    //请求成功直接更新一条数据
                    if (isReplyList) {
                        mReplyListAdapter.addDataBottom(mReplyto);
                    } else {
                        mAdapter.updateDataOne(commentBean, position);
                    }
                }
                // Causes the RxBus event to be posted when the screen is left.
                isUpData = true;
                break;
            case 202:
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
            case 401:
                showShortText("参数缺失");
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
    public void getDeleteCommentSuccess(UniversalBean universalBean, int position, int replyPosition, MomentDetailBean.DataBean.CommentUserListBean commentBean) {
        switch (universalBean.getCode()) {
            case 200:
                // replyPosition says where the deleted item lives. -1 is a top-level comment in the main
                // list, -2 is a reply shown in the reply dialog, and any value from 0 up is the
                // index of a reply inside commentBean.
                if (replyPosition == -1) {
                    //删除一级评论
                    mAdapter.removeDataLast(position);
                } else if (replyPosition == -2) {
                    LogUtil.i(TAG, "删除数据成功" + position);
                    //在popup 中删除评论
                    mReplyListAdapter.removeDataLast(position);
                } else {
                    //删除二级评论
                    commentBean.getReplyto().remove(replyPosition);
                    mAdapter.updateDataOne(commentBean, position);
                }

                // Each of the three delete paths marks the data as changed.
                isUpData = true;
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

    @Override
    public void onSupportSuccess(MomentSupportInfoBean momentSupportInfoBean, MomentDetailBean.DataBean dataBean, int position) {
        //点赞的接口回调
        switch (momentSupportInfoBean.getCode()) {
            case 200:
                // The like list from the server replaces the local one; only each liker's nickname
                // is copied into a new FabulousListBean.
                List<MomentSupportInfoBean.DataBean.ResultBean> mResult = momentSupportInfoBean.getData().getResult();
                //用返回的点赞列表替换原有数据
                dataBean.getFabulousList().clear();
                for (int i = 0; i < mResult.size(); i++) {
                    MomentDetailBean.DataBean.FabulousListBean mBean = new MomentDetailBean.DataBean.FabulousListBean();
                    mBean.setNickname(momentSupportInfoBean.getData().getResult().get(i).getNickname());
                    dataBean.getFabulousList().add(mBean);
                }
                // The returned status sets whether the current user has liked the moment, which
                // picks the like icon's color.
                dataBean.setIsFabulous(momentSupportInfoBean.getData().getStatus());//更新赞的颜色
                mAdapter.setDetailInfo(dataBean);
                //更新顶部信息
                mAdapter.notifyItemChanged(0);
                isUpData = true;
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
    public void onSupportError(Throwable e) {
        showShortText("请求异常");
        // Logs the throwable with its message under this screen's tag after the toast.
        LogUtils.e(e, e.getMessage(), TAG);
    }
}
