/*
 * Downloads an apk from a URL passed in the start intent, shows its progress in a foreground
 * notification, and then opens the system installer on the saved file. onStartCommand reads the
 * intent extras and calls createNotification, which builds the notification and starts a worker
 * thread running downloadFile. The worker streams the file to external storage and posts messages
 * to mHandler, whose callback runs on the main thread and updates the notification. The mIsStart
 * flag is shared between the two threads: it is set before the worker starts and cleared when a
 * complete or failed message is handled, so only one download runs at a time.
 */
package com.cydevan.tianshuaicampus.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.index.MainActivity;
import com.cydevan.tianshuaicampus.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 下载更新 app 服务类
 */
public class UpdateAppService extends Service {

    /**
     * Name given to the worker thread so it can be told apart in thread listings and logs.
     */
    public static final String DOWNLOAD_THREAD_NAME = "Download_Thread";
    private String mAppName;
    private String mUrl;
    /**
     * Total byte count reported by the server; the worker writes it and the handler reads it to
     * turn a byte count into a percent.
     */
    private int mFileLength;
    private Handler mHandler;
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * True from createNotification until the handler sees a complete or failed message;
     * onStartCommand ignores new starts while it is true.
     */
    private boolean mIsStart;
    private File mApkFile;

    /**
     * Message codes sent from the worker thread to mHandler.
     */
    private static final int UPDATE_WAITING = 0;
    private static final int UPDATE_PROGRESS = 1;
    private static final int DOWNLOAD_COMPLETE = 2;
    private static final int DOWNLOAD_FAILED = 3;

    /**
     * Notification id shared by startForeground, every progress update and the final cancel, so
     * all of them replace one notification.
     */
    private static final int ID = 12570;

    private static final String PUSH_CHANNEL_ID = "PUSH_NOTIFY_ID";
    private static final String PUSH_CHANNEL_NAME = "PUSH_NOTIFY_NAME";
    private static final int PUSH_NOTIFICATION_ID = 1;

