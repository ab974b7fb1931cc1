/*
 * Runs the public moments feed: a fragment that loads pages of moments through
 * MomentCommonPresenter into a RecyclerView inside a pull-to-refresh layout, and serves as that
 * presenter's view by receiving the results of feed, like, comment, follow and delete requests.
 * Clicks on list items come back from MomentListCommonAdapter and lead to a login prompt, a
 * bottom-sheet comment editor, a menu or popup, or a direct presenter call. Most presenter
 * callbacks edit the moment bean they were handed and then call the adapter's updateData at the
 * same position, so only that row redraws. The fields mUid, mCurrentPage and mLastId carry the
 * paging and login state between the refresh layout, the RxBus events and the result from the
 * detail screen. init builds the adapter before it attaches the listeners and creates the
 * presenter before it subscribes to events, and both orders are needed because later steps call
 * into earlier ones.
 */
package com.cydevan.tianshuaicampus.moments.ui;

import android.content.Context;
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
 * 朋友圈 广场
 */

public class MomentAllFragment extends BaseFragment implements MomentCommonViewImpl {

    private static final String TAG = "MomentAllFragment";
    @BindView(R.id.rv_moment_all_list_view)
    RecyclerView mRvMomentAllListView;
    @BindView(R.id.srl_refresh_layout)
    SmartRefreshLayout mSrlRefreshLayout;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;


    /**
     * The comment sheet that is currently or was last opened; each call to showCommentDialog
     * replaces it with a new sheet.
     */
    private BottomSheetDialog dialog;

    private MomentCommonPresenter mPresenter;
    private MomentListCommonAdapter mAdapter;

    /**
     * Callers check it with TextUtils.isEmpty to decide whether login is needed. It is re-read
     * from SPUtils or UserConfig right before most actions, so a login or logout elsewhere takes
     * effect on the next click.
     */
    private String mUid;// 各种接口都需要uid，一开始赋值给她，一旦登录成功，就给mUid重新赋值就ok了

    public static final int PAGE_SIZE = 15;// 每页请求数据的个数
    /**
     * Changed only in onRequestSuccess when the server returns code 200. For example, once page 1
     * has loaded, load-more asks for page 2, and mCurrentPage becomes 2 only if that answer
     * succeeds; a failed request leaves it at 1, so the next load-more asks for page 2 again.
     */
    public int mCurrentPage = 1;// 当前页码，默认是第一页
    public static final String REQUEST_TYPE = "0";// 广场请求类型是0
    /**
     * During load-more it is set to the id of the adapter's last item, so the server receives both
     * this cursor and the page number.
     */
    private String mLastId = "-1";// 请求第一页时传-1，刷新也传-1
    /**
     * Records that Glide requests were paused by a drag or fling, so that resumeRequests runs only
     * after a matching pause.
     */
    private boolean sIsScrolling;

    /**
     * Puts the given text into the fragment arguments under the key "title" before the system
     * attaches the fragment.
     */
    public static MomentAllFragment newInstance(String text) {
        MomentAllFragment momentAllFragment = new MomentAllFragment();
        Bundle args = new Bundle();
        args.putString("title", text);
        momentAllFragment.setArguments(args);
        return momentAllFragment;
    }

