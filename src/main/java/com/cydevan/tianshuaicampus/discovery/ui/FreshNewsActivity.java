/*
 * Shows one discovery article, identified by the "did" extra, above a paged list of its comments.
 * From here the user can comment, reply, vote on comments, follow commenters and collect the
 * article, and can edit or delete it when they wrote it. Clicks and dialogs call
 * FreshNewsPresenter, which answers through the FreshNewsViewImpl callbacks below; those callbacks
 * update the adapter, the refresh layout and the toolbar icons. Paging uses shared state: mLastId
 * is the cursor sent with load-more, and loadingStatus tells onRequestSuccess whether a page
 * replaces the list or extends it. mCommentType tells setCommentSuccess whether a response is a
 * new top-level comment or a reply, and init must keep its steps in order because it ends with the
 * first request.
 */
package com.cydevan.tianshuaicampus.discovery.ui;

import android.app.Activity;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.cydevan.easypopup.EasyPopup;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.discovery.adapter.FreshNewsAdapter;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsBean;
import com.cydevan.tianshuaicampus.discovery.entity.FreshNewsCommentExpandBean;
import com.cydevan.tianshuaicampus.discovery.entity.SupportAgainstBean;
import com.cydevan.tianshuaicampus.discovery.presenter.FreshNewsPresenter;
import com.cydevan.tianshuaicampus.discovery.richEditorConfig.KeyboardUtils;
import com.cydevan.tianshuaicampus.discovery.view.FreshNewsViewImpl;
import com.cydevan.tianshuaicampus.entity.FreshNewsCollectionBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.mine.ui.HomePageActivity;
import com.cydevan.tianshuaicampus.utils.KeyBoardUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.SPUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for FreshNewsPresenter: each request this activity starts is answered by one
 * of the success or error callbacks implemented here, and those callbacks apply the server data to
 * the screen.
 */
public class FreshNewsActivity extends BaseActivity implements FreshNewsViewImpl {

    private static final String TAG = "FreshNewsActivity";
    /**
     * Bound as a TextView, not an input: tapping it opens the comment dialog, the same as the
     * comment button.
     */
    @BindView(R.id.et_add_comment)
    TextView mEtAddComment;
    @BindView(R.id.ib_comment)
    ImageButton mIbComment;
    @BindView(R.id.ib_share)
    ImageButton mIbShare;
    @BindView(R.id.ib_collection)
    ImageButton mIbCollection;
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIbBack;
    @BindView(R.id.rv_fresh_news_comment)
    RecyclerView mRvComment;
    /**
     * Switched between its progress state and its content by showProgress and hideProgress.
     */
    @BindView(R.id.cel_empty_view)
    CustomEmptyLayout mCustomEmptyLayout;
    @BindView(R.id.ib_emoticon)
    ImageButton mIbEmoticon;
    @BindView(R.id.srl_refresh_layout_news)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    /**
     * Opens the edit/delete popup; onRequestSuccess shows it only when the current user wrote the
     * article.
     */
    @BindView(R.id.toolbar_image_btn)
    ImageButton mToolbarImageBtn;