    public UpdateAppService() {
        // A Handler built without a Looper binds to the thread that runs this constructor, which
        // is the main thread for a service Android creates. The callback can therefore touch the
        // notification, while the worker only sends messages.
        this.mHandler = new Handler(new Handler.Callback() {
            @SuppressLint("NewApi")
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_WAITING:
                        mBuilder.setContentText("waiting...").setProgress(0, 0, false);
                        mNotificationManager.notify(ID, mBuilder.build());
                        break;
                    case UPDATE_PROGRESS:
                        // obj carries the byte count boxed as a Long by the worker; with a
                        // 10000-byte file and 5000 bytes read, percent is 0.5 and the text shows
                        // 50%.
                        long progress = (long) msg.obj;
                        double percent = (double) progress / mFileLength;
                        mBuilder.setProgress(100, (int) (percent * 100), false).setContentText((int) (percent * 100) + "%");
                        mNotificationManager.notify(ID, mBuilder.build());
                        break;
                    case DOWNLOAD_COMPLETE:
                        mBuilder.setContentText("Download complete").setProgress(0, 0, false);
                        mNotificationManager.notify(ID, mBuilder.build());
                        // The final text is posted and then cancelled; stopForeground(true) also
                        // removes the foreground notification.
                        mNotificationManager.cancel(ID);
                        stopForeground(true);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            updateMoreThan7();
                        } else {
                            updateUnderAndroid7();
                        }
                        // Clearing the flag lets a later start command begin a new download.
                        mIsStart = false;
                        break;
                    case DOWNLOAD_FAILED:
                        mBuilder.setContentText("Download failed").setProgress(0, 0, false);
                        mNotificationManager.notify(ID, mBuilder.build());
                        mNotificationManager.cancel(ID);
                        stopForeground(true);
                        mIsStart = false;
                        break;
                    default:
                        break;

                }
                return false;
            }
        });
    }


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start that comes while a download is running is ignored, so only one thread writes the apk.
        if (intent != null && !mIsStart) {
            // app_name becomes the file name inside the download directory and url is the source;
            // both are read only when no download is running.
            mAppName = intent.getStringExtra("app_name");
            mUrl = intent.getStringExtra("url");
            //检查路径是否存在，不存在就创建
            File file = new File(Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/");
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                if (mkdirs) {
                    LogUtils.i("创建路径 “/CydeVan/天率校园/” 成功", "make dir");
                } else {
                    LogUtils.e("创建路径 “/CydeVan/天率校园/” 失败", "make dir");
                }
            }
            createNotification();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化 NotificationCompat.Builder，并且开启下载线程
     */
    @SuppressLint("NewApi")
    public void createNotification() {
        Context context = getApplicationContext();
        mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later do not show notifications that have no registered channel, so
            // the channel is created before the builder uses its id.
            NotificationChannel mChannel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
        mBuilder = new NotificationCompat.Builder(context, PUSH_CHANNEL_ID);
        Intent intent = new Intent(context, MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front instead of
        // stacking a new one when the notification is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        mBuilder.setContentTitle("正在下载安装包...")
                .setContentIntent(pendingIntent)
                .setContentText("下载更新中")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.logo)
                .setChannelId(PUSH_CHANNEL_ID)
                .setDefaults(Notification.DEFAULT_ALL);
        // Set before the thread starts so DownloadRunnable sees true; Thread.start makes this
        // write visible to the new thread.
        mIsStart = true;
        Runnable runnable = new DownloadRunnable();
        Thread downloadThread = new Thread(runnable, DOWNLOAD_THREAD_NAME);
        downloadThread.start();
        // Promotes the service to the foreground with the same notification id the handler later
        // updates and cancels.
        startForeground(ID, mBuilder.build());
    }

    /**
     * 下载文件
     */
    private void downloadFile() {
        // Shows an indeterminate bar until the connection returns.
        mHandler.sendMessage(mHandler.obtainMessage(UPDATE_WAITING));
        //url指定
        URL apkURL = null;
        try {
            apkURL = new URL(mUrl);
            LogUtils.i(mUrl,"apkURL");

            InputStream is = null;
            FileOutputStream fos = null;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) apkURL.openConnection();
                conn.connect();
                //文件流，从这里下载
                is = conn.getInputStream();

                //文件总长度
                mFileLength = conn.getContentLength();

                //检查路径是否存在，不存在就创建
                String path = Environment.getExternalStorageDirectory() + "/CydeVan/天率校园/";
                File uploadFilePath = new File(path);
                if (!uploadFilePath.exists()) {
                    boolean mkdirs = uploadFilePath.mkdirs();
                    if (mkdirs) {
                        LogUtils.i("创建路径 “/CydeVan/天率校园/” 成功", "make dir");
                    } else {
                        LogUtils.e("创建路径 “/CydeVan/天率校园/” 失败", "make dir");
                    }
                }
                //存储地址
                mApkFile = new File(path + mAppName);
                // Resolves both paths and requires the apk to sit inside the download directory; a
                // name such as ../x resolves outside it, throws here and ends in a failed message.
                if (!mApkFile.getCanonicalPath().startsWith(uploadFilePath.getCanonicalPath() + File.separator)) {
                    throw new IOException("Invalid file name: " + mAppName);
                }
                //文件输出流，对外输出
                fos = new FileOutputStream(mApkFile);

                int size;
                byte[] buffer = new byte[2048];
                long count = 0;
                int percent = 0;

                // Each pass writes up to 2048 bytes and flushes, so count matches what has been
                // written to the file.
                while ((size = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, size);
                    count += size;
                    fos.flush();
                    //百分比
                    if (percent == 0 || (int) (count * 1000 / mFileLength) - 1 > percent) {
                        percent++;
                        //避免刷新通知过于频繁
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(UPDATE_PROGRESS, count), 0);
                    }
                }
                // Sent only after read returns -1, that is, once the whole body has been written.
                mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD_COMPLETE));

            } catch (IOException e) {
                e.printStackTrace();
                // Any IO error, including the path check above, reports failure and clears
                // mIsStart on the main thread.
                mHandler.sendMessage(mHandler.obtainMessage(DOWNLOAD_FAILED));
            } finally {
                //关闭流
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    private class DownloadRunnable implements Runnable {
        @Override
        public void run() {
            // Checks the flag that createNotification set just before starting this thread.
            if (mIsStart) {
                downloadFile();
            }
        }
    }

    /**
     * 当手机系统版本低于 android 7.0 安装 app
     */
    private void updateUnderAndroid7() {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        // A plain file URI works for the installer only below Android 7.0.
        openIntent.setDataAndType(Uri.fromFile(mApkFile), "application/vnd.android.package-archive");
        // A service has no task of its own, so starting an activity from it needs NEW_TASK.
        openIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(openIntent);
    }

    /**
     * 适配Android7.0 并安装 app
     */
    private void updateMoreThan7() {
        Intent openIntent = new Intent(Intent.ACTION_VIEW);
        // The authority string must match a FileProvider registered for this app, and the file
        // must lie under a path that provider exposes.
        Uri contentUri = FileProvider.getUriForFile(UpdateAppService.this, "com.cydevan.tianshuaicampus.fileprovider", mApkFile);
        openIntent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI, which it could not open otherwise.
        openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(openIntent);
    }
}
