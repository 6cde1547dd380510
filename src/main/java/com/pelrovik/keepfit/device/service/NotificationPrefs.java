/*
 * Process-wide wrapper around the private "config" SharedPreferences file, holding one flag for
 * the notification service.
 */
package com.pelrovik.keepfit.device.service;

import android.content.Context;
import android.content.SharedPreferences;

public class NotificationPrefs {
  private static NotificationPrefs instance;
  private final SharedPreferences preferences;

  private NotificationPrefs(Context context) {
    preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
  }

  /**
   * Created lazily under synchronization. The application context is stored, so the static
   * instance never holds a caller's activity.
   */
  public static synchronized NotificationPrefs getInstance(Context context) {
    if(instance == null) {
      instance = new NotificationPrefs(context.getApplicationContext());
    }
    return instance;
  }

  public boolean isNotificationServiceEnabled() {
    // Defaults to false when the key has never been written.
    return preferences.getBoolean("KEY_NOTIFICATION_SERVICE_ENABLE", false);
  }

  public void setNotificationServiceEnabled(boolean enabled) {
    // apply writes to disk asynchronously, but the new value is visible in memory at once.
    preferences.edit().putBoolean("KEY_NOTIFICATION_SERVICE_ENABLE", enabled).apply();
  }
}
