/*
 * Runs a bound Android service that talks to a BLE wearable through the FastBle manager. Each
 * binder method stores the caller's callback in a listener field, has BleProtocol encode a command
 * and writes it to the device. The device's reply arrives later through the notify subscription
 * opened by enableNotify. There every packet is logged, its checksum is compared, and it goes to
 * the notify callback and then to handleResponse. handleResponse switches on the fourth byte,
 * decodes the payload and calls the listener stored by the matching request, posts an EventBus
 * message, or saves to preferences or the disk cache. Each request kind keeps a single listener
 * field, so a reply reaches whichever callback was registered last for that kind.
 */
package com.pelrovik.keepfit.device.service;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.device.service.callback.ConnectionCallback;
import com.pelrovik.keepfit.device.service.callback.SummaryCallback;
import com.pelrovik.keepfit.device.service.callback.FlagsCallback;
import com.pelrovik.keepfit.device.service.callback.EventMarker;
import com.pelrovik.keepfit.device.service.callback.EntityCallback;
import com.pelrovik.keepfit.device.service.callback.Sentinel;
import com.pelrovik.keepfit.device.service.callback.IntCallback;
import com.pelrovik.keepfit.device.service.callback.MultiCallback;
import com.pelrovik.keepfit.device.service.callback.CountCallback;
import com.pelrovik.keepfit.device.service.callback.AlarmCallback;
import com.pelrovik.keepfit.device.service.callback.SyncCallback;
import com.pelrovik.keepfit.device.service.callback.ReadyCallback;
import com.pelrovik.keepfit.device.service.callback.SaveCallback;
import com.pelrovik.keepfit.device.service.callback.SleepCallback;
import com.pelrovik.keepfit.device.service.callback.TimeCallback;
import com.pelrovik.keepfit.device.service.callback.CompleteCallback;
import com.pelrovik.keepfit.device.service.callback.RangeCallback;
import com.pelrovik.keepfit.device.service.callback.StepCallback;
import com.pelrovik.keepfit.device.service.callback.HeartRateCallback;
import com.pelrovik.keepfit.device.service.callback.ResetCallback;
import com.pelrovik.keepfit.device.service.callback.ProgressCallback;
import com.pelrovik.keepfit.device.service.callback.StateCallback;
import com.pelrovik.keepfit.device.service.callback.MeasureCallback;
import com.pelrovik.keepfit.device.service.callback.ByteArrayCallback;
import com.pelrovik.keepfit.device.service.callback.ResponseCallback;
import com.pelrovik.keepfit.device.service.callback.Marker;
import com.pelrovik.keepfit.device.entity.BleDndMode;
import com.pelrovik.keepfit.device.entity.BleReminderTime;
import com.pelrovik.keepfit.device.entity.BleSetInfo;
import com.pelrovik.keepfit.device.entity.BleUuids;
import com.pelrovik.keepfit.entity.BloodOxygenInfo;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.RealSportInfo;
import com.pelrovik.keepfit.entity.RecentWeatherInfo;
import com.pelrovik.keepfit.entity.SleepInfoNew;
import com.pelrovik.keepfit.entity.Support;
import com.pelrovik.keepfit.alarm.AlarmHelper;
import com.pelrovik.keepfit.module.helper.Constants;
import com.pelrovik.keepfit.module.helper.HexHelper;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.ble.BleProtocol;
import com.pelrovik.keepfit.ble.ClockFields;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 蓝牙服务类
 */
public class BleDeviceService extends Service {

    /**
     * Single binder returned to every client in onBind, so all bound components share this service
     * instance and its listener fields.
     */
    private final ServiceBinder binder = new ServiceBinder();
    /**
     * Command encoder, also used for the receive-side checksum; it stays null until onCreate
     * assigns it.
     */
    private BleProtocol protocol;

    // ==================== 回调监听器 ====================
    private IntCallback batteryListener;
    /**
     * Set by startMeasurement; case 20 passes it the data type and both measured values.
     */
    private StepCallback measurementListener;
    /**
     * Set by startHeartRate; case 20 passes it the first measured value whatever the data type.
     */
    private ProgressCallback heartRateListener;
    /**
     * Set by startMeasure; case 20 calls onStop when the device reports measurement stopped, and
     * code 148 calls onStart.
     */
    private StateCallback measureListener;
    /**
     * Set by setDeviceTime; code 1 calls onSuccess, code 129 onFailure.
     */
    private SaveCallback setTimeListener;
    /**
     * Set by syncSleep; receives the sleep type and the accumulated segment list from case 26.
     */
    private SleepCallback sleepListener;
    /**
     * Set by requestSleepQuality; case 26 calls onStart for a bare 4-byte reply and onRange for 5-
     * or 6-byte replies.
     */
    private RangeCallback sleepQualityListener;
    /**
     * Set by requestHourlySport; gets onSummary from code 31 and onStart from code 159.
     */
    private SummaryCallback sportDataListener;
    /**
     * Set by setSportData; code 36 calls onComplete on it.
     */
    private CompleteCallback sportSyncListener;
    // 未被赋值，始终为 null
    private TimeCallback sportStartListener;
    /**
     * Set by setHeartRateAlert; code 38 calls onDisconnected and code 166 calls onConnected on it.
     */
    private ConnectionCallback heartRateAlertListener;
    /**
     * Set by setNotifications; case 17 hands it the four decoded reminder switches.
     */
    private FlagsCallback notificationSwitchListener;
    /**
     * Set by requestAlarmList; receives the five parsed alarms from case 16.
     */
    private AlarmCallback alarmListListener;
    /**
     * Shared by setAlarm and setAlarmState, so a later call of either replaces the callback of a
     * pending one; code 15 calls onSuccess, 143 onFailure.
     */
    private ReadyCallback alarmSetListener;
    /**
     * Set by setSettings; case 34 gives it the parsed BleSetInfo, while a short reply or code 162
     * calls onStart.
     */
    private EntityCallback settingsListener;
    /**
     * Set by sendNotificationPacket; code 39 passes back the acknowledged serial number and 167
     * calls onStart.
     */
    private CountCallback notifyRelayListener;
    /**
     * Set by sendContactSyncCommand; code 40 calls onValue for a 5-byte reply and onEnd otherwise,
     * and 168 calls onStart.
     */
    private MultiCallback contactListener;
    /**
     * Set by findWatch; code 18 reports success and 146 failure.
     */
    private SyncCallback findWatchListener;
    /**
     * Set by sendWeather; code 10 reports success and 138 failure.
     */
    private ResetCallback weatherListener;
    /**
     * Set by setGoal; code 14 calls onStop and 142 calls onStart.
     */
    private HeartRateCallback goalListener;
    // 未被赋值，始终为 null
    private HeartRateCallback goalTargetListener;
    /**
     * Set by readDeviceInfo; case 32 calls onMeasure only for a reply of exactly 9 bytes.
     */
    private MeasureCallback deviceInfoListener;
    /**
     * Set by readDeviceStatus; case 29 delivers six status bytes, or calls onStart when the reply
     * is under 10 bytes.
     */
    private ByteArrayCallback deviceStatusListener;
    /**
     * Set by readProfile; case 30 delivers 16 profile bytes, or calls onStart when the reply is
     * under 20 bytes.
     */
    private ResponseCallback profileListener;

    @Override
    public IBinder onBind(Intent intent) {
        // Every bind gets the same binder; clients reach the service's work only through its
        // methods.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The encoder is resolved here, before any client can bind, because every command method
        // and the receive-side checksum go through it.
        protocol = BleProtocol.getInstance();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shares the teardown helper with onUnbind.
        disconnectAll();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Runs the same teardown step as onDestroy when clients unbind, then keeps the superclass
        // result for the rebind flag.
        disconnectAll();
        return super.onUnbind(intent);
    }

    // ==================== 内部业务方法 ====================

    private void sendConnectCommand(BleDevice device) {
        // No listener is stored for this command, so any reply is handled only by handleResponse's
        // generic cases.
        writeCommand(device, protocol.encodeOp8());
    }

    /**
     * Single teardown step shared by onDestroy and onUnbind.
     */
    private void disconnectAll() {
        BleManager.getInstance().a();
    }

    private void requestRssi(BleDevice device) {
        // Reads signal strength once after notifications open; both outcomes are only logged and
        // nothing is stored or returned.
        BleManager.getInstance().readRssi(device, new BleRssiCallback() {
            @Override
            public void onRssiFailure(BleException exception) {
                LogUtils.e(" onRssiFailure： " + exception.getDescription());
            }

            @Override
            public void onRssiSuccess(int rssi) {
                LogUtils.e(" onRssiSuccess ： rssi = " + rssi);
            }
        });
    }

    private BleDevice getConnectedDevice() {
        // With several connected devices the first entry in the manager's list is used; a null or
        // empty list gives null, so callers of getDevice must check for it.
        List<BleDevice> devices = BleManager.getInstance().getAllConnectedDevice();
        if (devices != null && devices.size() > 0) {
            return devices.get(0);
        }
        return null;
    }

