/*
 * Shows the user's contacts in a letter-indexed list and lets the user jump to a letter, open a
 * person, open team chats or search. init builds the RecyclerView and adapter first, because
 * initListener registers callbacks on that adapter; then it creates a presenter that loads
 * contacts for the current uid. The presenter reports back through showProgress, hideProgress and
 * onRequestSuccess. onRequestSuccess turns the reply into a sorted list with a header row per
 * leading letter and a team entry on top. Side-bar taps find that letter's row and scroll to it
 * with smoothMoveToPosition.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.im.adapter.MyContactsAdapter;
import com.cydevan.tianshuaicampus.im.entity.ContactsType;
import com.cydevan.tianshuaicampus.im.entity.MyContactsBean;
import com.cydevan.tianshuaicampus.im.entity.MyContactsNetBean;
import com.cydevan.tianshuaicampus.im.presenter.MyContactsPresenter;
import com.cydevan.tianshuaicampus.im.view.MyContactsViewImpl;
import com.cydevan.tianshuaicampus.utils.PinYinUtils;
import com.cydevan.tianshuaicampus.widget.CustomEmptyLayout;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;
import com.cydevan.tianshuaicampus.widget.SideLitterBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyContactsActivity extends BaseActivity implements MyContactsViewImpl {

    @BindView(R.id.toolbar_ib_back)
    ImageButton mIBtnToolbarBack;
    @BindView(R.id.rv_my_contacts)
    RecyclerView mRvMyContacts;
    @BindView(R.id.cel_empty_layout)
    CustomEmptyLayout mEmptyLayout;
    @BindView(R.id.side_navigation)
    SideLitterBarView mSideLitterBarView;
    @BindView(R.id.tv_center)
    TextView mTvCenterLetter;
    @BindView(R.id.tv_search_view)
    TextView mTvSearchView;

    /**
     * Assigned in initRecyclerView, which init calls before initListener, so every listener
     * registered there can reach it.
     */
    private MyContactsAdapter mAdapter;
    /**
     * The no-arg Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the delayed hide runs on the UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Set together with mToPosition when a jump targets a row below the last visible one. The
     * scroll listener clears it on the next idle state and finishes the jump.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * 启动我的联系人
     * @param mContext
     */
    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, MyContactsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_contacts;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        initRecyclerView();
        initListener();
        initPresenter();
    }

    /**
     * 通知联系人的方法执行
     */
    private void initPresenter() {
        MyContactsPresenter myContactsPresenter = new MyContactsPresenter(this);
        myContactsPresenter.getContacts(UserConfig.getUid(mContext));
    }

    /**
     * 初始化监听事件
     */
    private void initListener() {
        //跳转到搜索界面
        mTvSearchView.setOnClickListener(v ->
                SearchMyContactsActivity.start(mContext, mAdapter.getList()));
        //结束当前界面
        mIBtnToolbarBack.setOnClickListener(v -> this.finish());
        //条目监听事件
        mAdapter.setListener(new MyContactsAdapter.OnClickListener() {
            @Override
            public void onMyTeamClick() {
                // 点击跳转到我的群聊界面
                MyTeamActivity.start(mContext);
            }

            @Override
            public void onPersonClick(MyContactsBean bean) {
                // 点击跳转用户信息界面
                UserBasicInfoActivity.start(mContext, bean.getCampusNum());
            }
        });
        // 监听用户点击了那个数字或者字母，进而跳转到相应位置
        mSideLitterBarView.setListener(word -> {
            // Taps that arrive before the adapter has a list are ignored.
            if (mAdapter.getList() != null) {
                //控制控件中间出现字母 字体
                updateWord(word);
                //更新ListView列表
                updateListView(word);
            }
        });

        // 当RecyclerView监听滚动状态改变时
        mRvMyContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 当滑动状态改变的回调
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当RecyclerView的滑动状态方式改变的时候，而且滑动状态改为0时，如果要滑动到某个点第一次只是移动到这个列表上面，
                // 但是不一定可以显示这个元素，因此当RecyclerView滑动到某个点之后，如果shouldScroll为true,则调用smoothMoveToPosition()方法
                // 滑动到 mToPosition
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // Cleared before the second pass. That pass normally finds the target on
                    // screen and takes the aligning branch, so it does not start another round.
                    mShouldScroll = false;
                    smoothMoveToPosition(mRvMyContacts, mToPosition);
                }
            }
        });
    }

    /**
     * 更新中间出现字母 的字体
     * @param word
     */
    private void updateWord(String word) {
        mTvCenterLetter.setText(word);
        mTvCenterLetter.setVisibility(View.VISIBLE);
        // 用于点击太快字母重叠
        mHandler.removeCallbacksAndMessages(null);
        // Because every pending callback is dropped first, only the last tap's hide stays
        // scheduled. The letter therefore stays shown until 500 ms after the final tap.
        mHandler.postDelayed(() -> mTvCenterLetter.setVisibility(View.GONE), 500);
    }

    /**
     * 点击字母，跳到recyclerView相应位置
     * @param word
     */
    private void updateListView(String word) {
        List<MyContactsBean> list = mAdapter.getList();
        // Linear search for the first item whose name equals the letter, normally the header row
        // added in onRequestSuccess. If nothing matches, the list does not scroll.
        for(int i = 0; i < list.size(); ++i) {
            if (word.equals(list.get(i).getName())) {
                smoothMoveToPosition(mRvMyContacts, i);
                break;
            }
        }
    }

    /**
     * Brings position to the top of the list. Example with rows 10 to 18 visible: target 5 scrolls
     * up until row 5 shows. Target 14 gives movePosition 4 and scrolls by that child's top offset,
     * so row 14 lands at the top. Target 30 first scrolls until row 30 enters the screen; the idle
     * callback then reruns this method, which now takes the middle branch.
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount()-1));
        if (position < firstItem) {
            // 第一种可能:跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 第二种可能:跳转位置在第一个可见位置之后
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                // smoothScrollBy 来滑动到指定位置
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 第三种可能:跳转位置在最后可见项之后
            // 先调用 smoothScrollToPosition滑动到置顶一个可以显示的位置，然后标记需要记住的目的位置 和 标记表示
            // 之后当RecyclerView滑动到这个点之后，再根据 mShouldScroll这个标志来再次调用smoothMoveToPosition()方法从这个新的
            // 点滑动到这个 mToPosition
            mRecyclerView.smoothScrollToPosition(position);
            // Stored after the scroll starts. The scroll runs over later frames, so the idle
            // callback that reads these values comes afterwards.
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRvMyContacts.setLayoutManager(manager);
        mRvMyContacts.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        mAdapter = new MyContactsAdapter(mContext);
        mRvMyContacts.setAdapter(mAdapter);
    }

    /**
     * 显示空布局，正在加载数据
     */
    @Override
    public void showProgress() {
        mEmptyLayout.setInProgress();
    }

    /**
     * 加载完成，隐藏空布局，正常显示布局
     */
    @Override
    public void hideProgress() {
        mEmptyLayout.setChildrenVisible();
    }

    @Override
    public void onRequestSuccess(MyContactsNetBean bean) {
        // Any other code leaves the list unchanged and shows nothing.
        if (bean.getCode() == 200) {
            List<MyContactsBean> datas = new ArrayList<>();
            // 添加每个人的联系人
            for(MyContactsNetBean.DataBean.ResultBean resultBean : bean.getData().getResult()) {
                MyContactsBean myContactsBean = new MyContactsBean();
                myContactsBean.setName(resultBean.getNickname());
                myContactsBean.setAvatar(resultBean.getAvatar());
                // The sort key is the pinyin of the nickname's first character.
                myContactsBean.setFirstLetter(PinYinUtils.getPinyin(resultBean.getNickname().substring(0, 1)));
                myContactsBean.setType(ContactsType.PERSON);
                myContactsBean.setUid(resultBean.getUserId());
                myContactsBean.setCampusNum(resultBean.getTinsineNumber());
                datas.add(myContactsBean);
            }
            // 按照字母排序
            Collections.sort(datas,(bean1, bean2) ->
                    bean1.getFirstLetter().compareTo(bean2.getFirstLetter()));
            // 添加每个首位字母
            String firstLetter = "";
            // Trace: sorted keys starting A, A, B become header A, contact, contact, header B,
            // contact.
            for(int i = 0; i < datas.size(); ++i) {
                String s = datas.get(i).getFirstLetter().substring(0,1);
                if (i == 0 || !TextUtils.equals(s, firstLetter)) {
                    MyContactsBean firstLetterBean = new MyContactsBean();
                    firstLetterBean.setName(s);
                    firstLetterBean.setType(ContactsType.FIRST_LETTER);
                    datas.add(i, firstLetterBean);
                    // The insert shifted the current contact to i+1. This step moves onto it, so
                    // the loop's own increment continues with the next contact.
                    ++i;
                    firstLetter = s;
                }
            }
            // 在列表最前面添加一个我的群聊
            MyContactsBean teamBean = new MyContactsBean();
            teamBean.setIcon(R.drawable.default_avatar);
            teamBean.setType(ContactsType.TEAM);
            teamBean.setName("我的群聊");
            // Added last, at index 0, so it sits above every letter group and the header pass
            // never sees it.
            datas.add(0, teamBean);
            // 更新数据
            mAdapter.updateData(datas);
        }
    }

    @Override
    public void onRequestFailed(Throwable e) {

    }
}
