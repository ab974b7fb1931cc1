/*
 * Customizes every team chat screen with a title-bar button that opens the team's info page.
 */
package com.cydevan.tianshuaicampus.nim.session;

import android.content.Context;
import android.view.View;

import com.cydevan.tianshuaicampus.im.ui.TeamInfoActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

import java.util.ArrayList;

/**
 * 会话界面定制：群聊标题栏加"群信息"按钮，打开 TeamInfoActivity
 */
public class SessionHelper {

    /**
     * Sets the shared customization for team sessions only; one-to-one sessions are left as they
     * are. It should run once at startup, before a team chat opens.
     */
    public static void init() {
        SessionCustomization teamCustomization = new SessionCustomization();
        SessionCustomization.OptionsButton infoButton = new SessionCustomization.OptionsButton() {
            @Override
            public void onClick(Context context, View view, String sessionId) {
                // sessionId is the team id here, since the customization is set only for team
                // sessions.
                TeamInfoActivity.start(context, sessionId);
            }
        };
        infoButton.title = "群信息";
        // A fresh list replaces any buttons the customization held before.
        teamCustomization.buttons = new ArrayList<>();
        teamCustomization.buttons.add(infoButton);
        NimUIKit.setCommonTeamSessionCustomization(teamCustomization);
    }
}
