/*
 * Drives the app's start screens under Robolectric by advancing the main looper by set spans of
 * time and checking which activity each screen asked to start. The first test boots for the first
 * time, goes through the guide, and checks that its skip writes firstBoot as false, so a second
 * splash leads straight to MainActivity. The second test removes the active network and checks the
 * shorter offline wait.
 */
package com.cydevan.tianshuaicampus.index;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    /**
     * Runs the main-looper tasks that fall due within the given span, so posted countdown ticks
     * and delayed starts fire without waiting in real time.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** S1: "跳过 nS" counts 4 s down, then the guide on first boot; its 跳过 leads to MainActivity for good. */
    @Test
    public void splashCountsDownToGuideOnFirstBootThenToMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView skip = splash.findViewById(R.id.tv_skip_ad);
        String first = skip.getText().toString();
        idleFor(1000);
        assertTrue(first, first.matches("跳过 \\dS"));
        // After one second the label must have changed, but nothing may be started yet because the
        // countdown is still running.
        assertNotEquals(first, skip.getText().toString());
        assertNull(nextStarted(splash));
        // A further 3 s makes 4 s in all, the end of the countdown; with firstBoot not yet
        // written, the splash must open the guide.
        idleFor(3000);
        Intent next = nextStarted(splash);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = launch(GuideActivity.class, next);
        click(guide, "跳过");
        assertEquals(MainActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        // The default of true means this passes only if the guide's skip actually stored false
        // under firstBoot.
        assertFalse(SPUtils.getBoolean(guide, "firstBoot", true));

        // A fresh splash in the same test now sees firstBoot as false, so tapping its skip label
        // opens MainActivity and finishes the splash.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(again, R.id.tv_skip_ad);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** S1 offline: no skip label, the splash goes on after 2 s. */
    @Test
    public void splashWithoutNetworkWaitsTwoSeconds() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the splash behave as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.tv_skip_ad).getVisibility());
        // The waits of 1.9 s and 0.2 s bracket the 2 s delay: nothing has started at 1.9 s, and
        // the guide has started by 2.1 s.
        idleFor(1900);
        assertNull(nextStarted(splash));
        idleFor(200);
        assertEquals(GuideActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
