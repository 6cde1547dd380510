/*
 * Decides whether this app may post notifications by choosing a check by API level. Below KitKat
 * it returns true, from KitKat up to before O it asks AppOpsManager, and from O on it asks the
 * notification manager's internal service. Both checks use reflection on hidden methods and fall
 * back on failure, the app-ops check to false and the service check to true.
 */
package com.pelrovik.keepfit.system;

import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationPermissionUtils {
    public static boolean areNotificationsEnabled(Context context) {
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);

        managerCompat.areNotificationsEnabled();
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            return true;
        } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT && currentApiVersion < Build.VERSION_CODES.O) {
            return isNotificationAllowedByAppOps(context);
        } else {
            return isNotificationAllowedByService(context);
        }
    }

    private static boolean isNotificationAllowedByAppOps(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        // The app's uid and package name together identify the app to both reflective checks.
        int uid = appInfo.uid;
        // checkOpNoThrow and OP_POST_NOTIFICATION are hidden APIs, reached by reflection
        try {
            Class<?> appOpsClass;
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            // OP_POST_NOTIFICATION is static, so the argument to get is ignored.
            int value = (int) opPostNotificationValue.get(Integer.class);
            // Only MODE_ALLOWED counts; any other mode gives false.
            return ((int) checkOpNoThrowMethod.invoke(appOpsManager, value, uid, packageName) == AppOpsManager.MODE_ALLOWED);
        } catch (Exception e) {
        }
        // Any reflection failure ends here with false.
        return false;

    }

    // Asks the hidden notification service by reflection
    private static boolean isNotificationAllowedByService(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Method serviceField = notificationManager.getClass().getDeclaredMethod("getService");
            // getService is not public, so setAccessible is needed before invoke.
            serviceField.setAccessible(true);
            Object notificationManagerService = serviceField.invoke(notificationManager);

            Method areNotificationsEnabledForPackage = notificationManagerService.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, Integer.TYPE);
            areNotificationsEnabledForPackage.setAccessible(true);

            // Asked for this app's package and uid; any exception on the way returns true.
            return (boolean) areNotificationsEnabledForPackage.invoke(notificationManagerService, packageName, uid);
        } catch (Exception e) {
            return true;
        }
    }
}
