/*
 * Checks the in-app update flow. The stub API server is made to publish a newer release,
 * MainActivity's version check opens CheckVersionDialog, and either of its buttons must start
 * UpdateAppService with the APK file name. The second test then builds that service from the
 * recorded intent and pumps the main looper while the download runs, collecting the progress
 * notification's text until an install intent appears. Each test restores the published release in
 * finally, because ApiServer's release is shared with later tests.
 */
package com.cydevan.tianshuaicampus.index;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;

import com.cydevan.apistub.ApiServer;
import com.cydevan.tianshuaicampus.AppTestBase;
import com.cydevan.tianshuaicampus.service.UpdateAppService;
import com.cydevan.tianshuaicampus.widget.CheckVersionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestBase {

    /** The UpdateAppService start that the activity asked for, or null. */
    private static Intent updateStarted(MainActivity main) {
        // Drains the activity's queue of started services and skips starts of other services, so
        // the result is the first UpdateAppService intent, or null once the queue is empty.
        Intent start = shadowOf(main).getNextStartedService();
        while (start != null && !start.getComponent().getClassName().equals(UpdateAppService.class.getName())) {
            start = shadowOf(main).getNextStartedService();
        }
        return start;
    }

    /** S11: 立即更新 starts the same download as 后台更新. */
    @Test
    public void updateNowStartsTheDownload() {
        // Publishing version 2 as 1.1.0 makes the launch check offer an update; the expected file
        // name below is built from 1.1.0.
        ApiServer.publishRelease("2", "1.1.0", "修复若干问题");
        try {
            MainActivity main = launch(MainActivity.class);
            settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
            findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即更新").performClick();
            assertEquals("tianshuai-campus-1.1.0.apk", updateStarted(main).getStringExtra("app_name"));
        } finally {
            // Puts back the release that other tests expect, even when an assertion above fails.
            ApiServer.publishRelease("1", "1.0.0", "首个版本");
        }
    }

    /** S11: a newer server version shows CheckVersionDialog; 后台更新 downloads the APK with a progress notification, then asks to install. */
    @Test
    public void newerVersionIsDownloadedInBackground() throws Exception {
        ApiServer.publishRelease("2", "1.1.0", "修复若干问题");
        try {
            MainActivity main = launch(MainActivity.class);
            settleUntil(() -> ShadowDialog.getLatestDialog() instanceof CheckVersionDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            View content = dialog.getWindow().getDecorView();
            assertTrue(texts(content), texts(content).contains("1.1.0") && texts(content).contains("修复若干问题"));
            findText(content, "后台更新").performClick();
            assertEquals("已转到后台下载最新版安装包", lastToast());
            // 后台更新 must both dismiss the dialog and start the service.
            assertTrue(!dialog.isShowing());
            Intent start = updateStarted(main);
            assertNotNull(start);
            assertEquals("tianshuai-campus-1.1.0.apk", start.getStringExtra("app_name"));

            // The service's PendingIntent (flags 0) and startForeground are valid below Android 12 with the permission.
            assertTrue(main.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.S);
            PackageInfo info = main.getPackageManager().getPackageInfo(main.getPackageName(), PackageManager.GET_PERMISSIONS);
            assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.FOREGROUND_SERVICE));
            // Robolectric only records the start request, so the service is built by hand from
            // that intent and given two starts, with ids 1 and 2.
            UpdateAppService service = Robolectric.buildService(UpdateAppService.class, start).create().get();
            service.onStartCommand(start, 0, 1);
            service.onStartCommand(start, 0, 2);
            Notification shown = shadowOf(service).getLastForegroundNotification();
            assertEquals("正在下载安装包...", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            List<String> progress = new ArrayList<>();
            Intent install = null;
            // The loop runs at most 400 rounds. In each round it runs one pending main-looper
            // task, or sleeps 10 ms when none is pending so other threads can progress. It also
            // records the text of notification 12570 if one is showing, and it stops once an
            // ACTION_VIEW start appears.
            for (int i = 0; i < 400 && install == null; i++) {
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    shadowOf(Looper.getMainLooper()).runOneTask();
                } else {
                    Thread.sleep(10);
                }
                // 12570 is the id the progress notification is read under; null means no such
                // notification is showing at this moment.
                Notification n = shadowOf(manager).getNotification(12570);
                if (n != null) {
                    progress.add(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
                }
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Starts of any other kind are dropped, so only a view intent ends the loop.
                install = started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : null;
            }
            assertNotNull(install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            // 100% must have been shown at least once, and once the install intent is started the
            // progress notification must be gone.
            assertTrue(progress.toString(), progress.contains("100%"));
            assertEquals(null, shadowOf(manager).getNotification(12570));
            // After a further wait and settle, no second install intent may be started.
            Thread.sleep(300);
            settle();
            assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            ApiServer.publishRelease("1", "1.0.0", "首个版本");
        }
    }
}
