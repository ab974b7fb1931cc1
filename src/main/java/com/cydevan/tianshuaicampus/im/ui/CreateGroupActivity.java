/*
 * Screen for picking up to 50 friends and creating a group chat with them. The presenter loads the
 * friend list into mContactList, which is sorted by pinyin initial and handed to both the list
 * adapter and the search fragment. Ticking a friend in the list or in the search results goes
 * through checkFriendFromList, which keeps the horizontal chip row, the running count and the
 * title in step. Removing a chip unticks its list row, and the submit button sends the chosen ids
 * to the presenter as one comma-separated string.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.adapter.CreateGroupFriendsAdapter;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.entity.MyFriendListBean;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.im.adapter.GroupMemberChoiceAdapter;
import com.cydevan.tianshuaicampus.im.entity.ContactsBean;
import com.cydevan.tianshuaicampus.im.entity.GroupMemberChoiceBean;
import com.cydevan.tianshuaicampus.im.presenter.CreateGroupPresenter;
import com.cydevan.tianshuaicampus.im.view.CreateGroupViewImpl;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;
import com.cydevan.tianshuaicampus.widget.OnNoDoubleClickListener;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateGroupActivity extends BaseActivity implements CreateGroupViewImpl {

    /**
     * Upper limit on selected members, checked before each addition and shown as the denominator
     * in the title.
     */
    public static final int MAX_MEMBER_NUMBER = 50;

    private CreateGroupPresenter mPresenter;
    private CreateGroupFriendsAdapter mAdapter;

    /**
     * One list object serves the whole screen: it is created before the adapter and the search
     * fragment are built, and later it is cleared and refilled in place, never reassigned.
     */
    private List<ContactsBean> mContactList;
    /**
     * True while the search fragment is shown; both back paths use it to hide the search instead
     * of leaving the screen.
     */
    private boolean isSearching;
    private Handler mHandler;
    private SearchFriendFragment mSearchFriendFragment;
    private GroupMemberChoiceAdapter mRvAdapter;
    private String mUid;
    /**
     * Number of chips currently selected; it must change along with every addData and removeData
     * on mRvAdapter so the title stays correct.
     */
    private int mChoiceCount = 0;

    @BindView(R.id.toolbar_ib_back)
    ImageButton mToolbarBack;
    @BindView(R.id.toolbar_text_btn)
    TextView mSubmit;
    @BindView(R.id.toolbar_tv_title)
    TextView mToolbarTitle;
    @BindView(R.id.my_friends_list)
    ListView listView;
    @BindView(R.id.side_navigation)
    SideLitterBarView wordsNavigation;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.tv_search_view)
    TextView mTvSearchView;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rv_choice_list)
    RecyclerView mRvChoiceList;

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        mUid = intent.getStringExtra("uid");
        mHandler = new Handler();
        mContactList = new ArrayList<>();
        // Order matters: mContactList must exist before the fragment and adapter receive it, and
        // initListener needs the fragment and both adapters already built. The friend request goes
        // out last, so its result finds everything in place.
        initFragments();
        initToolbar();
        initAdapter();
        initRecyclerView();
        initListener();
        initPresenter();
    }

    private void initFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mSearchFriendFragment = SearchFriendFragment.newInstance(mContactList);
        transaction.setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
        transaction.add(R.id.fragment_container, mSearchFriendFragment);
        // The fragment is added but hidden at once, so a later transaction only has to show it
        // when the search box is tapped.
        transaction.hide(mSearchFriendFragment);
        transaction.commit();

    }

    private void initToolbar() {
        mSubmit.setVisibility(View.VISIBLE);
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarBack.setOnClickListener(view -> {
            if (!isSearching) {
                CreateGroupActivity.this.finish();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
                transaction.hide(mSearchFriendFragment);
                isSearching = false;
                transaction.commit();
            }
        });
        // The title shows the count out of the limit; with 3 chosen it reads 添加群成员（3/50）.
        mToolbarTitle.setText(MessageFormat.format("添加群成员（{0}/{1}）", mChoiceCount, MAX_MEMBER_NUMBER));
        mSubmit.setText("完成");
    }

    private void initListener() {
        // A picked search result goes through the same selection logic as the list, then the
        // search is closed.
        mSearchFriendFragment.setSearchResultCheckListener((bean, position) -> {
            checkFriendFromList(position, bean.isChecked(), bean);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
            transaction.hide(mSearchFriendFragment);
            isSearching = false;
            transaction.commit();
        });
        mTvSearchView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
                transaction.show(mSearchFriendFragment);
                isSearching = true;
                transaction.commit();
            }
        });
        mSubmit.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Joins the chosen uids with commas and no trailing comma: uids a, b and c give
                // "a,b,c", and an empty selection sends an empty string.
                List<GroupMemberChoiceBean> list = mRvAdapter.getList();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    String uid = list.get(i).getUid();
                    if (i < list.size() - 1) {
                        builder.append(uid);
                        builder.append(",");
                    } else {
                        builder.append(uid);
                    }
                }
                // The creator id comes from UserConfig, not from the uid passed in the intent.
                mPresenter.getCreateGroupRequest(UserConfig.getUid(mContext), builder.toString());
            }
        });
        // Removing a chip: the bean's stored position is the list row it came from and is used to
        // untick that row, then the count and title drop by one.
        mRvAdapter.setListener((position, bean) -> {
            mRvAdapter.removeData(position);
            int trueIndex = bean.getPosition();
            mAdapter.unCheckBox(trueIndex);
            mChoiceCount--;
            mToolbarTitle.setText(MessageFormat.format("添加群成员（{0}/{1}）", mChoiceCount, MAX_MEMBER_NUMBER));
        });
        // Checkbox changes in the list take the same path as search picks.
        mAdapter.setListener((position, flag, bean) -> CreateGroupActivity.this.checkFriendFromList(position, flag, bean));
        listView.setOnItemClickListener((adapterView, view, i, l) -> {

        });


        // Tapping a letter on the side bar flashes it in the centre and jumps the list to the
        // first contact with that initial.
        wordsNavigation.setListener(word -> {
            if (mContactList != null) {
                updateWord(word);
                updateListView(word);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Before the friend list arrives there is nothing to index, so the side bar is
                // left alone; otherwise it highlights the initial of the top visible contact.
                if (mContactList == null || mContactList.size() <= 0) {
                    return;
                }
                String firstLetter = mContactList.get(firstVisibleItem).getFirstLetter();
                wordsNavigation.setTouchIndex(firstLetter);
            }
        });


    }

    private void checkFriendFromList(int position, boolean flag, ContactsBean bean) {
        // Unticking removes the first chip with the same uid; if none matches, the count is left
        // unchanged.
        if (!flag) {
            List<GroupMemberChoiceBean> list = mRvAdapter.getList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid().equals(bean.getUid())) {
                    mRvAdapter.removeData(i);
                    mChoiceCount--;
                    break;
                }
            }
        } else {
            // At the limit the tick is reverted on the bean and the list is redrawn so the
            // checkbox shows unticked again; nothing is added.
            if (mChoiceCount >= MAX_MEMBER_NUMBER) {
                showShortText("最多选择50人");
                bean.setChecked(false);
                mAdapter.notifyDataSetChanged();
                return;
            }
            GroupMemberChoiceBean choiceBean = new GroupMemberChoiceBean();
            choiceBean.setAvatar(bean.getAvatar());
            // Stores the row index so that removing this chip later can untick the same row.
            choiceBean.setPosition(position);
            choiceBean.setNickName(bean.getName());
            choiceBean.setUid(bean.getUid());
            mRvAdapter.addData(choiceBean);
            mRvChoiceList.smoothScrollToPosition(mRvAdapter.getList().size());
            mChoiceCount++;
        }
        mToolbarTitle.setText(MessageFormat.format("添加群成员（{0}/{1}）", mChoiceCount, MAX_MEMBER_NUMBER));
    }

    private void initAdapter() {
        mAdapter = new CreateGroupFriendsAdapter(CreateGroupActivity.this, mContactList);
        listView.setAdapter(mAdapter);
    }

    private void initRecyclerView() {
        mRvAdapter = new GroupMemberChoiceAdapter(mContext);
        mRvChoiceList.setAdapter(mRvAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // A horizontal layout keeps the chosen members in a single scrolling row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvChoiceList.setNestedScrollingEnabled(false);
        mRvChoiceList.setLayoutManager(manager);
    }

    private void initPresenter() {
        mPresenter = new CreateGroupPresenter(this);
        // The friend list is requested as soon as the screen is set up; the result arrives in
        // onRequestSuccess.
        mPresenter.getMyFriendList(mUid);
    }

    private void updateWord(final String word) {
        tvCenter.setText(word);
        tvCenter.setVisibility(View.VISIBLE);
        // Cancelling pending messages restarts the hide timer, so quick successive letters keep
        // the label visible until 500 ms after the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed((new Runnable() {
            @Override
            public void run() {
                tvCenter.setVisibility(View.GONE);
            }
        }), 500);
    }

    private void updateListView(String word) {
        // Linear scan for the first contact with this initial. Because the list is sorted by
        // initial, that contact is the top of its group. A letter with no contacts leaves the list
        // position unchanged.
        for (int i = 0; i < mContactList.size(); i++) {
            if (word.equals(mContactList.get(i).getFirstLetter())) {
                listView.setSelection(i);
                return;
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onRequestSuccess(MyFriendListBean bean) {
        List<MyFriendListBean.DataBean.ResultBean> result = bean.getData().getResult();
        // An empty result leaves the current list untouched; otherwise the list is rebuilt from
        // scratch.
        if (result.size() > 0) {
            mContactList.clear();
            for (MyFriendListBean.DataBean.ResultBean resultBean : result) {
                try {
                    String nickname = resultBean.getNickname();
                    String userId = resultBean.getUserId();
                    String avatar = resultBean.getAvatar();
                    String signature = resultBean.getSignature();
                    ContactsBean contactsBean = new ContactsBean();
                    contactsBean.setName(nickname);
                    contactsBean.setAvatar(avatar);
                    contactsBean.setUid(userId);
                    contactsBean.setUnit(signature);
                    // The initial is the first character of the nickname's pinyin; an exception
                    // while building an entry skips only that friend.
                    contactsBean.setFirstLetter(PinYinUtils.getPinyin(nickname).substring(0, 1));
                    mContactList.add(contactsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The sort compares initials only, and Collections.sort is stable, so friends with the
            // same initial keep the server's order.
            Collections.sort(mContactList, (contactsBean, t1) -> contactsBean.getFirstLetter().compareTo(t1.getFirstLetter()));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestFailed(Throwable t) {
        showShortText("网络异常");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void createGroupSuccess(UniversalBean bean) {
        // Only code 200 counts as success and closes the screen; any other code keeps the screen
        // open with a failure message.
        if (bean.getCode() == 200) {
            LogUtils.i("创建成功", "CreateSuccess");
            finish();
        } else {
            showShortText("创建失败");
        }
    }

    @Override
    public void onBackPressed() {
        // While searching, back hides the search fragment instead of leaving, the same as the
        // toolbar back button.
        if (!isSearching) {
            super.onBackPressed();
        } else {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
            transaction.hide(mSearchFriendFragment);
            isSearching = false;
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
