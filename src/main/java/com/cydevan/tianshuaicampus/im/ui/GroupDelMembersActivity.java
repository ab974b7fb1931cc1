/*
 * Shows the current group members, minus the signed-in user, as a list and removes one chosen
 * member from the group. The caller passes the members and two group ids through startForResult;
 * init builds the rows straight from those members, so no loading request is made. The adapter
 * listener keeps at most one member checked. The toolbar button asks for confirmation before it
 * sends the chosen uid through the presenter. A 200 response returns result code 1 and closes the
 * screen.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.adapter.GroupDelMembersAdapter;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.presenter.GroupDelMembersPresenter;
import com.cydevan.tianshuaicampus.im.view.GroupDelMembersViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupDelMembersActivity extends BaseActivity implements GroupDelMembersViewImpl {
    private static final String TAG = "GroupDelMembersActivity";
    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarIvBack;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTvTitle;
    @BindView(R.id.toolbar_text_btn)
    TextView mToolbarBtnPublish;
    @BindView(R.id.my_friends_list)
    ListView mMembersList;
    @BindView(R.id.side_navigation)
    SideLitterBarView mSideNavigation;
    @BindView(R.id.tv_center)
    TextView mTvCenter;
    private GroupDelMembersAdapter mAdapter;
    String mTeamId;
    GroupDelMembersPresenter mPresenter;
    /**
     * Holds at most one uid, because the listener clears it before each add.
     */
    List<String> mMembersChoice = new ArrayList<>();
    private List<TeamInfoBean.DataBean.GroupMembersBean> mMembers;
    String mNimTeamId;
    /**
     * Uses request code 0, unlike the 1 used by GroupAddMembersActivity.
     */
    public static void startForResult(Activity activity, List<TeamInfoBean.DataBean.GroupMembersBean> members, String teamId, String nimTeamId){
        Intent intent = new Intent(activity,GroupDelMembersActivity.class);
        intent.putExtra("members", (Serializable) members);
        intent.putExtra("teamId",teamId);
        intent.putExtra("nimTeamId",nimTeamId);
        activity.startActivityForResult(intent,0);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_del_members;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initToolbar();
        initAdapter();
        initListener();
        initPresenter();
    }

    private void initData() {
        Intent intent = getIntent();
        mMembers = (List<TeamInfoBean.DataBean.GroupMembersBean>) intent.getSerializableExtra("members");
        mTeamId = intent.getStringExtra("teamId");
        mNimTeamId = intent.getStringExtra("nimTeamId");
    }

    private void initToolbar() {
        mToolbarBtnPublish.setVisibility(View.VISIBLE);
        mToolbarIvBack.setVisibility(View.VISIBLE);
        mToolbarTvTitle.setText("删除成员");
        mToolbarBtnPublish.setText("完成");
    }

    private void initAdapter() {
        List<MyContactsBean> list = new ArrayList<>();
        for (TeamInfoBean.DataBean.GroupMembersBean bean : mMembers) {
            // Leaves the signed-in user out, so they cannot select themselves.
            if (TextUtils.equals(UserConfig.getUid(mContext),bean.getUserId())){
                continue;
            }
            String uid = bean.getUserId();
            String avatar = bean.getAvatar();
            String tinsineNumber = bean.getTinsineNumber();
            String nickname = bean.getNickname();
            MyContactsBean item = new MyContactsBean();
            item.setUid(uid);
            item.setAvatar(avatar);
            // The unit field carries the member's tinsine number here, while the add screen stores
            // the signature there.
            item.setUnit(tinsineNumber);
            item.setName(nickname);
            // There is no try/catch here, unlike the add screen, so an exception from this line
            // propagates out of init.
            String firstLetter = PinYinUtils.getPinyin(nickname).substring(0, 1);
            item.setFirstLetter(firstLetter);
            // Rows keep the members' order; no sorting is applied.
            list.add(item);
        }
        mAdapter = new GroupDelMembersAdapter(mContext,list);
        mMembersList.setAdapter(mAdapter);
    }
    /**
     * Adapter position of the last checked row, or -1 before any check; used to uncheck that row
     * when another is checked. Unchecking a row does not reset it.
     */
    private  int lastPosition = -1;
    private void initListener() {
        mToolbarIvBack.setOnClickListener(v->finish());
        // Single-choice behaviour: checking row 2 and then row 5 unchecks row 2 through the
        // adapter and leaves only row 5's uid in mMembersChoice.
        mAdapter.setListener((position, isChecked,model) -> {
            if (isChecked){
                if (lastPosition != -1){
                    mAdapter.unCheckBox(lastPosition);
                }
                mMembersChoice.clear();
                mMembersChoice.add(model.getUid());
                lastPosition = position;
            } else {
                mMembersChoice.clear();
            }

        });
        mToolbarBtnPublish.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LogUtils.i(mMembersChoice.toString(),TAG);
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle("提示")
                        .setMessage("确定要移除这些用户吗？")
                        .addAction("取消", (dialog, which) -> dialog.dismiss())
                        .addAction("确定", (dialog, which) -> {
                            dialog.dismiss();
                            // With one uid checked the string is that uid; with none it is empty,
                            // and the request is still sent.
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < mMembersChoice.size();i++){
                                String uid = mMembersChoice.get(i);
                                if (i < mMembersChoice.size() -1){
                                    sb.append(uid).append(",");
                                } else {
                                    sb.append(uid);
                                }
                            }
                            mPresenter.getGroupDelMembersResult(UserConfig.getUid(mContext),sb.toString(),mTeamId,mNimTeamId);
                        })
                        .show();
            }
        });
    }

    private void initPresenter(){
        // Nothing is requested at start; the presenter is used only after confirmation.
        mPresenter = new GroupDelMembersPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(UniversalBean bean) {
        // Only code 200 counts as success; the caller then receives result code 1.
        if (bean.getCode() == 200){
            setResult(1);
            finish();
        } else {
            showShortText("哎呀，请求出错了~");
        }
    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Shows a generic toast; the throwable is not logged.
        showShortText("请求异常");
    }

    @Override
    protected void onDestroy() {
       // mUnbinder is inherited from BaseActivity; views are unbound before the base class runs
       // its own destroy.
       if (mUnbinder != null) {
           mUnbinder.unbind();
       }
        super.onDestroy();
    }
}
