/*
 * Downloads an update APK in a service and hands it to the system installer. onCreate raises the
 * static downloading flag and posts a progress notification, which becomes a foreground one on
 * Android 8.0 and above. onStartCommand reads the URL and directory extras, prepares aileyun.apk
 * and starts a worker thread. The worker streams the file and posts progress (what 1) and
 * completion (what 0) messages to a handler on the main thread. The handler updates the
 * notification's custom view or, on completion, removes it, stops the service and calls
 * installApk.
 */
package com.ralvovo.aileyun.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.ralvovo.aileyun.MainActivity;
import com.ralvovo.aileyun.R;
import com.ralvovo.ileyunlibrary.util.IoUtils;

import com.ralvovo.ileyunlibrary.util.AppLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载服务
 */
public class DownloadService extends Service {
    /**
     * Both are set by each onStartCommand; installApk reads savePath again to find the finished
     * file.
     */
    private String url, savePath;
    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Also used, as text, as the notification channel id.
     */
    private final static int NOTIFICATION_ID = 26384;
    private String progressText = "正在下载中...";
    /**
     * Static so that other classes can check it: true from onCreate, and cleared after a completed
     * download and in onDestroy.
     */
    public static boolean downloading;

    /**
     * 前台服务下载
     */
    public static void startForegroundDownload(Context context, String url, String path) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        context.startForegroundService(intent);
    }


    /**
     * 后台下载
     */
    public static void startDownload(Context context, String url, String path) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("url", url);
        intent.putExtra("path", path);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Relies on notificationManager, which showNotification sets during onCreate.
     */
    public void cancelNotification(){
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloading = true;
        showNotification();
    }

    @Override
    public void onDestroy() {
        downloading = false;
        super.onDestroy();
    }

    /**
     * Created without a looper while the service is constructed on the main thread, so messages
     * from the download thread are handled there, where the notification may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // arg1 is the percentage chosen by downloadFile. Below 100 only the text and
                    // bar of the custom view change; at 100 or more the custom view is dropped and
                    // the notification becomes auto-cancel.
                    int rate = msg.arg1;
                    if (rate < 100) {
                        RemoteViews contentView = notification.contentView;
                        contentView.setTextViewText(R.id.tv_download_progress, progressText + "(" + rate + "%)");
                        contentView.setProgressBar(R.id.pb_progress, 100, rate, false);
                    } else {
                        notification.flags = Notification.FLAG_AUTO_CANCEL;
                        notification.contentView = null;
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("completed", "yes");
                        //PendingIntent.FLAG_UPDATE_CURRENT 通过flags去设置意图行为 当前行为没有则创建
                        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    // Changes to the Notification object show only after it is posted again under
                    // the same id.
                    notificationManager.notify(NOTIFICATION_ID, notification);
                    break;
                case 0:
                    // stopSelf only asks the system to stop the service, so installApk still runs
                    // in this call, using savePath.
                    cancelNotification();
                    stopForeground(true);
                    stopSelf();
                    installApk();
                    break;
                default:
                    break;
            }

        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        url = intent.getStringExtra("url");
        savePath = intent.getStringExtra("path");
        // The target directory is created if missing and any earlier aileyun.apk is deleted, so
        // the file installApk later looks for is the one this download writes.
        File file = new File(savePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        final File apkFile = new File(savePath + File.separator + "aileyun.apk");
        if (apkFile.exists()) {
            apkFile.delete();
        }
        // Network I/O runs off the main thread; any exception escaping downloadFile is only
        // printed.
        new Thread() {
            @Override
            public void run() {
                try {
                    downloadFile(url, apkFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();

        // Restarted after its process was killed, the service gets this intent again, not null.
        return START_REDELIVER_INTENT;
    }

    /**
     * Returns the number of bytes written. Any failure is logged and swallowed, so no completion
     * message is sent in that case. The finally block disconnects, closes both streams and stops
     * the service whether or not the download finished.
     */
    private long downloadFile(String urlStr, File saveFile) throws Exception {
        long fileSize = 0;
        InputStream input = null;
        FileOutputStream output = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            // Asking for an unencoded body keeps getContentLength in step with the bytes actually
            // read, which the percentage below depends on.
            conn.setRequestProperty("Accept-Encoding", "identity");
            int fileLength = conn.getContentLength();
            //返回404时视为下载失败
            if (conn.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                throw new Exception("fail!");
            }
            //获取输入流
            input = conn.getInputStream();
            //定义输出流
            output = new FileOutputStream(saveFile, false);
            //定义读取大小
            byte buffer[] = new byte[2048000];
            int readLength;//每次读取的大小
            int oldPercent = 0;
            while ((readLength = input.read(buffer)) > 0) {
                output.write(buffer, 0, readLength);
                fileSize += readLength;
                // The first read always reports. After that, a message goes out only when the real
                // percentage is more than 4 above oldPercent, and oldPercent then rises by just 4.
                // For example, with oldPercent 4 and 10% downloaded, 10 - 4 = 6 > 4, so 8 is sent;
                // at 12% the test 8 > 8 fails and nothing is sent.
                if (oldPercent == 0 || (int) (fileSize * 100 / fileLength) - 4 > oldPercent) {
                    oldPercent += 4;
                    //注意，这里需要使用消息机制，如果在线程中，直接设置UI的内容，程序启动不起来。
                    Message handlerMessage = handler.obtainMessage();
                    handlerMessage.what = 1;
                    handlerMessage.arg1 = oldPercent;
                    handler.sendMessage(handlerMessage);
                }
            }
            // Reached when read returns 0 or -1; the what 0 message starts installation on the
            // main thread.
            handler.sendEmptyMessage(0);
            downloading = false;
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            IoUtils.closeQuietly(input, output);
            stopSelf();
        }
        return fileSize;
    }

    /**
     * 下载完成，触发安装
     */
    private void installApk() {
        try {
            File installApkFile = new File(savePath + File.separator + "aileyun.apk");
            if (!installApkFile.exists()) {
                return;
            }
            //安装新版本app
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //与清单文件保持一致
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), "com.ralvovo.aileyun.image_provider", installApkFile);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(installApkFile), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        } catch (Exception e) {
            AppLogger.e(e.getMessage());
        }
    }

    /**
     * 创建通知
     */
    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
// 下面需兼容Android 8.0重要通知渠道特性，否则通知不会在状态栏显示提示信息
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_view);
        remoteViews.setTextViewText(R.id.tv_download_progress, progressText);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(NOTIFICATION_ID), "开始下载",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setSound(null,null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);
            builder = new Notification.Builder(this, String.valueOf(NOTIFICATION_ID))
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis())
                    .setCustomContentView(remoteViews)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setDefaults(Notification.FLAG_AUTO_CANCEL)
                    .setContentTitle("开始下载");
        } else {
            builder = new Notification.Builder(this)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                    .setContentIntent(contentIntent)
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCustomContentView(remoteViews)
                    .setAutoCancel(true)
                    .setOngoing(true)
                    .setDefaults(Notification.FLAG_AUTO_CANCEL)
                    .setContentTitle("开始下载");

        }
        notification = builder.build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(NOTIFICATION_ID, notification);
        } else {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
