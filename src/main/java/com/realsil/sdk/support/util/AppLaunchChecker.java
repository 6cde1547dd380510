/*
 * Provides static checks of other components. One asks the package manager whether a package has a
 * launcher activity; the other scans the running services for a class name. Both return false when
 * nothing matches.
 */
package com.realsil.sdk.support.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import lib.core.util.log.debug.DebugLog;

import java.util.List;

public class AppLaunchChecker {
    static {
        new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
    }


    /**
     * Returns false for a null context or an empty name. Otherwise it queries MAIN and LAUNCHER
     * activities and matches the owning application's package exactly.
     */
    public static boolean isAppInLauncher(Context context, String packageName) {
        if (context != null && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

            List<ResolveInfo> allApps = context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : allApps) {
                if (packageName.equals(info.activityInfo.applicationInfo.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * serviceName must be the fully qualified class name, because it is compared with equals. Only
     * up to 100 running services are examined. On newer Android versions this call reports only
     * the caller's own services.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo runningServiceInfo : manager
                .getRunningServices(100)) {

            DebugLog.d("runningServiceInfo.service.getClassName()=" + runningServiceInfo.service.getClassName());
            if (runningServiceInfo.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }
}
