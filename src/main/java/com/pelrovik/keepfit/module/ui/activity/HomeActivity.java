/*
 * Runs the app's main screen, a four-page pager driven by a bottom navigation bar, and acts as the
 * bridge between the UI and a paired wristband. Two device paths meet here: bleBinder calls that
 * are sequenced through the handler's message codes after a direct connection, and SDK listeners
 * registered in initSdk whose callbacks are turned into EventBus messages for the fragments.
 * Incoming EventBus codes in handleEventMessage start measurements, camera actions, media keys,
 * device connection and sport-data sync. Status-bar notifications are queued in notifications and
 * sent by notificationThread, which cuts each text to at most 143 UTF-8 bytes and hands it to
 * sendMessagePacket in 13-byte packets, one packet per device acknowledgement. Weather, device
 * details, step history and firmware checks travel over OkGo HTTP requests whose callbacks write
 * back to the device or to preferences.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothGatt;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.pelrovik.keepfit.BleDevices;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.ClockFields;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.entity.BleSetInfo;
import com.pelrovik.keepfit.device.fragment.DeviceFragment;
import com.pelrovik.keepfit.device.service.BleConnectCallback;
import com.pelrovik.keepfit.device.service.BleDataCallback;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.device.service.BluetoothScanner;
import com.pelrovik.keepfit.device.service.callback.ByteArrayCallback;
import com.pelrovik.keepfit.device.service.callback.CountCallback;
import com.pelrovik.keepfit.device.service.callback.EntityCallback;
import com.pelrovik.keepfit.device.service.callback.EventMarker;
import com.pelrovik.keepfit.device.service.callback.FlagsCallback;
import com.pelrovik.keepfit.device.service.callback.IntCallback;
import com.pelrovik.keepfit.device.service.callback.MeasureCallback;
import com.pelrovik.keepfit.device.service.callback.ResetCallback;
import com.pelrovik.keepfit.device.service.callback.ResponseCallback;
import com.pelrovik.keepfit.device.service.callback.SaveCallback;
import com.pelrovik.keepfit.device.service.callback.Sentinel;
import com.pelrovik.keepfit.device.service.callback.Marker;
import com.pelrovik.keepfit.device.service.callback.SummaryCallback;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.Cache;
import com.pelrovik.keepfit.entity.CurrentTimeInfo;
import com.pelrovik.keepfit.entity.H5BeanInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.MyStepInfo;
import com.pelrovik.keepfit.entity.OtaVersion;
import com.pelrovik.keepfit.entity.RealSportInfo;
import com.pelrovik.keepfit.entity.RecentWeather;
import com.pelrovik.keepfit.entity.RecentWeatherInfo;
import com.pelrovik.keepfit.entity.ResultData;
import com.pelrovik.keepfit.healthy.fragment.HealthyFragment;
import com.pelrovik.keepfit.healthy.fragment.HealthyHomeFragment;
import com.pelrovik.keepfit.mine.StringHolder;
import com.pelrovik.keepfit.mine.YouMiMeFragment;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.ActivityStack;
import com.pelrovik.keepfit.module.helper.AppForegroundHelper;
import com.pelrovik.keepfit.module.helper.HexHelper;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.NetworkHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.other.KeyboardWatcher;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.ota.function.RcuOtaActivity;
import com.pelrovik.keepfit.util.ContactsUtils;
import com.pelrovik.keepfit.system.MediaKeyUtils;
import com.pelrovik.keepfit.system.NotificationPermissionUtils;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.BleLog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.FragmentAdapter;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.dallelix.sweetcamera.CameraActivity;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.yc.pedometer.sdk.BluetoothLeService;
import com.yc.pedometer.sdk.n;
import com.yc.pedometer.sdk.q;

import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;

import vendor.band.sdk.listener.RateCalibrationListener;
import vendor.band.sdk.listener.TemperatureListener;
import vendor.band.sdk.listener.TurnWristCalibrationListener;
import vendor.band.sdk.model.HealthDetectData;
import vendor.band.sdk.model.HeartRateHeadsetInfo;
import vendor.band.sdk.model.SportsModesInfo;
import vendor.band.sdk.model.StepData;
import com.yc.pedometer.info.TemperatureInfo;
import vendor.band.sdk.util.BleBroadcastActions;
import vendor.band.sdk.util.DeviceVersionPrefs;
import vendor.band.sdk.util.FunctionSupport;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.hjq.toast.ToastUtils;

/**
 * The class listens to the soft keyboard, hiding the navigation bar while it is open, and to
 * navigation item selection, which switches the pager page by fragment class.
 */
