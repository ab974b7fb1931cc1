/*
 * Walks logout end to end. The test logs in, opens 我的 in MainActivity to see the user's name, goes
 * to SetUpActivity and confirms 退出登录. It then checks the stored uid and IM token, the NIM client
 * status and the event posted on RxBus. MainActivity's controller is paused and stopped while
 * settings is shown and resumed afterwards, which checks that 我的 switches to its logged-out header
 * on return.
 */
package com.cydevan.tianshuaicampus.login;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.domain.UserConfig;
import com.cydevan.tianshuaicampus.event.messages.CommonEvent;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.mine.ui.SetUpActivity;
import com.cydevan.tianshuaicampus.utils.RxBus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogoutTest extends AppTestBase {

    /** S10: 我的 → 设置 → 退出登录 + 确定: SP and IM logged out, the logout event posted, 我的 shows 未登录. */
    @Test
    public void logoutFromSettings() {
        loginAndWait("13800000004", "123456");
        // The IM login must be complete before logout; otherwise the UNLOGIN check below would
        // prove nothing.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(R.id.tl_main_bottom_tab);
        ((View) tabs.getTabAt(4).getCustomView().getParent()).performClick();
        settleUntil(() -> texts(main).contains("陈思远"));
        assertTrue(texts(main).contains("陈思远"));
        click(main, R.id.tv_set_up);
        Intent next = nextStarted(main);
        assertEquals(SetUpActivity.class.getName(), next.getComponent().getClassName());
        // Mimics MainActivity going to the background while SetUpActivity is on top.
        controller.pause().stop();

        List<Object> events = new ArrayList<>();
        // The subscription is made before settings opens so that the logout event is captured.
        Disposable bus = RxBus.getInstanceBus().doSubscribe(CommonEvent.class, events::add, Throwable::printStackTrace);
        SetUpActivity setUp = launch(SetUpActivity.class, next);
        click(setUp, "退出登录");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        clickInDialog("确定");
        assertTrue(UserConfig.getUid(setUp).isEmpty());
        assertTrue(UserConfig.getImToken(setUp).isEmpty());
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        // Only the most recent CommonEvent is checked, so events posted earlier do not affect the
        // result.
        assertEquals(7, ((CommonEvent<?>) events.get(events.size() - 1)).getType());
        assertTrue(setUp.isFinishing());
        // Disposing of the subscription stops it from collecting events in later tests.
        bus.dispose();

        // Bringing MainActivity back to the foreground is what makes 我的 redraw as logged out.
        controller.start().resume();
        settle();
        assertTrue(texts(main), texts(main).contains("未登录 | 点我去登录哦~"));
    }
}
