/*
 * Listens to posted status-bar notifications and forwards calls, SMS, QQ and WeChat messages to a
 * connected wristband. M-series devices receive event 10010; other devices receive the message
 * through the pedometer SDK. On Android 8.0+, onCreate first starts a foreground notification. It
 * then starts a 100 ms handler loop that registers or unregisters a call-state listener as call
 * permissions and the telephone-push preference change, and finally toggles the component to force
 * a rebind. The listener keeps callState, which limits call forwarding to ringing calls, and posts
 * events 10204 and 10205 on answer, hang-up and reject. Removed notifications are reported as
 * event 10011 and then cancelled.
 */
package com.pelrovik.keepfit.device.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.helper.PermissionHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

import java.util.Locale;

public class MonitorNotificationService extends NotificationListenerService {

    /**
     * Lets the polling loop register or unregister the call listener only when the permission
     * state changes, not on every tick.
     */
    private boolean phoneListenerRegistered = false;
    /**
     * Starts idle and changes only while the call listener is registered, so call notifications
     * are dropped until a ringing state has been seen.
     */
    private int callState = TelephonyManager.CALL_STATE_IDLE;
    private TelephonyManager telephonyManager;
    private CallStateListener callStateListener;
    private String callNumber;
    private Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("MonitorNotificationService创建了");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundNotification();
        }
        /**
         * 定时检查来电权限，注册或注销来电监听
         */
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If, for example, the telephone-push preference is turned off, the next tick, at
                // most 100 ms later, unregisters the listener.
                if (hasCallPermissions()) {
                    if (!phoneListenerRegistered) {
                        //开启来电监听
                        registerPhoneListener();
                        phoneListenerRegistered = true;
                    }
                } else { //取消来电监听
                    if (phoneListenerRegistered) {
                        unregisterPhoneListener();
                        phoneListenerRegistered = false;
                    }
                }
                // The loop reschedules itself every 100 ms until onDestroy clears the handler.
                handler.postDelayed(this, 100);
            }
        }, 100);

        // Runs once per creation, after the loop has been scheduled.
        enableListenerComponent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.e("MonitorNotificationService", "onDestroy");
        //取消电话监听
        handler.removeCallbacksAndMessages(null);
        // Called whether or not the listener was registered; it returns early when no
        // TelephonyManager was ever obtained.
        unregisterPhoneListener();
        // 发送广播，通知监听已断开
        sendBroadcast(new Intent("com.pelrovik.keepfit.NOTIFY_LISTENER_DISCONNECT"));
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogUtils.e("MonitorNotificationService", "onListenerConnected");
        // Below API 24 the method returns before requestRebind and before the connect broadcast,
        // so that broadcast is sent only on 24 and above.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            LogUtils.e("API Level 小于24 requestRebind 不存在");
            return;
        }
        NotificationListenerService.requestRebind(new ComponentName(this,
                MonitorNotificationService.class));
        sendBroadcast(new Intent("com.pelrovik.keepfit.NOTIFY_LISTENER_CONNECT"));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        LogUtils.e("========onNotificationPosted============");

        // Nothing is forwarded while the band is disconnected, whatever the source package.
        if (!DeviceStateHelper.isConnected()) {
            LogUtils.e("手环未连接，不推送到手环");
            return;
        }
        Notification notification = sbn.getNotification();
        if (notification == null) {
            LogUtils.e("notification == null");
            return;
        }
        Bundle extras = notification.extras;
        LogUtils.e("MonitorNotificationService==========" + extras);
        if (extras != null) {
            // The "" default keeps title non-null for the equals check and for the log and format
            // calls below.
            String title = extras.getString(Notification.EXTRA_TITLE, "");
            // 过滤掉“短信”正在运行的通知
            if ("“短信”正在运行".equals(title)) {
                return;
            }
            //获取推送content内容
            CharSequence msgInfo = extras.getCharSequence(Notification.EXTRA_TEXT);
            // This branch only changes the log line; both paths go on to the checks below.
            if (msgInfo instanceof SpannableString) {
                SpannableString ss = (SpannableString) msgInfo;
                LogUtils.e("短信 title " + title + " 内容 " + ss);
            } else {
                LogUtils.e("消息内容 " + "包名 " + sbn.getPackageName() + ",title=" + title + ",msgText=" + msgInfo);

            }
            // TextUtils.isEmpty accepts null, so a missing EXTRA_TEXT ends handling here.
            if (TextUtils.isEmpty(msgInfo)) {
                LogUtils.e("消息内容msgText为空");
                return;
            }
            //将内容转为字符串
            String content = msgInfo.toString();
            if (TextUtils.isEmpty(content)) {
                LogUtils.e("推送内容content为空");
                return;
            }

            String pkgName = sbn.getPackageName();

            //根据包名确定消息的类型
            int pushType = -1;
            // pushType stays -1 for any unlisted package and reaches the default branch below.
            switch (pkgName) {
                case "com.android.incallui":
                    pushType = 0;
                    break;
                case "com.android.mms":
                    pushType = 1;
                    break;
                case "com.android.mms.service":
                    pushType = 2;
                    break;
                case "com.tencent.mobileqq":
                    pushType = 3;
                    break;
                case "com.tencent.mm":
                    pushType = 4;
                    break;
                default:
                    break;
            }
            switch (pushType) {
                case 0:
                    LogUtils.e("收到电话 title= " + title + " 内容为：" + content);
                    //判断是否有权限以及用户是否开启了来电提醒
                    if (!(PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE) &&
                            SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_TELEPHONE, false))
                            || !PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS)) {
                        LogUtils.e("用户没打开手环电话提示" + ":" + "权限1:" + PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE) +
                                "C_PUSH_TELEPHONE:" + SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_TELEPHONE, false)
                                + "权限2:" + PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS));
                        return;
                    }
                    // Only a call the listener has seen ringing is forwarded; while the listener
                    // is unregistered, callState keeps its last value.
                    if (callState != TelephonyManager.CALL_STATE_RINGING) {
                        return;
                    }
                    // M-series devices receive the whole StatusBarNotification through event 10010
                    // instead of a formatted string; every forwarded case below makes the same
                    // split.
                    if (DeviceStateHelper.isMSeries()) {
                        EventBusHelper.post(new EventMessage(10010, sbn));
                        return;
                    }

                    // Title and content are joined with no separator; for example, "Caller" and
                    // "Incoming call" become "CallerIncoming call", which is sent with type code
                    // 0.
                    String callPhoneStr = String.format(Locale.getDefault(), "%s%s", title, content);
                    DeviceStateHelper.getPedometerSdk().sendPushMessage(callPhoneStr, 0);

                    break;
                case 1:
                case 2:
                    LogUtils.e("收到短信 title= " + title + " 内容为：" + content);
                    // 判断是否有接收短信的权限以及用户是否开启了短信提醒
                    if (!PermissionHelper.hasPermission(this, Manifest.permission.RECEIVE_SMS) ||
                            !SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_SMS, false)) {
                        LogUtils.e("用户没打开手环短信提示");
                        return;
                    }

                    if (DeviceStateHelper.isMSeries()) {
                        EventBusHelper.post(new EventMessage(10010, sbn));
                        return;
                    }
                    // Both SMS packages, pushType 1 and 2, share SDK type code 3.
                    DeviceStateHelper.getPedometerSdk().sendPushMessage(content, 3);
                    break;
                case 3:
                    LogUtils.e("收到QQ消息 title= " + title + " 内容为：" + content);
                    // 判断用户是否打开 QQ推送提示
                    if (!SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_QQ, false)) {
                        LogUtils.e("用户没打开手环QQ提示");
                        return;
                    }

                    if (DeviceStateHelper.isMSeries()) {
                        EventBusHelper.post(new EventMessage(10010, sbn));
                        return;
                    }
                    // QQ (pushType 3) is sent with SDK code 1 and WeChat (pushType 4) with code 2,
                    // so the SDK codes do not equal pushType.
                    DeviceStateHelper.getPedometerSdk().sendPushMessage(content, 1);
                    break;
                case 4:
                    LogUtils.e("收到微信消息 title= " + title + " 内容为：" + content);
                    // 判断用户是否打开微信推送提示
                    if (!SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_WECHAT,false)) {
                        LogUtils.e("用户没打开手环微信提示");
                        return;
                    }

                    if (DeviceStateHelper.isMSeries()) {
                        EventBusHelper.post(new EventMessage(10010, sbn));
                        return;
                    }
                    DeviceStateHelper.getPedometerSdk().sendPushMessage(content, 2);
                    break;
                default:
                    LogUtils.e("包名为: " + sbn.getPackageName() + " 的应用消息不需要推送到手环");
                    break;
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The super call is made only on API 21 and above.
            super.onNotificationRemoved(sbn);
        }
        LogUtils.e("MonitorNotificationService", "onNotificationRemoved");
        // Every removed notification is reported and cancelled, without the package filter used
        // for posted ones.
        dismissNotification(sbn);
    }

    /**
     * 注册来电监听
     */
    private void registerPhoneListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A new listener is created on each registration, and unregisterPhoneListener removes the
        // most recent one.
        callStateListener = new CallStateListener();
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * 取消来电监听
     */
    private void unregisterPhoneListener() {
        if (telephonyManager == null) {
            return;
        }
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            callNumber = phoneNumber;
            LogUtils.e("电话调试:监听通话状态:" + state + ",电话号码:" + callNumber);
            // Each branch compares the previous callState with the new state; RINGING to OFFHOOK
            // is an answered call and posts 10204.
            if (callState == TelephonyManager.CALL_STATE_RINGING && state == TelephonyManager.CALL_STATE_OFFHOOK) {
                LogUtils.e("监听电话状态:接听电话");
                EventBusHelper.post(new EventMessage(10204, null));
            } else if (callState == TelephonyManager.CALL_STATE_OFFHOOK && state == TelephonyManager.CALL_STATE_IDLE) {
                // OFFHOOK to IDLE is a hang-up and RINGING to IDLE a rejected call; both post the
                // same event, 10205.
                LogUtils.e("监听电话状态:挂断电话");
                EventBusHelper.post(new EventMessage(10205, null));

            } else if (callState == TelephonyManager.CALL_STATE_RINGING && state == TelephonyManager.CALL_STATE_IDLE) {
                //拒接电话
                LogUtils.e("监听电话状态:拒接电话");
                EventBusHelper.post(new EventMessage(10205, null));
            }
            // The new state is stored after the comparison, so the next callback compares against
            // it; it is also saved in SPUtils under "callState".
            callState = state;
            SPUtils.getInstance().put("callState",callState);
        }
    }

    /**
     * 适配Android8.0+通知管理者获取方法，创建通道
     */
    public final class ForegroundNotificationBuilder {

        private final Context context;
        private final NotificationManager notificationManager;

        public ForegroundNotificationBuilder(Context context) {
            this.context = context;
            notificationManager = (NotificationManager)
                    context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        private void createChannel() {
            NotificationChannel channel = new NotificationChannel(
                    "com.pelrovik.CHANNEL_ID", "keepfit pro",
                    NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("keepfit pro");
            notificationManager.createNotificationChannel(channel);
        }

        private boolean channelExists() {
            NotificationChannel existingChannel = notificationManager
                    .getNotificationChannel("com.pelrovik.CHANNEL_ID");
            return existingChannel != null;
        }

        private boolean needsChannel() {
            // The short-circuit means getNotificationChannel is called only on API 26+, and the
            // channel is created only when that id is missing, so repeated builds reuse it.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelExists();
        }

        /**
         * Builds an ongoing, publicly visible notification on the low-importance channel for the
         * foreground service.
         */
        public Notification buildNotification() {
            if (needsChannel()) {
                createChannel();
            }

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "com.pelrovik.CHANNEL_ID");
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentTitle("正在接收消息推送中");
            builder.setOngoing(true);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            return builder.build();
        }
    }

    /**
     * android8.0以上的后台程序需要放到前台才能进行，否则会被杀死
     */
    private void startForegroundNotification() {
        Notification notification = new ForegroundNotificationBuilder(this).buildNotification();
        // Uses notification id 1; this runs only from onCreate on API 26 and above.
        startForeground(1, notification);
    }

    /**
     * 判断是否有来电相关权限且用户开启了来电提醒
     *
     * @return 是否可以监听来电
     */
    private boolean hasCallPermissions() {
        // If any of the three conditions is missing, the polling loop unregisters the call
        // listener.
        return PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE)
                && SPUtils.getInstance().getBoolean(PrefKeys.C_PUSH_TELEPHONE, false)
                && PermissionHelper.hasPermission(this, Manifest.permission.READ_CONTACTS);
    }

    @SuppressLint("LongLogTag")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the polling loop.
        return START_STICKY;
    }

    // 先禁用再启用组件，使通知监听重新绑定
    private void enableListenerComponent(Context context) {
        // DONT_KILL_APP keeps the app process running across both state changes.
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(
                new ComponentName(context, MonitorNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(
                new ComponentName(context, MonitorNotificationService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    // 取消通知栏消息
    public void dismissNotification(StatusBarNotification sbn) {
        LogUtils.e("MonitorNotificationService", " 取消通知 111 ");
        // Event 10011 is posted before the cancel; on API 21+ the notification is cancelled by
        // key, and otherwise by package, tag and id.
        EventBusHelper.post(new EventMessage(10011, sbn));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.getKey());
        } else {
            cancelNotification(sbn.getPackageName(), sbn.getTag(), sbn.getId());
        }
    }
}
