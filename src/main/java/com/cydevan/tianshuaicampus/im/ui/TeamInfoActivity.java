/*
 * Shows a team chat's details and lets the user edit them. init reads the team id from the intent,
 * builds the member grid and requests team info. onRequestTeamInfoSuccess then fills the views and
 * sets mTid, mOwnerId and isOwner, which every later request sends or checks. Edits go through
 * dialogs, the switches or the avatar picker to presenter calls, and results return through the
 * TeamInfoViewImpl callbacks below, which update a view on code 200 or show a toast. Member invite
 * and kick screens report back through onActivityResult, which reloads the whole team info.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.gallerypic.config.GalleryConfig;
import com.cydevan.gallerypic.config.GalleryPick;
import com.cydevan.switchbuttonlib.SwitchButton;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.adapter.TeamInfoMembersAdapter;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.presenter.TeamInfoPresenter;
import com.cydevan.tianshuaicampus.im.view.TeamInfoViewImpl;
import com.cydevan.tianshuaicampus.nim.session.activity.MessageHistoryActivity;
import com.cydevan.tianshuaicampus.utils.DensityUtils;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.GlideImageLoader;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class TeamInfoActivity extends BaseActivity implements TeamInfoViewImpl {

    private static final String TAG = "TeamInfoActivity";

    @BindView(R.id.toolbar_ib_back)
    ImageButton iBtnBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mTvToolbarTitle;

    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    @BindView(R.id.rl_open_invitation)
    RelativeLayout mRlOpenInvitation;
    @BindView(R.id.sb_invitation)
    SwitchButton mSbInvitation;
    @BindView(R.id.sb_disturb)
    SwitchButton mSbDisturb;
    @BindView(R.id.tv_quit)
    TextView mTvQuit;
    @BindView(R.id.rl_message_history)
    RelativeLayout mRlMessageHistory;

    @BindView(R.id.tv_team_name)
    TextView mTvTeamName;
    @BindView(R.id.tv_team_introduction)
    TextView mTvTeamIntroduction;
    @BindView(R.id.tv_team_bulletin)
    TextView mTvTeamBulletin;
    @BindView(R.id.tv_my_team_nick)
    TextView mTvMyTeamNickname;
    @BindView(R.id.iv_team_avatar)
    QMUIRadiusImageView mIvTeamAvatar;
    @BindView(R.id.tv_team_members_num)
    TextView mTvTeamMembersNum;
    @BindView(R.id.tv_team_number)
    TextView mTvTeamNumber;

    private TeamInfoMembersAdapter mAdapter;
    /**
     * Package-private so AvatarSelectCallback can start the avatar upload through it.
     */
    TeamInfoPresenter mPresenter;
    /**
     * Shared by all four text dialogs and replaced each time one opens; each confirm action reads
     * the edit text of whichever builder is stored here at that moment.
     */
    private QMUIDialog.EditTextDialogBuilder mEditTextDialogBuilder;
    /**
     * Full member list from the last load; the grid shows at most 30, but the invite and kick
     * screens receive all of them.
     */
    private List<TeamInfoBean.DataBean.GroupMembersBean> mGroupMembers;

    /**
     * Comes from the "sessionId" intent extra. mTid and mOwnerId stay null until the first
     * successful info load.
     */
    String mNimTeamId;
    String mTid;
    private String mUid;

    /**
     * False until team info loads, so the owner-only edit handlers return early before that.
     */
    private boolean isOwner;
    /**
     * Request code for the storage permission prompt, matched again in onRequestPermissionsResult.
     */
    public static final int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    String mOwnerId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_info;
    }

    public static void start(Context context, String nimTeamId) {
        Intent intent = new Intent(context, TeamInfoActivity.class);
        // The extra key must match the one read in init.
        intent.putExtra("sessionId", nimTeamId);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mNimTeamId = getIntent().getStringExtra("sessionId");
        mUid = UserConfig.getUid(mContext);

        initToolbar();
        initRecyclerView();
        initPresenter();
        initListener();
    }

    private void initToolbar() {
        iBtnBack.setOnClickListener(view -> finish());
        mTvToolbarTitle.setText("群聊详情");
    }

    private void initRecyclerView() {
        // Five avatars per row, so the 30-avatar cap in onRequestTeamInfoSuccess gives at most six
        // rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
        mRvMembers.setLayoutManager(gridLayoutManager);
        mRvMembers.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every cell gets a 14dp top gap and no bottom gap, so the first row is also
                // pushed down from the grid's top edge.
                outRect.top = DensityUtils.dp2px(mContext, 14);
                outRect.bottom = 0;
            }
        });
    }

    private void initPresenter() {
        mPresenter = new TeamInfoPresenter(this);
        // Its result arrives in onRequestTeamInfoSuccess or onRequestTeamInfoFailed.
        mPresenter.getTeamInfo(mNimTeamId, mUid);
    }

    private void initListener() {
        // Both switches send their state as read at click time; the modes are not stored locally.
        mSbInvitation.setOnClickListener(view -> updateInviteMode());
        mSbDisturb.setOnClickListener(view -> updateDisturbMode());
        mTvTeamIntroduction.setOnClickListener(view -> updateIntroduction());
        mTvTeamBulletin.setOnClickListener(view -> updateBulletin());
        mIvTeamAvatar.setOnClickListener(view -> updateTeamAvatar());
        mTvTeamName.setOnClickListener(view -> updateTeamName());
        mTvMyTeamNickname.setOnClickListener(view -> updateTeamNickname());
        mRlMessageHistory.setOnClickListener(view -> MessageHistoryActivity.start(mContext, mNimTeamId, SessionTypeEnum.Team));
    }

    /**
     * Owner only. The confirm action sends the current uid from UserConfig, the typed text and
     * both team ids.
     */
    private void updateTeamName() {
        if (!isOwner) {
            return;
        }
        mEditTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
        mEditTextDialogBuilder
                .setDefaultText(mTvTeamName.getText().toString())
                .setTitle("群昵称")
                .setCanceledOnTouchOutside(false)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    mPresenter.updateTeamName(UserConfig.getUid(mContext), mEditTextDialogBuilder.getEditText().getText().toString(), mTid, mNimTeamId);
                    dialog.dismiss();
                })
                .setPlaceholder("请输入群昵称")
                .show();
        // Caps typed input at 14 characters; the next line puts the cursor after the prefilled
        // text.
        mEditTextDialogBuilder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        mEditTextDialogBuilder.getEditText().setSelection(mEditTextDialogBuilder.getEditText().getText().length());
    }

    private void updateTeamNickname() {
        if (!isOwner) {
            return;
        }
        mEditTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
        mEditTextDialogBuilder
                .setDefaultText(mTvMyTeamNickname.getText().toString())
                .setTitle("我的群昵称")
                .setCanceledOnTouchOutside(false)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // Sends mOwnerId and the current uid as separate arguments.
                    mPresenter.updateMyTeamNickname(mOwnerId, mEditTextDialogBuilder.getEditText().getText().toString(), mTid, mNimTeamId,
                            UserConfig.getUid(mContext));
                    dialog.dismiss();
                })
                .setPlaceholder("请输入你的群昵称")
                .show();
        mEditTextDialogBuilder.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(14)});
        mEditTextDialogBuilder.getEditText().setSelection(mEditTextDialogBuilder.getEditText().getText().length());
    }

    /**
     * 更新群头像
     */
    private void updateTeamAvatar() {
        if (!isOwner) {
            return;
        }
        // The picker opens only through checkSelfPermission, either at once or after the
        // permission is granted.
        checkSelfPermission();
    }

    /**
     * 消息免打扰
     */
    private void updateDisturbMode() {
        boolean opened = mSbDisturb.isOpened();
        // Open sends "1", closed sends "2"; the same value is echoed back to onMessageFreeSuccess.
        mPresenter.onMessageFree(UserConfig.getUid(mContext), opened ? "1" : "2", mTid, mNimTeamId);
    }

    /**
     * 是否允许群成员扩充群成员
     */
    private void updateInviteMode() {
        boolean opened = mSbInvitation.isOpened();
        // Open sends "1", closed sends "0"; the other switch sends "2" for closed.
        mPresenter.onInvitationChanged(UserConfig.getUid(mContext), opened ? "1" : "0", mTid, mNimTeamId);
    }

    /**
     * 修改群公告
     */
    private void updateBulletin() {
        if (!isOwner) {
            return;
        }
        mEditTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
        mEditTextDialogBuilder
                .setDefaultText(mTvTeamBulletin.getText().toString())
                .setTitle("修改群公告")
                .setCanceledOnTouchOutside(false)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    // Unlike the name dialogs, the bulletin and introduction dialogs set no length
                    // filter.
                    mPresenter.updateTeamBulletin(mOwnerId, mEditTextDialogBuilder.getEditText().getText().toString(), mTid, mNimTeamId);
                    dialog.dismiss();
                })
                .setPlaceholder("请输入文字")
                .show();
        mEditTextDialogBuilder.getEditText().setSelection(mEditTextDialogBuilder.getEditText().getText().length());
    }

    /**
     * 修改群简介
     */
    private void updateIntroduction() {
        if (!isOwner) {
            return;
        }
        mEditTextDialogBuilder = new QMUIDialog.EditTextDialogBuilder(mContext);
        mEditTextDialogBuilder
                .setDefaultText(mTvTeamIntroduction.getText().toString())
                .setTitle("修改群简介")
                .setCanceledOnTouchOutside(false)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确定", (dialog, index) -> {
                    mPresenter.updateTeamIntroduction(mOwnerId, mEditTextDialogBuilder.getEditText().getText().toString(), mTid, mNimTeamId);
                    dialog.dismiss();
                })
                .setPlaceholder("请输入文字")
                .show();
        mEditTextDialogBuilder.getEditText().setSelection(mEditTextDialogBuilder.getEditText().getText().length());
    }

    /**
     * 申请动态权限
     */
    private void checkSelfPermission() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            /* 需要授权 */
            LogUtils.i("需要授权", TAG);
            // After an earlier denial this branch only shows a toast and never asks again. The
            // picker opens when the permission is already granted, or once it is granted in the prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // 用户已经拒绝过一次，提示用户去设置中开启
                LogUtils.i("拒绝过了", TAG);
                showShortText("请在 设置-应用管理 中开启此应用的储存授权。");
            } else {
                LogUtils.i("进行授权", TAG);
                // 申请存储写入权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_READ_CONTACTS);
            }
        } else {
            /* 不需要授权 */
            LogUtils.i("不需要授权", TAG);
            selectNewAvatar();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the prompt is interrupted; only index 0 is checked
        // because exactly one permission was requested.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectNewAvatar();
        }
    }

    /**
     * 重新选择群头像
     */
    private void selectNewAvatar() {
        // A new empty list on every call.
        List<String> pathList = new ArrayList<>();
        AvatarSelectCallback iHandlerCallBack = new AvatarSelectCallback(this);
        // One image, with cropping and a camera option; the provider authority is handed to the
        // picker together with the "/CydeVan/Pictures" file path.
        GalleryConfig galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(iHandlerCallBack)
                .provider("com.cydevan.tianshuaicampus.fileprovider")
                .pathList(pathList)
                .multiSelect(false, 1)
                .crop(true)
                .isShowCamera(true)
                .filePath("/CydeVan/Pictures")
                .build();

        GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRequestTeamInfoSuccess(TeamInfoBean bean) {
        // Codes other than 200, 401 and 202 change nothing and show nothing.
        switch (bean.getCode()) {
            case 200:
                LogUtils.d("获取群资料成功", TAG);
                TeamInfoBean.DataBean data = bean.getData();
                mTid = data.getId();
                mOwnerId = data.getUserId();
                // The adapter is built only on the first load, so isAllow and permission keep
                // their first values even if later reloads report a new owner or invitation flag.
                if (mAdapter == null) {
                    boolean permission = TextUtils.equals(data.getIsInvitation(), "1");
                    boolean isAllow = TextUtils.equals(mOwnerId, UserConfig.getUid(mContext));
                    mAdapter = new TeamInfoMembersAdapter(mContext, isAllow, permission);
                    mRvMembers.setAdapter(mAdapter);
                    mAdapter.setListener(mMemberListClickListener);
                }
                mGroupMembers = data.getGroupMembers();
                int size = mGroupMembers.size();
                // For example, 42 members give subList(0, 30) and 12 members give all 12; the
                // sublist is a view backed by mGroupMembers.
                mAdapter.updateData(mGroupMembers.subList(0, size >= 5 * 6 ? 5 * 6 : size));// 最多显示30个头像
                // The shown total comes from the server count, not from the list size.
                mTvTeamMembersNum.setText(MessageFormat.format("共{0}人", data.getCount()));
                mTvTeamNumber.setText(data.getGroupNumber());
                mTvTeamName.setText(data.getGroupName());
                String groupIntroduction = data.getGroupIntroduction();
                mTvTeamIntroduction.setText(TextUtils.isEmpty(groupIntroduction) ? "-" : groupIntroduction);
                String groupBulletin = data.getGroupBulletin();
                mTvTeamBulletin.setText(TextUtils.isEmpty(groupBulletin) ? "-" : groupBulletin);
                String nickname = data.getNickname();
                // With no team nickname, the locally stored user nickname is shown instead.
                mTvMyTeamNickname.setText(TextUtils.isEmpty(nickname) ? UserConfig.getNickname(mContext) : nickname);
                boolean isDisturb = TextUtils.equals(data.getIsDisturb(), "1");
                mSbDisturb.setOpened(isDisturb);
                // Same comparison as isAllow above, but recomputed on every load; it gates all
                // owner-only edits and the quit action.
                isOwner = TextUtils.equals(UserConfig.getUid(mContext), mOwnerId);
                // The invitation row is visible only to the owner.
                mRlOpenInvitation.setVisibility(isOwner ? View.VISIBLE : View.GONE);
                mSbInvitation.setOpened(TextUtils.equals(data.getIsInvitation(), "1"));

                // The arrow is added only when the user is the owner; nothing here removes it.
                if (isOwner) {
                    Drawable rightDrawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_right_gray_normal);
                    if (rightDrawable != null) {
                        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
                        mTvTeamName.setCompoundDrawables(null, null, rightDrawable, null);
                        mTvTeamName.setCompoundDrawablePadding(DensityUtils.dp2px(mContext, 9));
                    }
                }

                // Owners get a dismiss action and other members a quit action; the listener is
                // rebound on every load to match.
                mTvQuit.setText(isOwner ? "解散并删除群聊" : "退出群聊");
                setQuitListener(isOwner);

                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.default_avatar)
                        .centerCrop();
                // The application context is used for this load, while onUpdateTeamAvatarSuccess
                // uses mContext.
                Glide.with(mContext.getApplicationContext())
                        .load(data.getGroupHead())
                        .apply(requestOptions)
                        .into(mIvTeamAvatar);
                break;
            case 401:
                showShortText("参数缺失 " + bean.getCode());
                break;
            case 202:
                showShortText("获取失败 " + bean.getCode());
                break;
        }
    }

    /**
     * Both branches confirm in a dialog, dismiss it first, then call the presenter with mUid, the
     * uid read once in init.
     */
    private void setQuitListener(boolean isOwner) {
        if (isOwner) {
            mTvQuit.setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("解散群聊后将无法恢复，确定继续吗？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        mPresenter.onDismissTeam(mUid, mTid, mNimTeamId);
                    }).show());
        } else {
            mTvQuit.setOnClickListener(v -> new QMUIDialog.MessageDialogBuilder(mContext)
                    .setTitle("提示")
                    .setMessage("确定要退出群聊吗？")
                    .addAction("取消", (dialog, index) -> dialog.dismiss())
                    .addAction("确定", (dialog, index) -> {
                        dialog.dismiss();
                        mPresenter.onQuitTeam(mUid, mTid, mNimTeamId);
                    }).show());
        }
    }

    @Override
    public void onRequestTeamInfoFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e.getMessage(), TAG);
    }

    @Override
    public void onUpdateTeamNameSuccess(UniversalBean bean, String newName) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                // Shows the name echoed with the request, not the text of the shared
                // mEditTextDialogBuilder, which another dialog may have replaced.
                mTvTeamName.setText(newName);
                break;
            default:
                showShortText("修改失败" + code);
                break;
        }
    }

    @Override
    public void onUpdateTeamNameFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onUpdateMyTeamNicknameSuccess(UniversalBean bean, String nickname) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                mTvMyTeamNickname.setText(nickname);
                break;
            default:
                showShortText("修改失败" + code);
                break;
        }
    }

    @Override
    public void onUpdateMyTeamNicknameFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onUpdateTeamAvatarSuccess(UniversalBean bean, File file) {
        if (bean.getCode() != 200) {
            showShortText("修改失败" + bean.getCode());
            return;
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_avatar)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext)
                .load(file)
                .apply(requestOptions)
                .into(mIvTeamAvatar);
    }

    @Override
    public void onUpdateTeamAvatarFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onUpdateTeamIntroductionSuccess(UniversalBean bean, String newIntroduction) {
        if (bean.getCode() != 200) {
            showShortText("修改失败" + bean.getCode());
            return;
        }
        // Shows the echoed text as sent, so an empty introduction appears blank rather than as the
        // "-" used on load.
        mTvTeamIntroduction.setText(newIntroduction);
    }

    @Override
    public void onUpdateTeamIntroductionFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onUpdateTeamBulletinSuccess(UniversalBean bean, String newBulletin) {
        if (bean.getCode() != 200) {
            showShortText("修改失败" + bean.getCode());
            return;
        }
        // Same as the introduction: the echoed text is shown as sent.
        mTvTeamBulletin.setText(newBulletin);
    }

    @Override
    public void onUpdateTeamBulletinFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onMessageFreeSuccess(UniversalBean bean, String state) {
        int code = bean.getCode();
        switch (code) {
            default:
                showShortText(code + " 修改失败");
                // On a non-200 code the switch is reset from the echoed mode: it ends up open
                // only when that value is "2", and closed otherwise. Code 200 leaves the switch as
                // the user set it.
                mSbDisturb.setOpened(TextUtils.equals(state, "2"));
                break;
            case 200:
                break;
        }
    }

    @Override
    public void onMessageFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onInvitationChangedSuccess(UniversalBean bean, String ifOpen) {
        int code = bean.getCode();
        // No branch resets mSbInvitation, and codes other than those listed show nothing.
        switch (code) {
            case 200:
                break;
            case 401:
                showShortText(code + " 参数缺失");
                break;
            case 202:
            case 203:
                showShortText(code + " 修改失败");
                break;
        }
    }

    @Override
    public void onInvitationChangedFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onQuitTeamSuccess(UniversalBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                finish();
                break;
            case 401:
                showShortText(code + " 参数缺失");
                break;
            case 202:
            case 203:
                showShortText(code + " 退出失败");
                break;
        }
    }

    @Override
    public void onQuitTeamFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    @Override
    public void onDismissTeamSuccess(UniversalBean bean) {
        int code = bean.getCode();
        switch (code) {
            case 200:
                finish();
                break;
            case 401:
                showShortText(code + " 参数缺失");
                break;
            case 202:
            case 203:
                showShortText(code + " 解散失败");
                break;
        }
    }

    @Override
    public void onDismissTeamFailed(Throwable e) {
        showShortText("请求异常");
        LogUtils.e(e, e.getMessage(), TAG);
    }

    /**
     * Handed to the adapter once, when it is built on the first info load.
     */
    TeamInfoMembersAdapter.OnClickListener mMemberListClickListener = new TeamInfoMembersAdapter.OnClickListener() {
        @Override
        public void onMemberClick(TeamInfoBean.DataBean.GroupMembersBean info) {
            /* -------------- 查看群成员 -------------- */
            UserBasicInfoActivity.start(mContext, info.getTinsineNumber());
        }

        @Override
        public void onInvitationClick() {
            /* -------------- 邀请群成员 -------------- */
            GroupAddMembersActivity.startForResult(TeamInfoActivity.this, mGroupMembers, mTid, mNimTeamId);
        }

        @Override
        public void onKickClick() {
            /* -------------- 删除群成员 -------------- */
            GroupDelMembersActivity.startForResult(TeamInfoActivity.this, mGroupMembers, mTid, mNimTeamId);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any screen that returns 1 causes a full reload. The
        // reload reuses the existing adapter and replaces its data.
        if (resultCode == 1) {
            mPresenter.getTeamInfo(mNimTeamId, mUid);
        }
    }
}
