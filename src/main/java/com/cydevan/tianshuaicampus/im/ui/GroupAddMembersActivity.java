/*
 * Lets the user pick up to 50 contacts from their friend list and submit them as new members of a
 * group chat. The caller passes the current group members and two group ids through
 * startForResult; init reads them, sets up the toolbar and an empty contact list, wires the
 * listeners, and then asks the presenter for all contacts of the signed-in user.
 * getAllConstantsSuccess fills the list and sorts it by first pinyin letter, which the side letter
 * bar and the scroll listener rely on to jump and highlight. Checking rows grows mMembersChoice,
 * and the toolbar button joins those uids with commas and sends them through the presenter. A code
 * of 200 in onRequestSuccess sets result code 1 and closes the screen.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.adapter.GroupAddMembersAdapter;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;
import com.cydevan.tianshuaicampus.im.entity.TeamInfoBean;
import com.cydevan.tianshuaicampus.im.presenter.GroupAddMembersPresenter;
import com.cydevan.tianshuaicampus.im.view.GroupAddMembersViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupAddMembersActivity extends BaseActivity implements GroupAddMembersViewImpl {

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.toolbar_ib_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_text_btn)
    TextView mSubmit;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.side_navigation)
    SideLitterBarView wordsNavigation;
    /**
     * Used only to hide the centre letter popup after a delay; its queue is cleared on each new
     * letter.
     */
    private Handler mHandler = new Handler();

    private static final String TAG = "GroupAddMembersActivity";
    /**
     * Contacts shown in the list, sorted by first letter once loaded. The list is handed to the
     * adapter while empty, filled in place later, and then the adapter is notified.
     */
    private List<MyContactsBean> mContactList;
    private GroupAddMembersPresenter mPresenter;
    private String mTeamId;
    /**
     * Existing group members from the caller, passed to the adapter alongside the contact list.
     */
    private List<TeamInfoBean.DataBean.GroupMembersBean> mMembers;
    private String mNimTeamId;
    /**
     * Uids of checked contacts in the order they were checked; joined with commas on submit.
     */
    private List<String> mMembersChoice = new ArrayList<>();
    private List<String> mChoiceName = new ArrayList<>();
    private GroupAddMembersAdapter mAdapter;
    /**
     * Kept in step with mMembersChoice and shown in the title as count/limit, e.g. 3/50.
     */
    private int mChoiceCount = 0;
    /**
     * Read from the isOwner intent extra and forwarded unchanged with the add request.
     */
    private String isOwner;
    @BindView(R.id.my_friends_list)
    ListView listView;
    /**
     * Upper limit on contacts checked at once; enforced in the item listener and shown in the
     * title.
     */
    public static final int MAX_MEMBER_NUMBER = 50;

    /**
     * Uses request code 1. The members list is cast to Serializable, so a list type that is not
     * serializable fails here with ClassCastException.
     */
    public static void startForResult(Activity activity, List<TeamInfoBean.DataBean.GroupMembersBean> members, String teamId, String nimTeamId) {
        Intent intent = new Intent(activity, GroupAddMembersActivity.class);
        intent.putExtra("members", (Serializable) members);
        intent.putExtra("teamId", teamId);
        intent.putExtra("nimTeamId",nimTeamId);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_add_members;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initData();
        initToolbar();
        initAdapter();
        initListener();
        initPresenter();
    }
    private void initToolbar(){
        mSubmit.setVisibility(View.VISIBLE);
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarBack.setOnClickListener(v->finish());
        // With nothing checked yet, this shows 0/50.
        mToolbarTitle.setText(MessageFormat.format("添加群成员（{0}/{1}）", mChoiceCount, MAX_MEMBER_NUMBER));
        mSubmit.setText("完成");
    }
    private void initData(){
        Intent intent = getIntent();
        mMembers = (List<TeamInfoBean.DataBean.GroupMembersBean>) intent.getSerializableExtra("members");
        mTeamId = intent.getStringExtra("teamId");
        mNimTeamId = intent.getStringExtra("nimTeamId");
        isOwner = intent.getStringExtra("isOwner");
        // Requires the members extra: without it mMembers is null and this log call throws.
        LogUtils.i(mMembers.toString(),TAG);
    }

    private void initAdapter(){
        mContactList = new ArrayList<>();
        mAdapter = new GroupAddMembersAdapter(this,mContactList,mMembers);
        listView.setAdapter(mAdapter);
    }

    private void initListener(){
        mSubmit.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                LogUtils.i(mMembersChoice.toString(),TAG);
                StringBuilder sb = new StringBuilder();
                // Joins with no trailing comma, e.g. uids a, b, c become a,b,c. With nothing
                // checked the string is empty and the request is still sent.
                for (int i = 0; i < mMembersChoice.size();i++){
                    String uid = mMembersChoice.get(i);
                    if (i < mMembersChoice.size() -1){
                        sb.append(uid).append(",");
                    } else {
                        sb.append(uid);
                    }
                }
                mPresenter.getAddMembersRequestResponse(mTeamId,mNimTeamId,UserConfig.getUid(mContext),sb.toString(),isOwner);
            }
        });
        mAdapter.setListener(new GroupAddMembersAdapter.OnItemClick(){
            @Override
            public void onItemClickListener(int position, boolean isChecked, MyContactsBean bean) {
                String uid = bean.getUid();
                String name = bean.getName();
                if (isChecked){
                    // At the limit, the just-checked bean is set back to unchecked and the list
                    // redrawn so its checkbox reverts; the choice lists and count stay as they
                    // were.
                    if (mChoiceCount >= MAX_MEMBER_NUMBER){
                        bean.setChecked(false);
                        mAdapter.notifyDataSetChanged();
                        showShortText("最多选择" + MAX_MEMBER_NUMBER + "人");
                        return;
                    }
                    mMembersChoice.add(uid);
                    mChoiceName.add(name);
                    mChoiceCount++;
                } else {
                    // remove(Object) drops the first equal entry from each list.
                    mMembersChoice.remove(uid);
                    mChoiceName.remove(name);
                    mChoiceCount--;
                }
                mToolbarTitle.setText(MessageFormat.format("添加群成员（{0}/{1}）", mChoiceCount, MAX_MEMBER_NUMBER));

            }
        });
        wordsNavigation.setListener(new SideLitterBarView.onWordsChangeListener() {
            @Override
            public void wordsChange(String words) {
                // mContactList is created in initAdapter; this guards letter touches that come
                // before it exists.
                if (mContactList != null){
                    updateWord(words);
                    updateListView(words);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                // i is the first visible position; its letter goes to the side bar so the
                // highlight follows scrolling. The size check keeps get(i) off an empty list.
                if (mContactList != null && mContactList.size() > 0){
                    String firstLetter = mContactList.get(i).getFirstLetter();
                    wordsNavigation.setTouchIndex(firstLetter);
                }
            }
        });
    }

    /**
     * 更新中间显示字母
     */
    private void updateWord(String words) {
        // Because each call cancels the pending hide, rapid letter changes keep the popup visible
        // until 500 ms after the last one.
        tvCenter.setText(words);
        // 显示
        tvCenter.setVisibility(View.VISIBLE);
        // 清除之前所有的消息
        mHandler.removeCallbacksAndMessages(null);
        // 发送延时0.5秒隐藏的消息
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 隐藏TextView
                tvCenter.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * 右侧触摸滚动listView
     */
    private void updateListView(String words){
        // Finds the first contact with that letter, which is the start of its section because the
        // list is sorted. If no contact has the letter, the list does not move.
        for (int i = 0; i < mContactList.size(); i++) {
            if (words.equals(mContactList.get(i).getFirstLetter())) {
                listView.setSelection(i);
                break;
            }
        }
    }

    private void initPresenter(){
        mPresenter = new GroupAddMembersPresenter(this);
        // Results arrive in getAllConstantsSuccess, or in onRequestFailed on error.
        mPresenter.getAllConstantsRequestResponse(UserConfig.getUid(mContext));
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
            showShortText("操作失败");
        }

    }

    @Override
    public void onRequestFailed(Throwable throwable) {
        // Failures are only logged; the user sees no message.
        LogUtils.e(throwable.toString(), "Error");
    }

    @Override
    public void getAllConstantsSuccess(MyFriendListBean bean) {
        List<MyFriendListBean.DataBean.ResultBean> result = bean.getData().getResult();
        // An empty result leaves the list and the adapter untouched.
        if (result.size() > 0){
            for (MyFriendListBean.DataBean.ResultBean item : result) {
                try {
                    String nickname = item.getNickname();
                    String userId = item.getUserId();
                    String avatar = item.getAvatar();
                    String signature = item.getSignature();
                    MyContactsBean contactsBean = new MyContactsBean();
                    contactsBean.setName(nickname);
                    contactsBean.setAvatar(avatar);
                    contactsBean.setUid(userId);
                    contactsBean.setUnit(signature);
                    // The first pinyin character becomes the section letter. If anything in this
                    // block throws, e.g. substring on an empty pinyin string, the catch skips only
                    // this contact.
                    String firstLetter = PinYinUtils.getPinyin(nickname).substring(0, 1);
                    contactsBean.setFirstLetter(firstLetter);
                    mContactList.add(contactsBean);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Sorting by first letter keeps each letter's contacts together for side-bar jumps.
            // String.compareTo is case-sensitive, so an uppercase letter sorts before any
            // lowercase one.
            Collections.sort(mContactList, (lhs, rhs) -> {
                String a = lhs.getFirstLetter();
                String b = rhs.getFirstLetter();
                return a.compareTo(b);
            });
            mAdapter.notifyDataSetChanged();
        }


    }
}