@SuppressLint("NonConstantResourceId")
public final class HomeActivity extends MyActivity implements
        KeyboardWatcher.KeyboardListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * ViewPager bound by ButterKnife; it holds the four fragments added in initView and its page
     * is chosen by fragment class through pagerAdapter.
     */
    @BindView(R.id.vp_home_pager)
    ViewPager mViewPager;
    @BindView(R.id.bv_home_navigation)
    BottomNavigationView mBottomNavigationView;
    /**
     * Adapter whose add order fixes the page positions: HealthyFragment, the kept
     * HealthyHomeFragment, DeviceFragment and YouMiMeFragment.
     */
    private FragmentAdapter<Fragment> pagerAdapter;
    /**
     * Device of the last direct connection; connectDevice assigns it on success, and every handler
     * case and toBleDevices read it, so it stays null until a connection first succeeds.
     */
    private BleDevice bleDevice;
    /**
     * Scanner created in handler case 10020; each new one replaces the previous one after that one
     * is unregistered, and onDestroy unregisters the last.
     */
    private BluetoothScanner btScanner;
    /**
     * Kept in a field so updateHealthyStatus and updateHealthyTitle can reach the same instance
     * that the pager shows.
     */
    HealthyHomeFragment healthyFragment;
    /**
     * Set once in initSdk; connectBleBySdk passes a device address to it.
     */
    private com.yc.pedometer.sdk.a_2 sdkManager;
    private BluetoothLeService bluetoothLeService;
    private com.yc.pedometer.sdk.c_2 healthDataManager;
    /**
     * Step totals from the latest stepListener callback; they persist between callbacks, so a null
     * StepData logs and caches the previous values again.
     */
    private int steps = 0;
    private float distance = 0;
    private float calories = 0;
    private int runSteps;
    private float runCalories = 0;
    private float runDistance;
    private int runDurationTime;
    private int walkSteps;
    private float walkCalories = 0;
    private float walkDistance;
    private int walkDurationTime;
    /**
     * Replaced by events 10052 and 10053 with isContinue set, then filled in by heartRateListener
     * on each reading.
     */
    private HeartRateInfo heartRateInfo;
    private q measureController;
    /**
     * Device details set by events 10049 (when the payload is a BleDevices), 10039 and 10040; the
     * version broadcast and SDK status 7 write its version before uploading it.
     */
    private BleDevices deviceInfo;
    /**
     * Compared with 5 in writeTimeInfo; only that value lets a successful time write report the
     * binding as finished.
     */
    private int bindStage;
    /**
     * Queue shared by the main thread, which adds and removes entries in handleEventMessage, and
     * notificationThread, which reads the head; the head stays in the list while its packets are
     * sent and is removed by the last packet's acknowledgement.
     */
    private final List<StatusBarNotification> notifications = new ArrayList<>();
    /**
     * Three-thread pool used by bindAndSyncTime so its sleeps between device commands run off the
     * main thread.
     */
    ExecutorService threadPool = Executors.newFixedThreadPool(3);

    /**
     * Called on notificationThread, not the main thread, once the queue drains after at least one
     * notification was handled.
     */
    private IdleListener idleListener;

    public interface IdleListener {
        /**
         *  线程空闲
         */
        void onIdle();
    }

    /**
     * Built at field initialisation with this activity; onCreate and checkFirmwareUpdate request
     * permissions through it.
     */
    RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * A no-argument Handler binds to the looper of the thread that constructs it, here the one
     * creating the activity; its cases 10012 to 10020 are post-connection steps that connectDevice
     * and onDeviceConnected schedule with delays, so they run one by one on that looper.
     */
    Handler handler = new Handler() {

        @Override

        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what){

                // Posted 2000 ms after a successful direct connection; the two try blocks are
                // separate so a failure in device setup still lets the clock fields be sent.
                case 10012:
                    try {

                        // Order matters: notifications are enabled first, binding and time sync
                        // start on the pool, then onDeviceConnected schedules the later message
                        // codes.
                        BleDevices bleDevices = toBleDevices(bleDevice);
                        setupDevice(bleDevice);
                        bindAndSyncTime(bleDevice);
                        onDeviceConnected(bleDevices);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        ClockFields clockFields = new ClockFields();
                        // The stored format is inverted for the device: a stored 1 sends 0 and
                        // anything else, including the default 0, sends 1.
                        int fromat = SPUtils.getInstance().getInt(PrefKeys.KEY_TIME_FORMAT, 0);
                        int timings =  0  ;
                        if(fromat == 1){
                            timings = 0  ;
                        }else {
                            timings = 1  ;
                        }
                        // Metric and consumption are forwarded exactly as stored, 0 when never
                        // set.
                        int rather_than_metric = SPUtils.getInstance().getInt(PrefKeys.KEY_METRIC, 0);
                        int consumption = SPUtils.getInstance().getInt(PrefKeys.KEY_CONSUMPTION, 0);
                        String birthTime = (String) PreferenceStore.getInstance().get(PrefKeys.KEY_BIRTHDAY, "");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        // A birthday not in yyyy-MM-dd form makes parse throw, and the catch then
                        // skips setClockFields entirely.
                        clockFields.setAge(HomeActivity.calculateAge(sdf.parse(birthTime)));
                        clockFields.setTimeFormat(timings);
                        clockFields.setMetric(rather_than_metric);
                        clockFields.setConsumption(consumption);
                        bleBinder.setClockFields(bleDevice, clockFields);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // Repeats the clock-field send of case 10012 on its own, reading the same
                // preferences, so a changed setting can be pushed without reconnecting.
                case 10013:
                    try {
                        ClockFields clockFields = new ClockFields();
                        int fromat = SPUtils.getInstance().getInt(PrefKeys.KEY_TIME_FORMAT, 0);
                        int timings =  0  ;
                        if(fromat == 1){
                            timings = 0  ;
                        }else {
                            timings = 1  ;
                        }
                        int rather_than_metric = SPUtils.getInstance().getInt(PrefKeys.KEY_METRIC, 0);
                        int consumption = SPUtils.getInstance().getInt(PrefKeys.KEY_CONSUMPTION, 0);
                        String birthTime = (String) PreferenceStore.getInstance().get(PrefKeys.KEY_BIRTHDAY, "");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        clockFields.setAge(HomeActivity.calculateAge(sdf.parse(birthTime)));
                        clockFields.setTimeFormat(timings);
                        clockFields.setMetric(rather_than_metric);
                        clockFields.setConsumption(consumption);
                        bleBinder.setClockFields(bleDevice, clockFields);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 10015:
                    try {
                        // On reply, posts 10047 with the current device, sticky 10002 and sticky
                        // 10203 carrying the type, and stores the type as a string under
                        // device_type.
                        bleBinder.readDeviceInfo(bleDevice, new MeasureCallback() {//请求设备信息
                            @Override
                            public void onMeasure(int firmwareVersion, int type, int number) {
                                LogUtils.e("checkOTA  "+firmwareVersion+"; devType "+type+"; devCode "+number);
                                EventBusHelper.post(new EventMessage(10047, toBleDevices(bleDevice)));
                                EventBusHelper.postSticky(new EventMessage(10002));
                                EventBusHelper.postSticky(new EventMessage(10203, type));
                                SPUtils.getInstance().put("device_type",""+type);
                                // Only when number is 1 does the firmware check run, and it
                                // receives firmwareVersion as the value to compare against.
                                if(number == 1){
                                    checkFirmwareUpdate(firmwareVersion);
                                }
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 10017:
                    try {
                        // onStart and the catch both default the metric flag to true, so it holds
                        // a value even when no settings arrive; onEntity then stores the settings
                        // as JSON, replaces the flag with the device's km setting and posts sticky
                        // 10212.
                        bleBinder.setSettings(bleDevice, 1, null, new EntityCallback() {
                            @Override
                            public void onEntity(BleSetInfo info) {
                                SPUtils.getInstance().put("bleSetInfo", JSON.toJSONString(info));
                                DeviceStateHelper.getPreferences().put("is_metric_unit_sp", info.isKmSystem());
                                EventBusHelper.postSticky(new EventMessage(10212));
                            }

                            @Override
                            public void onStart() {
                                DeviceStateHelper.getPreferences().put("is_metric_unit_sp", true);
                            }
                        });
                    } catch (Exception ex) {
                        DeviceStateHelper.getPreferences().put("is_metric_unit_sp", true);
                        ex.printStackTrace();
                    }
                    break;
                case 10018:
                    // Sends the status read with an empty callback, so any reply is not used here.
                    bleBinder.readStatusCommand(bleDevice, new Marker() {
                    });
                    break;
                case 10019:
                    LogUtils.e("设置信息读取");
                    // Reads the device's switch flags and mirrors them into preferences.
                    bleBinder.setNotifications(bleDevice, 1, null, new FlagsCallback() {
                        @Override
                        public void onFlags(boolean[] flags) {
                            LogUtils.e("设置信息读取成功");
                            // Only indexes 0 to 3 are stored, each under its own switch key; extra
                            // flags are ignored and a shorter array leaves the remaining keys
                            // unchanged.
                            for(int i = 0;i<flags.length;i++){
                                boolean aBoolean = flags[i];
                                switch (i){
                                    case 0:
                                        SPUtils.getInstance().put(PrefKeys.KEY_FIRST_SWITCH, aBoolean);
                                        break;
                                    case 1:
                                        SPUtils.getInstance().put(PrefKeys.KEY_SECOND_SWITCH, aBoolean);
                                        break;
                                    case 2:
                                        SPUtils.getInstance().put(PrefKeys.KEY_THIRD_SWITCH, aBoolean);
                                        break;
                                    case 3:
                                        SPUtils.getInstance().put(PrefKeys.KEY_FOURTH_SWITCH, aBoolean);
                                        break;
                                    default:
                                        break;

                                }

                            }
                        }
                    });
                    break;
                case 10020:
                    LogUtils.e("Bt Info读取");
                    // The MAC reply may arrive off the main thread, so the scanner swap is posted
                    // to the handler; unregistering the old scanner first keeps a single one
                    // registered before the new scan starts for that MAC.
                    bleBinder.readDeviceStatus(bleDevice, new ByteArrayCallback() {
                        @Override
                        public void onData(byte[] macData) {
                            LogUtils.d("get Audio bt mac:" + bytesToHex(macData));
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (btScanner != null) {
                                        btScanner.unregister(HomeActivity.this);
                                    }
                                    BluetoothScanner scaner = new BluetoothScanner();
                                    scaner.register(HomeActivity.this);
                                    btScanner = scaner;
                                    scaner.startScan(macData, null);
                                }
                            });
                        }

                        @Override
                        public void onStart() {
                            LogUtils.e("读取BT MAC失败");
                        }
                    });

                    // Reads the profile bytes only to log them as hex; failures are only logged.
                    bleBinder.readProfile(bleDevice, new ResponseCallback() {
                        @Override
                        public void onData(byte[] response) {
                            LogUtils.d("get Audio bt name:" + bytesToHex(response));
                        }

                        @Override
                        public void onStart() {
                            LogUtils.e("读取BT NAME失败");
                        }
                    });
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Progress counters of the hourly step download; syncSportDataByDays resets them and
     * requestStepData's callback advances them.
     */
    private int dataCount = 0;
    private int dayIndex = 1;
    /**
     * Once started, reposts itself every 1000 ms on a new main-looper Handler and does nothing
     * else.
     */
    private final Runnable run = new Runnable() {
        @Override
        public void run() {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Single consumer of notifications, started by the first 10010 event; the loop never returns,
     * and n remembers the last handled entry for the wait check below.
     */
    private final Thread notificationThread = new Thread(new Runnable() {

        @Override
        public void run() {
            boolean needIdleNotify = false;
            StatusBarNotification n = null;

            while(true){
                // The head is read without removing it; it leaves the list when its last packet is
                // acknowledged or when it is dropped directly below.
                if(notifications.size() > 0){
                    n = notifications.get(0);
                    //获取通知信息组成
                    Bundle extras = n.getNotification().extras;
                    // These keys are the values of Notification.EXTRA_TITLE and EXTRA_TEXT; the
                    // title falls back to an empty string.
                    String title = extras.getString("android.title","");
                    CharSequence obj = extras.getCharSequence("android.text");
                    String body = "";
                    // Styled text is flattened with subSequence; any other CharSequence is taken
                    // as its string, and no text leaves the body empty.
                    if(obj instanceof SpannableString){
                        SpannableString text = (SpannableString)obj;
                        body += text.subSequence(0,text.length());
                    }else if(obj != null){
                        body = obj.toString();
                    }
                    LogUtils.e("【IM】 转换后的数据 title = [ " + title + " ]");
                    LogUtils.e("【IM】 转换后的数据 content = [ " + body + " ]");
                    String packageName = n.getPackageName();
                    // Package names map to types 0 to 4; any other package keeps -1 and reaches no
                    // send branch.
                    int notifyType = -1;
                    //通知数据处理及分发代码
                    switch (packageName){
                        case "com.android.incallui":
                            notifyType = 0;
                            break;
                        case "com.android.mms":
                            notifyType = 1;
                            break;
                        case "com.android.mms.service":
                            notifyType = 2;
                            break;
                        case "com.tencent.mobileqq":
                            notifyType = 3;
                            break;
                        case "com.tencent.mm":
                            notifyType = 4;
                            break;
                        default:
                            break;
                    }
                    switch (notifyType) {
                        case 0: // 电话
                            //获取呼叫状态
                            int state = SPUtils.getInstance().getInt("callState");

                            LogUtils.e("电话调试:【IM】电话 1 " + body+",电话状态:"+state);
                            if (state != 1) {
                                sendDeviceCommand(state == 2 ? 1 : 2);
                                notifications.remove(n);
                            } else { // 来电
                                // When the title matches a contact, only the contact name is sent;
                                // otherwise the title and body go on two lines.
                                String contact = ContactsUtils.getContactName(
                                        HomeActivity.this, title);
                                sendMessageNotification(
                                        TextUtils.isEmpty(contact) ? title+"\n"+body : contact,
                                        1, n);
                            }
                            break;
                        // Both message packages share type 2 and the title-newline-body layout.
                        case 1: // 短信
                        case 2: // 彩信
                            LogUtils.e("【IM】短信 1 " + body);
                            sendMessageNotification(title + "\n" + body,
                                    2, n);
                        break;

                        case 3: // QQ
                            LogUtils.e("【IM】qq 1 " + body);
                            sendMessageNotification(title + ":" + body,
                                    3, n);
                            break;
                        // The four ongoing-call texts are dropped without sending; any other body
                        // goes out as type 4 in title:body form.
                        case 4:
                            if(body.equals("语音通话中, 轻击以继续")){
                                notifications.remove(n);
                            }else if(body.equals("语音通话中")){
                                notifications.remove(n);
                            }else if(body.equals("视频通话中, 轻击以继续")){
                                notifications.remove(n);
                            }else if(body.equals("视频通话中")){
                                notifications.remove(n);
                            }else {
                                LogUtils.e("【IM】微信 1 " + body);
                                sendMessageNotification(title + ":" + body,
                                        4, n);
                            }
                            break;
                        default:
                            break;
                    }

                    //处理完成，标记需要休眠
                    needIdleNotify = true;

                } else if (needIdleNotify) {
                    if (idleListener != null) {
                        idleListener.onIdle();
                    }
                    needIdleNotify = false;
                }

                // wait() and notify() must hold the monitor of the object they are called on,
                // which is why both this loop and its wakers synchronize on notificationThread.
                // It waits while the list is empty, and goes on waiting while its head is the one
                // still being sent, so a newly queued notification does not send it again; after
                // a direct remove the next entry is handled at once.
                synchronized (notificationThread) {
                    try {
                        if (notifications.isEmpty()) notificationThread.wait();
                        while (!notifications.isEmpty() && notifications.get(0) == n) notificationThread.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    });

    /**
     * Result listener registered on bluetoothLeService in initSdk; its overloads are told apart
     * only by parameter list, and most just log what the band reports.
     */
    private final com.yc.pedometer.sdk.e resultListener = new com.yc.pedometer.sdk.e() {
        @Override
        public void a(boolean result, int ibeaconSetOrGet, int controlDialOrGet, String data) {
            LogUtils.e("【IM】onIbeaconWriteCallback : result = " + result + " ibeaconSetOrGet = " + ibeaconSetOrGet + " ibeaconType = " + controlDialOrGet + " data = " + data);
        }

        @Override
        public void a(boolean result, int status, byte[] data) {
            LogUtils.e("【IM】OnDataResult : result = " + result + " status = " + status + " data = " + data.length);
        }

        @Override
        public void a( int status) {
            LogUtils.e("【IM】onCharacteristicWriteCallback : status = " + status);
        }

        // M-series devices get no handling here; of the status codes, 21 triggers a photo, 101 and
        // 19 mark the device disconnected, 20 starts the connected sequence and 7 uploads the
        // device version.
        @Override
        public void a(boolean result, int status) {

            if(DeviceStateHelper.isMSeries()){
                return;
            }
            LogUtils.e("【IM】OnResult : result = " + result + " status = " + status);
            switch (status) {
                case 148://写入成功
                    LogUtils.e("【IM】OnResult WRITE_COMMAND_TO_BLE_SUCCESS: result = " + result);
                    break;
                case 6://写入时间
                    LogUtils.e("【IM】OnResult : result = 同步时间成功,status=" + status);
                    break;
                case 10://获取电量
                    LogUtils.e("【IM】OnResult : result = 获取电量操作完成,status=" + status);

                    break;
                case 57://打开相机
                    LogUtils.e("【IM】打开相机ok ,status=" + status);
                    break;
                case 58://关闭相机
                    LogUtils.e("【IM】关闭相机ok,status=" + status);
                    break;
                case 0://实时步数
                    LogUtils.e("【IM】OnResult : result = 实时步数,status=" + status);
                    break;
                case 21://手环摇晃
                    LogUtils.e("【IM】OnResult : result = 手环摇晃,status=" + status);
                    operateTakePhoto();
                    break;
                case 86://多运动模式开关操作完成
                    LogUtils.e("【IM】OnResult : result = 多运动模式开关操作完成,status=" + status);
                    break;
                case 127://查询推送消息完成
                    LogUtils.e("【IM】OnResult : result = 查询推送消息完成,status=" + status);
                    break;
                case 101://蓝牙连接超时
                    LogUtils.e("【IM】OnResult : result = 蓝牙连接超时,status=" + status);
                    DeviceStateHelper.onDisconnected();
                    break;
                case 89://动模式产生实时数据
                    LogUtils.e("【IM】OnResult : result = 动模式产生实时数据,status=" + status);

                    break;
                case 20://连接成功
                    LogUtils.e("【IM】OnResult : result = 连接成功,status=" + status);
                    EventBusHelper.postSticky(new EventMessage(10002));

                    // The 250 ms step runs before the 800 ms one, so onConnected has been called
                    // by the time 10014 reaches readBatteryLevelByBle, which branches on
                    // DeviceStateHelper.isConnected().
                    ThreadUtils.runOnUiThreadDelayed(() -> DeviceStateHelper.getInstance().onConnected(), 250);

                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        EventBusHelper.post(new EventMessage(10014));
                        if (deviceInfo != null) {
                            EventBusHelper.post(new EventMessage(10047,deviceInfo));
                        }
                    }, 800);
                    break;
                case 19://连接失败
                    LogUtils.e("【IM】OnResult : result = 未连接/连接失败/断开连接,status=" + status);
                    ToastUtils.show(getResources().getString(R.string.connect_fail));
                    DeviceStateHelper.onDisconnected();
                    // runOnUiThread moves hideLoading onto the main thread whichever thread
                    // delivers this callback.
                    runOnUiThread(()->hideLoading());
                    break;
                case 7://设备软件版本
                    LogUtils.e("【IM】===获取蓝牙版本成功====");
                    // The version comes from DeviceVersionPrefs rather than from the callback,
                    // then goes through the same upload path as the version broadcast.
                    String bleVersion = DeviceVersionPrefs.getInstance(HomeActivity.this).getBleVersion();
                    if (deviceInfo != null) {
                        deviceInfo.version = bleVersion;
                        uploadDeviceInfoOrDismiss(deviceInfo);
                    } else {
                        LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】mBleDevice == null");
                    }
                    break;
                default:
                    break;
            }
        }

        // Status 90 records how many sport modes will follow and each status 88 counts one down;
        // the toast shows when the count reaches zero, for example 90 with 3 followed by three 88s
        // toasts on the third.
        @Override
        public void a(boolean result, int status, int switchStatus, int sportsModes, SportsModesInfo data) {
            LogUtils.e("【IM】OnResultSportsModes " + " result =" + result + ",status =" + status + ",switchStatus =" + switchStatus + ",sportsModes =" + sportsModes + ",info =" + data);

            if(status == 88) {
                if(--sportsModeCount == 0) {
                    Toast.makeText(HomeActivity.this, getResources().getString(R.string.sync_done), Toast.LENGTH_SHORT).show();
                }
            }else if(status == 90) {
                sportsModeCount = sportsModes;
            }
        }

        // Lives in the listener object, so the count survives between its callbacks.
        private int sportsModeCount = 0;

        @Override
        public void a(boolean result, int screenWith, int screenHeight, int screenCount) {
            LogUtils.e("【IM】onQueryDialModeCallback : result = " + result + " screenWith = " + screenWith + " screenHeight = " + screenHeight + " screenCount = " + screenCount);
        }

        @Override
        public void a(boolean result, int status, int typr, int values, HeartRateHeadsetInfo data) {
            LogUtils.e("【IM】OnResultHeartRateHeadset : result = " + result +  " status = "  + status+ " sportStatus = " + typr + " values = "  + values + " info = " + data);
        }

        @Override
        public void a(boolean result, int leftRightHand, int dialType) {
            LogUtils.e("【IM】onControlDialCallback : result = " + result + " leftRightHand = " + leftRightHand + " dialType = " + dialType);
        }

        @Override
        public void a(boolean result, String calendar, int sportsTime, int timeType) {
            LogUtils.e("【IM】onSportsTimeCallback : result = " + result + " calendar = " + calendar + " sportsTime = " + sportsTime + " timeType = " + timeType);
        }

        // Statuses 138 and 139 log the four measurement states; 140 logs one stored reading whose
        // kind is chosen by dataType 1 to 4.
        @Override
        public void a(boolean result, int status, HealthDetectData healthDetectData) {
            LogUtils.e(HomeActivity.this.TAG, "  result =" + result + ",status =" + status);

            if (status == 138) {
                int heartRateStatus = healthDetectData.getHeartRateStatus();
                int bpStatus = healthDetectData.getBpStatus();
                int oxygenStatus = healthDetectData.getOxygenStatus();
                int bodyTemperatureStatus = healthDetectData.getBodyTemperatureStatus();

                LogUtils.e(HomeActivity.this.TAG,
                        "  heartRateStatus =" + heartRateStatus + ", bpStatus =" + bpStatus + ", oxygenStatus =" + oxygenStatus
                                + ", bodyTemperatureStatus =" + bodyTemperatureStatus);

            } else if (status == 140) {
                int dataType = healthDetectData.getDataType();
                String calendar = healthDetectData.getCalendar();
                int time = healthDetectData.getTime();
                // The time is split as minutes over 60 without zero padding, so 125 logs as 2:5.
                String timeString = time / 60 + ":" + time % 60;
                LogUtils.e(HomeActivity.this.TAG, "  calendar =" + calendar + ", timeString =" + timeString);
                if(dataType == 1) {
                    int heartRateValue = healthDetectData.getHeartRateValue();

                    LogUtils.e(HomeActivity.this.TAG, "  heartRateValue =" + heartRateValue);

                } else if(dataType == 2) {
                    int bpHighValue = healthDetectData.getBpHighValue();
                    int bpLowValue = healthDetectData.getBpLowValue();

                    LogUtils.e(HomeActivity.this.TAG, "  bpHighValue =" + bpHighValue + ", bpLowValue =" + bpLowValue);

                } else if(dataType == 3) {
                    int oxygenValue = healthDetectData.getOxygenValue();

                    LogUtils.e(HomeActivity.this.TAG,
                            "  oxygenValue =" + oxygenValue);

                } else if(dataType == 4) {
                    float bodySurfaceTemperature = healthDetectData.getBodySurfaceTemperature();
                    float bodyTemperature = healthDetectData.getBodyTemperature();

                    LogUtils.e(HomeActivity.this.TAG,
                            "  bodySurfaceTemperature =" + bodySurfaceTemperature + ", bodyTemperature =" + bodyTemperature);

                }

            }else if (status == 139) {
                int heartRateStatus = healthDetectData.getHeartRateStatus();
                int bpStatus = healthDetectData.getBpStatus();
                int oxygenStatus = healthDetectData.getOxygenStatus();
                int bodyTemperatureStatus = healthDetectData.getBodyTemperatureStatus();

                LogUtils.e(HomeActivity.this.TAG,
                        " heartRateStatus =" + heartRateStatus + ", bpStatus =" + bpStatus + ", oxygenStatus =" + oxygenStatus + ", bodyTemperatureStatus =" + bodyTemperatureStatus);

            }
        }
    };
    /**
     * Both calibration listeners only log the status they receive.
     */
    private final RateCalibrationListener rateCalibrationListener = status -> LogUtils.e("【IM】onRateCalibrationStatus : status = " + status);
    private final TurnWristCalibrationListener turnWristListener = status -> LogUtils.e("【IM】onTurnWristCalibrationStatus : status = " + status);

    /**
     体温回调
     */
    private final TemperatureListener temperatureListener = new TemperatureListener() {
        @Override
        public void onSamplingResult(TemperatureInfo temperatureInfo) {

            LogUtils.e("【IM】onControlDialCallback : temperatureInfo = " + temperatureInfo);
        }

        @Override
        public void onTestResult(TemperatureInfo temperatureInfo) {
            LogUtils.e("【IM】onTestResult : temperatureInfo = " + temperatureInfo);

            EventBusHelper.post(new EventMessage(10057,temperatureInfo));
        }
    };

    /**
     广播处理
     */
    private final BroadcastReceiver bleBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            LogUtils.e("【IM】 HomeActivity onReceive: 收到广播 action = " + action);
            if (action == null) return;

            if (action.equals(BleBroadcastActions.READ_BLE_POWER_ACTION)) {
                int i = intent.getIntExtra("get_ble_battery", -1);
                LogUtils.e("【IM】 HomeActivity onReceive: 电量广播 ->" + i);
                SPUtils.getInstance().put(PrefKeys.KEY_BATTERY, i);

                EventBusHelper.post(new EventMessage(10015,i));
            } else if (action.equals(BleBroadcastActions.READ_BLE_VERSION_ACTION)) {
                String version = intent.getStringExtra("get_ble_version");
                LogUtils.e("【IM】 HomeActivity onReceive: READ_BLE_VERSION_ACTION version = " + version);
                // The broadcast version completes deviceInfo before upload; with no deviceInfo yet
                // the version is only logged and dropped.
                if (deviceInfo != null) {
                    deviceInfo.version = version;
                    uploadDeviceInfoOrDismiss(deviceInfo);
                } else {
                    LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】mBleDevice == null");
                }
            }
        }
    };
    /**
     * Registered on healthDataManager in initSdk; each reading updates the shared heartRateInfo.
     */
    private final com.yc.pedometer.sdk.h heartRateListener = new com.yc.pedometer.sdk.h() {
        @Override
        public void a(int rateValue, int status) {

            // Events 10052 and 10053 create heartRateInfo and set isContinue, which picks 10055
            // (continuous) or 10054 (single) here. A reading the band takes on its own, before
            // any request, is reported as a single one.
            if (heartRateInfo == null) heartRateInfo = new HeartRateInfo();
            heartRateInfo.rate = rateValue;
            heartRateInfo.status = status;
            LogUtils.e(heartRateInfo);
            if (heartRateInfo.isContinue) {
                EventBusHelper.post(new EventMessage(10055, heartRateInfo));
            } else {
                EventBusHelper.post(new EventMessage(10054, heartRateInfo));
            }

        }
    };
    /**
     * A new BloodPressureInfo is built for each reading and posted as 10051, so subscribers never
     * share one object.
     */
    private final com.yc.pedometer.sdk.b_2 bloodPressureListener = new com.yc.pedometer.sdk.b_2() {
        @Override
        public void a(int highPressure, int lowPressure, int status) {
            BloodPressureInfo info = new BloodPressureInfo();
            LogUtils.e(info);
            info.highPressure = highPressure;
            info.lowPressure = lowPressure;
            info.status = status;
            LogUtils.e(info);
            EventBusHelper.post(new EventMessage(10051, info));
        }
    };
    /**
     * Carries no data; subscribers of 10058 must reload sleep data themselves.
     */
    private final com.yc.pedometer.sdk.k sleepChangeListener = () -> {
        LogUtils.d("RedWolf","【IM】 SleepChangeListener 回调触发");
        EventBusHelper.post(new EventMessage(10058));
    };

    /**
     * Registered in initSdk; for non-M-series devices it copies the totals into fields, caches
     * them under CACHE_SPORT_INFO and posts 10016 on EventBus.
     */
    private final n stepListener = new n() {
        @Override
        public void a(StepData data) {

            if (DeviceStateHelper.isMSeries()) {
                LogUtils.e("【IM】M系列不走此方法");
                LogUtils.e("【IM】 HomeActivity onStepChange: M系列不走此方法");
                return;
            }
            if (data != null) {

                steps = data.getSteps();
                distance = data.getDistance();
                calories = data.getCalories();

                runSteps = data.getRunSteps();
                runCalories = data.getRunCalories();
                runDistance = data.getRunDistance();
                runDurationTime = data.getRunDurationTime();

                walkSteps = data.getWalkSteps();
                walkCalories = data.getWalkCalories();
                walkDistance = data.getWalkDistance();
                walkDurationTime = data.getWalkDurationTime();
            }

            LogUtils.e(HomeActivity.this.TAG + " 【IM】步数信息 mSteps =" + steps + ",mDistance =" + distance + ",mCalories =" + calories
                    + ",mRunSteps =" + runSteps + ",mRunCalories =" + runCalories + ",mRunDistance =" + runDistance
                    + ",mRunDurationTime =" + runDurationTime + ",mWalkSteps =" + walkSteps + ",mWalkCalories =" + walkCalories
                    + ",mWalkDistance =" + walkDistance + ",mWalkDurationTime =" + walkDurationTime);

            // Only the overall step, distance and calorie totals are cached; the run and walk
            // figures are logged but not stored.
            RealSportInfo realSportInfo = new RealSportInfo();
            realSportInfo.step_real = steps;
            realSportInfo.mileage_real = distance;
            realSportInfo.calories_real = calories;
            com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("CACHE_SPORT_INFO", realSportInfo);

            EventBusHelper.post(new EventMessage(10016));
        }
    };

    /**
     * Fetches config 903. If its value read as an int is greater than firmwareVersion, it fetches
     * 904 and offers an update using the 904 value as the download address. A non-success response
     * or a null result ends the check silently.
     */
    private void checkFirmwareUpdate(int firmwareVersion) {

        // Config 903 is requested with the language query appended and the stored token as
        // access_token, an empty token when none is saved.
        String url = ApiUrls.CONFIG_URL + "903" + MyApplication.getLangQuery();
        GetRequest<String> request;
        request = OkGo.<String>get(url).tag(this);
        request.headers("access_token", SPUtils.getInstance().getString(PrefKeys.KEY_TOKEN, ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.e("url==" + ApiUrls.CONFIG_URL + "; response==" + response.body());
                if (HttpRespond.onSuccess(response.body())) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<ResultData<OtaVersion>>() {
                    }.getType();

                    ResultData<OtaVersion> resultData = gson.fromJson(response.body(), type);

                    // A response whose result is absent ends the check without prompting.
                    if(resultData.getResult() == null){
                        return;
                    }

                    // A value that is not a plain integer makes parseInt throw
                    // NumberFormatException out of onSuccess.
                    int currentVersion = Integer.parseInt(resultData.getResult().getValue());

                    if (currentVersion > firmwareVersion) {


                        String url = ApiUrls.CONFIG_URL + "904" + MyApplication.getLangQuery();
                        GetRequest<String> request;
                        // Inside the callback, this is the StringCallback, so the second request is
                        // tagged with the callback object rather than with the activity.
                        request = OkGo.<String>get(url).tag(this);
                        request.headers("access_token", SPUtils.getInstance().getString(PrefKeys.KEY_TOKEN, ""));
                        request.execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                LogUtils.e("url==" + ApiUrls.CONFIG_URL + "; response==" + response.body());
                                if (HttpRespond.onSuccess(response.body())) {
                                    Gson gson = new Gson();
                                    Type type = new TypeToken<ResultData<OtaVersion>>() {
                                    }.getType();

                                    ResultData<OtaVersion> latestVersion = gson.fromJson(response.body(), type);

                             if (latestVersion.getResult() != null) {

                                  // RxPermissions emits one Boolean that is true only when all
                                  // three permissions are granted; a refusal shows the
                                  // camera-failure toast instead of the dialog.
                                  rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.VIBRATE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                            )
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(final Boolean granted) throws Exception {
                                                    if (granted) {
                                                        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this.getActivity());
                                                        builder.setTitle("发现新的固件是否进行升级");
                                                        builder.setNegativeButton(HomeActivity.this.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).setPositiveButton(HomeActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                // The 904 value is stored in Cache.downLoadUrl
                                                                // before RcuOtaActivity starts, so it is in place
                                                                // when that activity opens.
                                                                Cache.downLoadUrl = latestVersion.getResult().getValue();
                                                                    HomeActivity.this.startActivity(new Intent(HomeActivity.this, RcuOtaActivity.class));
                                                            }
                                                        }).create().show();
                                                    } else {
                                                        HomeActivity.this.toast(R.string.request_camera_fail);
                                                    }
                                                }
                                            });
                                    }
                                }
                            }
                        });
                    }

                }

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity;
    }

    @Override
    protected void initView() {
        // The order of addFragment calls fixes positions 0 to 3, and an offscreen limit equal to
        // the page count keeps all four pages attached while switching.
        healthyFragment = new HealthyHomeFragment(1);
        pagerAdapter = new FragmentAdapter<>(this);
        pagerAdapter.addFragment(HealthyFragment.newInstance());
        pagerAdapter.addFragment(healthyFragment);
        pagerAdapter.addFragment(DeviceFragment.newInstance());
        pagerAdapter.addFragment(YouMiMeFragment.newInstance());
        mViewPager.setAdapter(pagerAdapter);
        // 限制页面数量
        mViewPager.setOffscreenPageLimit(pagerAdapter.getFragmentCount());
    }

    @Override
    protected void initListeners() {
        // A null tint list keeps the icons' own colours; the icon size is 88 pixels, the unit
        // setItemIconSize uses.
        mBottomNavigationView.setItemIconTintList(null);
        mBottomNavigationView.setItemIconSize(88);
        mBottomNavigationView.setOnNavigationItemSelectedListener(this);
        KeyboardWatcher.attach(this).setListener(this);
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean shouldInitImmersion() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Returns true, so both onCreate and onSaveInstanceState drop the saved fragment state.
     */
    protected boolean shouldDropFragmentState() {
        return true;
    }

    @Override
    protected void setupImmersionBar() {
        super.setupImmersionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved fragment state is dropped here and in onSaveInstanceState, so the pager is
        // rebuilt only from the fragments created in initView.
        if (savedInstanceState != null && shouldDropFragmentState()) {
            savedInstanceState.remove("android:support:fragments");
        }
        // SDK setup runs after super.onCreate; the notification permission result is only logged
        // and the call-answer permission result is not used.
        initSdk();
        boolean isNotifications = NotificationPermissionUtils.areNotificationsEnabled(this);
        LogUtils.e(TAG + " 【IM】【IM】 isNotifications  ========== " + isNotifications);
        rxPermissions.request(Manifest.permission.ANSWER_PHONE_CALLS).subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(">>>onResume<<<");
    }

    /**
     初始化手环 SDK 并注册回调
     */
    private void initSdk() {
        CrashReport.initCrashReport(MyApplication.getInstance(), "YOUR_BUGLY_APP_ID", true);
        // When sdkManager.d() returns false the not_support_ble toast shows and finish() is
        // called, but finish does not return, so the rest of initSdk still runs.
        sdkManager = com.yc.pedometer.sdk.a_2.a(getApplicationContext());
        if (!sdkManager.d()) {
            Toast.makeText(this, getResources().getString(R.string.not_support_ble), Toast.LENGTH_SHORT).show();
            finish();
        }
        // On status 39 the four listeners are registered only if bluetoothLeService is still null,
        // which keeps them from being added twice when the lookup below already succeeded.
        sdkManager.a(status -> {
            if (status == 39) {
                LogUtils.e("【IM】 HomeActivity initSdk: ICallbackStatus.BLE_SERVICE_START_OK  bluetoothLeService = "
                        + bluetoothLeService);
                if (bluetoothLeService == null) {
                    bluetoothLeService = sdkManager.b();
                    bluetoothLeService.a(resultListener);
                    bluetoothLeService.a(rateCalibrationListener);
                    bluetoothLeService.a(turnWristListener);
                    bluetoothLeService.a(temperatureListener);
                    LogUtils.e("【IM】 HomeActivity initSdk: ICallbackStatus.BLE_SERVICE_START_OK 初始化之后 bluetoothLeService = "
                            + bluetoothLeService);
                }
            }
        });
        // Immediate lookup: a non-null service gets the listeners now; a null one is left to the
        // status-39 callback above.
        bluetoothLeService = sdkManager.b();
        if (bluetoothLeService != null) {
            LogUtils.e("【IM】bluetoothLeService不为null");
            bluetoothLeService.a(resultListener);
            bluetoothLeService.a(rateCalibrationListener);
            bluetoothLeService.a(turnWristListener);
            bluetoothLeService.a(temperatureListener);
        } else {
            LogUtils.e("【IM】HomeActivity initSdk bluetoothLeService == null");
        }
        // The step, blood pressure, heart rate and sleep listeners go on healthDataManager, then
        // the broadcast receiver and measureController are set up.
        healthDataManager = com.yc.pedometer.sdk.c_2.a(this);
        healthDataManager.a(stepListener);
        healthDataManager.a(bloodPressureListener);
        healthDataManager.a(heartRateListener);
        healthDataManager.a(sleepChangeListener);
        registerBleReceiver();
        measureController = q.a(this);
    }

    /**
     注册电量、版本广播
     */
    private void registerBleReceiver() {
        // Listens for the battery and version actions only; onDestroy unregisters this receiver.
        LogUtils.e("【IM】 HomeActivity registerReceiver: 注册广播被调用");
        IntentFilter filter = new IntentFilter();
        filter.addAction(BleBroadcastActions.READ_BLE_POWER_ACTION);
        filter.addAction(BleBroadcastActions.READ_BLE_VERSION_ACTION);
        registerReceiver(bleBroadcastReceiver, filter);
    }

    /**
     取消拍照
     */
    @SuppressLint("CheckResult")
    private void cancelTakePhoto() {
        // Only posts 10029 when the camera screen is on top; otherwise nothing happens beyond the
        // log.
        if (isCameraScreenOpen()) {
            LogUtils.e("【IM】 自行处理  cancelTakePhotoAction 1");
            EventBusHelper.post(new EventMessage(10029));
        }else {
            LogUtils.e("【IM】 自行处理  cancelTakePhotoAction 2");
        }
    }

    /**
     获取电量
     */
    @SuppressLint("CheckResult")
    private void readBatteryLevel() {

        // Uses bleBinder's own device rather than the bleDevice field; the result is posted sticky
        // as 10015, so a page opened later still receives the last level.
        if (bleBinder != null) {
            BleDevice mBleDevice = bleBinder.getDevice();
            LogUtils.e(TAG + mBleDevice);
            this.bleBinder.readBattery(mBleDevice, new IntCallback() {
                @Override
                public void onValue(int i) {
                    LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】power=" + i);
                    EventBusHelper.postSticky(new EventMessage(10015, i));
                }

                @Override
                public void onStart() {
                    LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】首页==== 电量信息读取失败");
                }
            });
        }

    }

    /**
     测量电量
     */
    private void readBatteryLevelByBle() {
        // Three outcomes: M-series reads through bleBinder, other connected devices go through
        // measureController, and no connection posts 10020.
        if (DeviceStateHelper.isConnected()) {
            if (DeviceStateHelper.isMSeries()) {
                LogUtils.e(TAG + " 【IM】M系列手环开始获取电量");
                readBatteryLevel();
            } else {
                LogUtils.e(TAG + " 【IM】C系列手环开始获取电量");
                measureController.j();
            }
        } else {
            LogUtils.e(TAG + " 【IM】蓝牙未连接，无法获取电量");
            EventBusHelper.post(new EventMessage(10020));
        }
    }

    /**
     拍照
     */
    private void tryOpenCamera() {
        // With the camera already on top it only shows the selfie toast; otherwise it asks for
        // permissions and opens the camera.
        if (isCameraScreenOpen()) {
            ToastUtils.show(getResources().getString(R.string.sweetcamera_photos_selfie_toast));
        }else {
            requestCameraPermission();
        }
    }

    /**
     申请相机权限后打开相机
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // A new RxPermissions is made for each call; only a full grant opens CameraActivity, and
        // errors and completion are ignored.
        new RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            HomeActivity.this.openActivity(CameraActivity.class);
                        } else {
                            LogUtils.e("【IM】 is denied. More info should be provided.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     当前界面是否为相机页面
     */
    public boolean isCameraScreenOpen() {

        // Checks the activity that MyApplication reports as current, so it is true only while
        // CameraActivity is on top.
        Activity activity = MyApplication.getInstance().getCurrentActivity();

        if (activity instanceof CameraActivity) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void sendDeviceCommand(int val) {
        // Used with 1 or 2 for call handling by notificationThread and by events 10204 and 10205;
        // the callback is empty, so the result is not used.
        BleDevice mBleDevice = bleBinder.getDevice();
        bleBinder.sendStepCommand(mBleDevice, val, new Sentinel() {
        });
    }

    /**
     控制多媒体指令
     */
    @SuppressLint("CheckResult")
    public void sendSettingCommand(int val) {
        // Event 10206 passes 1 while music is active and 2 otherwise.
        BleDevice mBleDevice = bleBinder.getDevice();
        bleBinder.sendExtraCommand(mBleDevice, val, new EventMarker() {
        });
    }

    public void updateHealthyStatus(String text) {
        // Both updaters do nothing when the kept fragment is null.
        HealthyHomeFragment healthyFragment = this.healthyFragment;
        if (healthyFragment != null) {
            healthyFragment.showValue(text);
        }
    }

    public void updateHealthyTitle(String text) {
        HealthyHomeFragment healthyFragment = this.healthyFragment;
        if (healthyFragment != null) {
            healthyFragment.setTitle(text);
        }
    }

    /**
     切换到指定页面
     */
    public void switchToFragment(final Class<DeviceFragment> fragmentClass) {

        // Selecting the menu item fires onNavigationItemSelected first. The setCurrentFragment
        // call after it then shows fragmentClass, whatever page that item chose. Item 2 is the
        // device tab.
        if (mBottomNavigationView != null) {
            mBottomNavigationView.setSelectedItemId(
                    mBottomNavigationView.getMenu().getItem(2).getItemId());
        }

        if (pagerAdapter != null) {
            pagerAdapter.setCurrentFragment(fragmentClass);
        }
    }
    /**
     * Same as switchToFragment, but the menu item comes from position, which must be a valid index
     * into the menu.
     */
    public void switchToFragmentAt(final Class<DeviceFragment> fragmentClass,int position) {

        if (mBottomNavigationView != null) {
            mBottomNavigationView.setSelectedItemId(
                    mBottomNavigationView.getMenu().getItem(position).getItemId());
        }

        if (pagerAdapter != null) {
            pagerAdapter.setCurrentFragment(fragmentClass);
        }
    }

    @Override
    public void onBackPressed() {
        // When isOnDoubleClick returns true the task moves to the background and all activities
        // are finished 300 ms later; otherwise only the exit hint is shown.
        if (AppForegroundHelper.isOnDoubleClick()) {
            // 进入后台，不销毁当前 Activity
            moveTaskToBack(false);
            postDelayed(() -> ActivityStack.getInstance().finishAllActivities(), 300);
            return;
        }
        toast(R.string.home_exit_hint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the adapter and listener comes first, then the receiver is unregistered, which
        // must match the registration in initSdk.
        mViewPager.setAdapter(null);
        mBottomNavigationView.setOnNavigationItemSelectedListener(null);
        BleManager.getInstance().c();
        BleManager.getInstance().b();
        unregisterReceiver(bleBroadcastReceiver);
        if (btScanner != null) {
            btScanner.unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(StringHolder message) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);
    }

    /**
     底部切换监听
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true marks the tapped item selected; unknown ids return false and leave the
        // selection unchanged.
        switch (item.getItemId()) {
            case R.id.home_sport:
                pagerAdapter.setCurrentFragment(HealthyHomeFragment.class);
                return true;
            case R.id.home_health:
                pagerAdapter.setCurrentFragment(HealthyFragment.class);
                return true;
            case R.id.home_nav_device:
                pagerAdapter.setCurrentFragment(DeviceFragment.class);
                return true;
            case R.id.home_me:
                pagerAdapter.setCurrentFragment(YouMiMeFragment.class);
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Removed after super has written it, so the fragment state is never stored.
        if (shouldDropFragmentState()) {
            outState.remove("android:support:fragments");
        }
    }

    /**
     同步天气
     */
    private void syncWeather(BleDevice bleDevice) {
        // The KEY_CITY value goes into savedCity and KEY_LOCATION_CITY into city. Both must be
        // non-empty, and the location city is the one requested. Otherwise 10001 is posted.
        String savedCity = "" + SPUtils.getInstance().getString(PrefKeys.KEY_CITY, "");
        String city = "" + SPUtils.getInstance().getString(PrefKeys.KEY_LOCATION_CITY, "");

        LogUtils.e("【IM】查看写入的数据 checkWeatherInfos === " + savedCity);

        if (!TextUtils.isEmpty(city) &&
                !TextUtils.isEmpty(savedCity)) {
            if (!TextUtils.isEmpty(city)) {
                savedCity = city;
            }
            requestWeather(bleDevice,savedCity);
        }else {
            EventBusHelper.post(new EventMessage(10001));
        }
    }

    @SuppressLint("CheckResult")
    private void requestWeather(BleDevice bleDevice, String city) {

        // One JSON object serves both requests; it is serialised to a string before each send, so
        // changing it to base in the callback does not alter the first request.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("city", city);

        jsonObject.put("extensions", "all");

        OkGo.<String>post(ApiUrls.WEATHER_URL).tag(this).upJson(jsonObject.toJSONString()).converter(new StringConvert()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {


                // The second request runs only after the first succeeds at the transport level;
                // its response supplies the current temperature while the first supplies the
                // forecast list.
                jsonObject.put("city", city);

                jsonObject.put("extensions", "base");

                // As in checkFirmwareUpdate, this inside the callback is the StringCallback, so the
                // second weather request carries that tag.
                OkGo.<String>post(ApiUrls.WEATHER_URL).tag(this).upJson(jsonObject.toJSONString()).converter(new StringConvert()).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response1) {

                        if (HttpRespond.onSuccess(response1.body())) {
                            LogUtils.e("【IM】 天气数据 json 111 >>> " + response1.body());
                            // The second body's success is checked here, while the first body's is
                            // checked in onWeatherResult.
                            RecentWeather ecentWeatherInfo = JSON.parseObject(response1.body(), RecentWeather.class);
                            onWeatherResult(response,bleDevice,ecentWeatherInfo.result.temperature);
                        }


                    }
                });
            }
        });
    }
    private void onWeatherResult(Response<String> response, BleDevice bleDevice,String temperature) {
        // Parses the first response as a forecast, replaces the first entry's temperature with the
        // current one and passes the list on; a failed first response posts 10001.
        final String result = response.body();
        LogUtils.e("【IM】 天气数据 json 111 >>> " + result);
        if (HttpRespond.onSuccess(result)) {
            RecentWeatherInfo info = JSON.parseObject(result, RecentWeatherInfo.class);
            if(info != null && info.result != null){
                List<RecentWeatherInfo.ResultBean.ListBean> list = info.result.list;

                list.get(0).temperature = temperature;

                sendWeatherForecast(bleDevice,list);
            }
        } else {
            EventBusHelper.post(new EventMessage(10001));
        }
    }
    private void sendWeatherForecast(BleDevice bleDevice, List<RecentWeatherInfo.ResultBean.ListBean> list) {
        // Only a list of exactly four entries is sent; any other size returns without a message.
        if(list.size() != 4){
            return;
        }
        if (bleBinder != null) {

            bleBinder.sendWeather(bleDevice, list, new ResetCallback() {
                @Override
                public void onSuccess() {
                    ToastUtils.show(HomeActivity.this.getResources().getString(R.string.weather_update));
                }

                @Override
                public void onFailure() {
                    LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】更新天气成功");
                }
            });
        }
    }

    /**
     软键盘动画监听
     */
    @Override
    public void onKeyboardShown(int height) {
        // Hiding the bar while the keyboard is up keeps it from sitting above the keyboard;
        // onKeyboardHidden restores it.
        mBottomNavigationView.setVisibility(View.GONE);
    }

    @Override
    public void onKeyboardHidden() {
        mBottomNavigationView.setVisibility(View.VISIBLE);
    }

    @SuppressLint("MissingPermission")
    private void connectDevice(BleDevice bleDevice) {


        LogUtils.e("【IM】connectDevice BleDevice====" + bleDevice);
        LogUtils.e("【IM】 HomeActivity connectDevice: INTO");
        // On success the field is assigned before toBleDevices runs, because toBleDevices reads
        // the field; 10012 is then scheduled 2000 ms later, and the raw Bluetooth device goes to
        // Cache.bluetoothDevice.
        bleBinder.connect(bleDevice, new BleConnectCallback() {

            @Override
            public void onStartConnect() {

            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {

                LogUtils.e("【IM】 connectBle： 连接成功并发现服务" + "    bleDevice: " + bleDevice
                        + "\n status: " + status);

                SPUtils.getInstance().put("reconnecting", -1);

                HomeActivity.this.bleDevice = bleDevice;
                SPUtils.getInstance().put("devicename", bleDevice.d());
                EventBusHelper.postSticky(new EventMessage(10213));

                com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("CACHE_CONNECTED_DEVICE", toBleDevices(
                        HomeActivity.this.bleDevice));

                HomeActivity.this.handler.sendEmptyMessageDelayed(10012, 2000);
                Cache.bluetoothDevice = bleDevice.a();
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                // Both success and failure reset reconnecting to -1; failure also marks the device
                // disconnected.
                LogUtils.e("【IM】 connectBle： 连接不成功" + "    exception: " + exception.toString());

                SPUtils.getInstance().put("reconnecting", -1);
                DeviceStateHelper.onDisconnected();
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

                // Disconnection is only logged; no state is reset here.
                BleLog.c(" connectBle： 连接断开 >>> isActiveDisConnected " + isActiveDisConnected + "\n"
                        + " name: " + device.d()  + "\n"
                        + " status: " + status );
            }
        });
    }

    private BleDevices toBleDevices(BleDevice device) {
        // Reads the bleDevice field, so the field must already hold the connected device when this
        // is called.
        return new BleDevices(bleDevice.a(),
                bleDevice.d(), bleDevice.a().getAddress(), bleDevice.e());
    }

    private @SuppressLint("MissingPermission")
    void setupDevice(BleDevice bleDevice) {
        // Notifications on the device are enabled; onStart marks the device ready in preferences,
        // and incoming data is not used here.
        bleBinder.enableNotify(bleDevice, new BleDataCallback() {
            @Override
            public void onStart() {
                SPUtils.getInstance().put(PrefKeys.KEY_DEVICE_READY, true);
            }

            @Override
            public void onError(BleException e) {
                LogUtils.e("【IM】 查看原因 "+e.getDescription());
            }

            @Override
            public void onData(byte[] data) {

            }
        });
    }

    @SuppressLint("CheckResult")
    private void writeTimeInfo(BleDevice bleDevice) {

        // Sends the current moment with the time mode from NetworkHelper; bindAndSyncTime calls
        // this on a pool thread.
        int timeMode = NetworkHelper.getTimeMode();


        bleBinder.setDeviceTime(bleDevice, new Date(), timeMode, new SaveCallback() {
            @Override
            public void onSuccess() {
                // Binding finishes when bindStage is 5 and the time write succeeds; then the
                // weather is synced.
                if (bindStage == 5) {
                    DeviceStateHelper.getInstance().onBindFinished(getApplicationContext());
                }
                LogUtils.e(HomeActivity.this.TAG + " 【IM】 【IM】===写入时间信息成功");
                // Weather sync follows every successful time write, whatever bindStage holds.
                syncWeather(bleDevice);
            }

            @Override
            public void onFailure() {
            }
        });

    }

    /**
     设备连接后读取设置信息
     */
    private void readDeviceSettings() {
        // Runs only when deviceInfo is set; 10019 is posted on EventBus, not on the handler, and
        // then the device is marked ready.
        if (deviceInfo == null) {
            return;
        }

        EventBusHelper.post(new EventMessage(10019));
        markSetupDone();

    }

    private void onDeviceConnected(BleDevices bleDevice) {
        // Battery and upload happen at once; the handler steps then follow in time order: 10018 at
        // 800 ms, 10015, 10017, 10019 and 10020 at 1000 ms in the order sent, and 10016 at 2000
        // ms.
        readBatteryLevelByBle();
        uploadDeviceInfoOrDismiss(bleDevice);

        handler.sendEmptyMessageDelayed(10015, 1000);
        handler.sendEmptyMessageDelayed(10016, 2000);

        handler.sendEmptyMessageDelayed(10017, 1000);
        handler.sendEmptyMessageDelayed(10018, 800);

        handler.sendEmptyMessageDelayed(10019, 1000);
        handler.sendEmptyMessageDelayed(10020, 1000);
    }

    /**
     上传设备信息
     */
    private void uploadDeviceInfoOrDismiss(BleDevices bleDevice) {
        LogUtils.e("【IM】updateDeviceInfo bleDevice== \n" + bleDevice);

        // An empty name skips the upload and only hides the loading dialog.
        if (!TextUtils.isEmpty(bleDevice.name)) {

            uploadDeviceInfo(bleDevice);
        } else {
            hideLoading();
            LogUtils.e("【IM】设备名称为空");
        }
    }

    /**
     上传设备
     */
    private void uploadDeviceInfo(BleDevices bleDevice) {
        String url = ApiUrls.DEVICE_UPLOAD_URL;
        PostRequest<String> request;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceNumber",bleDevice.name);

        // M-series devices send their address as deviceType, others their version.
        if (DeviceStateHelper.isMSeries()) {
            jsonObject.put("deviceType",bleDevice.address);
        } else {
            jsonObject.put("deviceType",bleDevice.version);
        }

        request = OkGo.<String>post(url).tag(this);
        request.headers("access_token", SPUtils.getInstance().getString(PrefKeys.KEY_TOKEN, ""));
        request.upJson(jsonObject.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.e("【IM】url==" + url + "; response==" + response.body());
                // Loading is hidden for any server reply; failure only adds a log line.
                HomeActivity.this.hideLoading();

                if (HttpRespond.onSuccess(response.body())) {
                    LogUtils.e("【IM】手环信息上传成功");
                }else {
                    HomeActivity.this.hideLoading();
                    LogUtils.e("【IM】手环信息保存失败");
                }
            }

        });

    }

    /**
     标记设备设置完成
     */
    private void markSetupDone() {
        // The ready flag and sticky 10003 let screens opened later see that setup is done.
        SPUtils.getInstance().put(PrefKeys.KEY_DEVICE_READY, true);
        EventBusHelper.postSticky(new EventMessage(10003));
    }

    /**
     绑定设备并写时间
     */
    private void bindAndSyncTime(BleDevice bleDevice) {
        // On a pool thread it waits 5 s, sends the connect command, waits 5 s more and writes the
        // time, so with the 2 s message delay the time write comes about 12 s after connection.
        hideLoading();
        //开启多线程

        threadPool.execute(new Runnable() {

                               @Override

                               public void run() {

                                   try {
                                       LogUtils.e("【IM】发送绑定设备");
                                       Thread.sleep(5000);
                                       bleBinder.sendConnectCommand(bleDevice);

                                       Thread.sleep(5000);

                                       LogUtils.e("【IM】发送更新时间");

                                       writeTimeInfo(bleDevice);

                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }

                               }
                           }

        );
    }

    private void operateTakePhoto() {
        // With the camera on top it posts 10028; otherwise it requests permissions and opens the
        // camera.
        if (isCameraScreenOpen()) {
            LogUtils.e("【IM】 自行处理  operateTakePhoto 1");
            EventBusHelper.post(new EventMessage(10028));
        }else {
            LogUtils.e("【IM】 自行处理  operateTakePhoto 2");
            requestCameraPermission();
        }
    }

    private String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF maps negative bytes to 0 to 255, and single digits get a leading
            // zero, so -1 gives ff and 5 gives 05.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    private void sendBleCommandByType(int type) {
        // Events 10030 and 10031 use types 4 and 6 for M-series devices; nothing is sent when
        // bleBinder is null.
        LogUtils.e(TAG + " 【IM】 【IM】type==" + type);
        if (bleBinder != null) {
            BleDevice mBleDevice = bleBinder.getDevice();
            this.bleBinder.sendSimpleCommand(mBleDevice,type);
        }
    }

    private void handleTakePhotoCommand(final int type) {
        // 切换照片
        switch (type) {
            case 1:
                tryOpenCamera();
                break;
            case 2:
                operateTakePhoto();

                break;

            case 3:
                cancelTakePhoto();
                break;
            default:
                break;
        }
    }

    /**
     SDK 方式连接手环
     */
    private void connectBleBySdk(BleDevices bleDevice) {
        // A null device only logs; otherwise its address goes to sdkManager.
        if (bleDevice == null) {
            LogUtils.e(TAG + " 【IM】connectBleBySdk bleDevice == null ");
            return;
        }
        sdkManager.a(bleDevice.address);
    }

    @SuppressLint("CheckResult")
    private void sendMessageNotification(String pushText, int type, StatusBarNotification statusBarNotification) {
        /**
         第一步  计算最大长度
         */

        String str = "";
        int length = 0;
        // Bytes are counted per code point in UTF-8 (an emoji's two chars are one 4-byte code
        // point), and the text stops before the first one that would push the total past 143, so
        // a multi-byte char is never cut in half. Example: 47 three-byte chars use 141 bytes; the
        // 48th would make 144, so only 47 are kept.
        for(int i = 0; i < pushText.length(); i = pushText.offsetByCodePoints(i, 1)) {
            String c = pushText.substring(i, pushText.offsetByCodePoints(i, 1));
            length += c.getBytes(StandardCharsets.UTF_8).length;
            if(length > 143) {
                break;
            }else {
                str += c;
            }
        }
        byte[] bs = str.getBytes(StandardCharsets.UTF_8);
        LogUtils.e("【IM】 转换后的数据 ：" + " [ " + HexHelper.bytesToHex(bs, 0, bs.length) + " ]");
        /** 第二步 循环发送包*/
        byte[] newByte = null;
        // Packets are 13 bytes: l2 is the packet count rounded up and l1 the size of a short last
        // packet, so 30 bytes gives l1 4, l2 3 and packets of 13, 13 and 4.
        int maxLength = 143;
        LogUtils.e("【IM】 查看的数据 === bytes.length ：" + bs.length + "\n maxLength : " + maxLength);
        // The loop above caps the text at 143 bytes, so this branch only sees exactly 143, which
        // is 11 full packets with l1 0.
        if (bs.length >= maxLength) {
            newByte = new byte[maxLength];
            System.arraycopy(bs,0,newByte,0,newByte.length);
            LogUtils.e("【IM】 查看的数据 === newByte ：" + newByte.length);
            int count = 13;
            int l1 = bs.length % count;
            int l2 = bs.length / count;
            if(l1 != 0) l2++;
            sendMessagePacket(0,l2,type,l1,newByte,statusBarNotification);
        }else {

            LogUtils.e("【IM】 查看的数据 === 转换后 bytes.length ：" + bs.length);
            int count = 13;
            int l1 = bs.length % count;
            int l2 = bs.length / count;
            LogUtils.e("【IM】 查看的数据 === 转换后的数据 l1：" + l1 + " l2 : " + l2);
            if(l1 != 0) l2++;
            sendMessagePacket(0,l2,type,l1,bs,statusBarNotification);
        }


    }

    /**
     * Same packet size as the count locals in sendMessageNotification; offsets are num times size.
     */
    private final int size = 13;

    @SuppressLint("CheckResult")
    private void sendMessagePacket(int num, int numCount, int type, int l1, byte[] newByte, StatusBarNotification statusBarNotification) {

        /**
         第一步创建新数组来接收每一个需要发送的数据包
         */
        BleDevice mBleDevice = bleBinder.getDevice();
        byte[] cBytes;
        LogUtils.e("【IM】 查看的数据 === 长度问题 ：" + newByte.length);
        int i = num + 1;
        LogUtils.e("【IM】 查看的数据 === msgSerialNum + 1 < numCount ：" + (i < numCount));
        LogUtils.e("【IM】 查看的数据 === msgSerialNum ：" + num);
        // The last packet copies l1 bytes, or a full 13 when the length divides evenly; for 30
        // bytes packet 2 copies 4 bytes from offset 26.
        if (i == numCount) {
            if (l1 != 0) {
                cBytes = new byte[l1];
                System.arraycopy(newByte,num * size,cBytes,0,cBytes.length);
            }else {
                cBytes = new byte[size];
                System.arraycopy(newByte,num * size,cBytes,0,cBytes.length);
            }
        }else {

            cBytes = new byte[size];
            System.arraycopy(newByte,num * size,cBytes,0,cBytes.length);
        }
        LogUtils.e("【IM】 查看的数据 === cBytes ：" + cBytes.length);
        LogUtils.e("【IM】 查看的数据 cBytes 333：" + " [ " + HexHelper.bytesToHex(cBytes, 0, cBytes.length) + " ]");

        bleBinder.sendNotificationPacket(mBleDevice, num, numCount, type, cBytes, new CountCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCount(int num) {

                int i = num + 1;
                LogUtils.e("【IM】 查看的数据 === num < numCount ：" + (i < numCount));
                // The next index comes from the count the device reports, not from the outer num;
                // after the last one the entry is removed and notificationThread is woken to take
                // the next head.
                if (i < numCount)  {
                    sendMessagePacket(i, numCount, type, l1,newByte,statusBarNotification);
                } else if (i == numCount) {
                    notifications.remove(statusBarNotification);

                    synchronized (notificationThread) {
                        notificationThread.notify();
                    }
                }
            }
        });
    }

    private void syncSportData(H5BeanInfo h5BeanInfo) {

        if (h5BeanInfo == null) {
            LogUtils.e(TAG + " 【IM】 【IM】synSportData() h5BeanInfo == null");

            return;
        }
        LogUtils.e(h5BeanInfo.toString());

        if (!DeviceStateHelper.isMSeries()) {
            SPUtils.getInstance().put(PrefKeys.KEY_SPORT_SYNCED, true);
            EventBusHelper.post(new EventMessage(10042,h5BeanInfo));
            return;
        }

        showLoading("同步运动数据中");

        String requestTime = SPUtils.getInstance().getString(PrefKeys.KEY_SPORT_SYNC_TIME, "");

        if (!TextUtils.isEmpty(requestTime)) {

            CurrentTimeInfo serverInfo = JSON.parseObject(requestTime, CurrentTimeInfo.class);

            // A last sync today only finishes; 1 to 6 days since then fetches that many days, and
            // any other gap or no record fetches the full range.
            if (DateUtils.isToday(serverInfo.getYear(), serverInfo.getMonth(), serverInfo.getDay())) {
                finishSync(h5BeanInfo);
            } else {
                int count = DateUtils.daysFromToday(serverInfo.getYear(), serverInfo.getMonth(), serverInfo.getDay());

                if (count > 0 && count < 7) {
                    syncSportDataByDays(count,h5BeanInfo);
                } else {
                    syncSportDataByDays(0,h5BeanInfo);
                }
            }
        } else {
            syncSportDataByDays(0,h5BeanInfo);
        }

    }
    private void finishSync(H5BeanInfo h5BeanInfo) {
        // Requests the current sport figures, hides loading, marks sport synced and posts 10042
        // with the given info.
        bleBinder.requestCurrentSport(bleBinder.getDevice());
        hideLoading();
        SPUtils.getInstance().put(PrefKeys.KEY_SPORT_SYNCED, true);
        EventBusHelper.post(new EventMessage(10042,h5BeanInfo));
    }

    private void syncSportDataByDays(int days,H5BeanInfo h5BeanInfo) {
        LogUtils.e("【IM】 查看调用的时机 === ... >>>>>> ");
        List<MyStepInfo> list = new ArrayList<>();
        // Counters restart at day 1, hour 0, and each day needs 24 hourly entries.
        dayIndex = 1;
        dataCount = 0;

        // 每天24小时
        int count = 24;
        requestStepData(list,dayIndex,dataCount,count,days,h5BeanInfo);
    }

    private void requestStepData(List<MyStepInfo> list,int dayIndex,int dataCount,int hours, int days,H5BeanInfo h5BeanInfo) {

        LogUtils.e(TAG + " 【IM】 【IM】mBleDeviceBinder  " + (bleBinder == null));

        if (bleBinder != null) {
            BleDevice mBleDevice = bleBinder.getDevice();
            // The fields, not the parameters, drive the loop; onStart hides the loading dialog.
            this.bleBinder.requestHourlySport(mBleDevice, dayIndex, dataCount, new SummaryCallback() {
                @Override
                public void onStart() {
                    HomeActivity.this.hideLoading();
                }

                @Override
                public void onSummary(int lastYmd, int hour, int step, int distance, double calories) {
                    MyStepInfo myStepInfo = new MyStepInfo();

                    // Distance is divided by 1000 and hours are stored as 1 to 24; the date comes
                    // from the dayIndex field.
                    myStepInfo.burnCalorie = calories / 1.00;
                    myStepInfo.distance = distance / 1000.00;
                    myStepInfo.stepNum = step;
                    myStepInfo.dateString = DateUtils.getDateString(HomeActivity.this.dayIndex);
                    myStepInfo.dayHour = hour + 1;

                    list.add(myStepInfo);
                    HomeActivity.this.dataCount += 1;

                    // Each day yields 24 hourly entries, and days run from dayIndex 1 up to the
                    // days since the last sync, or 6 without one; then the whole list is uploaded.
                    // Example: days 0 covers days 1 to 6, 144 entries; days 2 stops at dayIndex
                    // 2, 48 entries.
                    if (HomeActivity.this.dayIndex == (days > 0 ? days : 6)) {

                        if (HomeActivity.this.dataCount < hours) {

                            requestStepData(list,HomeActivity.this.dayIndex,HomeActivity.this.dataCount,hours,days,h5BeanInfo);
                        } else if (HomeActivity.this.dataCount == hours) {

                            uploadStepData(list,h5BeanInfo);
                        }
                    } else {


                        if (HomeActivity.this.dataCount < hours) {

                            requestStepData(list,HomeActivity.this.dayIndex,HomeActivity.this.dataCount,hours,days,h5BeanInfo);
                        } else if (HomeActivity.this.dataCount == hours) {
                            // A finished day that is not the last resets the hour count and moves
                            // to the next day.
                            HomeActivity.this.dataCount = 0;
                            HomeActivity.this.dayIndex += 1;
                            requestStepData(list,HomeActivity.this.dayIndex,HomeActivity.this.dataCount,hours,days,h5BeanInfo);
                        }
                    }
                }
            });
        }
    }

    private void uploadStepData(List<MyStepInfo> list,H5BeanInfo h5BeanInfo) {
        OkGo.<String>post(ApiUrls.STEP_UPLOAD_URL).tag(this).upJson(JSON.toJSONString(list)).converter(new StringConvert()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A successful upload stores the current time as the last sync, so the next sync
                // counts days from now; a failure only hides loading.
                if (HttpRespond.onSuccess(response.body())) {

                    SPUtils.getInstance().put(PrefKeys.KEY_SPORT_SYNC_TIME,DateUtils.getCurrentTimeJson());
                    finishSync(h5BeanInfo);
                } else {
                    HomeActivity.this.hideLoading();
                }
            }
        });
    }
    public static int calculateAge(Date birthDay) throws Exception {
        Calendar cal = Calendar.getInstance();
        // A birthday after the current moment throws, which the callers' catch blocks turn into
        // skipping the clock-field send.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // One year is taken off when this year's birthday has not come yet; with a year difference
        // of 24 and the same month, day 10 now against day 15 born gives 23, while day 15 gives
        // 24.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) age--;
            }else{
                age--;
            }
        }
        return age;
    }
    @Override
    protected void handleEventMessage(EventMessage event) {
        super.handleEventMessage(event);

        LogUtils.e(TAG + " 【IM】【IM】 receiveEvent Code ========== " + event.getCode());

        switch (event.getCode())
        {
            // Adds the notification, starts the thread the first time and wakes it; because the
            // thread never ends, isAlive stays true after the first start.
            case 10010:
                if (event.getData() != null) {
                    StatusBarNotification notification = (StatusBarNotification) event.getData();
                    notifications.add(notification);
                    if (!notificationThread.isAlive()) {
                        notificationThread.start();
                    }
                    // notify must hold the same monitor the thread waits on.
                    synchronized (notificationThread) {
                        notificationThread.notify();
                    }
                }
                break;
            case 10011:
                if (event.getData() != null) {
                    StatusBarNotification notification = (StatusBarNotification) event.getData();
                    // Removes a notification without waking the thread, so an entry dropped while
                    // being sent still has its remaining packets sent.
                    notifications.remove(notification);
                }
                break;
            case 10014:
                LogUtils.e("【IM】收到电量事件===C.EventCode.measure_power");
                readBatteryLevelByBle();
                break;
            case 10027:
                LogUtils.e("【IM】收到关闭持续测量心率指令");
                // Without a connection nothing is sent and the stored continuous flag stays as it
                // was.
                if (DeviceStateHelper.isConnected()) {
                    measureController.i(3);
                    SPUtils.getInstance().put(PrefKeys.KEY_CONTINUOUS_HEART_RATE, false);
                }
                break;
            case 10043:
                handleReservedEvent();
                break;
            case 10056:
                LogUtils.e("【IM】发送单次测量体温指令");
                // Feature 8 must be supported; otherwise a no-function toast shows.
                if (FunctionSupport.isSupported(getApplicationContext(), 8)) {
                    measureController.f();
                } else {
                    ToastUtils.show(getResources().getString(R.string.no_have_function));
                }
                break;
            case 19101:
                // Sends the clock fields after 1000 ms using the same preferences as handler case
                // 10012.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ClockFields clockFields = new ClockFields();
                            int timings = SPUtils.getInstance().getInt(PrefKeys.KEY_TIME_FORMAT, 0) == 1 ? 0 : 1;
                            int rather_than_metric = SPUtils.getInstance().getInt(PrefKeys.KEY_METRIC, 0);
                            int consumption = SPUtils.getInstance().getInt(PrefKeys.KEY_CONSUMPTION, 0);
                            String birthTime = (String) PreferenceStore.getInstance().get(PrefKeys.KEY_BIRTHDAY, "");
                            clockFields.setAge(HomeActivity.calculateAge(new SimpleDateFormat("yyyy-MM-dd").parse(birthTime)));
                            clockFields.setTimeFormat(timings);
                            clockFields.setMetric(rather_than_metric);
                            clockFields.setConsumption(consumption);
                            bleBinder.setClockFields(bleDevice, clockFields);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
                break;
            case 10049:// 蓝牙设备连接成功

                Object object = event.getData();

                // A BleDevices payload is stored as deviceInfo and connected through the SDK; any
                // other payload is cast to BleDevice and connected through bleBinder.
                if (object instanceof BleDevices) { // 扫一扫 扫描二维码连接
                    LogUtils.d("【IM】","321");
                    BleDevices bleDevice = (BleDevices) object;
                    deviceInfo = bleDevice;
                    connectBleBySdk(bleDevice);
                } else {// sdk
                    LogUtils.d("【IM】","325");
                    BleDevice bleDevice = (BleDevice) object;
                    connectDevice(bleDevice);
                }

                break;
            case 10050:

                LogUtils.e("【IM】发送测量血压指令");

                if (DeviceStateHelper.isConnected()) {
                    measureController.d(1);
                }

                break;
            case 10052:

                heartRateInfo = new HeartRateInfo();
                heartRateInfo.isContinue = false;
                LogUtils.e("【IM】发送单次测心率指令");
                // The stop command is posted 1000 ms after the start.
                if (DeviceStateHelper.isConnected()) {
                    //第一步 发送测量心率指令
                    measureController.f(1);

                    //第二步 发送停止指令
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            measureController.i(2);
                        }
                    }, 1000);

                }

                break;
            case 10053:

                heartRateInfo = new HeartRateInfo();
                heartRateInfo.isContinue = true;
                LogUtils.e("【IM】发送连续测心率指令");
                if (DeviceStateHelper.isConnected()) {
                    //第一步 发送测量心率指令
                    measureController.f(2);
                    //第二步 发送停止指令
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            measureController.i(2);

                        }
                    }, 1000);

                }
                break;
            case 10030:
                // M-series devices get command 4 through bleBinder; the camera then opens on
                // either path.
                if (DeviceStateHelper.isMSeries()) {
                    sendBleCommandByType(4);
                } else {
                    measureController.e();
                }
                tryOpenCamera();
                break;
            case 10031:
                if (DeviceStateHelper.isMSeries()) {
                    sendBleCommandByType(6);
                } else {
                    measureController.b();
                }
                break;
            case 10032:
                handleTakePhotoCommand(1);
                break;
            case 10033:
                handleTakePhotoCommand(2);
                break;
            case 10034:
                handleTakePhotoCommand(3);
                break;
            case 10035:
                LogUtils.e("【IM】 event ==========  是否执行了啊啊啊");
                break;
            case 10039://蓝牙设备连接成功
                LogUtils.e("【IM】c_connect_ble_success");
                // Both connection events replace deviceInfo before reading settings, so a null
                // payload makes readDeviceSettings return early.
                deviceInfo = (BleDevices) event.getData();

                readDeviceSettings();
                break;
            case 10040:// 蓝牙设备重连成功
                LogUtils.e("【IM】c_reconnect_ble_success");
                hideLoading();
                ToastUtils.show(getResources().getString(R.string.reconnect_success));
                deviceInfo = (BleDevices) event.getData();
                readDeviceSettings();
                break;
            case 10041:
                LogUtils.e("【IM】收到同步运动数据事件");
                syncSportData((H5BeanInfo) event.getData());
                break;
            case 10204:
                sendDeviceCommand(1);
                break;
            case 10205:
                sendDeviceCommand(2);
                break;
            case 10206:
                if (MediaKeyUtils.isMusicActive2(this)) {
                    sendSettingCommand(1);
                } else {
                    sendSettingCommand(2);
                }
                break;
            case 10207:
                MediaKeyUtils.volumeUp(this);
                break;
            case 10208:
                MediaKeyUtils.sendPlayPauseKey(this);
                break;
            case 10209:
                MediaKeyUtils.volumeDown(this);
                break;
            default:
                break;
        }
    }

    /**
     * Receives event 10043; its body is empty, so the event has no effect.
     */
    private void handleReservedEvent() {
        // 预留事件，暂不处理
    }

}
