/*
 * Lets the user filter their recent conversations by a keyword and shows the matches as a
 * sectioned list. init must build the RecyclerView and adapter before initListener runs, because
 * initListener attaches a click listener to mAdapter. The search button and the keyboard's search
 * action both lead to doSearch, which rejects empty input and then calls getRecentContacts.
 * getRecentContacts asks the NIM message service for recent contacts, then builds a flat list in
 * its callback: a "联系人" header with matching one-to-one chats, then a "群聊" header with matching
 * teams, each added only if it has matches, then a final type-2 entry carrying the keyword.
 * Tapping any row opens SearchNewFriendsActivity with that row's title.
 */
package com.cydevan.tianshuaicampus.im.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseActivity;
import com.cydevan.tianshuaicampus.im.adapter.SearchRecentContactsAdapter;
import com.cydevan.tianshuaicampus.im.constant.RecentTypeEnum;
import com.cydevan.tianshuaicampus.im.entity.RecentSearchResultBean;
import com.cydevan.tianshuaicampus.utils.LogUtils;
import com.cydevan.tianshuaicampus.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 搜索聊天框，搜索联系人列表
 */
public class SearchRecentContactsActivity extends BaseActivity {
    /**
     * The four view fields are filled from layout ids by SearchRecentContactsActivity_ViewBinding
     * and are null again after unbind.
     */
    @BindView(R.id.ib_back)
    ImageButton mIbBack;
    @BindView(R.id.et_search_input)
    EditText mEtSearchInput;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rv_search_result)
    RecyclerView mRvSearchResult;
    /**
     * Created in initRecyclerView; initListener and getRecentContacts both rely on it already
     * existing.
     */
    private SearchRecentContactsAdapter mAdapter;

    /**
     * Opens the screen with no extras, so it always starts with an empty search box and an empty
     * list.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchRecentContactsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_rencent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The order matters: initRecyclerView creates mAdapter, and initListener calls
        // mAdapter.setListener, which would hit a null adapter if these two calls were swapped.
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mIbBack.setOnClickListener((v) -> {
            finish();
        });
        //点击搜索
        mTvSearch.setOnClickListener((v) -> {
            doSearch();
        });
        // Returning true for IME_ACTION_SEARCH consumes the keyboard action; for any other action
        // it returns false so the default editor handling still runs.
        mEtSearchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
                return true;
            }
            return false;
        });
        //列表点击事件，跳转至添加好友页面
        mAdapter.setListener(bean ->
                SearchNewFriendsActivity.start(mContext, bean.getTitle()));

    }

    /**
     * 输入关键字后，再次搜索，数据显示
     */
    private void doSearch() {
        // The text is used exactly as typed, without trimming, so a keyword made only of spaces
        // passes the empty check and is matched literally.
        String trim = mEtSearchInput.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            showShortText("请输入关键字");
            return;
        }
        // Each search runs a fresh query and then replaces the adapter's whole data set.
        getRecentContacts(trim);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false);
        mRvSearchResult.setLayoutManager(layoutManager);
        mRvSearchResult.addItemDecoration(new RecycleViewDivider(
                mContext, LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(mContext, R.color.dividerLineColor)));
        // The adapter is created here and not in the field declaration because mContext is only
        // usable once the activity has been set up.
        mAdapter = new SearchRecentContactsAdapter(mContext);
        mRvSearchResult.setAdapter(mAdapter);
    }

    /**
     * 获取最近联系人
     *
     * @param key 关键字
     */
    private void getRecentContacts(final String key) {
        //首先获取最近联系人列表数据。
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    // RequestCallbackWrapper calls onResult on both success and failure; code and
                    // exception are not checked, and a null recents list is treated as empty.
                    @Override
                    public void onResult(int code, List<RecentContact> recents, Throwable exception) {
                        // recents 参数即为最近联系人列表（最近会话列表）
                        List<RecentSearchResultBean> allList = new ArrayList<>();
                        // Each section starts with a type-0 header bean, so a size of 1 means the
                        // section found no matches; the checks after the loop rely on this.
                        List<RecentSearchResultBean> recentP2P = new ArrayList<>();
                        recentP2P.add(new RecentSearchResultBean(0, "联系人"));
                        List<RecentSearchResultBean> recentTeam = new ArrayList<>();
                        recentTeam.add(new RecentSearchResultBean(0, "群聊"));
                        //遍历，筛选，归类
                        for (RecentContact recentContact : recents == null
                                ? new ArrayList<RecentContact>() : recents) {
                            //联系人id
                            String contactId = recentContact.getContactId();
                            //最新消息预览
                            String content = recentContact.getContent();
                            //会话类型
                            SessionTypeEnum sessionType = recentContact.getSessionType();
                            long time = recentContact.getTime();
                            // Only P2P and Team sessions can add rows; ChatRoom and any other
                            // session type add nothing.
                            switch (sessionType) {
                                case P2P:
                                    // Display info comes from the UIKit user provider; if it
                                    // returns null, the contact is skipped instead of being shown
                                    // without a name.
                                    UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(recentContact.getContactId());
                                    if (userInfo == null) {
                                        break;
                                    }
                                    String nickname = userInfo.getName();
                                    // Plain case-sensitive substring test: with key "Li", the name
                                    // "Lisa" matches but "lisa" does not.
                                    if (nickname.contains(key)) {
                                        String avatar = userInfo.getAvatar();
                                        RecentSearchResultBean recentSearchResultBean = new RecentSearchResultBean();
                                        recentSearchResultBean.setNickname(nickname);
                                        recentSearchResultBean.setAvatar(avatar);
                                        recentSearchResultBean.setRecentType(RecentTypeEnum.P2P);
                                        recentSearchResultBean.setContactId(contactId);
                                        recentSearchResultBean.setContent(content);
                                        recentSearchResultBean.setTime(time);
                                        // Type 1 marks a result row, as opposed to the type-0
                                        // section headers and the type-2 trailing entry.
                                        recentSearchResultBean.setType(1);
                                        recentP2P.add(recentSearchResultBean);
                                    }
                                    break;
                                case ChatRoom:
                                    break;
                                case Team:
                                    Team team =
                                            NimUIKit.getTeamProvider().getTeamById(contactId);
                                    if (team == null) {
                                        break;
                                    }
                                    String name = team.getName();
                                    if (name.contains(key)) {
                                        String avatar = team.getIcon();
                                        RecentSearchResultBean recentSearchResultBean = new RecentSearchResultBean();
                                        recentSearchResultBean.setNickname(name);
                                        recentSearchResultBean.setAvatar(avatar);
                                        recentSearchResultBean.setRecentType(RecentTypeEnum.TEAM);
                                        recentSearchResultBean.setContactId(contactId);
                                        recentSearchResultBean.setContent(content);
                                        recentSearchResultBean.setTime(time);
                                        recentSearchResultBean.setType(1);
                                        recentTeam.add(recentSearchResultBean);
                                    }
                                    break;
                            }
                        }
                        //添加联系人信息至适配器数据源
                        if (recentP2P.size() > 1) {
                            allList.addAll(recentP2P);
                            LogUtils.d(recentP2P.toString(), "recentP2P");
                        }
                        //添加群聊信息至数据源
                        if (recentTeam.size() > 1) {
                            allList.addAll(recentTeam);
                            LogUtils.d(recentTeam.toString(), "recentTeam");
                        }
                        //搜索新好友入口，添加至适配器数据源
                        allList.add(new RecentSearchResultBean(2, key));
                        //更新数据源
                        mAdapter.updateData(allList);
                        LogUtils.d(allList.toString(), "recentAll");
                    }
                });
    }
}
