/*
 * Static helpers that query system state (battery-optimization exemption, location, notifications)
 * and open system settings screens for the calling app's package. The query methods return false
 * when the needed system service is unavailable instead of throwing. Several openers fall back
 * from a specific screen to a broader one: openNotificationSettings falls back to
 * openAppSettingsCompat, which uses openSettings on API 22 and below or when the app-details
 * screen cannot be started. openAutoStartSettings picks vendor targets by lowercased Build.BRAND
 * and tries them in order, moving on when one fails to start.
 */
package com.realsil.sdk.support.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class PermissionHelper
{
    /**
     * Asks the system to exempt this package from battery optimization; the answer arrives in the
     * activity's onActivityResult under requestCode. Any exception, such as no activity handling
     * the action, is only printed.
     */
    public static void requestIgnoreBatteryOptimizations(Activity activity, int requestCode) {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            // The data URI must be package:<name> so the request screen knows which app to exempt.
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the power service is unavailable, so callers treat "unknown" the same as
     * "not exempt".
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            return pm.isIgnoringBatteryOptimizations(context.getPackageName());
        }
        return false;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        final boolean isEnabled;
        // From API 28 the single location switch is read; before that, location counts as on when
        // either provider is on, e.g. GPS off and network on gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            isEnabled = lm.isLocationEnabled();
        } else {
            boolean gpsEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            isEnabled = gpsEnabled || networkEnabled;
        }
        return isEnabled;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // Reports the app-level notification switch for this package, not any single channel.
        final NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context.getApplicationContext());
        return notificationManager.areNotificationsEnabled();
    }

    /**
     * Opens the top-level settings screen; it is the last fallback of openAppSettingsCompat, and
     * failures are only printed.
     */
    public static void openSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openAppSettingsCompat(Activity activity) {
        // On API 22 and below only the general settings screen is used; from API 23 the
        // app-details screen is tried first and the general screen is used if starting it throws.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            openSettings(activity);
        } else {
            //Android 6.0 or higher
            try {
                openAppDetailsSettings(activity);
            } catch (Exception e) {
                e.printStackTrace();
                openSettings(activity);
            }
        }
    }

    public static void openNotificationSettings(Activity activity) {
        // From API 26 the app notification screen is addressed by package name; older versions go
        // through openAppSettingsCompat instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
            intent.putExtra(android.provider.Settings.EXTRA_CHANNEL_ID, activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } else {
            openAppSettingsCompat(activity);
        }
    }

    /**
     * Starts the package's launcher activity; exceptions are not caught here, and
     * openAutoStartSettings relies on them to move to its next candidate.
     */
    public static void launchApp(Context context, String pkg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
        context.startActivity(intent);
    }

    public static void openAppDetailsSettings(Activity activity) {
        Intent intent = new Intent();
        // Exceptions propagate to the caller; openAppSettingsCompat relies on that to fall back to
        // general settings.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Builds package:<this package> so the details screen opens for this app.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    /**
     * Starts an explicit component in another package; NEW_TASK is added because the context may
     * not be an Activity. A failure, such as the component not existing on this device, propagates
     * to the caller's fallback chain.
     */
    private static void startActivityByComponent(Context context, String pkg, String className) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, className));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAutoStartSettings(Context context) {
        String deviceBrand = android.os.Build.BRAND;
        if (deviceBrand == null) {
            return;
        }
        // Lowercased so brand matching ignores case; a null brand, or any brand not matched below,
        // opens nothing.
        deviceBrand = deviceBrand.toLowerCase();

        // Three component names are tried in order; each failure moves to the next, and if all
        // three fail nothing is opened.
        if ("huawei".equals(deviceBrand)
                || "honor".equals(deviceBrand)) {
            try {
                startActivityByComponent(context, "com.huawei.systemmanager",
                        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            } catch (Exception e) {
                try {
                    startActivityByComponent(context, "com.huawei.systemmanager",
                            "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                } catch (Exception e2) {
                    try {
                        startActivityByComponent(context, "com.huawei.systemmanager",
                                "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                    } catch (Exception e3) {
                        // no auto-start page available
                    }
                }
            }
        } else if ("xiaomi".equals(deviceBrand)) {
            try {
                startActivityByComponent(context, "com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } catch (Exception e) {
                // no auto-start page available
            }
        } else if ("oppo".equals(deviceBrand)) {
            // Four packages are tried in order by launching their main activity, moving to the
            // next when one cannot be started.
            try {
                launchApp(context, "com.coloros.phonemanager");
            } catch (Exception e) {
                try {
                    launchApp(context, "com.oppo.safe");
                } catch (Exception e2) {
                    try {
                        launchApp(context, "com.coloros.oppoguardelf");
                    } catch (Exception e3) {
                        launchApp(context, "com.coloros.safecenter");
                    }
                }
            }
        } else if ("vivo".equals(deviceBrand)) {
            try {
                launchApp(context, "com.iqoo.secure");
            } catch (Exception e) {
                // no auto-start page available
            }
        } else if ("meizu".equals(deviceBrand)) {
            try {
                launchApp(context, "com.meizu.safe");
            } catch (Exception e) {
                // no auto-start page available
            }
        } else if ("samsung".equals(deviceBrand)) {
            // Two packages are tried in order; if both fail nothing is opened.
            try {
                launchApp(context, "com.samsung.android.sm_cn");
            } catch (Exception e) {
                try {
                    launchApp(context, "com.samsung.android.sm");
                } catch (Exception e2) {
                    // no auto-start page available
                }
            }
        } else if ("letv".equals(deviceBrand)) {
            try {
                startActivityByComponent(context, "com.letv.android.letvsafe",
                        "com.letv.android.letvsafe.AutobootManageActivity");
            } catch (Exception e) {
                // no auto-start page available
            }
        } else if ("smartisan".equals(deviceBrand)) {
            try {
                launchApp(context, "com.smartisanos.security");
            } catch (Exception e) {
                // no auto-start page available
            }
        }
    }

    /**
     * Opens the location source screen by its action string; exceptions propagate to the caller.
     */
    public static void openLocationSettings(Activity activity) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        activity.startActivity(intent);
    }
}
