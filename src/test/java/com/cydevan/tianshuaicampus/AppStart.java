package com.cydevan.tianshuaicampus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cydevan.tianshuaicampus.index.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a person would: the API stand-in on a free loopback port (AppTestBase), the app
 * pointed at it, SplashActivity launched and its timer run; prints each screen reached with its
 * visible texts. Run with {@code mvn -B -q test -Dtest=AppStart} (surefire's default patterns
 * don't pick it).
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screen = 0; current != null && screen < 5; screen++) {
            settle();
            System.out.println("== " + current.getClass().getName());
            System.out.println(texts(current));
            Intent next = nextStarted(current);
            if (next == null) {
                // The splash goes on by itself after its timer; the first-boot guide is skipped.
                shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS);
                View skip = findText(current.getWindow().getDecorView(), "跳过");
                if (skip != null) {
                    skip.performClick();
                    settle();
                }
                next = nextStarted(current);
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            current = open(next);
        }
    }
}