    private void connect(BleDevice device, BleConnectCallback callback) {
        // Wraps the caller's callback so each connection event is logged and forwarded only when a
        // callback was given; passing null still connects.
        BleManager.getInstance().connect(device, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                LogUtils.d(new Object[]{"【IM】 onStartConnect： 开始进行连接   "});
                if (callback != null) {
                    callback.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice device, BleException exception) {
                LogUtils.e("【IM】 onConnectFail： 连接不成功    exception: " + exception.toString());
                if (callback != null) {
                    callback.onConnectFail(device, exception);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice device, BluetoothGatt gatt, int status) {
                LogUtils.e("【IM】 onConnectSuccess： 连接成功并发现服务    name: " + device.d() + "\n status: " + status);
                if (callback != null) {
                    callback.onConnectSuccess(device, gatt, status);
                }
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
                // Besides forwarding, every disconnect posts EventBus message 10035 carrying the
                // device, whether or not a callback was given.
                LogUtils.e("【IM】 onDisConnected： 连接断开 >>> isActiveDisConnected " + isActiveDisConnected + "\n name: " + device.d() + "\n status: " + status);
                if (callback != null) {
                    callback.onDisConnected(isActiveDisConnected, device, gatt, status);
                }

                // 发送事件通知连接变化
                com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10035, device));
                LogUtils.d(new Object[]{" 断开连接了啊 ... "});
            }
        });
    }

    private void enableNotify(BleDevice device, BleDataCallback callback) {
        // Subscribes on the service UUID with the characteristic from getWriteUuid(); replies to
        // every request kind arrive through onCharacteristicChanged here, so no listener set by
        // the request methods fires until this succeeds.
        BleManager.getInstance().notify(device, BleUuids.getInstance().getServiceUuid().toString(),
                BleUuids.getInstance().getWriteUuid().toString(), new BleNotifyCallback() {
                    @Override
                    public void onNotifyFailure(BleException exception) {
                        LogUtils.e(" onNotifyFailure --- Thread --- " + Thread.currentThread());
                        LogUtils.e(" setNotify： 打开通知操作失败 " + exception.getDescription());
                        if (callback != null) {
                            callback.onError(exception);
                        }
                    }

                    @Override
                    public void onNotifySuccess() {
                        LogUtils.e(" setNotify： 打开通知操作成功 ");
                        if (callback != null) {
                            callback.onStart();
                        }
                        // Runs after the caller's onStart; requestRssi only logs its result.
                        requestRssi(device);
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        LogUtils.e("接收到手环数据data数组 " + Arrays.toString(data));
                        String hexData = HexHelper.bytesToHex(data, 0, data.length);
                        String dataStr = Arrays.toString(data);
                        LogUtils.e("接收到手环数据data的16进制为 " + hexData);

                        // Byte 1 carries the checksum of bytes 2 to the end; the verdict is only
                        // logged and the packet is handled either way, while a packet of one byte
                        // or less counts as failing without reading data[1].
                        boolean checksumValid = data.length > 1 && data[1] == protocol.checksum(data, 2, data.length);
                        LogUtils.e("校验 " + (checksumValid ? "校验通过" : "校验不通过"));

                        // Compares the Arrays.toString text with a fixed literal, so only that
                        // exact five-byte packet starts vibration and the repeated ringtone; the
                        // packet still flows on to the callback and handleResponse below.
                        if (TextUtils.equals(dataStr, "[90, 24, 5, 18, 1]")) {
                            AlarmHelper.vibrate2(3000L, getApplicationContext());
                            AlarmHelper.playRingtoneRepeatedly(10, getApplicationContext());
                        }

                        if (callback != null) {
                            // The raw packet reaches the caller before handleResponse decodes it,
                            // so the caller sees it even for codes the switch ignores.
                            callback.onData(data);
                        }
                        // 2：接收到的数据
                        handleResponse(2, data);
                    }
                });
    }

    /**
     * Decodes one notified packet by the response code in data[3] and routes the result. Every
     * code labelled as a failure here is its success counterpart plus 128, e.g. 129 for setting
     * the time (1) and 143 for setting an alarm (15). Branches that read a payload first check the
     * length they need and drop shorter packets without calling any listener.
     */
    private void handleResponse(int action, byte[] data) {
        LogUtils.e(" receive  " + (action == 1 ? "写入" : "接收"));

        // 1：写入操作，直接返回
        if (action == 1) {
            // Action 1 marks a write and carries nothing to decode; the notify path calls with 2.
            return;
        }

        // Four bytes are the minimum to reach data[3]; anything shorter, or null, is dropped
        // without notifying anyone.
        if (data == null || data.length < 4) {
            LogUtils.e(" 数据长度不足 ");
            return;
        }

        LogUtils.e(" 功能类型 >>> " + (data[3] & 0xFF));

        // Masking with 0xFF makes the failure codes of 128 and above positive; unmasked, byte 0x81
        // would be -127 and never match case 129.
        int responseCode = data[3] & 0xFF;

        switch (responseCode) {
            case 1: // 设置时间 成功
                LogUtils.e(" 设置时间 成功");
                if (setTimeListener != null) {
                    setTimeListener.onSuccess();
                }
                break;

            case 2: { // 拍照
                LogUtils.e(" 拍照 =====================  ");

                // Sub-command byte 4 values 1, 2 and 3 each post their own event (10032, 10033,
                // 10034); other values post nothing.
                if (data.length < 5) {
                    break;
                }
                byte photoCommand = data[4];
                LogUtils.e(" 拍照相关命令执行OK=====================  type " + photoCommand);

                if (photoCommand == 1) {
                    LogUtils.e(" 手环向手机发起切换到拍照界面请求");
                    com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10032));
                } else if (photoCommand == 2) {
                    LogUtils.e(" 手环向手机发起拍照请求 ");
                    com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10033));
                } else if (photoCommand == 3) {
                    LogUtils.e(" 手环向手机发起结束拍照请求 ");
                    com.hjq.base.event.EventBusHelper.postSticky(new com.hjq.base.event.EventMessage(10034));
                }
                break;
            }

            case 3: { // 读取设备电量
                LogUtils.e(" 读取设备电量 ");

                if (data.length < 5) {
                    break;
                }
                // Passed on as a signed byte, so raw values above 127 would arrive negative;
                // percentages 0 to 100 pass unchanged.
                byte battery = data[4];
                LogUtils.e(" 读取设备电量 power " + battery + "%");

                if (batteryListener != null) {
                    batteryListener.onValue(battery);
                }
                break;
            }

            case 22: { // 获取当前运动信息(实时运动信息) 成功
                LogUtils.e("获取当前运动信息(实时运动信息) 成功");

                if (data.length < 15) {
                    break;
                }
                // Three-byte little-endian counts: bytes 0x10 0x27 0x00 give 0x002710 = 10000;
                // each byte is masked so a byte like 0xC8 adds 200 rather than -56.
                int stepCount = (data[4] & 0xFF) + ((data[5] & 0xFF) << 8) + ((data[6] & 0xFF) << 16);
                int distance = (data[7] & 0xFF) + ((data[8] & 0xFF) << 8) + ((data[9] & 0xFF) << 16);
                int calories = (data[10] & 0xFF) + ((data[11] & 0xFF) << 8) + ((data[12] & 0xFF) << 16);
                byte sportItem = data[13];
                byte sportAction = data[14];

                // 更新运动信息实体
                RealSportInfo realSportInfo = new RealSportInfo();
                realSportInfo.step_real = stepCount;
                // Distance is divided by 1000 for the mileage field, so 2500 becomes 2.5.
                realSportInfo.mileage_real = distance / 1000f;
                realSportInfo.calories_real = calories;
                // The entity leaves only as event 10016; no listener field is involved in this
                // case.
                LogUtils.e(realSportInfo);

                com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10016, realSportInfo));
                break;
            }

            case 23: { // 获取一天总运动信息 成功
                LogUtils.e("获取一天总运动信息 >>> 成功");

                if (data.length < 13) {
                    break;
                }
                // Same three-byte little-endian layout as case 22, but with calories before
                // mileage; the totals are only logged.
                int totalSteps = (data[4] & 0xFF) + ((data[5] & 0xFF) << 8) + ((data[6] & 0xFF) << 16);
                int totalCalories = (data[7] & 0xFF) + ((data[8] & 0xFF) << 8) + ((data[9] & 0xFF) << 16);
                int totalMileage = (data[10] & 0xFF) + ((data[11] & 0xFF) << 8) + ((data[12] & 0xFF) << 16);
                LogUtils.e(" 总步数：" + totalSteps);
                LogUtils.e(" 里程：" + totalMileage);
                LogUtils.e(" 卡路里：" + totalCalories);
                break;
            }

            case 150: // 获取当前运动信息 失败
                LogUtils.e("获取当前运动信息(实时运动信息) 失败");
                break;

            case 151: // 获取一天总运动信息 失败
                LogUtils.e("获取一天总运动信息 失败");
                break;

            case 8: // 手环绑定通知
                LogUtils.e("手环绑定通知发送成功 ");
                break;

            case 14: // 设置目标参数 成功
                LogUtils.e(" 设置目标参数 成功 ");
                if (goalListener != null) {
                    goalListener.onStop();
                }
                if (goalTargetListener != null) {
                    goalTargetListener.onRate(1000);
                }
                break;

            case 15: // 设置闹钟 成功
                LogUtils.e(" 设置闹钟 成功 ");
                if (alarmSetListener != null) {
                    alarmSetListener.onSuccess();
                }
                break;

            case 16: { // 读取闹钟
                // Needs 20 bytes: the flag byte at 4 plus five 3-byte alarm records at 5 through
                // 19.
                if (data.length < 20) {
                    break;
                }
                AlarmClockInfo[] alarmArray = new AlarmClockInfo[5];
                int[] repeatArray = new int[5];
                int[] hourArray = new int[5];
                int[] minuteArray = new int[5];

                // 处理闹钟状态标志
                int alarmStatusFlag = data[4] & 0xFF;
                // Bit 4 belongs to alarm 0 down to bit 0 for alarm 4, so flag 0x12 (binary 10010)
                // opens alarms 0 and 3.
                LogUtils.e("  >>> 闹钟 es=" + alarmStatusFlag);

                // 每个闹钟的开关状态各占一位
                int alarm1 = (alarmStatusFlag & 0x10) >> 4;
                LogUtils.e("  >>> 闹钟 0=" + alarm1);
                int alarm2 = (alarmStatusFlag & 0x08) >> 3;
                LogUtils.e("  >>> 闹钟 1=" + alarm2);
                int alarm3 = (alarmStatusFlag & 0x04) >> 2;
                LogUtils.e("  >>> 闹钟 2=" + alarm3);
                int alarm4 = (alarmStatusFlag & 0x02) >> 1;
                LogUtils.e("  >>> 闹钟 3=" + alarm4);
                int alarm5 = alarmStatusFlag & 0x01;
                LogUtils.e("  >>> 闹钟 4=" + alarm5);

                // 初始化闹钟对象
                for (int i = 0; i < 5; i++) {
                    alarmArray[i] = new AlarmClockInfo();
                    // whichClock is the 0-based slot, the same value setAlarm sends as its first
                    // payload byte.
                    alarmArray[i].whichClock = i; // 设置闹钟索引
                }

                // 设置每个闹钟的开关状态
                alarmArray[0].open = alarm1 == 1;
                alarmArray[1].open = alarm2 == 1;
                alarmArray[2].open = alarm3 == 1;
                alarmArray[3].open = alarm4 == 1;
                alarmArray[4].open = alarm5 == 1;

                // 解析每个闹钟的重复模式和时间，每个闹钟 3 字节
                int index = 1;
                // index starts at 1, so alarm i reads repeat at data[5 + 3i], hour at data[6 + 3i]
                // and minute at data[7 + 3i]; alarm 4 ends at data[19].
                for (int i = 0; i < 5; i++) {
                    repeatArray[i] = data[index + 4] & 0xFF;
                    hourArray[i] = data[index + 4 + 1] & 0xFF;
                    minuteArray[i] = data[index + 4 + 2] & 0xFF;
                    index += 3;

                    // 解析重复天数的二进制位
                    int monday = repeatArray[i] & 1;
                    int tuesday = (repeatArray[i] & 2) >> 1;
                    int wednesday = (repeatArray[i] & 4) >> 2;
                    int thursday = (repeatArray[i] & 8) >> 3;
                    int friday = (repeatArray[i] & 16) >> 4;
                    int saturday = (repeatArray[i] & 32) >> 5;
                    int sunday = (repeatArray[i] & 64) >> 6;

                    LogUtils.e("第" + i + "个闹钟信息  ======= { repeats[j]=" + repeatArray[i]
                            + "\nj=" + i + "\nmonday = " + monday
                            + "\ntuesday = " + tuesday
                            + "\nwednesday = " + wednesday
                            + "\nthursday = " + thursday
                            + "\nfriday = " + friday
                            + "\nsaturday = " + saturday
                            + "\nsunday = " + sunday + "\n }");

                    String repeatMode = AlarmHelper.buildRepeatTag(monday, tuesday, wednesday, thursday,
                            friday, saturday, sunday);

                    alarmArray[i].hours = hourArray[i];
                    alarmArray[i].minutes = minuteArray[i];
                    alarmArray[i].repeatOrSingleTag = repeatMode;
                    alarmArray[i].monday = monday;
                    alarmArray[i].tuesday = tuesday;
                    alarmArray[i].wednesday = wednesday;
                    alarmArray[i].thursday = thursday;
                    alarmArray[i].friday = friday;
                    alarmArray[i].saturday = saturday;
                    alarmArray[i].sunday = sunday;

                    LogUtils.e("第" + i + "个闹钟信息  repeatOrSingleTag=" + repeatMode + " j=" + i + " hours[j]=" + hourArray[i] + " minutes[j]=" + minuteArray[i]);
                }

                // 小时或分钟为 0xFF 表示闹钟已删除或未设置
                for (int i = 0; i < 5; i++) {
                    LogUtils.e(" >>> 闹钟: " + i);
                    // A slot whose hour or minute is 0xFF is marked notSet but keeps the parsed
                    // 255 values and stays in the list, so callers always receive five entries.
                    if (hourArray[i] != 0xFF && minuteArray[i] != 0xFF) {
                        alarmArray[i].notSet = false;
                        LogUtils.e(" >>> 重复模式: ");
                    } else {
                        alarmArray[i].notSet = true;
                        LogUtils.e(" 被删除或未设置");
                    }
                }

                // 回调通知闹钟数据
                if (alarmListListener != null) {
                    // Arrays.asList gives a fixed-size view of the array: callers can replace
                    // entries but not add or remove any.
                    alarmListListener.onAlarms(Arrays.asList(alarmArray));
                }
                break;
            }

            case 17: { // 信息提醒开关
                // Only data[5] is decoded; data[4] is not read.
                if (data.length < 6) {
                    break;
                }
                byte switchFlags = data[5];
                boolean[] switches = new boolean[4];
                // Bit i of data[5] sets switches[i], with Math.pow supplying 1, 2, 4 and 8: 0x05
                // turns on the call (bit 0) and QQ (bit 2) reminders.
                for (int i = 0; i < 4; i++) {
                    double power = i;
                    switches[i] = ((int) Math.pow(2.0, power) & switchFlags) == (int) Math.pow(2.0, power);
                }
                LogUtils.e(" 来电提醒" + (switches[0] ? "开启" : "关闭"));
                LogUtils.e(" 短信提醒" + (switches[1] ? "开启" : "关闭"));
                LogUtils.e(" QQ提醒" + (switches[2] ? "开启" : "关闭"));
                LogUtils.e(" 微信提醒" + (switches[3] ? "开启" : "关闭"));
                LogUtils.e("CMD_Set_ANCS_Switch >>> ");
                // The four switches are written to SharedPreferences through SPUtils before the
                // listener runs, so the stored state is already updated when it is called.
                SPUtils.getInstance().put(Constants.KEY_CALL_REMIND, switches[0]);
                SPUtils.getInstance().put(Constants.KEY_SMS_REMIND, switches[1]);
                SPUtils.getInstance().put(Constants.KEY_QQ_REMIND, switches[2]);
                SPUtils.getInstance().put(Constants.KEY_WECHAT_REMIND, switches[3]);
                notificationSwitchListener.onFlags(switches);
                break;
            }

            case 18: // 查找下位机
                LogUtils.e(" 查找下位机 ");
                if (findWatchListener != null) {
                    findWatchListener.onSuccess();
                }
                break;

            case 20: { // 健康测量实时回传数据
                LogUtils.e("启动或停止健康测量加回传数据 ");

                if (data.length < 5) {
                    break;
                }
                // Byte 4 of zero means the device stopped measuring; only measureListener is told
                // and no value is parsed.
                byte operateOrigin = data[4];
                if (operateOrigin == 0) {
                    LogUtils.e("BleDeviceService 【IM】停止测量 需点亮手环");
                    if (measureListener != null) {
                        measureListener.onStop();
                    }
                    break;
                }

                // Type and first value need bytes 5 and 6; blood pressure also needs byte 7 for
                // its second value.
                if (data.length < 7) {
                    break;
                }
                byte dataType = data[5];
                if (dataType == 2 && data.length < 8) {
                    break;
                }
                // point is the single reading for heart rate and oxygen and the low value for
                // blood pressure; point1 stays 0 except for blood pressure.
                int point = data[6] & 0xFF;
                int point1;

                if (dataType == 1) { // 心率
                    LogUtils.e("BleDeviceService 【IM】 【IM】心率：");
                    HeartRateInfo heartRateInfo = new HeartRateInfo();
                    heartRateInfo.rate = point;
                    heartRateInfo.time = System.currentTimeMillis();
                    // Each reading is cached on disk under its own key and posted as an event,
                    // stamped with the phone's receive time rather than a device time.
                    CacheDiskUtils.getInstance().put(Constants.KEY_HEART_RATE, heartRateInfo);
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10054, heartRateInfo));
                    point1 = 0;
                } else if (dataType == 2) { // 血压
                    LogUtils.e("BleDeviceService 【IM】 【IM】血压：");
                    // For blood pressure byte 7 is the high value and byte 6 the low one: bytes
                    // 0x50 0x78 give 120 over 80.
                    point1 = data[7] & 0xFF;
                    LogUtils.e("BleDeviceService 【IM】 【IM】===========：血压    " + point1);
                    BloodPressureInfo bloodPressureInfo = new BloodPressureInfo();
                    LogUtils.e(bloodPressureInfo);
                    bloodPressureInfo.highPressure = point1;
                    bloodPressureInfo.lowPressure = point;
                    bloodPressureInfo.time = System.currentTimeMillis();
                    CacheDiskUtils.getInstance().put(Constants.KEY_BLOOD_PRESSURE, bloodPressureInfo);
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10051, bloodPressureInfo));
                } else {
                    // Types other than 1, 2 and 3 are neither cached nor posted but still reach
                    // both listeners below.
                    if (dataType == 3) { // 血氧
                        BloodOxygenInfo bloodOxygenInfo = new BloodOxygenInfo();
                        bloodOxygenInfo.saturation = point;
                        bloodOxygenInfo.time = System.currentTimeMillis();
                        CacheDiskUtils.getInstance().put(Constants.KEY_BLOOD_OXYGEN, bloodOxygenInfo);
                        com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10059, bloodOxygenInfo));
                        LogUtils.e("BleDeviceService 【IM】 【IM】血氧：");
                    }
                    point1 = 0;
                }

                LogUtils.e("BleDeviceService 【IM】 【IM】===========：stype_measurement    " + dataType + "\n ===========  data_measurement =========== " + point);

                // Both listeners are called for every type, so heartRateListener also receives
                // blood-pressure low values and oxygen readings.
                if (measurementListener != null) {
                    measurementListener.onSteps(dataType, point, point1);
                }
                if (heartRateListener != null) {
                    heartRateListener.onProgress(point);
                }
                break;
            }

            case 26: { // 获取一天详细睡眠质量信息
                LogUtils.e("获取一天详细睡眠质量信息 >>> 成功");

                // A header-only reply of exactly 4 bytes calls onStart on the quality listener.
                if (data.length == 4) {
                    if (sleepQualityListener != null) {
                        sleepQualityListener.onStart();
                    }
                    break;
                }

                // Replies longer than 6 bytes carry segment records; 5- and 6-byte replies skip
                // this block and go to the onRange path below.
                if (data.length != 5 && data.length != 6) {
                    byte sleepType = data[4];

                    // 计算有效数据片段数量，每段 5 字节
                    int segmentCount = (data.length - 5) / 5;

                    SleepInfoNew sleepInfo = SleepInfoNew.instance();
                    String date = sleepInfo.getKey();
                    // Segments are appended to the list SleepInfoNew already holds for its current
                    // key, so repeated replies for the same key add to it rather than replace it.
                    List<SleepInfoNew.Bean> sleepBeans = sleepInfo.getData(date);
                    if (sleepBeans == null) {
                        sleepBeans = new ArrayList<>();
                    }

                    // currentIndex starts at 1, so segment i (from 1) reads type at data[5i],
                    // duration at data[5i+1..5i+2] and start minutes at data[5i+3..5i+4].
                    int currentIndex = 1;
                    for (int i = 1; i <= segmentCount; i++) {
                        byte type = data[currentIndex + 4];
                        byte durationLow = data[currentIndex + 4 + 1];
                        byte durationHigh = data[currentIndex + 4 + 2];
                        int duration = combineBytes(durationLow, durationHigh);

                        byte timeLow = data[currentIndex + 4 + 3];
                        byte timeHigh = data[currentIndex + 4 + 4];
                        // Start is minutes since midnight in little-endian order: bytes 0x68 0x01
                        // give 360, which is 06:00.
                        int totalMinutes = combineBytes(timeLow, timeHigh);

                        currentIndex += 5;

                        int startHour = totalMinutes / 60;
                        // Only for sleep type 0, and only on the first segment starting between
                        // 00:00 and 10:59, is SleepInfoNew's last day set to its current day.
                        if (sleepType == 0 && i == 1 && startHour >= 0 && startHour <= 10) {
                            int currentDate = sleepInfo.getDay();
                            sleepInfo.setLastDay(currentDate);
                        }

                        // 计算开始时间
                        int startMinute = totalMinutes % 60;

                        // 计算结束时间
                        int endTotalMinutes = totalMinutes + duration;
                        // With start 360 and duration 90 the end is 450 minutes, 07:30; an end
                        // past midnight yields an hour of 24 or more, passed to getTimeStr
                        // unchanged.
                        int endHour = endTotalMinutes / 60;
                        int endMinute = endTotalMinutes % 60;

                        // 获取格式化的开始和结束时间
                        String[] startTimeArr = sleepInfo.getTimeStr(startHour, startMinute);
                        // Index 0 of each getTimeStr result becomes the bean's start or end label,
                        // and index 1 builds the range text.
                        String startLabel = startTimeArr[0];
                        String[] endTimeArr = sleepInfo.getTimeStr(endHour, endMinute);
                        String endLabel = endTimeArr[0];
                        String timeRange = startTimeArr[1] + "-" + endTimeArr[1];
                        // Device type 1 maps to state 2, type 2 to state 1, and every other type
                        // to 0.
                        int sleepState = (type == 1) ? 2 : (type == 2) ? 1 : 0;
                        sleepBeans.add(new SleepInfoNew.Bean(startLabel, endLabel, sleepState, duration, timeRange));
                    }
                    // The list is written back before the listener runs, even when no segment was
                    // parsed.
                    sleepInfo.setData(date, sleepBeans);
                    if (sleepListener != null) {
                        sleepListener.onSleep(sleepType, sleepBeans);
                    }
                    break;
                }

                // For 5- and 6-byte replies data[4] is passed along with data[5], or with 1 when
                // there is no sixth byte.
                byte settingType = data[4];
                byte value = 1;
                if (data.length == 6) {
                    value = data[5];
                }
                if (sleepQualityListener != null) {
                    sleepQualityListener.onRange(settingType, value);
                }
                break;
            }

            case 34: { // 设置页面复合状态读写 成功
                LogUtils.e("设置页面复合状态读写  >>> 成功");

                // The fixed fields reach data[15], so a shorter reply gets the same onStart as
                // failure code 162.
                if (data.length < 16) {
                    if (settingsListener != null) {
                        settingsListener.onStart();
                    }
                    break;
                }
                byte wearingDirection = data[5];
                boolean screenBrightOpen = data[6] == 1;
                boolean sedentaryRemindOpen = data[7] == 1;

                BleReminderTime reminderTime;
                // Sedentary reminder times sit at data[16..19] and are passed as raw signed bytes;
                // replies without them get 10:00 to 18:00.
                if (data.length > 19) {
                    reminderTime = new BleReminderTime(sedentaryRemindOpen, data[16], data[17], data[18], data[19]);
                } else {
                    reminderTime = new BleReminderTime(sedentaryRemindOpen, 10, 0, 18, 0);
                }

                boolean dndOpen = data[8] == 1;
                // Do-not-disturb times are read unsigned from bytes 9 to 12.
                int dndStartHour = data[9] & 0xFF;
                int dndStartMinute = data[10] & 0xFF;
                int dndEndHour = data[11] & 0xFF;
                int dndEndMinute = data[12] & 0xFF;
                BleDndMode dndMode = new BleDndMode(dndOpen, dndStartHour, dndStartMinute, dndEndHour, dndEndMinute);

                // A unit byte of 0 means 24-hour, kilometres or Celsius and any other value the
                // alternative, the same 0/1 encoding setSettings writes.
                boolean hour24System = data[13] == 0;
                boolean kmSystem = data[14] == 0;
                boolean celsiusSystem = data[15] == 0;

                LogUtils.e(" 佩戴方向：" + (wearingDirection == 1 ? "左手" : "右手"));
                LogUtils.e(" 翻腕亮屏状态：" + (screenBrightOpen ? "开启" : "关闭"));
                LogUtils.e(" 久坐提醒：" + (sedentaryRemindOpen ? "开启" : "关闭"));
                LogUtils.e(" 勿扰模式：" + (dndMode.isOpen() ? "开启" : "关闭"));
                LogUtils.e(" 勿扰开始时间 ：" + DateUtils.formatTime(dndMode.getStartHour()) + ":"
                        + DateUtils.formatTime(dndMode.getStartMinute()));
                LogUtils.e(" 勿扰结束时间 ：" + DateUtils.formatTime(dndMode.getEndHour()) + ":"
                        + DateUtils.formatTime(dndMode.getEndMinute()));
                LogUtils.e(" 天气开关：" + "开启");
                LogUtils.e(" 时间单位：" + (hour24System ? "24小时制" : "12小时制"));
                LogUtils.e(" 距离单位：" + (kmSystem ? "公里制" : "英里制"));
                LogUtils.e(" 温度单位：" + (celsiusSystem ? "摄氏度" : "华氏度"));

                if (settingsListener != null) {
                    // The fifth argument, the weather switch, is always true here, as the log line
                    // above also reports.
                    settingsListener.onEntity(new BleSetInfo(wearingDirection, screenBrightOpen, sedentaryRemindOpen,
                            dndMode, true, hour24System, kmSystem, celsiusSystem, reminderTime));
                }
                break;
            }

            case 136: // 手环绑定通知 失败
                LogUtils.e("手环绑定通知 失败");
                break;

            case 138: // 发送天气预告内容 失败
                LogUtils.e(" 发送天气预告内容 失败 ");
                if (weatherListener != null) {
                    weatherListener.onFailure();
                }
                break;

            case 148: // 健康测量 失败
                if (measureListener != null) {
                    measureListener.onStart();
                }
                break;

            case 154: // 获取一天详细睡眠质量信息 失败
                LogUtils.e("获取一天详细睡眠质量信息 失败");
                break;

            case 159: // 获取具体小时运动信息(小时运动信息) 失败
                LogUtils.e("获取具体小时运动信息(小时运动信息) 失败");
                if (sportDataListener != null) {
                    sportDataListener.onStart();
                }
                break;

            case 162: // 设置页面复合状态读写 失败
                LogUtils.e("设置页面复合状态读写  >>> 失败");
                if (settingsListener != null) {
                    settingsListener.onStart();
                }
                break;

            case 10: // 发送天气预告内容 成功
                LogUtils.d(new Object[]{" 发送天气预告内容 成功 "});
                if (weatherListener != null) {
                    weatherListener.onSuccess();
                }
                break;

            // Byte 4 value 1 posts event 10202 and value 2 posts 10201; any other value posts
            // nothing.
            case 11: {
                if (data.length < 5) {
                    break;
                }
                byte state = data[4];
                if (state == 1) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10202));
                    break;
                }
                if (state == 2) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10201));
                }
                break;
            }

            // Byte 4 values map 1 to 10206, 2 to 10207, 3 to 10209 and 4 to 10208; other values
            // post nothing.
            case 12: {
                if (data.length < 5) {
                    break;
                }
                byte state = data[4];
                if (state == 1) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10206));
                } else if (state == 2) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10207));
                } else if (state == 3) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10209));
                } else if (state == 4) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10208));
                }
                break;
            }

            case 29: { // 设备状态
                // Six status bytes are copied from data[4..9]; a reply under 10 bytes calls
                // onStart instead.
                byte[] deviceStateArray = new byte[6];
                if (data.length < 10) {
                    if (deviceStatusListener != null) {
                        deviceStatusListener.onStart();
                    }
                    break;
                }

                deviceStateArray[0] = data[4];
                deviceStateArray[1] = data[5];
                deviceStateArray[2] = data[6];
                deviceStateArray[3] = data[7];
                deviceStateArray[4] = data[8];
                deviceStateArray[5] = data[9];

                if (deviceStatusListener != null) {
                    deviceStatusListener.onData(deviceStateArray);
                }
                break;
            }

            case 30: { // Profile 数据
                byte[] profileBytes = new byte[16];
                if (data.length < 20) {
                    if (profileListener != null) {
                        profileListener.onStart();
                    }
                    break;
                }

                // A byte loop counter is enough for 16 steps; data[4..19] is copied into the
                // profile array.
                for (byte i = 0; i < 16; i++) {
                    profileBytes[i] = data[4 + i];
                }
                if (profileListener != null) {
                    profileListener.onData(profileBytes);
                }
                break;
            }

            case 31: { // 获取具体小时运动信息
                LogUtils.e("获取当前运动信息(实时运动信息) >>> 成功");
                if (data.length < 15) {
                    break;
                }

                // Byte 4 is days back from today (0 is today) and byte 5 the hour, followed by
                // steps, mileage and calories as three-byte little-endian values at 6, 9 and 12.
                byte dayOffset = data[4];
                byte hour = data[5];
                int steps = (data[6] & 0xFF) + ((data[7] & 0xFF) << 8) + ((data[8] & 0xFF) << 16);
                int mileage = (data[9] & 0xFF) + ((data[10] & 0xFF) << 8) + ((data[11] & 0xFF) << 16);
                int calories = (data[12] & 0xFF) + ((data[13] & 0xFF) << 8) + ((data[14] & 0xFF) << 16);

                if (dayOffset == 0) {
                    LogUtils.e("BleDeviceService 【IM】 【IM】今天");
                } else {
                    LogUtils.e("BleDeviceService 【IM】 【IM】" + dayOffset + "天前");
                }
                LogUtils.e(" 实时运动信息  ===  步数：" + steps);
                LogUtils.e(" 实时运动信息  ===  里程：" + mileage);
                LogUtils.e(" 实时运动信息  ===  卡路里：" + calories);
                LogUtils.e(" 实时运动信息  ===  小时：" + hour);

                if (sportDataListener != null) {
                    sportDataListener.onSummary(dayOffset, hour, steps, mileage, calories);
                }
                break;
            }

            case 32: // 设备信息
                // Only an exactly 9-byte reply is decoded: a 16-bit little-endian value at 4-5,
                // one byte at 6, and another 16-bit value at 7-8; other lengths are ignored.
                if (data.length == 9) {
                    byte firstLow = data[4];
                    int firstValue = combineBytes(firstLow, data[5]);
                    byte middleValue = data[6];
                    byte lastLow = data[7];
                    int lastValue = combineBytes(lastLow, data[8]);

                    deviceInfoListener.onMeasure(firstValue, middleValue, lastValue);
                }
                break;

            case 36: // 同步运动数据 成功
                LogUtils.e("同步运动数据  >>> 成功");
                if (sportSyncListener != null) {
                    sportSyncListener.onComplete();
                }
                break;

            case 37: { // 设备发起运动信息
                LogUtils.e("设备发起运动信息  >>> 成功");
                // The heart value comes from byte 6, hence the 7-byte minimum.
                if (data.length < 7) {
                    break;
                }

                // 将字节数组转换为十六进制字符串并按空格分割
                String[] partArray = HexHelper.bytesToHex(data, 0, data.length).split(" ");

                byte sportType = data[4];
                byte actionType = data[5];
                // The heart value is parsed as base 16 from the seventh space-separated token of
                // the hex text, while sport and action types are read straight from bytes 4 and 5.
                Integer heartValue = Integer.parseInt(partArray[6], 16);

                LogUtils.e("CMD_Sports_Start_Up  >>> " + sportType + "\n action_type " + actionType + "\n heart_value " + heartValue);

                // 触发运动回调
                if (sportStartListener != null) {
                    sportStartListener.onTime(sportType, actionType, heartValue);
                }

                // 创建响应实体并发送
                Support supportResponse = new Support();
                supportResponse.setActionType(actionType);
                supportResponse.setSportType(sportType);
                supportResponse.setHeartValue(heartValue);

                // 根据动作类型触发不同的事件
                if (actionType == 1) {
                    // Action type 1 posts event 10026 and every other action posts 100261, both
                    // carrying the same Support object.
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(10026, supportResponse));
                }
                if (actionType != 1) {
                    com.hjq.base.event.EventBusHelper.post(new com.hjq.base.event.EventMessage(100261, supportResponse));
                }
                break;
            }

            case 38: // 心率过高提醒
                LogUtils.e("心率过高提醒 相关");
                if (heartRateAlertListener != null) {
                    heartRateAlertListener.onDisconnected();
                }
                break;

            case 39: { // 传递通知给手环 成功
                LogUtils.e(" 传递通知给手环 成功 ");
                if (data.length < 5) {
                    break;
                }
                // Byte 4 is the serial number the device acknowledges, passed unchanged to
                // onCount.
                byte serialNumber = data[4];
                LogUtils.e(" 序号 " + serialNumber);
                if (notifyRelayListener != null) {
                    notifyRelayListener.onCount(serialNumber);
                }
                break;
            }

            case 40: // 同步联系人给手环 成功
                LogUtils.e(" 同步联系人给手环 成功 ");
                // A 5-byte reply carries a result byte for onValue; replies of any other length
                // end the sync through onEnd.
                if (data.length == 5) {
                    byte contactResult = data[4];
                    contactListener.onValue(contactResult);
                    break;
                }
                if (contactListener != null) {
                    contactListener.onEnd();
                }
                break;

            case 129: // 设置时间 失败
                LogUtils.e(" 设置时间 失败 ");
                if (setTimeListener != null) {
                    setTimeListener.onFailure();
                }
                break;

            case 130: // 拍照 失败
                LogUtils.e(" 拍照 失败 ");
                break;

            case 131: // 读取设备电量 失败
                LogUtils.e("读取设备电量 失败");
                if (batteryListener != null) {
                    batteryListener.onStart();
                }
                break;

            case 142: // 设置目标参数 失败
                LogUtils.e(" 设置目标参数 失败 ");
                if (goalListener != null) {
                    goalListener.onStart();
                }
                break;

            case 143: // 设置闹钟 失败
                LogUtils.e(" 设置闹钟 失败 ");
                if (alarmSetListener != null) {
                    alarmSetListener.onFailure();
                }
                break;

            case 144: // 读取闹钟 失败
                LogUtils.e("读取闹钟 失败");
                break;

            case 145: // 信息设置的开关 失败
                LogUtils.e("信息设置的开关 失败");
                break;

            case 146: // 查找下位机 失败
                LogUtils.e(" 查找下位机 失败 ");
                if (findWatchListener != null) {
                    findWatchListener.onFailure();
                }
                break;

            case 166: // 心率提醒 失败
                if (heartRateAlertListener != null) {
                    heartRateAlertListener.onConnected();
                }
                break;

            case 167: // 传递通知给手环 失败
                LogUtils.e(" 传递通知给手环 失败 ");
                if (notifyRelayListener != null) {
                    notifyRelayListener.onStart();
                }
                break;

            case 168: // 同步联系人给手环 失败
                LogUtils.e(" 同步联系人给手环 失败 ");
                if (contactListener != null) {
                    contactListener.onStart();
                }
                break;

            default:
                break;
        }
    }

    public byte toByte(int i) {
        // Both branches yield the same low byte: -3 becomes 253 through the mask and casts to
        // 0xFD, the byte (byte) -3 also gives, while 300 casts to 0x2C.
        return (byte) (i <= 0 ? i & 0xff : i);
    }

    public int combineBytes(byte lowByte, byte highByte) {
        // 将两个byte合并成一个short数据（16位），低字节在前
        int combinedValue = (lowByte & 0xFF) | ((highByte & 0xFF) << 8);
        return combinedValue;
    }


    private void writeCommand(BleDevice device, byte[] data) {
        LogUtils.e(">>>写入指令:" + HexHelper.bytesToHex(data, 0, data.length));
        // Writes through the service UUID with the characteristic from getNotifyUuid(); any reply
        // comes later through enableNotify, not this callback. A failed write is only logged, so
        // the listener the calling method stored stays set and is not called.
        BleManager.getInstance().write(device, BleUuids.getInstance().getServiceUuid().toString(),
                BleUuids.getInstance().getNotifyUuid().toString(), data, new BleWriteCallback() {
                    @Override
                    public void onWriteSuccess(final int current, final int total, final byte[] justWrite) {
                        LogUtils.e("【IM】写入指令 onWriteSuccess --- Thread --- " + Thread.currentThread());
                    }

                    @Override
                    public void onWriteFailure(final BleException exception) {
                        LogUtils.e(" onWriteFailure " + exception.getDescription());
                    }
                });
    }

    private void readBattery(BleDevice device, IntCallback listener) {
        // The listener is stored before the write, so the case 3 reply finds it.
        batteryListener = listener;
        writeCommand(device, protocol.encodeOp3());
    }

    private void startMeasurement(BleDevice device, int param1, int param2, int param3,
                                  StepCallback callback) {
        measurementListener = callback;
        // Each int is cut to its low byte, so 256 would be sent as 0.
        byte[] payload = new byte[]{(byte) param1, (byte) param2, (byte) param3};
        writeCommand(device, protocol.encodeOp20(payload));
    }

    private void startHeartRate(BleDevice device, boolean start, ProgressCallback callback) {
        heartRateListener = callback;
        // First byte 1 starts and 0 stops, followed by two fixed 1s; startMeasure sends the same
        // layout with 0 first.
        byte[] payload = new byte[]{(byte) (start ? 1 : 0), 1, 1};
        writeCommand(device, protocol.encodeOp20(payload));
    }

    private void startMeasure(BleDevice device, StateCallback callback) {
        measureListener = callback;
        // Same command and layout as startHeartRate with the first byte fixed at 0.
        byte[] payload = new byte[]{0, 1, 1};
        writeCommand(device, protocol.encodeOp20(payload));
    }

    private void setDeviceTime(BleDevice device, Date date, int period, SaveCallback callback) {
        setTimeListener = callback;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        byte[] data = new byte[8];
        // Year goes out as an offset from 2000 and month as 1 to 12, since Calendar months count
        // from 0.
        data[0] = (byte) (calendar.get(Calendar.YEAR) - 2000);
        data[1] = (byte) (calendar.get(Calendar.MONTH) + 1);
        data[2] = (byte) calendar.get(Calendar.DAY_OF_MONTH);
        data[3] = (byte) calendar.get(Calendar.HOUR_OF_DAY);
        data[4] = (byte) calendar.get(Calendar.MINUTE);
        data[5] = (byte) calendar.get(Calendar.SECOND);

        // 星期：周一为 0，周日为 6
        int dayOfWeek = 1;
        // Sunday becomes 6. Tuesday has no assignment and keeps the initial 1, and Monday reaches
        // the default branch and becomes 0.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = 6;
                break;
            case Calendar.TUESDAY:
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = 2;
                break;
            case Calendar.THURSDAY:
                dayOfWeek = 3;
                break;
            case Calendar.FRIDAY:
                dayOfWeek = 4;
                break;
            case Calendar.SATURDAY:
                dayOfWeek = 5;
                break;
            default:
                dayOfWeek = 0;
                break;
        }

        data[6] = (byte) (dayOfWeek);
        // period is the eighth byte, cut to its low 8 bits.
        data[7] = (byte) period;
        writeCommand(device, protocol.encodeOp1(data));
    }


    private void syncSleep(BleDevice device, int param1, int param2, int param3, int param4, SleepCallback callback) {
        this.sleepListener = callback;
        // Same command as requestSleepQuality; only the listener field differs, and the length of
        // the case 26 reply decides which listener is called.
        byte[] payload = new byte[]{(byte) param1, (byte) param2, (byte) param3, (byte) param4};
        writeCommand(device, protocol.encodeOp26(payload));
    }

    private void requestSleepQuality(BleDevice device, int param1, int param2, int param3, RangeCallback callback) {
        this.sleepQualityListener = callback;
        // The fourth byte is fixed at 0xFF, the one difference from syncSleep's payload.
        byte[] payload = new byte[]{(byte) param1, (byte) param2, (byte) param3, (byte) 0xFF};
        writeCommand(device, protocol.encodeOp26(payload));
    }

    private void requestHourlySport(BleDevice device, int type, int param1, SummaryCallback callback) {
        this.sportDataListener = callback;
        byte[] payload = new byte[]{(byte) type, (byte) param1};
        LogUtils.e(">>>请求运动小时数据:" + com.blankj.utilcode.util.ConvertUtils.bytes2HexString(payload));

        writeCommand(device, protocol.encodeOp31(payload));
    }

    private void setSportData(BleDevice device, int param1, int param2, int param3, int param4, int param5, int param6,
                              int param7, CompleteCallback callback) {
        this.sportSyncListener = callback;
        // param7 is split into three little-endian bytes: 70000 = 0x011170 goes out as 0x70 0x11
        // 0x01, and anything above 24 bits is dropped.
        byte[] payload = new byte[]{(byte) param1, (byte) param2, (byte) param3, (byte) param4, (byte) param5,
                (byte) param6, (byte) (param7 & 0xFF), (byte) ((param7 & 0xFF00) >> 8), (byte) ((param7 & 0xFF0000) >> 16)};
        writeCommand(device, protocol.encodeOp36(payload));
    }

    private void setHeartRateAlert(BleDevice device, int param1, ConnectionCallback callback) {
        this.heartRateAlertListener = callback;
        // First byte fixed at 2, second byte param1's low byte.
        byte[] payload = new byte[]{2, (byte) param1};
        writeCommand(device, protocol.encodeOp38(payload));
    }

    private void setNotifications(BleDevice device, int param1, boolean[] flags, FlagsCallback callback) {
        this.notificationSwitchListener = callback;
        byte[] payload = new byte[2];
        payload[0] = (byte) param1;

        // Only param1 2 carries switch bits, and then flags needs at least four entries; any other
        // value sends a second byte of 0 without reading flags.
        if (param1 == 2) {
            for (int i = 0; i < 4; i++) {
                if (flags[i]) {
                    // Bit i stands for flags[i], the layout case 17 decodes: {true, false, true,
                    // false} gives 0x05.
                    payload[1] |= (byte) Math.pow(2, i);
                }
            }
        }

        writeCommand(device, protocol.encodeOp17(payload));
    }

    private void setClockFields(BleDevice device, ClockFields fields) {
        // No listener is stored; each getter value is cut to its low byte.
        byte[] payload = new byte[4];
        payload[0] = (byte) fields.getFirstByte();
        payload[1] = (byte) fields.getSecondByte();
        payload[2] = (byte) fields.getThirdByte();
        payload[3] = (byte) fields.getFourthByte();
        writeCommand(device, protocol.encodeOp7(payload));
    }

    private void requestAlarmList(BleDevice device, AlarmCallback callback) {
        this.alarmListListener = callback;
        writeCommand(device, protocol.encodeOp16());
    }

    private void setAlarm(BleDevice device, AlarmClockInfo alarmClockInfo, ReadyCallback callback) {
        this.alarmSetListener = callback;
        int repeatFlags = AlarmHelper.buildRepeatMode(alarmClockInfo.monday, alarmClockInfo.tuesday,
                alarmClockInfo.wednesday, alarmClockInfo.thursday,
                alarmClockInfo.friday, alarmClockInfo.saturday,
                alarmClockInfo.sunday, 1);
        byte[] payload = new byte[5];
        // Payload is slot, on/off, hour, minute and repeat mask; whichClock is unboxed, so it must
        // not be null, and only the low byte of the repeat mask is sent.
        payload[0] = alarmClockInfo.whichClock.byteValue();
        payload[1] = (byte) (alarmClockInfo.open ? 1 : 0);
        payload[2] = (byte) alarmClockInfo.hours;
        payload[3] = (byte) alarmClockInfo.minutes;
        payload[4] = (byte) (repeatFlags & 0xFF);
        writeCommand(device, protocol.encodeOp15(payload));
    }

    private void setAlarmState(BleDevice device, int param1, ReadyCallback callback) {
        this.alarmSetListener = callback;
        byte[] payload = new byte[5];
        // 闹钟序号加上最高位 0x80
        payload[0] = (byte) ((param1 + 0x80) & 0xFF);
        writeCommand(device, protocol.encodeOp15(payload));
    }

    private void setSettings(BleDevice device, int type, BleSetInfo settings, EntityCallback callback) {
        this.settingsListener = callback;
        LogUtils.d(new Object[]{" 参数信息 bleSetInfo " + settings});
        // Types other than 2 send this 2-byte payload: the type byte and a zero.
        byte[] payload = new byte[2];

        if (type == 2) {
            // Type 2 writes every setting; switches go out as 1 for on and 2 for off, while on the
            // reply side case 34 treats only 1 as on.
            payload = new byte[16];
            // 佩戴方向 1：左手。2：右手
            payload[1] = (byte) settings.getWearingDirection();
            // 翻腕亮屏
            payload[2] = (byte) (settings.isScreenBrightOpen() ? 1 : 2);
            // 久坐提醒 1：开启。2：关闭
            payload[3] = (byte) (settings.isSedentaryRemindOpen() ? 1 : 2);
            BleDndMode dndMode = settings.getDndMode();
            // 勿扰模式
            payload[4] = (byte) (dndMode.isOpen() ? 1 : 2);
            payload[5] = (byte) dndMode.getStartHour();
            payload[6] = (byte) dndMode.getStartMinute();
            payload[7] = (byte) dndMode.getEndHour();
            payload[8] = (byte) dndMode.getEndMinute();
            // Unit bytes are 0 for 24-hour, kilometres and Celsius and 1 otherwise.
            payload[9] = (byte) (settings.isHour24System() ? 0 : 1);
            payload[10] = (byte) (settings.isKmSystem() ? 0 : 1);
            payload[11] = (byte) (settings.isCelsiusSystem() ? 0 : 1);
            BleReminderTime reminderTime = settings.getReminderTime();
            payload[12] = (byte) reminderTime.getStartHour();
            payload[13] = (byte) reminderTime.getStartMinute();
            payload[14] = (byte) reminderTime.getEndHour();
            payload[15] = (byte) reminderTime.getEndMinute();
        }

        // 设置参数类型
        payload[0] = (byte) type;
        // Byte 0 is set last, after the body, so both payload sizes carry the type there.
        writeCommand(device, protocol.encodeOp34(payload));
    }

    private void sendSimpleCommand(BleDevice device, int param1) {
        byte[] payload = new byte[]{(byte) param1};
        writeCommand(device, protocol.encodeOp2(payload));
    }

    private void sendNotificationPacket(final BleDevice device, int param1, int param2, int param3,
                                    byte[] data, CountCallback callback) {
        this.notifyRelayListener = callback;
        // Three header bytes precede the data; data must not be null, since its length is read
        // before anything is sent.
        int length = 3 + data.length;
        byte[] payload = new byte[length];
        payload[0] = (byte) param1;
        payload[1] = (byte) param2;
        payload[2] = (byte) param3;
        for (int i = 0; i < data.length; i++) {
            payload[3 + i] = data[i];
        }

        LogUtils.e(" 查看的数据 === 转换后的数据 ：  长度 " + length + "\n 转换 "
                + HexHelper.bytesToHex(payload, 0, length));
        writeCommand(device, protocol.encodeOp39(payload));
    }




    private void sendContactSyncCommand(final BleDevice device, int param1, int param2, int param3, byte[] data, MultiCallback callback) {
        this.contactListener = callback;
        byte[] payload;
        // Kinds 0 and 3 send only the kind byte and ignore param2, param3 and data; every other
        // kind needs non-null data.
        if (param1 == 0 || param1 == 3) {
            payload = new byte[]{(byte) param1};
        } else {
            payload = new byte[3 + data.length];
            payload[0] = (byte) param1;
            payload[1] = (byte) param2;
            payload[2] = (byte) param3;
            for (int i = 0; i < data.length; i++) {
                payload[3 + i] = data[i];
            }
        }
        LogUtils.e(" 查看的数据 === 转换后的数据 ：  长度 " + payload.length + "\n 转换 " + HexHelper.bytesToHex(payload, 0, payload.length));
        writeCommand(device, protocol.encodeOp40(payload));
    }



    private void findWatch(BleDevice device, SyncCallback callback) {
        this.findWatchListener = callback;
        writeCommand(device, protocol.encodeOp18());
    }

    private void requestCurrentSport(BleDevice device) {
        writeCommand(device, protocol.encodeOp22());
    }

    private void sendWeather(BleDevice device, List<RecentWeatherInfo.ResultBean.ListBean> listBeans, ResetCallback callback) {
        this.weatherListener = callback;
        // Layout is 13 bytes: today's condition, day, night and current temperature, then
        // condition, day and night for the next three entries; listBeans must hold at least four
        // entries.
        byte[] payload = new byte[13];
        RecentWeatherInfo.ResultBean.ListBean today;
        RecentWeatherInfo.ResultBean.ListBean tomorrow;
        RecentWeatherInfo.ResultBean.ListBean dayAfterTomorrow;

        LogUtils.e(" 天气数据  listBeans  ------ " + listBeans);
        today = listBeans.get(0);
        payload[0] = (byte) weatherCode(today);
        LogUtils.e("位数:0 value：" + weatherCode(today));

        // Empty temperature text becomes 0, while non-numeric text makes parseInt throw; a
        // negative value such as -3 passes through toByte and is sent as 0xFD.
        payload[1] = toByte(TextUtils.isEmpty(today.daytemp) ? 0 : Integer.parseInt(today.daytemp));
        LogUtils.e("位数:1  value：" + (TextUtils.isEmpty(today.daytemp) ? 0 : Integer.parseInt(today.daytemp)));
        payload[2] = toByte(TextUtils.isEmpty(today.nighttemp) ? 0 : Integer.parseInt(today.nighttemp));
        LogUtils.e("位数:2  value：" + (TextUtils.isEmpty(today.nighttemp) ? 0 : Integer.parseInt(today.nighttemp)));
        payload[3] = toByte(TextUtils.isEmpty(today.temperature) ? 0 : Integer.parseInt(today.temperature));
        LogUtils.e("位数:3  value：" + (TextUtils.isEmpty(today.temperature) ? 0 : Integer.parseInt(today.temperature)));

        tomorrow = listBeans.get(1);
        payload[4] = (byte) weatherCode(tomorrow);
        LogUtils.e("位数:4 value：" + weatherCode(tomorrow));

        payload[5] = toByte(TextUtils.isEmpty(tomorrow.daytemp) ? 0 : Integer.parseInt(tomorrow.daytemp));
        LogUtils.e("位数:5  value：" + (TextUtils.isEmpty(tomorrow.daytemp) ? 0 : Integer.parseInt(tomorrow.daytemp)));
        payload[6] = toByte(TextUtils.isEmpty(tomorrow.nighttemp) ? 0 : Integer.parseInt(tomorrow.nighttemp));
        LogUtils.e("位数:6  value：" + (TextUtils.isEmpty(tomorrow.nighttemp) ? 0 : Integer.parseInt(tomorrow.nighttemp)));


        dayAfterTomorrow = listBeans.get(2);
        payload[7] = (byte) weatherCode(dayAfterTomorrow);
        LogUtils.e("位数:7 value：" + weatherCode(dayAfterTomorrow));

        payload[8] = toByte(TextUtils.isEmpty(dayAfterTomorrow.daytemp) ? 0 : Integer.parseInt(dayAfterTomorrow.daytemp));
        LogUtils.e("位数:8  value：" + (TextUtils.isEmpty(dayAfterTomorrow.daytemp) ? 0 : Integer.parseInt(dayAfterTomorrow.daytemp)));

        payload[9] = toByte(TextUtils.isEmpty(dayAfterTomorrow.nighttemp) ? 0 : Integer.parseInt(dayAfterTomorrow.nighttemp));
        LogUtils.e("位数:9  value：" + (TextUtils.isEmpty(dayAfterTomorrow.nighttemp) ? 0 : Integer.parseInt(dayAfterTomorrow.nighttemp)));

        // The fourth entry has no current-temperature byte, which is why the payload ends at index
        // 12.
        RecentWeatherInfo.ResultBean.ListBean oneDays = listBeans.get(3);
        payload[10] = (byte) weatherCode(oneDays);
        LogUtils.e("位数:10 value：" + weatherCode(oneDays));

        payload[11] = toByte(TextUtils.isEmpty(oneDays.daytemp) ? 0 : Integer.parseInt(oneDays.daytemp));
        LogUtils.e("位数:11  value：" + (TextUtils.isEmpty(oneDays.daytemp) ? 0 : Integer.parseInt(oneDays.daytemp)));
        payload[12] = toByte(TextUtils.isEmpty(oneDays.nighttemp) ? 0 : Integer.parseInt(oneDays.nighttemp));
        LogUtils.e("位数:12  value：" + (TextUtils.isEmpty(oneDays.nighttemp) ? 0 : Integer.parseInt(oneDays.nighttemp)));

        writeCommand(device, protocol.encodeOp10(payload));
    }

    /**
     * Examples: 晴转多云 gives 1 because 晴 is tested first, 小雨 gives 7 through 雨, and 中雪 gives 0 since
     * it contains none of the listed words.
     */
    private int weatherCode(RecentWeatherInfo.ResultBean.ListBean data) {
        final String dayweather = data.dayweather;
        // The first match wins, so a phrase must be checked before any shorter word it contains;
        // 雷阵雨, 阵雨 and 雨夹雪 are tested before 雨. Text matching none of them gives 0, and a null
        // dayweather throws.
        return containsText(dayweather, "晴") ? 1 :
                containsText(dayweather, "多云") ? 2 :
                        containsText(dayweather, "大雨") ? 3 :
                                containsText(dayweather, "大雪") ? 4 :
                                        containsText(dayweather, "雾") ? 5 :
                                                containsText(dayweather, "雷阵雨") ? 6 :
                                                        containsText(dayweather, "阵雨") ? 10 :
                                                                containsText(dayweather, "雨夹雪") ? 11 :
                                                                        containsText(dayweather, "雨") ? 7 :
                                                                                containsText(dayweather, "小雪") ? 8 :
                                                                                        containsText(dayweather, "阴") ? 9 :
                                                                                                containsText(dayweather, "龙卷风") ? 12 :
                                                                                                        0;
    }

    private void setGoal(BleDevice device, int goal, HeartRateCallback callback) {
        this.goalListener = callback;
        // 10-byte payload of type 2, the goal as three little-endian bytes, then six zeros: 8000 =
        // 0x001F40 goes out as 0x40 0x1F 0x00.
        byte[] payload = new byte[10];
        payload[0] = 2;
        payload[1] = (byte) goal;
        payload[2] = (byte) (goal >> 8);
        payload[3] = (byte) (goal >> 16);
        writeCommand(device, protocol.encodeOp14(payload));
    }

    private void readDeviceInfo(BleDevice device, MeasureCallback callback) {
        this.deviceInfoListener = callback;
        writeCommand(device, protocol.encodeOp32());
    }

    private void sendStepCommand(BleDevice device, int param1, Sentinel callback) {
        // Payload is param1's low byte; this method sets no listener field.
        byte[] payload = new byte[]{(byte) param1};
        writeCommand(device, protocol.encodeOp11(payload));
    }

    private void sendExtraCommand(BleDevice device, int param1, EventMarker callback) {
        byte[] payload = new byte[]{(byte) param1};
        writeCommand(device, protocol.encodeOp12(payload));
    }

    private void readStatusCommand(BleDevice device, Marker callback) {
        // Always sends a single zero byte, whatever callback is passed.
        byte[] payload = new byte[]{0};
        writeCommand(device, protocol.encodeOp41(payload));
    }

    private void readDeviceStatus(BleDevice device, ByteArrayCallback callback) {
        this.deviceStatusListener = callback;
        writeCommand(device, protocol.encodeOp29());
    }

    private void readProfile(BleDevice device, ResponseCallback callback) {
        this.profileListener = callback;
        writeCommand(device, protocol.encodeOp30());
    }


    private boolean containsText(String originalData, String substring) {
        // Case-sensitive substring test that throws on a null originalData.
        return originalData.contains(substring);
    }
    // ==================== 内部类：ServiceBinder ====================

    public class ServiceBinder extends Binder {

        /**
         * Null when no device is connected.
         */
        public BleDevice getDevice() {
            return getConnectedDevice();
        }

        /**
         * Hands clients the service itself, though its command methods are private and reached
         * through this binder.
         */
        public BleDeviceService getService() {
            return BleDeviceService.this;
        }

        public void sendConnectCommand(BleDevice device) {
            BleDeviceService.this.sendConnectCommand(device);
        }

        public void connect(BleDevice device, BleConnectCallback callback) {
            LogUtils.dTag("BleDeviceService", new Object[]{"【IM】 startConnectDevice INTO"});
            BleDeviceService.this.connect(device, callback);
        }

        public void sendInitCommand(BleDevice device) {
            BleDeviceService service = BleDeviceService.this;
            // Writes the encodeOp19 command directly from the binder without storing any listener.
            service.writeCommand(device, service.protocol.encodeOp19());
        }

        public void enableNotify(BleDevice device, BleDataCallback callback) {
            // Replies to the other binder calls are decoded only once the subscription opened here
            // is active.
            BleDeviceService.this.enableNotify(device, callback);
        }

        public void readProfile(BleDevice device, ResponseCallback callback) {
            BleDeviceService.this.readProfile(device, callback);
        }

        public void startMeasurement(BleDevice device, int param1, int param2, int param3, StepCallback callback) {
            BleDeviceService.this.startMeasurement(device, param1, param2, param3, callback);
        }

        public void startHeartRate(BleDevice device, boolean start, ProgressCallback callback) {
            BleDeviceService.this.startHeartRate(device, start, callback);
        }

        public void startMeasure(BleDevice device, StateCallback callback) {
            BleDeviceService.this.startMeasure(device, callback);
        }

        public void syncSleep(BleDevice device, int param1, int param2, int param3, int param4, SleepCallback callback) {
            BleDeviceService.this.syncSleep(device, param1, param2, param3, param4, callback);
        }

        public void requestSleepQuality(BleDevice device, int param1, int param2, int param3, RangeCallback callback) {
            BleDeviceService.this.requestSleepQuality(device, param1, param2, param3, callback);
        }

        public void requestHourlySport(BleDevice device, int type, int param1, SummaryCallback callback) {
            BleDeviceService.this.requestHourlySport(device, type, param1, callback);
        }

        public void setSportData(BleDevice device, int param1, int param2, int param3, int param4, int param5, int param6, int param7, CompleteCallback callback) {
            BleDeviceService.this.setSportData(device, param1, param2, param3, param4, param5, param6, param7, callback);
        }

        public void setDeviceTime(BleDevice device, Date date, int period, SaveCallback callback) {
            BleDeviceService.this.setDeviceTime(device, date, period, callback);
        }


        public void sendWeather(BleDevice device, List<RecentWeatherInfo.ResultBean.ListBean> listBeans, ResetCallback callback) {
            BleDeviceService.this.sendWeather(device, listBeans, callback);
        }

        public void setGoal(BleDevice device, int goal, HeartRateCallback callback) {
            BleDeviceService.this.setGoal(device, goal, callback);
        }

        public void setAlarmState(BleDevice device, int param1, ReadyCallback callback) {
            BleDeviceService.this.setAlarmState(device, param1, callback);
        }

        public void setSettings(BleDevice device, int type, BleSetInfo settings, EntityCallback callback) {
            BleDeviceService.this.setSettings(device, type, settings, callback);
        }

        public void setNotifications(BleDevice device, int param1, boolean[] flags, FlagsCallback callback) {
            BleDeviceService.this.setNotifications(device, param1, flags, callback);
        }

        public void setClockFields(BleDevice device, ClockFields fields) {
            BleDeviceService.this.setClockFields(device, fields);
        }

        public void readAlarms(BleDevice device, AlarmCallback callback) {
            // Forwards to requestAlarmList under a different name; the reply is parsed by case 16.
            BleDeviceService.this.requestAlarmList(device, callback);
        }

        public void setAlarm(BleDevice device, AlarmClockInfo alarm, ReadyCallback callback) {
            BleDeviceService.this.setAlarm(device, alarm, callback);
        }

        public void setHeartRateAlert(BleDevice device, int param1, ConnectionCallback callback) {
            BleDeviceService.this.setHeartRateAlert(device, param1, callback);
        }

        public void readBattery(BleDevice device, IntCallback listener) {
            BleDeviceService.this.readBattery(device, listener);
        }

        public void sendNotificationPacket(BleDevice device, int param1, int param2, int param3, byte[] data, CountCallback callback) {
            BleDeviceService.this.sendNotificationPacket(device, param1, param2, param3, data, callback);
        }

        public void sendContactSyncCommand(BleDevice device, int param1, int param2, int param3, byte[] data, MultiCallback callback) {
            BleDeviceService.this.sendContactSyncCommand(device, param1, param2, param3, data, callback);
        }

        public void readDeviceInfo(BleDevice device, MeasureCallback callback) {
            BleDeviceService.this.readDeviceInfo(device, callback);
        }

        public void sendSimpleCommand(BleDevice device, int param1) {
            BleDeviceService.this.sendSimpleCommand(device, param1);
        }

        public void sendExtraCommand(BleDevice device, int param1, EventMarker callback) {
            BleDeviceService.this.sendExtraCommand(device, param1, callback);
        }

        public void sendStepCommand(BleDevice device, int param1, Sentinel callback) {
            BleDeviceService.this.sendStepCommand(device, param1, callback);
        }

        public void readStatusCommand(BleDevice device, Marker callback) {
            BleDeviceService.this.readStatusCommand(device, callback);
        }

        public void readDeviceStatus(BleDevice device, ByteArrayCallback callback) {
            BleDeviceService.this.readDeviceStatus(device, callback);
        }

        public void findWatch(BleDevice device, SyncCallback callback) {
            BleDeviceService.this.findWatch(device, callback);
        }

        public void requestCurrentSport(BleDevice device) {
            // No listener is stored for this request.
            BleDeviceService.this.requestCurrentSport(device);
        }
    }
}
