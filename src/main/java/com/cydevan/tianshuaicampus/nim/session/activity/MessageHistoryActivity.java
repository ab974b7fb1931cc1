/*
 * Shows the full message history of one chat as a plain text list built without a layout file.
 * start packs the session id and type into the Intent. onCreate reads them back, queries all
 * messages of the session and turns each into one row of sender name, time and content.
 */
package com.cydevan.tianshuaicampus.nim.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * 聊天记录：会话的全部消息，按时间先后。界面在代码里构建
 */
public class MessageHistoryActivity extends AppCompatActivity {

    private static final String EXTRA_SESSION_ID = "sessionId";
    private static final String EXTRA_SESSION_TYPE = "sessionType";

    /**
     * The enum travels as a Serializable extra and is cast back in onCreate, so both sides must
     * use the same key and type.
     */
    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        Intent intent = new Intent(context, MessageHistoryActivity.class);
        intent.putExtra(EXTRA_SESSION_ID, sessionId);
        intent.putExtra(EXTRA_SESSION_TYPE, sessionType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("聊天记录");
        String sessionId = getIntent().getStringExtra(EXTRA_SESSION_ID);
        // Null when the activity was started without the extra, e.g. by an Intent not built by
        // start.
        SessionTypeEnum sessionType = (SessionTypeEnum) getIntent().getSerializableExtra(EXTRA_SESSION_TYPE);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // The query runs synchronously while onCreate runs. The list is filled once and does not
        // refresh when new messages arrive.
        for (IMMessage message : NIMClient.getService(MsgService.class).queryMessageListBlock(sessionId, sessionType)) {
            // The text of a location message alone may not say where it is, so the attachment's
            // address is appended after a space.
            String content = message.getAttachment() instanceof LocationAttachment
                    ? message.getContent() + " " + ((LocationAttachment) message.getAttachment()).getAddress()
                    : message.getContent();
            // Each row reads "name  time", then a line break, then the content.
            adapter.add(getName(message.getFromAccount()) + "  "
                    + TimeUtil.getTimeShowString(message.getTime(), false) + "\n" + content);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(adapter);
        setContentView(listView);
    }

    /**
     * Falls back to the raw account when the provider has no user or the user has no name.
     */
    private static String getName(String account) {
        UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo == null || userInfo.getName() == null ? account : userInfo.getName();
    }
}
