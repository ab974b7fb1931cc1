package com.cydevan.tianshuaicampus.im;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.cydevan.easypopup.EasyPopup;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseFragment;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.im.ui.CreateGroupActivity;
import com.cydevan.tianshuaicampus.im.ui.MyContactsActivity;
import com.cydevan.tianshuaicampus.im.ui.NewFriendsNotificationActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchNewFriendsActivity;
import com.cydevan.tianshuaicampus.im.ui.SearchRecentContactsActivity;
import com.cydevan.tianshuaicampus.nim.fragment.SessionListFragment;
import com.cydevan.tianshuaicampus.utils.LogUtils;

/**
 * Builds the chat tab: a session list placed in a child container, a toolbar popup menu, and
 * buttons that open the contacts, search and friend-request screens.
 */
public class ImFragment extends BaseFragment {

    @BindView(R.id.fl_search_view)
    FrameLayout mFlSearchView;
    @BindView(R.id.toolbar_ib_contacts)
    ImageButton mToolbarIBtnContacts;
    @BindView(R.id.toolbar_ib_menu)
    ImageButton mToolbarMenu;
    @BindView(R.id.rl_new_friends)
    RelativeLayout mRlNewFriends;//添加朋友 开启朋友申请通知

    /**
     * Created in init and shared by the menu button, which shows it, and by both menu items, which
     * dismiss it once they have started their screen.
     */
    EasyPopup mToolbarMenuPopup;

    /**
     * The Bundle is empty, so a fragment recreated by the system rebuilds everything in init
     * without reading arguments.
     */
    public static ImFragment newInstance() {
        ImFragment fragment = new ImFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im;
    }

    @Override
    protected void init(View view) {
        initContactsList();//初始化消息列表
        initToolbarMenuEasyPopup();
        initListener();
    }

    /**
     * Uses add rather than replace, and adds a SessionListFragment only when the container holds
     * none yet, so a list kept by the child fragment manager is reused.
     */
    private void initContactsList() {
        if (getChildFragmentManager().findFragmentById(R.id.fl_recent_contacts_fragment_container) != null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fl_recent_contacts_fragment_container,new SessionListFragment());
        // commit is asynchronous, so the SessionListFragment is attached later on the main thread,
        // not by the time this method returns.
        transaction.commit();
    }

    private void initToolbarMenuEasyPopup() {
        // With focus and outside touch enabled, a tap outside closes the popup; the dim setting
        // darkens the screen behind it while it shows.
        mToolbarMenuPopup = new EasyPopup(mContext)
                .setContentView(R.layout.menu_im_fragment_toolbar)
                .setAnimationStyle(R.style.PopAnim)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .createPopup();

        View contentView = mToolbarMenuPopup.getContentView();
        TextView addNewFriends = contentView.findViewById(R.id.action_add_new_friends);//添加朋友
        TextView createGroupChat = contentView.findViewById(R.id.action_create_group_chat);//创建群聊
        addNewFriends.setOnClickListener(view -> {
            // Opens the friend search with an empty string as its argument.
            SearchNewFriendsActivity.start(mContext, "");
            mToolbarMenuPopup.dismiss();
        });
        createGroupChat.setOnClickListener(view -> {
            // Starts group creation with the current user's uid read from UserConfig.
            CreateGroupActivity.start(mContext, UserConfig.getUid(mContext));
            mToolbarMenuPopup.dismiss();
        });
    }

    private void initListener() {
        mToolbarIBtnContacts.setOnClickListener(view ->{//好友列表
            MyContactsActivity.start(mContext);
        });
        mFlSearchView.setOnClickListener(view -> SearchRecentContactsActivity.start(mContext));
        mToolbarMenu.setOnClickListener(view -> {
            // Half of the button's layout width; with a width of 96 the popup moves 48 to the
            // left, so it lines up with the button's centre instead of its left edge.
            int xOff = view.getLayoutParams().width/2;
            mToolbarMenuPopup.showAtAnchorView(view,2,4,-xOff,0);
        });
        mRlNewFriends.setOnClickListener(view -> NewFriendsNotificationActivity.start(mContext));
    }

    //登陆云信
    @OnClick(R.id.rl_campus_helper)
    public void loginTest(){
        // 登录
        String account = UserConfig.getImAccount(mContext);
        String token = UserConfig.getImToken(mContext);
        LoginInfo loginInfo = new LoginInfo(account, token);
        RequestCallback<LoginInfo> callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.d("login success : " + param.getAccount(),"loginTest");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.d("login failed : " + code,"loginTest");
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.e(exception,exception.getMessage(),"loginTest");
            }
        };
        // Asynchronous, and the result only reaches the log, so the screen does not change after a
        // tap.
        NimUIKit.login(loginInfo, callback);
    }

}