    /**
     * 初始化Rxbus
     */
    private void initRxBus() {
        // Subscribes this fragment to CommonEvent on the app-wide bus and keys the subscription to
        // this instance. Each event reloads the feed through the presenter's updateData rather
        // than through getMomentInfo.
        RxBus rxBus = RxBus.getInstanceBus();
        rxBus.addSubscription(this, rxBus.doSubscribe(CommonEvent.class, event -> {
            int type = event.getType();
            String data = event.getData();
            // Re-read for every event so that a login or logout event reloads the feed with the
            // new identity.
            mUid = UserConfig.getUid(mContext);
            switch (type) {
                case 1:// 添加动态
                    // A new moment reloads at the current page number, which keeps the pages
                    // already loaded, whereas login and logout below start again from page 1.
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, mCurrentPage);
                    LogUtils.i(data, "rxBus");
                    break;
                case 6:// 登录成功
                    LogUtils.d("update moments with login status", "rxBus");
                    // After a login or logout the whole feed may look different, for example in
                    // follow and like flags, so paging restarts at 1.
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                    break;
                case 7:// 注销登录
                    LogUtils.d("update moments with logout status", "rxBus");
                    mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, 1);
                    break;
                default:
                    LogUtils.e("未找到相关消息类型", "rxBus");
                    break;
            }
        }, throwable -> {
            // An error in the stream is only logged; the switch above is not run for it.
            LogUtils.e(throwable.getMessage(), TAG);
        }));

    }

    /**
     * 初始化点击监听
     */
    private void initListener() {
        // Connects every item-level callback of the adapter to this fragment. mAdapter must
        // already exist, which is why init calls initRecycleView first.
        mAdapter.itemSetOnclick(new MomentListCommonAdapter.OnItemButtonClickListener() {
            /**
             * 点赞按钮点击回调
             * @param moments
             * @param position
             * @param supportInfoTv
             * @param supportIb
             */
            @Override
            public void onSupportClick(MomentInfoBean.DataBean.ResultBean moments, int position, TextView supportInfoTv, ImageButton supportIb) {
                // A like needs a user id. With none stored, the user is offered the login screen
                // and no request is sent; otherwise the presenter receives the views it will
                // update in getSupportSuccess.
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    toLogin();
                } else {
                    LogUtil.i(TAG, "点赞了");
                    mPresenter.getSupportClick(mUid, moments.getId(), supportInfoTv, supportIb, moments, position);
                }
            }

            /**
             * 编辑图标点击回调
             * @param position 当前条目位置
             * @param moment 当前条目对象
             */
            @Override
            public void onEditInfoClick(int position, MomentInfoBean.DataBean.ResultBean moment) {
                // No login check happens here, because showMenuDialog gates only the follow action
                // on login; delete appears only for the owner and report needs no id.
                mUid = SPUtils.getUid(mContext);
                showMenuDialog(moment, position);

            }

            /**
             * 回复按钮点击回调
             * @param mTvId 转化为了String
             * @param position //当前条目位置
             * @param moment //当前条目对象
             */
            @Override
            public void onReplyClick(String mTvId, int position, LinearLayout llCommentArea, MomentInfoBean.DataBean.ResultBean moment) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    toLogin();
                } else {
                    showCommentDialog(mTvId, position, llCommentArea, moment, true, 0);
                }

            }

            /**
             * 回复回复按钮点击回调
             * @param mTvId
             * @param moment
             * @param position
             * @param thisPosition
             */
            @Override
            public void onReplyReplyClick(String mTvId, MomentInfoBean.DataBean.ResultBean moment, int position, int thisPosition, LinearLayout llCommentArea) {
                mUid = SPUtils.getUid(mContext);
                if (TextUtils.isEmpty(mUid)) {
                    toLogin();
                } else {
                    showCommentDialog(mTvId, position, llCommentArea, moment, false, thisPosition);
                }
            }

            /**
             * 头像和昵称点击回调
             * @param fromUid
             */
            @Override
            public void onUserInfoClick(String fromUid) {
                HomePageActivity.start(mContext, fromUid);
            }

            /**
             * MomentInfoBean条目的点击回调
             * @param id
             * @param dis
             * @param position
             */
            @Override
            public void onItemSelected(String id, double dis, int position) {
                // Request code 8 must match the check in onActivityResult, which reloads the feed
                // when the detail screen returns with result 9.
                MomentDetailActivity.startForResult(getActivity(), 8, id, dis, position);
            }

            /**
             * 点击删除评论/回复区域 上面的删除按钮，弹出PopMenu框的回调
             * @param llCommentList 整个评论/回复区域
             * @param commentId 评论id
             * @param position 外层条目下标
             * @param thisView 被点击的评论view
             * @param thisIndex 评论下标 commentIndex
             * @param moments 外层条目MomentInfoBean.DataBean.ResultBean 对象
             */
            @Override
            public void onCommentDeleteClick(LinearLayout llCommentList, String commentId, int position, View thisView, int thisIndex, MomentInfoBean.DataBean.ResultBean moments) {
                // The comment view, its index and the whole comment area are passed through so
                // that getDeleteCommentSuccess can remove the matching view and list entry later.
                showPop(position, commentId, thisView, thisIndex, moments, llCommentList);
            }
        });
    }

    /**
     * 初始化rv
     */
    private void initRecycleView() {
        // A vertical list with a gray divider of size 30 between items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvMomentAllListView.setLayoutManager(layoutManager);
        mRvMomentAllListView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 30, ContextCompat.getColor(mContext, R.color.grayBottomF3)));
        // 刷新的时候防止闪烁
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mRvMomentAllListView.getItemAnimator();
        // The cast result may be null when no item animator is set, so the guard avoids a crash.
        // Turning off change animations stops rows from flashing when updateData refreshes them in
        // place.
        if (itemAnimator != null) {
            itemAnimator.setSupportsChangeAnimations(false);
        }
        // Shows a placeholder image and message when the list has no items.
        mAdapter = new MomentListCommonAdapter(mContext);
        mAdapter.setEmptyLayoutBackgroundId(R.drawable.ic_order_empty);
        mAdapter.setEmptyLayoutMessage("小率会努力给你最好的内容");
        mRvMomentAllListView.setAdapter(mAdapter);
        // recyclerview 滑动时暂停 glide 加载图片，停止后恢复
        mRvMomentAllListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag or a fling both count as scrolling and pause image loading; only the
                // return to idle resumes it.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        sIsScrolling = true;
                        Glide.with(MomentAllFragment.this).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Resumes only if a pause happened, so an idle event with no scroll before
                        // it does not send a needless resume.
                        if (sIsScrolling) {
                            Glide.with(MomentAllFragment.this).resumeRequests();
                        }
                        sIsScrolling = false;
                        break;
                    default:
                        break;

                }
            }


        });
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout() {
        // Pull-down reloads from the first page; pull-up asks for the page after mCurrentPage.
        mSrlRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                // With no items loaded there is no last id to page from, so load-more ends at once
                // with no more data.
                if (mAdapter.getList().isEmpty()) {
                    mSrlRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mLastId = mAdapter.getLastItem().getId();// 获取最后一个条目id,不为空
                    // Asks for mCurrentPage + 1 without changing mCurrentPage; onRequestSuccess
                    // stores the new page number only if the server answers with code 200.
                    mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId, PAGE_SIZE, mCurrentPage + 1);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mUid = UserConfig.getUid(mContext);
                // Resetting the cursor to -1 makes the request behave like the first load.
                mLastId = "-1";// 更新重置为-1
                mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId, PAGE_SIZE, 1);
            }
        });
    }

    /**
     * 初始化presenter
     */
    private void initPresenter() {
        mPresenter = new MomentCommonPresenter(this);
        // The first load uses the default values, page 1 and cursor -1.
        mPresenter.getMomentInfo(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, mLastId, PAGE_SIZE, mCurrentPage);
    }

    @Override
    protected void init(View view) {
        // The id is read before any request is made. The adapter is built before listeners are
        // attached, and the presenter is created before RxBus events can call it.
        mUid = SPUtils.getUid(mContext);
        initRecycleView();
        initRefreshLayout();
        initListener();
        initPresenter();
        initRxBus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_all;
    }

    /**
     * 点击回复按钮或者edittext弹出评论对话框
     *
     * @param mTvId
     * @param position
     * @param commentArea
     */
    private void showCommentDialog(String mTvId, int position, LinearLayout commentArea, MomentInfoBean.DataBean.ResultBean moment, boolean isReplyToMoment, int thisPosition) {
        // Builds a new bottom sheet on each call. When isReplyToMoment is true the comment goes to
        // the moment itself; otherwise it answers the entry at thisPosition in the moment's
        // comment list.
        dialog = new BottomSheetDialog(mContext);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去除边角白色区域
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        EditText editText = contentView.findViewById(R.id.dialog_comment_et);
        Button send = contentView.findViewById(R.id.dialog_comment_bt);
        if (!isReplyToMoment) {
            // The hint names the author of the comment being answered, so thisPosition must be a
            // valid index into getCommentUserList.
            editText.setHint("回复 " + moment.getCommentUserList().get(thisPosition).getFromUname() + " 的评论:");
        }
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Measuring with unspecified sizes gives the content's natural height, and using that as
        // the peek height shows the whole input row without any dragging.
        contentView.measure(0, 0);
        behavior.setPeekHeight(contentView.getMeasuredHeight());
        send.setOnClickListener((v) -> {
            // Login is checked again at the moment of sending, because the sheet can stay open
            // while the login state changes.
            if (TextUtils.isEmpty(UserConfig.getUid(mContext))) {
                toLogin();
                return;
            }
            String trim = editText.getText().toString().trim();
            // Blank or whitespace-only input is rejected with a toast, and the sheet stays open.
            if (!TextUtils.isEmpty(trim)) {
                if (isReplyToMoment) {
                    try {
                        // Comments and replies are sent URL-encoded as UTF-8. UTF-8 is always
                        // supported in Java, so the catch exists only because the exception is
                        // checked.
                        String contents = URLEncoder.encode(trim, "UTF-8");
                        // A top-level comment sends "0" as the target user, "0" as the type and
                        // "0" as the parent comment id.
                        mPresenter.setCommentClick(mUid, "0", mTvId, contents, "0", "0", position, commentArea, moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A reply instead sends the answered comment's author id, type "1" and that
                    // comment's id. setCommentSuccess tests the same type "1" to fill in the reply
                    // target.
                    String passUid = moment.getCommentUserList().get(thisPosition).getFromUid();
                    String commentId = moment.getCommentUserList().get(thisPosition).getId();
                    try {
                        mPresenter.setCommentClick(mUid, passUid, mTvId, URLEncoder.encode(trim, "UTF-8"), "1", commentId, position, commentArea, moment);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // The keyboard is closed before the sheet is dismissed; the dismiss listener below
                // also hides it, which covers closing by a tap outside the sheet.
                KeyBoardUtils.closeKeybord(editText, mContext);
                dialog.dismiss();
            } else {
                showShortText("评论内容不能为空");
            }
        });
        // Runs on every kind of dismissal, whether by send, by a tap outside or by the back key.
        dialog.setOnDismissListener((dialog) -> {
            hideKeyboard();
        });
    /*
     * EditText添加内容监听
     */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the button as blue when the field has any text and gray when it is empty.
                // For example, "  " turns it blue, but send trims that to empty and shows the
                // empty-content toast.
                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                    send.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_blue_round_coners_2));
                } else {
                    send.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_btn_gray_round_corners_2));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The sheet's container view and window are set up by show, so the transparent background
        // and the keyboard setup come after this call.
        dialog.show();
        //设置dialog转换的背景颜色为透明
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        KeyBoardUtils.openKeybord(editText, mContext);
        // Clearing these flags lets the sheet's window take focus and talk to the input method, so
        // the EditText can receive the keyboard that openKeybord requested.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // ADJUST_RESIZE shrinks the window while the keyboard is up, so the sheet sits above the
        // keyboard instead of being covered by it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * 隐藏键盘
     *
     */
    private void hideKeyboard() {
        // peekDecorView returns null if the activity's decor view has not been created, and in
        // that case there is no window token to hide the keyboard from.
        final View v = getActivity().getWindow().peekDecorView();
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            LogUtil.i(TAG, "关闭软键盘成功");
        }
    }

    /**
     * 去登录
     */
    private void toLogin() {
        // A confirm dialog: "确定" opens LoginActivity and "取消" only closes the dialog. Callers
        // return without making their request either way.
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
     * 展示菜单框
     *
     * @param moment
     * @param position
     */
    private void showMenuDialog(MomentInfoBean.DataBean.ResultBean moment, int position) {
        // 此条目的用户id
        String userId = moment.getUserId();
        // 动态id
        String momentId = moment.getId();
        // 此条目有没有被关注
        String isFollow = moment.getIsFollow();
        // The author of the moment gets only a delete option, and everyone else gets follow or
        // unfollow plus report. When both mUid and userId are null the comparison is also true.
        if (TextUtils.equals(userId, mUid)) {
            String[] items = new String[]{"删除此条"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, which) -> {
                        switch (which) {
                            case 0: deleteData(momentId, position);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    })
                    .show();
        } else {
            // The first label follows the current isFollow flag, "1" meaning followed.
            // setFollowSuccess changes that flag, so the next menu shows the opposite label.
            String[] items = new String[]{TextUtils.equals(isFollow, "1") ? "取消关注" : "关注", "举报"};
            new QMUIDialog.MenuDialogBuilder(mContext)
                    .addItems(items, (dialog, which) -> {
                        switch (which) {
                            case 0: // 关注/取消关注
                                // Following requires login; the return inside the lambda skips the
                                // dismiss below, so the menu stays open behind the login dialog.
                                if (TextUtils.isEmpty(mUid)) {
                                    toLogin();
                                    return;
                                }
                                mPresenter.setFollowClick(mUid, userId, position, moment);
                                break;
                            case 1: // 举报此条
                                showShortText("进入举报页面");
                                // Reporting opens the report screen with the moment id and does
                                // not require login at this point.
                                ReportActivity.start(mContext, momentId);
                                break;
                            default:
                                break;
                        }
                        dialog.dismiss();
                    })
                    .show();
        }
    }

    @Override
    public void showProgress() {
        // Shows the loading state in the empty layout while the presenter fetches data.
        mEmptyLayout.setInProgress();
    }

    @Override
    public void onRequestSuccess(MomentInfoBean bean, int currentPage) {
        // Code 200 hands the page of results, its page number, PAGE_SIZE and both layouts to the
        // adapter. Unlike the other branches, this method does not finish refresh or load-more
        // itself on that path.
        int code = bean.getCode();
        switch (code) {
            case 200:
                List<MomentInfoBean.DataBean.ResultBean> result = bean.getData().getResult();
                mAdapter.appendDataWithCurrentPage(result, currentPage, PAGE_SIZE, mSrlRefreshLayout, mEmptyLayout);
                // Set only after a successful answer, which keeps the next load-more asking for
                // the page after the last one that loaded.
                mCurrentPage = currentPage;
                break;
            // On failure both the refresh and the load-more states are ended as failed, so the
            // spinner stops whichever gesture started the request.
            case 401:
                showShortText("参数缺失");
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(false);
                    mSrlRefreshLayout.finishLoadMore(false);
                }
                break;
            default:
                showShortText("未知错误");
                if (mSrlRefreshLayout != null) {
                    mSrlRefreshLayout.finishRefresh(false);
                    mSrlRefreshLayout.finishLoadMore(false);
                }
        }

    }

    @Override
    public void onRequestFailed(Throwable e) {
        // A network or parse failure ends both refresh and load-more as failed and leaves
        // mCurrentPage unchanged, so a retry asks for the same page.
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
        mSrlRefreshLayout.finishRefresh(false);
        mSrlRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void getTidSuccess(ThemeGetIdBean bean) {
        // Code 200 opens the theme detail screen with the returned id; 202 and 401 show a toast,
        // and any other code does nothing.
        int code = bean.getCode();
        switch (code) {
            case 200: // ok
                ThemeGetIdBean.DataBean data = bean.getData();
                ThemeDetailActivity.start(mContext, data.getId());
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
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * @param bean     从服务器响应的对象
     * @param thisView 当前点出的view
     * @param position 当前条目位置
     */
    @Override
    public void getSupportSuccess(MomentSupportInfoBean bean, TextView thisView, ImageButton thisButton, MomentInfoBean.DataBean.ResultBean thisBean, int position) {
        // On code 200 the like list of the moment is rebuilt from the server's list, which holds
        // only nicknames, and the liked flag takes the returned status. The row is then redrawn
        // through updateData, not through the TextView and ImageButton that were passed in.
        int code = bean.getCode();
        switch (code) {
            case 200:
                List<MomentSupportInfoBean.DataBean.ResultBean> result = bean.getData().getResult();
                // Clearing before copying makes the server's list replace the local one, so a like
                // or an unlike both end up with the server's count.
                thisBean.getFabulousList().clear();
                for (int i = 0; i < result.size(); i++) {
                    MomentInfoBean.DataBean.ResultBean.FabulousListBean fabulousListBean = new MomentInfoBean.DataBean.ResultBean.FabulousListBean();
                    fabulousListBean.setNickname(bean.getData().getResult().get(i).getNickname());
                    thisBean.getFabulousList().add(fabulousListBean);
                }
                thisBean.setIsFabulous(bean.getData().getStatus());
                mAdapter.updateData(thisBean,position);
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

    /**
     * 评论 / 回复，在这里更新整个条目
     *
     * @param comment  网络请求数据对象
     * @param position 外层条目下标
     * @param commentArea 整个评论/回复区域
     * @param thisBean 外层条目MomentInfoBean.DataBean.ResultBean 对象
     */
    @Override
    public void setCommentSuccess(MomentCommentBean comment, int position, LinearLayout commentArea, MomentInfoBean.DataBean.ResultBean thisBean) {
        // On code 200 a new entry is built from the server's copy of the comment and appended to
        // the moment's comment list. The whole row is then redrawn, not only commentArea.
        int code = comment.getCode();
        switch (code) {
            case 200:
                LogUtil.i("添加评论成功:" + comment.getCode(), TAG);
                MomentInfoBean.DataBean.ResultBean.CommentUserListBean commentUserListBean = new MomentInfoBean.DataBean.ResultBean.CommentUserListBean();
                commentUserListBean.setId(comment.getData().getId());
                commentUserListBean.setFromUid(comment.getData().getFormUid());
                commentUserListBean.setContents(comment.getData().getContents());
                commentUserListBean.setFromUname(comment.getData().getFormUname());
                commentUserListBean.setAvatar(comment.getData().getFormavatar());
                // Target-user fields are filled only for type "1", the reply case chosen in
                // showCommentDialog; a top-level comment leaves them unset.
                if (TextUtils.equals(comment.getData().getIsType(), "1")) {
                    commentUserListBean.setToUid(comment.getData().getToUid());
                    commentUserListBean.setToUname(comment.getData().getToUname());
                    commentUserListBean.setToAvatar(comment.getData().getToAvatar());
                }
                // Appending keeps the comment list in server order with the newest comment last.
                thisBean.getCommentUserList().add(commentUserListBean);
                mAdapter.updateData(thisBean, position);
                break;
            case 202:
                LogUtil.i("评论回复失败", TAG);
                showShortText("评论回复失败");
                break;
            // Code 401 is only logged, with no toast, unlike the other handlers.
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

    /**
     * 关注/取消关注
     *
     * @param followed
     * @param moment
     * @param position
     */
    @Override
    public void setFollowSuccess(FollowedBean followed, MomentInfoBean.DataBean.ResultBean moment, int position) {
        // Updates the moment's isFollow flag from the returned status and redraws the row.
        int code = followed.getCode();
        switch (code) {
            case 200:
                int status = followed.getData().getStatus();
                // Status 1 or 2 counts as followed and stores "1"; any other status stores "0".
                // For example, status 0 gives the "取消关注成功" toast.
                if (status == 1 || status == 2) {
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

    /**
     * 删除信息的回调
     *
     * @param bean
     * @param position
     */
    @Override
    public void getDeleteSuccess(UniversalBean bean, int position) {
        // Removes the row from the adapter only on code 200; on the other codes the list stays
        // unchanged.
        int code = bean.getCode();
        switch (code) {
            case 200:
                showShortText("删除成功！");
                // Depends on position still pointing at the same row as when the menu was opened.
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
    public void getDeleteCommentSuccess(UniversalBean bean, int position, int commentIndex, MomentInfoBean.DataBean.ResultBean momentBean, LinearLayout commentArea) {
        // On code 200 the comment is removed from both the on-screen comment area and the bean's
        // comment list at the same commentIndex, and then the row is redrawn. Both removals need
        // the same index, so the two lists must be in the same order.
        int code = bean.getCode();
        switch (code) {
            case 200:
                showShortText("删除评论成功！");
                // Assumes the children of commentArea are the comments alone, in the same order as
                // getCommentUserList.
                commentArea.removeViewAt(commentIndex);
                momentBean.getCommentUserList().remove(commentIndex);
                mAdapter.updateData(momentBean,position);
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

    /**
     * 弹出popMenu，（点击评论按钮弹出删除按钮）
     * @param position 外层条目下标
     * @param commentId 评论id
     * @param thisView 被点击的评论view，popMenu 依附于它
     * @param thisIndex 评论下标 commentIndex
     * @param bean 外层条目MomentInfoBean.DataBean.ResultBean 对象
     * @param commentArea 评论区域对象
     */
    private void showPop(int position, String commentId, View thisView, int thisIndex, MomentInfoBean.DataBean.ResultBean bean, LinearLayout commentArea) {
        QMUIPopup mNormalPopup;
        // Builds a small popup holding a single "删除" text with dp-based padding and anchors it to
        // the comment that was tapped.
        mNormalPopup = new QMUIPopup(mContext, 0);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(mNormalPopup.generateLayoutParam(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));
        textView.setLineSpacing(QMUIDisplayHelper.dp2px(mContext, 4), 1f);
        int padding = QMUIDisplayHelper.dp2px(mContext, 10);
        textView.setPadding(padding, QMUIDisplayHelper.dp2px(mContext, 5), padding, QMUIDisplayHelper.dp2px(mContext, 5));
        textView.setText("删除");
        // Sends the delete request at once, with no confirm dialog, and passes along everything
        // getDeleteCommentSuccess needs to update the row.
        textView.setOnClickListener((v1) -> {
            mPresenter.getDeleteComment(commentId,position,thisIndex,bean,commentArea);
            mNormalPopup.dismiss();
        });
        mNormalPopup.setContentView(textView);
        mNormalPopup.show(thisView);
    }


    /**
     * 对话框
     *
     * @param id
     * @param position
     */
    private void deleteData(String id, int position) {
        // Asks for confirmation before deleting a whole moment; only "确定" calls the presenter, and
        // the row is removed later in getDeleteSuccess.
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
     * 从详情页面返回时触发的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-reads the user id, because the user may have logged in or out on the detail screen.
        super.onActivityResult(requestCode, resultCode, data);
        mUid = UserConfig.getUid(mContext);
        // Reacts only to the detail screen started with request code 8 that returns result 9;
        // other codes are ignored.
        if (requestCode == 8 && resultCode == 9) {
            int resultPosition = data.getIntExtra("position", -1);
            // -1 is the default used when the result has no "position" extra, and in that case
            // only a log line is written.
            if (resultPosition != -1) {
                LogUtil.i(TAG, "动态Fragment回调执行,动态列表");
                // Reloads the feed at mCurrentPage instead of updating the single row at
                // resultPosition, so all loaded pages take their current server state.
                mPresenter.updateData(mUid, "41.6527135429", "123.4246155600", REQUEST_TYPE, PAGE_SIZE, mCurrentPage);
            }else {
                LogUtil.i(TAG, "返回参数有误");
            }

        }
    }

}
