/*
 * Keeps MonitorNotificationService running from a sticky started service. On creation it goes
 * foreground on Android O and later. It then looks for MonitorNotificationService among the
 * services running in this process; if it is absent, it disables and re-enables that component.
 * START_STICKY lets the system recreate this service, which reruns the check in onCreate.
 * ForegroundNotificationBuilder supplies the ongoing notification and creates its channel when
 * missing.
 */
package com.pelrovik.keepfit.device.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;

import java.util.List;

public class NotificationCollectorMonitorService extends Service {

  /**
   * Not bindable; clients can only start it.
   */
  @Override public IBinder onBind(Intent intent) {
    return null;
  }

  @Override public void onCreate() {
    super.onCreate();
    // Only O and later go foreground here; older versions run this as a plain started service.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      startForegroundNotification();
    }
    ensureMonitorRunning();
  }

  /**
   * The running check happens only in onCreate, so repeated start requests just keep the sticky
   * restart mode.
   */
  @Override public int onStartCommand(Intent intent, int flags, int startId) {
    return START_STICKY;
  }

  private void ensureMonitorRunning() {
    ComponentName componentName = new ComponentName(this, MonitorNotificationService.class);
    ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
    // Integer.MAX_VALUE removes the size limit. Since Android O this call returns only the
    // caller's own services.
    List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
    if(services == null) {
      return;
    }
    boolean bFound = false;
    for (ActivityManager.RunningServiceInfo service : services) {
      // Both the component and the process id must match, so a copy running in another process
      // does not count.
      if (service.service.equals(componentName)
          && service.pid == android.os.Process.myPid()) {
        bFound = true;
      }
    }
    if (bFound) {
      return;
    }
    restartNotificationMonitor();
  }

  private void startForegroundNotification() {
    Notification notification = new ForegroundNotificationBuilder(this).build();
    // Notification id 1; startForeground needs a non-zero id.
    startForeground(1, notification);
  }

  private void restartNotificationMonitor() {
    LogUtils.e("======重新开启NotificationMonitor=========");
    ComponentName componentName = new ComponentName(this, MonitorNotificationService.class);
    PackageManager packageManager = getPackageManager();
    // Disabling and then re-enabling the component, with DONT_KILL_APP, toggles its state without
    // killing the app process.
    packageManager.setComponentEnabledSetting(componentName,
        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    packageManager.setComponentEnabledSetting(componentName,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
  }

  /**
   * Inner builder for the foreground notification. build creates the low-importance channel first
   * if it does not exist yet.
   */
  public final class ForegroundNotificationBuilder {
    private final static String CHANNEL_ID = "com.youmi.CHANNEL_ID";

    private final Context context;
    private final NotificationManager notificationManager;

    public ForegroundNotificationBuilder(Context context) {
      this.context = context;
      this.notificationManager = (NotificationManager) context.
          getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createChannel() {
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "keepfit pro" , NotificationManager.IMPORTANCE_LOW);
      channel.setDescription("keepfit pro");
      notificationManager.createNotificationChannel(channel);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean hasChannel() {
      NotificationChannel foundChannel = notificationManager.getNotificationChannel(CHANNEL_ID);
      return foundChannel != null;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean needsChannel() {
      // The SDK check short-circuits, so hasChannel and its O-only API are never reached on older
      // versions. This lets build call this method without its own guard.
      return Build.VERSION.SDK_INT >=Build.VERSION_CODES.O && !hasChannel();
    }

    public Notification build() {
      if (needsChannel()) {
        createChannel();
      }

      // On versions below O, NotificationCompat ignores the channel id.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
      builder.setSmallIcon(R.drawable.ic_stat_youmi);
      builder.setContentTitle("Keepfit Pro消息推送服务");
      // Ongoing stops the user from swiping the notification away while the service is in the
      // foreground.
      builder.setOngoing(true);
      builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
      return builder.build();
    }
  }
  
}
