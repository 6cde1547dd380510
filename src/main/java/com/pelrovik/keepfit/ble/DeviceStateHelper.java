/*
 * Routes band operations to one of two stacks. When the device cached under
 * "CACHE_CONNECTED_DEVICE" has an M00x- style name, isMSeries and isSupported are true and calls
 * go through BleManager or BleDeviceService. Otherwise they go to the pedometer SDK objects. That
 * cache entry is the shared state most methods read. disconnectDevice deletes it, so later calls
 * take the SDK path until a device is cached again. Connection flags live in two preference
 * stores, the default SPUtils store and the one from getPreferences, and state changes reach other
 * screens as EventBusHelper posts.
 */
package com.pelrovik.keepfit.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import b.g.a.a.f;
import b.g.a.c.n;

import com.blankj.utilcode.util.SPUtils;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.entity.CurrentTimeInfo;
import com.pelrovik.keepfit.mine.ConstantResolver;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.yc.pedometer.sdk.o;
import com.yc.pedometer.sdk.q;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceStateHelper {

    /**
     * For example, "M001-AB12" matches, while "M001-", "M01-X" and "m001-X" do not, because "M00",
     * one digit and a hyphen must come before at least one letter or digit.
     */
    private static boolean isMDevice(String str) {
        String rule = "^[M][0]{2}[0-9][-][A-Za-z0-9]+$"; //匹配 M00 加一位数字和 - 开头、后接字母或数字的名称
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * At least one character must follow the C, so "C" alone fails and "C100-2" passes; the
     * pattern is compiled again on every call.
     */
    public static boolean isCDevice(String str) {
        String rule = "^[C][A-Za-z0-9-]+$"; //匹配 C 开头、由字母、数字或 - 组成的名称
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    private BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * True on hardware without Bluetooth, where getDefaultAdapter returns null.
     */
    public boolean isAdapterMissing() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter == null;
    }

    public boolean isBluetoothEnabled() {
        return getBluetoothAdapter().isEnabled();
    }

    public static o getPedometerSdkFor(Context context) {
        return o.a(context);
    }

    public void enableBluetooth() {
        getBluetoothAdapter().enable();
    }

    public void disconnectDevice(Context context) {
        // This is checked before anything is cleared, because isSupported reads the cached device
        // that this method removes at the end.
        if (isSupported()) {
            BleDevices device = CacheDiskUtils.getInstance().getParcelable("CACHE_CONNECTED_DEVICE", BleDevices.CREATOR);
            // Returning here skips the preference reset and the events, so the stored connected
            // state is left as it was.
            if (device == null) {
                LogUtils.e("断开连接失败device== null");
                return;
            }
            com.yc.pedometer.sdk.a_2.a(context).a();
            BleDevice bleDevice = new BleDevice(device.device);
            SPUtils.getInstance().remove("device_type");
            BluetoothGatt gatt = BleManager.getInstance().getBluetoothGatt(bleDevice);
            if (gatt != null) {
                gatt.disconnect();
                gatt.close();
            }
            BleManager.getInstance().a(bleDevice);
            BleManager.getInstance().c();
            // The extra connect, disconnect and close on the same GATT object run only when
            // ConstantResolver reports type 1 for this device.
            if (gatt != null && ConstantResolver.deviceType(bleDevice.c()) == 1) {
                gatt.connect();
                gatt.disconnect();
                gatt.close();
            }

        } else {
            com.yc.pedometer.sdk.a_2.a(context).a();
        }
        // Both branches end here. The cache, the connected flag and the address are cleared before
        // the events go out, so code reacting to them already sees isBound() and isMSeries() as
        // false.
        CacheDiskUtils.getInstance().remove("CACHE_CONNECTED_DEVICE");
        SPUtils.getInstance().put(PrefKeys.KEY_CONNECTED, false);
        SPUtils.getInstance().put(PrefKeys.KEY_DEVICE_ADDRESS, "");
        postDisconnectEvents();
    }

    /**
     * The codes go out in this order: 10002 as a sticky post, then 10001, 10004, 10003 and 10020
     * as plain posts.
     */
    public static void postDisconnectEvents() {
        com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10002));

        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10001));
        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10004));

        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10003));

        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10020));


    }


    /**
     * This store is separate from SPUtils.getInstance(): "ble_connected" lives here, while
     * KEY_CONNECTED lives in the default store, so the two flags are written and read
     * independently.
     */
    public static SPUtils getPreferences() {
        return SPUtils.getInstance(n.a, Context.MODE_PRIVATE);
    }


    public static q getPedometerSdk() {
        return q.a(MyApplication.getInstance());
    }

    //判断设备是否已连接
    public static boolean isConnected() {
        // For M-series bands the answer comes from BleManager by the cached address. For other
        // bands it is the "ble_connected" flag written by onConnected and onDisconnected, which
        // defaults to false.
        if (isSupported()) {
            BleDevices device = CacheDiskUtils.getInstance().getParcelable("CACHE_CONNECTED_DEVICE", BleDevices.CREATOR);
            if (device == null) {
                return false;
            }
            return BleManager.getInstance().isConnected(device.address);
        } else {
            return getPreferences().getBoolean("ble_connected", false);
        }

    }


    public static void syncSdkConfig() {
        SPUtils preferences = SPUtils.getInstance();
        // Missing settings default to 0, and the other three config values are fixed constants.
        int step_len = preferences.getInt(PrefKeys.KEY_STEP_LENGTH, 0);
        int weight = preferences.getInt(PrefKeys.KEY_WEIGHT, 0);
        int target = preferences.getInt(PrefKeys.KEY_TARGET, 0);

        f sportConfig = new f();
        sportConfig.a(step_len);
        sportConfig.b(weight);
        sportConfig.d(5);
        sportConfig.f(target);
        sportConfig.e(1);
        sportConfig.c(1);

        getPedometerSdk().a(sportConfig);

    }


    public static BleDevices validateDevice(BleDevices bleDevices) {
        ParcelUuid[] uuids = bleDevices.device.getUuids();

        BluetoothDevice device = bleDevices.device;
        // A null or empty name, or one matching neither pattern, yields null. For example, "C100"
        // returns the same object, while "X1" returns null.
        if (!TextUtils.isEmpty(bleDevices.name)) {//根据设备名称判断是否为支持的设备
            if (isMDevice(bleDevices.name) || isCDevice(bleDevices.name)) {
                return bleDevices;
            }
        }
        return null;
    }

    public static void applyDeviceSettings(q pedometerSdk) {
        SPUtils preferences = SPUtils.getInstance();
        int step_len = preferences.getInt(PrefKeys.KEY_STEP_LENGTH, 0);
        int weight = preferences.getInt(PrefKeys.KEY_WEIGHT, 0);
        int target = preferences.getInt(PrefKeys.KEY_TARGET, 0);
        boolean is_set_step = preferences.getBoolean(PrefKeys.KEY_SET_STEP, false);
        boolean is_display = preferences.getBoolean(PrefKeys.KEY_DISPLAY, false);
        int wearway = preferences.getInt(PrefKeys.KEY_WEAR_WAY, 0);
        // The wear way is passed twice, once as a flag that is true above 0 and once as the raw
        // value; the display switch is sent as 1 or 0.
        pedometerSdk.a(step_len, weight, 5, target, is_set_step, wearway > 0, wearway, true, 20, false, true, 50, is_display ? 1 : 0, true);

    }

    public static void setAlarm(AlarmClockInfo alarm) {
        if (alarm == null) {
            LogUtils.e("alarm == null");
            return;
        }
        // A zero shake period becomes 5, and this change is written into the caller's
        // AlarmClockInfo as well as sent.
        if (alarm.shakePeriod == 0) {
            alarm.shakePeriod = 5;
        }
        LogUtils.e(alarm);
        getPedometerSdk().a(alarm.whichClock, alarm.weekPeriod, alarm.hours, alarm.minutes, alarm.open, alarm.shakePeriod);
    }

    /** 上次连接的手环（绑定时缓存，解绑时删除），没有则为 null。 */
    private static BleDevices getCachedDevice() {
        return CacheDiskUtils.getInstance().getParcelable("CACHE_CONNECTED_DEVICE", BleDevices.CREATOR);
    }

    /** 已绑定的手环是否为 M 系列（名称 M00x-...，走 BleDeviceService 的自有协议）。 */
    public static boolean isMSeries() {
        BleDevices device = getCachedDevice();
        // False when nothing is cached or the name is empty, so isSupported is false before the
        // first bind.
        return device != null && !TextUtils.isEmpty(device.name) && isMDevice(device.name);
    }

    /** 是否绑定过手环（连接与否都算）。 */
    public static boolean isBound() {
        return getCachedDevice() != null;
    }

    /** 手环型号 0 带血氧（设备信息回复里的型号，HomeActivity 存为 "device_type"）。 */
    public static boolean supportsBloodOxygen() {
        // Because the default is "0", this returns true when "device_type" was never saved or was
        // removed by disconnectDevice.
        return "0".equals(SPUtils.getInstance().getString("device_type", "0"));
    }

    /** 蓝牙是否打开（BleDeviceService 只在蓝牙打开时绑定）。 */
    public static boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** SDK 手环连接成功：记下连接状态。 */
    public void onConnected() {
        getPreferences().put("ble_connected", true);
    }

    /** SDK 手环断开或连接失败：记下状态并通知各界面刷新。 */
    public static void onDisconnected() {
        // This writes the same flag that isConnected reads for non-M bands, so a disconnected SDK
        // band reports false at once.
        getPreferences().put("ble_connected", false);
        postDisconnectEvents();
    }

    /** 绑定流程完成：记为已绑定，以后自动重连。 */
    public void onBindFinished(Context context) {
        SPUtils.getInstance().put(PrefKeys.C_DEVICE_BOUND, true);
    }

    /** 重连上次连接的手环：M 系列由 HomeActivity 连接（事件 10049），其他手环由 SDK 按地址连接。 */
    public static void reconnect() {
        BleDevices device = getCachedDevice();
        // Nothing happens when no device is cached or its address is empty.
        if (device == null || TextUtils.isEmpty(device.address)) {
            return;
        }
        if (isMSeries()) {
            EventBusHelper.post(new EventMessage(10049, new BleDevice(device.device)));
        } else {
            com.yc.pedometer.sdk.a_2.a(MyApplication.getInstance()).a(device.address);
        }
    }

    /** 通话结束：清除 MonitorNotificationService 记下的来电状态。 */
    public void resetCallState() {
        SPUtils.getInstance().put("callState", TelephonyManager.CALL_STATE_IDLE);
    }

    /** 来电响铃：C 系列手环振动提醒 times 次。M 系列手环的来电由 MonitorNotificationService 转发（10010、10204/10205）。 */
    public void sendCallReminder(int times) {
        getPedometerSdk().startCallRemind(times);
    }

    /** 接听或挂断：C 系列手环停止来电提醒。 */
    public void stopCallReminder() {
        getPedometerSdk().stopCallRemind();
    }

    /** 运动数据是否已同步（HomeActivity 同步完成时记下 KEY_SPORT_SYNCED）。 */
    public static boolean isDataSynced() {
        return SPUtils.getInstance().getBoolean(PrefKeys.KEY_SPORT_SYNCED, false);
    }

    /** 设备页“同步数据”：手环支持时（SDK 功能列表二第 1 位）全部同步，否则按上次同步的天数同步。 */
    public void syncData(Activity activity) {
        if (b.g.a.c.m.d(activity, 1)) {
            startFullSync();
        } else {
            // A 0 from getSyncOption means the same full range as startFullSync.
            startSync(getSyncOption());
        }
    }

    /** 全部同步：天数 0 即整个范围（同 HomeActivity.syncSportData）。 */
    public static void startFullSync() {
        startSync(0);
    }

    /**
     * C 系列手环由 SDK 同步并记为已同步（同 HomeActivity 对非 M 系列的处理）；M 系列手环经 BleDeviceService
     * 读取当天运动信息（回复码 22 发出 10016），同 HomeActivity.finishSync，历史小时数据仍由 10041 同步。
     */
    public static void startSync(int days) {
        if (!isMSeries()) {
            getPedometerSdk().syncData(days);
            // The synced flag is set right after syncData is called, not when the sync finishes.
            SPUtils.getInstance().put(PrefKeys.KEY_SPORT_SYNCED, true);
        } else if (isConnected()) {
            Context context = MyApplication.getInstance();
            // Flags 0 leave out BIND_AUTO_CREATE, so binding does not start BleDeviceService, and
            // the request goes out only once the service is running.
            context.bindService(new Intent(context, BleDeviceService.class), new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    BleDeviceService.ServiceBinder binder = (BleDeviceService.ServiceBinder) service;
                    binder.requestCurrentSport(binder.getDevice());
                    // Unbinding inside the callback means each startSync call makes one request
                    // and then releases the connection.
                    context.unbindService(this);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                }
            }, 0);
        }
    }

    /** 距上次同步（KEY_SPORT_SYNC_TIME）的天数，只有 1 到 6 天时有效，否则为 0（同 HomeActivity.syncSportData）。 */
    public static int getSyncOption() {
        String requestTime = SPUtils.getInstance().getString(PrefKeys.KEY_SPORT_SYNC_TIME, "");
        if (TextUtils.isEmpty(requestTime)) {
            return 0;
        }
        CurrentTimeInfo last = JSON.parseObject(requestTime, CurrentTimeInfo.class);
        int count = DateUtils.daysFromToday(last.getYear(), last.getMonth(), last.getDay());
        // For example, a count of 3 gives 3, while 0, 7 or a negative count gives 0, which falls
        // back to the full range.
        return count > 0 && count < 7 ? count : 0;
    }

    /**
     * True for an M-series band (FastBle, the app's own protocol), so callers take their BleManager
     * branch; a C-series band goes through the YC band SDK.
     */
    public static boolean isSupported() {
        boolean supported = isMSeries();
        return supported;
    }


    /**
     * The holder is initialized on the first getInstance call, and JVM class initialization
     * creates exactly one instance even across threads.
     */
    private static class SingletonHolder {
        private static final DeviceStateHelper instance = new DeviceStateHelper();
    }


    private DeviceStateHelper() {
    }

    public static DeviceStateHelper getInstance() {
        return SingletonHolder.instance;
    }

}
