/*
 * Stand-in for NIM UIKit's session screens (P2P and team message activities), views built in
 * code: title with the session customization's actions, the session's messages, a location
 * action (the app's LocationProvider) and a text input with send.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.List;

public class MessageActivity extends Activity {
    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_SESSION_TYPE = "sessionType";

    private String mSessionId;
    private SessionTypeEnum mSessionType;
    private TextView mTitle;
    private EditText mInput;
    private ArrayAdapter<String> mAdapter;
    private final Observer<List<IMMessage>> mIncomingObserver = messages -> refresh();

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        mSessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(this);
        mTitle = new TextView(this);
        titleBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        SessionCustomization customization = NimUIKit.getSessionCustomization(mSessionType);
        if (customization != null && customization.buttons != null) {
            for (SessionCustomization.OptionsButton button : customization.buttons) {
                TextView action = new TextView(this);
                action.setText(button.title);
                action.setOnClickListener(v -> button.onClick(this, v, mSessionId));
                titleBar.addView(action);
            }
        }
        root.addView(titleBar);

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(this);
        Button location = new Button(this);
        location.setText("位置");
        location.setOnClickListener(v -> requestLocation());
        inputBar.addView(location);
        mInput = new EditText(this);
        inputBar.addView(mInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = mInput.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                send(MessageBuilder.createTextMessage(mSessionId, mSessionType, text));
            }
        });
        inputBar.addView(send);
        root.addView(inputBar);
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mIncomingObserver, true);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(mSessionId, mSessionType);
    }

    @Override
    protected void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(mIncomingObserver, false);
        super.onDestroy();
    }

    private void requestLocation() {
        LocationProvider provider = NimUIKit.getLocationProvider();
        if (provider != null) {
            provider.requestLocation(this, (longitude, latitude, address) ->
                    send(MessageBuilder.createLocationMessage(mSessionId, mSessionType, latitude, longitude, address)));
        }
    }

    private void send(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code == ResponseCode.RES_SUCCESS) {
                    mInput.setText("");
                } else {
                    Toast.makeText(MessageActivity.this, "发送失败 " + code, Toast.LENGTH_SHORT).show();
                }
                refresh();
            }
        });
    }

    private void refresh() {
        if (mSessionType == SessionTypeEnum.Team) {
            Team team = NimUIKit.getTeamProvider().getTeamById(mSessionId);
            mTitle.setText(team == null ? mSessionId : team.getName() + "(" + team.getMemberCount() + ")");
        } else {
            OnlineStateContentProvider online = NimUIKit.getOnlineStateContentProvider();
            String state = online == null ? null : online.getSimpleDisplay(mSessionId);
            mTitle.setText(TextUtils.isEmpty(state) ? nameOf(mSessionId) : nameOf(mSessionId) + " " + state);
        }
        mAdapter.clear();
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListBlock(mSessionId, mSessionType)) {
            String from = message.getFromAccount() != null && message.getFromAccount().equals(NimUIKit.getAccount())
                    ? "我" : nameOf(message.getFromAccount());
            String text = message.getAttachment() instanceof LocationAttachment
                    ? message.getContent() + " " + ((LocationAttachment) message.getAttachment()).getAddress()
                    : message.getContent();
            mAdapter.add(from + ": " + text);
        }
    }

    private static String nameOf(String account) {
        UserInfo info = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return info == null || info.getName() == null ? account : info.getName();
    }
}