    private FreshNewsPresenter mPresenter;
    /**
     * Current user's id, read in init; sent with every request and compared with the article's
     * author id.
     */
    private String mUid;
    /**
     * Article id from the intent; null when the caller passed none, which is why the popup actions
     * check it before use.
     */
    private String mDid;
    private FreshNewsAdapter mAdapter;
    /**
     * 0 for a top-level comment, 1 for a reply. It is set when a comment is sent and read when
     * setCommentSuccess arrives, so each response is handled according to the kind of comment sent
     * last.
     */
    private int mCommentType = 0;
    /**
     * Comments per page, used by the first request, by every refresh and by every load-more.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Paging cursor: the id of the last comment in the latest page. It is "-1" before any page and
     * after a refresh that returns none, and "0" once a load-more comes back empty.
     */
    private String mLastId = "-1";
    private BottomSheetDialog dialog;
    private String mType;
    /**
     * Cover and title come from startForResult when given; otherwise onRequestSuccess fills them
     * from the loaded article so the edit action can use them.
     */
    private String mCoverPath;
    private String mTitle;
    EasyPopup mToolbarMenuPopup;
    /**
     * 0 means the next response replaces the list (refresh), 1 means it is appended (load-more).
     * It starts at 0, so the first request from initPresenter takes the refresh path.
     */
    private int loadingStatus = 0;
    private List<FreshNewsBean.DataBean.CommentUserListBean> beans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fresh_news;
    }

    /**
     * The order matters. mAdapter must exist before initListener registers on it, and
     * initIntentExtras must read mDid before initPresenter sends the first request with it.
     * Listeners installed earlier read mPresenter and mDid only when clicked, so they see the
     * final values.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        mToolbarTvTitle.setText("新鲜事");
        mUid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initToolbarMenuEasyPopup();
        initIntentExtras();
        initListener();
        initPresenter();
    }

    private void initRecycleView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvComment.setLayoutManager(mLayoutManager);
        mRvComment.addItemDecoration(new RecycleViewDivider(mContext, 0, 0, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        mAdapter = new FreshNewsAdapter(mContext);
        mRvComment.setAdapter(mAdapter);
    }

    /**
     * Builds the toolbar popup once. Its delete and edit rows read mDid and mTitle at click time,
     * so initIntentExtras running later does not matter.
     */
    private void initToolbarMenuEasyPopup() {
        mToolbarMenuPopup = new EasyPopup(mContext)
                .setContentView(R.layout.menu_fresh_news_toolbar)
                .setAnimationStyle(R.style.PopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();
        View contentView = mToolbarMenuPopup.getContentView();
        TextView tvDelete = contentView.findViewById(R.id.action_delete_news);
        TextView tvEditor = contentView.findViewById(R.id.action_edit_news);
        // Delete only opens the confirmation in deleteData; the request is sent from that dialog.
        tvDelete.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mDid)) {
                deleteData(mDid);
            }
        });

        tvEditor.setOnClickListener(v -> {
            // mTitle comes from startForResult, or else from the loaded article (start() passes
            // only did); before the article has loaded, editing shows the missing-parameter message.
            if (!TextUtils.isEmpty(mDid) && !TextUtils.isEmpty(mTitle)) {
                DiscoveryAddTitleActivity.start(mContext, mTitle, mCoverPath, mDid);
            } else {
                showShortText("参数缺失");
            }
        });

    }

    /**
     * Support and against send "1" and "0" together with the tapped TextView, so that
     * setSupportSuccess can write the voter names into that same view.
     */
    private void initListener() {
        mAdapter.itemSetOnclick(new FreshNewsAdapter.OnItemClickListener() {
            @Override
            public void onSupportClick(String newsId, TextView textView) {
                mPresenter.setSupport(mUid, newsId, "1", textView);
            }

            @Override
            public void onAgainstClick(String newsId, TextView textView) {
                mPresenter.setSupport(mUid, newsId, "0", textView);
            }

            @Override
            public void onUserInfoClick(String toUid) {
                HomePageActivity.start(mContext, toUid);
            }

            @Override
            public void onFollowClick(String toUid) {
                mPresenter.setFollow(mUid, toUid);
            }

            @Override
            public void onWebViewLoading() {

            }

            @Override
            public void onReplyClick(String pid, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position) {
                // A childPosition of -1 marks a reply to the comment itself rather than to one of
                // its replies; showReplyDialog picks the reply target from it.
                showReplyDialog(pid, commentUserListBean, position, -1);
            }

            @Override
            public void onReplyReplyClick(String pid, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position, int childPosition) {
                showReplyDialog(pid, commentUserListBean, position, childPosition);
            }
        });
        mEtAddComment.setOnClickListener(v -> showCommentDialog());
        mToolbarIbBack.setOnClickListener(v -> finish());
        mIbComment.setOnClickListener(v -> showCommentDialog());
        mIbShare.setOnClickListener(v -> showShortText("分享"));
        // The collection icon is not changed here; setCollectionSuccess redraws it from the status
        // the server returns.
        mIbCollection.setOnClickListener(v -> mPresenter.setCollection(mUid, "2", mDid));
        mToolbarImageBtn.setOnClickListener(v -> {
            int width = v.getLayoutParams().width;
            // shift the popup left by half the button width
            mToolbarMenuPopup.showAtAnchorView(v, 2, 4, -width / 2, 0);
        });
    }

    /**
     * updateData fetches the article and its first page of comments. loadingStatus is still 0 at
     * this point, so onRequestSuccess handles the result as a refresh.
     */
    private void initPresenter() {
        mPresenter = new FreshNewsPresenter(this);
        mPresenter.updateData(mUid, mDid, PAGE_SIZE);
    }

    private void initRefreshLayout() {
        // Refresh fetches the first page again and replaces the list; load-more sends mLastId to
        // get the page after the last comment shown.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getFreshNewsInfo(mUid, mDid, mLastId, PAGE_SIZE);
                // The flag is read only when the response reaches onRequestSuccess, where it
                // selects the append branch.
                loadingStatus = 1;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.updateData(mUid, mDid, PAGE_SIZE);
                loadingStatus = 0;
            }
        });
    }

    /**
     * Passes only the article id, so type, cover and title are null. The edit action then waits
     * for the loaded article, and the result set on deletion goes to no caller.
     */
    public static void start(Context context, String did) {
        Intent intent = new Intent(context, FreshNewsActivity.class);
        intent.putExtra("did", did);
        context.startActivity(intent);
    }

    /**
     * The caller's onActivityResult receives result code 7 when the article is deleted here.
     */
    public static void startForResult(Activity activity, int requestCode, String did, String bg_type, String cover_path, String title) {
        Intent intent = new Intent(activity, FreshNewsActivity.class);
        intent.putExtra("did", did);
        intent.putExtra("type", bg_type);
        intent.putExtra("imgPath", cover_path);
        intent.putExtra("title", title);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Missing extras come back as null; the popup actions and onRequestSuccess test them with
     * TextUtils.isEmpty.
     */
    private void initIntentExtras() {
        Intent intent = getIntent();
        mDid = intent.getStringExtra("did");
        mType = intent.getStringExtra("type");
        mCoverPath = intent.getStringExtra("imgPath");
        mTitle = intent.getStringExtra("title");
    }

    /**
     * Only the confirm action sends the delete request; onDeleteSuccess then closes the screen.
     */
    private void deleteData(String did) {
        new QMUIDialog.MessageDialogBuilder(mContext)
                .setTitle("提示")
                .setMessage("确定要删除吗？")
                .addAction("取消", (dialog, index) -> {
                    dialog.dismiss();
                })
                .addAction("确定", (dialog, index) -> {
                    mPresenter.deleteDate(did);
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Only codes 200 and 401 are handled. Any other code falls through the switch and changes
     * nothing.
     */
    @Override
    public void onRequestSuccess(FreshNewsBean freshNewsBean) {
        switch (freshNewsBean.getCode()) {
            case 200:
                // An isCollection of "1" shows the filled yellow icon; any other value, including
                // null, shows the gray outline.
                if (TextUtils.equals(freshNewsBean.getData().getIsCollection(), "1")) {  //是否收藏
                    mIbCollection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collection_yellow));
                } else {
                    mIbCollection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collection_gray_line));
                }
                // Holds only the latest page.
                beans = freshNewsBean.getData().getCommentUserList();
                // Example: a refreshed page whose last comment has id "57" sets mLastId to "57",
                // and the next load-more asks from there. An empty page resets the cursor to "-1".
                if (loadingStatus == 0) {  //刷新数据
                    if (beans.size() != 0) {
                        mLastId = freshNewsBean.getData().getCommentUserList().get(beans.size() - 1).getId();
                    } else {
                        mLastId = "-1";
                    }
                    mAdapter.setNewsInfo(freshNewsBean.getData());
                    mAdapter.updateData(beans);
                    mSmartRefreshLayout.finishRefresh(true);
                } else {  //加载更多数据
                    // An empty load-more page sets the cursor to "0" and marks no more data, so
                    // the footer stops offering to load further pages.
                    if (beans.size() != 0) {
                        mLastId = freshNewsBean.getData().getCommentUserList().get(beans.size() - 1).getId();
                    } else {
                        mLastId = "0";
                        mSmartRefreshLayout.setNoMoreData(true);
                        mSmartRefreshLayout.finishLoadMore(true);
                    }
                    mAdapter.setNewsInfo(freshNewsBean.getData());
                    mAdapter.appendData(beans);
                    mSmartRefreshLayout.finishLoadMore(true);
                }

                // Without the title and cover from startForResult, 编辑 uses the loaded article's.
                if (TextUtils.isEmpty(mTitle)) {
                    mTitle = freshNewsBean.getData().getTitle();
                    mCoverPath = freshNewsBean.getData().getCover();
                }
                // The edit/delete menu button appears only when the current user's id equals the
                // article author's id.
                if (TextUtils.equals(mUid, freshNewsBean.getData().getUserId())) {
                    mToolbarImageBtn.setVisibility(View.VISIBLE);
                    mToolbarImageBtn.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_plus_sign_black));
                } else {
                    mToolbarImageBtn.setVisibility(View.GONE);
                }
                break;
            // A 401 response ends a pending refresh or load-more with failure.
            case 401:
                showShortText("参数缺失");
                mSmartRefreshLayout.finishRefresh(false);
                mSmartRefreshLayout.finishLoadMore(false);
                break;
        }
    }

    /**
     * Both finish calls run because a failure can come from either a pending refresh or a pending
     * load-more.
     */
    @Override
    public void onRequestFailed(Throwable e) {
        showShortText("请求异常");
        mSmartRefreshLayout.finishRefresh(false);
        mSmartRefreshLayout.finishLoadMore(false);
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Builds a new bottom sheet on every call and stores it in dialog. pid is passed through from
     * the adapter, and pid_path is the id of the comment being answered. With childPosition -1 the
     * reply targets the comment's author; otherwise it targets the author of the reply at that
     * index in getReplyto().
     */
    private void showReplyDialog(String pid, FreshNewsBean.DataBean.CommentUserListBean commentUserListBean, int position, int childPosition) {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        String pid_path = commentUserListBean.getId();
        String replied_uname;
        String replied_uid;
        if (childPosition == -1) {
            replied_uname = commentUserListBean.getFromUname();
            replied_uid = commentUserListBean.getFromUid();
        } else {
            replied_uname = commentUserListBean.getReplyto().get(childPosition).getFormUname();
            replied_uid = commentUserListBean.getReplyto().get(childPosition).getFormUid();
        }
        // Example hint: "回复 X 的评论:", where X is the name picked above.
        commentText.setHint("回复 " + replied_uname + " " + "的评论:");
        dialog.setContentView(commentView);
        // Text that is empty after trimming is rejected with a toast. Otherwise the sheet is
        // dismissed before the request is sent.
        bt_comment.setOnClickListener(v -> {
            String comment = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(comment)) {
                dialog.dismiss();
                // The fourth argument is "1" here and "0" for a top-level comment, matching the
                // mCommentType set next.
                // The comment's place now: comments added on top or loaded since the row was bound move it.
                mPresenter.setCommentInfo(replied_uid, pid, comment, "1", pid_path, mUid,
                        mAdapter.getList().indexOf(commentUserListBean) + 1);
                mCommentType = 1;

                KeyBoardUtils.closeKeybord(commentText, mContext);
                KeyboardUtils.hideSoftInput(this);

            } else {
                showShortText("回复内容不能为空");
            }

        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Purely visual: the button is gray at two characters or fewer and blue above
                // that. Sending only requires non-blank text, so "ab" shows gray but can still be
                // sent.
                if (TextUtils.isEmpty(s) || s.length() <= 2) {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                } else {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.show();
        KeyBoardUtils.openKeybord(commentText, mContext);
        Window window = dialog.getWindow();
        // Clears the flags that stop the dialog window from taking focus and the soft keyboard, so
        // its EditText can receive input; ADJUST_RESIZE lets the window shrink above the keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Top-level comment sheet. BottomSheetBehavior.from must follow setContentView, because only
     * then is the inflated view's parent the sheet container.
     */
    private void showCommentDialog() {
        dialog = new BottomSheetDialog(this);
        View commentView = LayoutInflater.from(this).inflate(R.layout.comment_dialog_layout, null);
        final EditText commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        final Button bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        dialog.setContentView(commentView);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) commentView.getParent());
        // Measures with unspecified size in both directions so the peek height equals the view's
        // natural height and the whole input row shows when the sheet is collapsed.
        commentView.measure(0, 0);
        mDialogBehavior.setPeekHeight(commentView.getMeasuredHeight());
        bt_comment.setOnClickListener(v -> {

            String pcomment = commentText.getText().toString().trim();
            if (!TextUtils.isEmpty(pcomment)) {
                // The comment targets the article (mDid). Position 0 is unused, because
                // setCommentSuccess reads position only for replies.
                mPresenter.setCommentInfo("0", mDid, pcomment, "0", "0", mUid, 0);
                mCommentType = 0;
                KeyBoardUtils.closeKeybord(commentText, mContext);
                dialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });

        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s) || s.length() <= 2) {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                } else {
                    bt_comment.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Hides the keyboard however the sheet closes (send, back or outside tap); the reply sheet
        // registers no such listener.
        dialog.setOnDismissListener(dialog1 -> hideKeyboard());
        dialog.show();
        KeyBoardUtils.openKeybord(commentText, mContext);
        Window window = dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * peekDecorView returns null when the window has no decor view yet; in that case nothing is
     * hidden.
     */
    private void hideKeyboard() {
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(v.getWindowToken(), 0);
            LogUtil.i(TAG, "关闭软键盘成功");
        }
    }

    /**
     * position is the value given to setCommentInfo: 0 for top-level comments, and for replies the
     * adapter position of the answered comment.
     */
    @Override
    public void setCommentSuccess(FreshNewsCommentExpandBean freshNewsCommentExpandBean, int position) {
        switch (freshNewsCommentExpandBean.getCode()) {
            case 200:
                if (mCommentType == 0) {  //直接回复
                    LogUtil.i("添加评论成功", TAG);
                    // Builds the new row from the response. ctime must be a decimal string,
                    // because Long.parseLong throws NumberFormatException on anything else.
                    FreshNewsBean.DataBean.CommentUserListBean replyBean = new FreshNewsBean.DataBean.CommentUserListBean();
                    replyBean.setFromUid(freshNewsCommentExpandBean.getData().getFromUid());
                    replyBean.setFromUname(freshNewsCommentExpandBean.getData().getFormUname());
                    replyBean.setContents(freshNewsCommentExpandBean.getData().getContents());
                    replyBean.setCtime(Long.parseLong(freshNewsCommentExpandBean.getData().getCtime()));
                    replyBean.setUniversityName(freshNewsCommentExpandBean.getData().getUniversityName());
                    replyBean.setAvatar(freshNewsCommentExpandBean.getData().getAvatar());
                    // Uses the response pid as the row id, so replies to this new comment send it
                    // as pid_path.
                    replyBean.setId(freshNewsCommentExpandBean.getData().getPid());
                    // An empty reply list lets later replies to this comment be appended locally
                    // without a null check.
                    replyBean.setReplyto(new ArrayList<>());
                    mAdapter.addDataHead(replyBean);
                    showShortText("评论成功");
                } else if (mCommentType == 1) {  //回复评论
                    // Builds the reply locally from the response and attaches it to the answered
                    // comment without reloading the list.
                    FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean childBeans = new FreshNewsBean.DataBean.CommentUserListBean.ReplytoBean();
                    childBeans.setFormUname(freshNewsCommentExpandBean.getData().getFormUname());
                    childBeans.setToUname(freshNewsCommentExpandBean.getData().getToUname());
                    childBeans.setContents(freshNewsCommentExpandBean.getData().getContents());
                    childBeans.setFormUid(freshNewsCommentExpandBean.getData().getFromUid());
                    List<FreshNewsBean.DataBean.CommentUserListBean> comments = mAdapter.getList();
                    LogUtil.i("position=" + position + "  " + comments.size() + "   end", TAG);
                    // When the comment is no longer listed the reply is only logged.
                    if (position < 1) {
                        LogUtil.i("数据全是空", TAG);
                    } else {
                        // Adapter position is one greater than the index in the adapter's list
                        // (all loaded pages and the comments added on top).
                        comments.get(position - 1).getReplyto().add(childBeans);
                        // Replaces the row in the adapter and redraws it so the new reply becomes
                        // visible.
                        mAdapter.updateDataOne(comments.get(position - 1), position);
                        mAdapter.notifyItemChanged(position);
                    }
                }
                break;
            // A 401 is only logged; 202 is also shown to the user as a toast.
            case 401:
                LogUtil.i("参数缺失", TAG);
                break;
            case 202:
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
        }
    }

    @Override
    public void setCommentError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void setFollowSuccess(FollowedBean followedBean) {
        switch (followedBean.getCode()) {
            // Success only logs; nothing on screen changes after following.
            case 200:
                LogUtil.i("关注成功", TAG);
                break;
            case 401:
                showShortText("参数缺失");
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
    public void setSupportSuccess(SupportAgainstBean supportAgainstBean, TextView textView) {
        switch (supportAgainstBean.getCode()) {
            case 200:
                // On success the voter names are written into the TextView passed in with the
                // request.
                setSupportPeople(supportAgainstBean, textView);
                LogUtil.i("点赞反对操作成功", TAG);
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("操作失败");
                break;
        }
    }

    @Override
    public void setSupportError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void setCollectionSuccess(FreshNewsCollectionBean freshNewsCollectionBean) {
        switch (freshNewsCollectionBean.getCode()) {
            case 200:
                LogUtil.i("收藏操作成功", TAG);
                // The icon follows the status the server returns: "1" shows yellow, anything else
                // gray.
                if (TextUtils.equals(freshNewsCollectionBean.getData().getStatus(), "1")) {
                    mIbCollection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collection_yellow));
                } else {
                    mIbCollection.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collection_gray_line));
                }
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("操作失败");
                break;
        }
    }

    @Override
    public void setCollectionError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onDeleteSuccess(UniversalBean universalBean) {
        switch (universalBean.getCode()) {
            case 200:
                showShortText("删除成功");
                // Result code 7 with an empty intent reaches the caller only when the screen was
                // opened with startForResult.
                setResult(7, new Intent());
                finish();
                break;
            case 401:
                showShortText("参数缺失");
                break;
            case 202:
                showShortText("删除失败");
                break;
            default:
                // Example: code 500 shows "请求失败500".
                showShortText("请求失败" + universalBean.getCode());
                break;
        }
    }

    @Override
    public void onDeleteError(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Progress and content states are both drawn by mCustomEmptyLayout, which is switched by these
     * two callbacks.
     */
    @Override
    public void showProgress() {
        mCustomEmptyLayout.setInProgress();
    }

    @Override
    public void hideProgress() {
        mCustomEmptyLayout.setChildrenVisible();
    }

    /**
     * Fills the support line from getResult(). Example: voters A and B give "A、B觉得很赞", and seven
     * voters give "A、B、C、D等7人觉得很赞". An empty result hides the view.
     */
    private void setSupportPeople(SupportAgainstBean supportAgainstBean, TextView textView) {
        textView.setVisibility(View.VISIBLE);
        int size = supportAgainstBean.getData().getResult().size();
        if (size == 0) {
            textView.setVisibility(View.GONE);
        } else if (size < 5) {
            String nickName = "";
            for (int i = 0; i < size; i++) {
                nickName = MessageFormat.format("{0}{1}、", nickName, supportAgainstBean.getData().getResult().get(i).getNickname());
            }
            // Each name is followed by "、", so the final separator is cut off before the suffix is
            // added.
            textView.setText(MessageFormat.format("{0}觉得很赞", nickName.substring(0, nickName.length() - 1)));
        } else {
            String nickName = "";
            // At five or more voters only the first four names are listed, followed by the total
            // count.
            for (int i = 0; i < 4; i++) {
                nickName = MessageFormat.format("{0}{1}、", nickName, supportAgainstBean.getData().getResult().get(i).getNickname());
            }
            textView.setText(MessageFormat.format("{0}等{1}人觉得很赞", nickName.substring(0, nickName.length() - 1), size));
        }
    }

}
