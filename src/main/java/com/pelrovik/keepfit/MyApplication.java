/*
 * Prepares locale, multidex and libraries at startup, tracks the resumed activity, and binds a
 * download service on demand. attachBaseContext wraps the context for app languages first.
 * onCreate then caches a ?lang= query string and runs AppInitializer only in the main process. It
 * also starts the notification-monitor and auto-connect services and initializes the realsil SDKs.
 * Lifecycle callbacks keep currentActivity set to the resumed activity, and a download started
 * with startDownload unbinds itself when its service reports progress 2.
 */
package com.pelrovik.keepfit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.multidex.MultiDex;

import com.hjq.language.MultiLanguages;
import com.hjq.toast.ToastUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.device.service.AutoConnectService;
import com.pelrovik.keepfit.device.service.DownloadService;
import com.pelrovik.keepfit.device.service.MonitorNotificationService;
import com.pelrovik.keepfit.module.helper.PreferenceStore;

import java.util.Iterator;
import java.util.List;

import me.weishu.reflection.Reflection;

public final class MyApplication extends Application {

    public static boolean debug;
    /**
     * Built in onCreate from the app language's code, for example ?lang=en; after that only
     * updateLangQuery changes it.
     */
    private static String langQuery = "";
    /**
     * Assigned only in the main process by initInMainProcess, so getInstance returns null in any
     * other process of the app.
     */
    public static MyApplication instance;
    /**
     * volatile together with the synchronized accessors lets any thread read the activity set from
     * lifecycle callbacks.
     */
    private volatile Activity currentActivity;
    public static LocalBroadcastManager sdkClient;
    /**
     * Holds the result of bindService and is cleared when the progress listener unbinds, so
     * unbindService runs at most once per bind.
     */
    private boolean serviceBound;

    private class ActivityTracker implements ActivityLifecycleCallbacks {

        private ActivityTracker() {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Clearing on pause means getCurrentActivity returns null between one activity's pause
            // and the next one's resume, and while no activity is resumed.
            setCurrentActivity(null);
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }


    /**
     * 仅在主进程中初始化
     */
    private void initInMainProcess() {
        // Only the process whose name equals the package name counts as main; a null name, meaning
        // this pid was not found, skips all of this.
        String processName = getCurrentProcessName(this);
        if (processName != null && processName.equals(getPackageName())) {
            /**监听activity**/
            instance = this;
            registerActivityLifecycleCallbacks(new ActivityTracker());
            /**检测应用是否同意用户协议*/
            LogUtils.dTag("【IM】checkApplication agree = " + ((Boolean) PreferenceStore.getInstance().get("CACHE_USER_AGREE", false)).booleanValue(), new Object[0]);
            AppInitializer.init(this);
        }
    }

    private String getCurrentProcessName(Context context) {
        // Returns null when the system gives no list or no entry matches this pid; entries with a
        // null name are passed over.
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == android.os.Process.myPid() && info.processName != null) {
                return info.processName;
            }
        }
        return null;
    }

    private final ServiceConnection downloadConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ((DownloadService.DownloadBinder) service).getService().setOnProgressListener(new DownloadService.ProgressListener() {
                @Override
                public void onProgress(float percent) {
                    // 进度为 2 且服务已绑定时解绑服务
                    if (percent == 2f && serviceBound) {
                        MyApplication.this.unbindService(MyApplication.this.downloadConnection);
                        serviceBound = false;
                    }
                }
            });
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiLanguages wraps the base context before the super call stores it. On API 28 (P) and
        // later Reflection.unseal runs next, and then multidex is installed.
        super.attachBaseContext(MultiLanguages.attach(base));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Reflection.unseal(base);
        }
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Toast and language setup, the two services and initSdks run in every process that
        // creates this Application, while initInMainProcess limits its work to the main one.
        ToastUtils.init(this);
        MultiLanguages.init(this);
        langQuery = "?lang=" + MultiLanguages.getAppLanguage().getLanguage();
        sdkClient = LocalBroadcastManager.getInstance(this);
        initInMainProcess();
        startMonitorService();
        startService(new Intent(this, AutoConnectService.class));
        initSdks();
    }

    public static String getLangQuery() {
        // Returns the cached value, which reflects onCreate or the last updateLangQuery call.
        return langQuery + "";
    }

    public static void updateLangQuery() {
        // Must be called after the app language changes; otherwise getLangQuery keeps returning
        // the language from onCreate.
        langQuery = "?lang=" + MultiLanguages.getAppLanguage().getLanguage();
    }

    /**
     * 开启/重启一个监听服务
     */
    private void startMonitorService() {
        Intent intent = new Intent(this, MonitorNotificationService.class);
        // Starting it again delivers a new intent to an already running service instead of
        // creating another instance.
        intent.setAction("android.intent.action.RESPOND_VIA_MESSAGE");
        startService(intent);
    }

    public void initSdks() {
        com.realsil.sdk.support.SupportInitializer.initialize(this, true);
        com.realsil.sdk.dfu.support.settings.DfuSettings.initInstance(this);
        com.realsil.sdk.support.settings.ScannerConfig.initInstance(this, true);
        // The debug flag is read once from the scanner settings and passed both to the builder and
        // to the final main-process call.
        boolean isDebug_log = com.realsil.sdk.support.settings.ScannerConfig.getInstance().isDebugEnabled();

        b.f.a.b.a_2.b_2 builder = new b.f.a.b.a_2.b_2();
        builder.a(isDebug_log);
        builder.b(true);
        builder.a("OTA");
        builder.a(com.realsil.sdk.support.settings.ScannerConfig.getInstance().getDebugLevel());
        b.f.a.b.b_2.a(this, builder.a());
        // Unlike the earlier SDK calls in this method, this last one runs only in the main
        // process.
        String processName = getProcessName(this, android.os.Process.myPid());
        if (processName != null && processName.equals(getPackageName())) {
            com.realsil.sdk.dfu.b_2.a(this, isDebug_log);
        }
    }

    public static String getProcessName(Context context, int pid) {
        // Works like getCurrentProcessName but for any pid, and returns the first matching entry's
        // name even when that name is null.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = ((ActivityManager) context.getSystemService("activity")).getRunningAppProcesses();
        if (processInfoList == null) {
            return null;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> it = processInfoList.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo appProcess = it.next();
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 绑定下载服务并开始下载
     */
    public void startDownload(String url) {
        // The url travels as the download_url extra. BIND_AUTO_CREATE creates the service if
        // needed, and serviceBound records whether the bind was accepted.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", url);
        serviceBound = bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
    }


    public synchronized Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public synchronized void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
