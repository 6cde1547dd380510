/*
 * Downloads an APK through the system DownloadManager for a bound client, reports progress to a
 * listener and hands the finished file to installation. onBind reads "download_url", enqueues the
 * request and returns a binder whose getService lets the client set a ProgressListener. On its
 * first change, a ContentObserver on the downloads provider starts a single-thread scheduler. That
 * scheduler queries the download row every 2 s and passes downloaded and total bytes to the
 * handler, which turns them into a fraction. A receiver for completion broadcasts matches the id,
 * stops polling, stores the file path and starts installation. onDestroy unregisters the receiver
 * and observer and stops polling.
 */
package com.pelrovik.keepfit.device.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.webkit.MimeTypeMap;

import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.util.DownloadUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * @desc: 通过绑定服务去处理 APK的下载
 */
public class DownloadService extends Service {

    static final String TAG = DownloadService.class.getSimpleName();
    private DownloadBinder binder;
    private ProgressListener progressListener;
    private DownloadObserver downloadObserver;
    private BroadcastReceiver downloadReceiver;
    private DownloadManager downloadManager;
    private long downloadId;
    private String downloadUrl;
    private ScheduledExecutorService scheduler;

    /**
     * The no-argument Handler uses the looper of the thread that constructs the service, so
     * listener callbacks run there and not on the scheduler thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progressListener != null && 1 == msg.what) {
                int progress = 0;
                // A missing row leaves the defaults of -1 and -1, so nothing reaches the listener
                // until the total is known; for example, 512000 of 2048000 bytes gives 0.25.
                if (msg.arg1 >= 0 && msg.arg2 > 0) {
                    progress = msg.arg1;
                    float process = (float) progress / msg.arg2;
                    progressListener.onProgress(process);
                }
            }
        }
    };

    /**
     * Held as one instance so the scheduler runs queryProgress on its own thread at every tick.
     */
    private final Runnable queryProgressTask = new Runnable() {
        @Override
        public void run() {
            queryProgress();
        }
    };



    public interface ProgressListener {
        void onProgress(float progress);
    }



    @Override
    public IBinder onBind(Intent intent) {
        // 获取下载地址
        downloadUrl = intent.getStringExtra("download_url");
        // The download is enqueued before the binder is returned, so progress posted before the
        // client sets its listener finds a null listener and is dropped.
        startDownload(downloadUrl);

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Created here so the binder already exists when onBind returns it.
        binder = new DownloadBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterDownloadReceiver();
        unregisterDownloadObserver();
        stopProgressPolling();
    }

    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public void setOnProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downloadReceiver = new DownloadCompleteReceiver();
        registerReceiver(downloadReceiver, intentFilter);

    }

    private void registerDownloadObserver() {
        // Registration happens only after startDownload has created the observer; the false
        // argument limits notifications to the exact URI, not its descendants.
        if (downloadObserver != null) {
            //注册download监听
            getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                    false, downloadObserver);
        }
    }


    /**
     * 注销下载receiver
     */
    private void unregisterDownloadReceiver() {
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
    }

    /**
     * 注销下载observer
     */
    private void unregisterDownloadObserver() {
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
    }
    /**
     * 查询下载进度
     */
    private void queryProgress() {
        int[] bytesAndStatus = queryDownloadStatus(downloadId);
        // The status travels as the message object, and the handler does not read it.
        handler.sendMessage(handler.obtainMessage(1, bytesAndStatus[0], bytesAndStatus[1], bytesAndStatus[2]));
    }

    /**
     * 开始下载
     */
    private void startDownload(String url) {
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // The observer must exist before registerDownloadObserver, which skips a null observer.
        // Its constructor also creates the scheduler that onChange uses.
        downloadObserver = new DownloadObserver();
        registerDownloadObserver();
        //创建请求
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        //设置允许的网络类型
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setTitle("孝守护");
        request.setAllowedOverRoaming(false);

        // The MIME type is null when the URL has no extension with a known mapping.
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setVisibleInDownloadsUi(true);

        String fileName = "youmi";
        // Because the name is lower-cased, the file goes to "youmi.apk" inside a "youmi"
        // subdirectory of the app's external files directory.
        request.setDestinationInExternalFilesDir(getApplicationContext(), fileName.toLowerCase(), fileName.toLowerCase().concat(".apk"));
        // The returned id is what the progress query and the completion receiver both filter on.
        downloadId = downloadManager.enqueue(request);
        // The receiver is registered after enqueue, so downloadId is already set when a completion
        // broadcast arrives.
        registerDownloadReceiver();

    }

    /**
     * 停止查询
     */
    private void stopProgressPolling() {
        // With this executor's default policy, shutdown stops further periodic runs; onChange then
        // returns early because the scheduler is shut down.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }

        if (handler != null) {
            // Clearing the handler drops progress messages still queued, so no stale fraction
            // arrives after the completion value.
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 查询进度
     *
     * @param downloadId 下载任务的id
     * @return 已下载字节数、总字节数和下载状态
     */
    private int[] queryDownloadStatus(long downloadId) {
        // The defaults -1, -1 and 0 are returned when the query yields no row.
        int[] bytesAndStatus = new int[]{
                -1, -1, 0
        };
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = downloadManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * 监听下载完成的广播
     */
    private class DownloadCompleteReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback for a missing extra, and the check below rejects it.
            long completeDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String action = intent.getAction();

            switch (action) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // Completions of any other download are ignored by comparing ids.
                    if (downloadId == completeDownloadId && completeDownloadId != -1) {
                        if (downloadManager == null) {
                            return;
                        }
                        Uri downloadedTo = downloadManager.getUriForDownloadedFile(downloadId);
                        stopProgressPolling();

                        if (downloadedTo != null) {
                            // The path is stored under "download.path" before installApk is called
                            // with the manager and id.
                            PreferenceStore.getInstance().put("download.path", downloadedTo.getPath());
                            DownloadUtils.installApk( context, downloadManager, downloadId);
                        }
                        if (progressListener != null) {
                            // The listener gets 2 on completion even when no file URI was
                            // returned; polled updates carry downloaded divided by total instead.
                            progressListener.onProgress(2);
                        }
                    }
            }
        }
    }

    private class DownloadObserver extends ContentObserver {

        private ScheduledFuture<?> progressFuture;

        /**
         * Creates a content observer.
         *
         */
        public DownloadObserver() {
            super(handler);
            // The scheduler is created with the observer, before any change can call onChange.
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Only the first change schedules the task, so a single periodic query runs however
            // many changes arrive; after shutdown, nothing is scheduled.
            if (scheduler.isShutdown() || progressFuture != null) {
                return;
            }
            // An initial delay of 0 queries at once, then every 2 seconds.
            progressFuture = scheduler.scheduleAtFixedRate(queryProgressTask, 0, 2, TimeUnit.SECONDS);

        }
    }
}
