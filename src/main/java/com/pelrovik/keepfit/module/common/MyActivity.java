/*
 * Base activity that connects each screen to the title bar, the immersive status bar, the
 * swipe-back check, Bluetooth state and the BLE device service. onCreate fills the sport-name
 * table and registers a receiver for adapter state changes. initLayout then finds the title bar,
 * binds views, sets up the status bar and binds BleDeviceService when Bluetooth is open;
 * onServiceConnected later fills bleBinder and bleService and calls onServiceBound. Event-bus
 * messages drive the rest: Bluetooth on/off notices, the relogin prompt, opening sport screens,
 * answering or ending calls, and caching or uploading health readings. onDestroy undoes the
 * receiver registration and the service binding.
 */
package com.pelrovik.keepfit.module.common;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.language.MultiLanguages;
import com.hjq.toast.ToastUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.callback.StringCallback;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.ui.CheckHelper;
import com.pelrovik.keepfit.ui.Checkable;
import com.pelrovik.keepfit.base.activity.SwipeBackSupport;
import com.pelrovik.keepfit.ui.MessageHelper;
import com.pelrovik.keepfit.ui.MessageSink;
import com.pelrovik.keepfit.ui.TitleBarHelper;
import com.pelrovik.keepfit.ui.TitleBarOwner;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.device.service.callback.Sentinel;
import com.pelrovik.keepfit.entity.BloodOxygenInfo;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.MyTemperatureInfo;
import com.pelrovik.keepfit.entity.Support;
import com.pelrovik.keepfit.healthy.activity.RunningActivity;
import com.pelrovik.keepfit.healthy.activity.VolleyBallActivity;
import com.pelrovik.keepfit.module.broadcast.BluetoothListenerReceiver;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.SplashActivity;
import com.pelrovik.keepfit.system.CallUtils;
import com.pelrovik.keepfit.system.LegacyCallUtils;
import com.clj.fastble.data.BleDevice;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseActivity;
import com.hjq.base.event.EventMessage;
import com.hjq.base.event.EventBusHelper;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有Activity的父类
 */
public abstract class MyActivity extends BaseActivity implements
        MessageSink, TitleBarOwner, Checkable, SwipeBackSupport {

    // 标题栏对象
    private TitleBar titleBar;
    /**
     * Builder kept from the last initImmersionBar call.
     */
    private ImmersionBar immersionBar;

    /**
     * Sport labels indexed by sport type. Slot 0 is blank, so types 1 to 9 map to the running
     * through tennis labels in the order added in onCreate.
     */
    private List<String> sportNames = new ArrayList<>();
    /**
     * Dismissed in onDestroy if it is still showing.
     */
    private BasePopupView popupView;

    //蓝牙广播
    private BluetoothListenerReceiver bluetoothReceiver;

    //蓝牙服务
    protected BleDeviceService bleService;
    //服务的bluetoothBinder
    protected BleDeviceService.ServiceBinder bleBinder;
    /**
     * Changed only by the connection callbacks and unbindBleService. It stops a second bind and
     * decides whether onDestroy unbinds.
     */
    protected boolean serviceBound = false;

    /**
     * Scratch payload rebuilt by each upload case in handleEventMessage, so it only ever holds the
     * latest request's data.
     */
    JSONObject uploadJson;
    List<JSONObject> uploadList;

    @Override
    protected void initLayout() {
        super.initLayout();
        // getTitleBar() runs here first and caches titleBar, so setupImmersionBar below finds it
        // set and can adjust it to the status bar.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        ButterKnife.bind(this);
        setupImmersionBar();
        // Binding comes last and happens only if Bluetooth is open right now; otherwise bleBinder
        // stays null for this activity.
        bindBleService();
    }


    //设置沉浸式状态栏
    protected ImmersionBar initImmersionBar() {
        // The status-bar font is dark while shouldInitImmersion() returns true, its default; a
        // subclass returns false to get light text.
        ImmersionBar with = ImmersionBar.with(this);
        with.statusBarDarkFont(shouldInitImmersion());
        immersionBar = with;
        return with;
    }

    /**
     * Null until the service connection has arrived.
     */
    public BleDeviceService.ServiceBinder getBleBinder() {
        return bleBinder;
    }

    protected boolean shouldInitImmersion() {
        return true;
    }

    protected void setupImmersionBar() {
        // Returning false from isImmersionEnabled skips all status-bar setup, including the
        // title-bar adjustment.
        if (isImmersionEnabled()) {
            initImmersionBar().init();
            if (titleBar != null) {
                ImmersionBar.setTitleBar(this, titleBar);
            }
        }
    }

    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Read in both onCreate and onDestroy, so an override must give the same answer both times or
     * the receiver can stay registered.
     */
    protected boolean shouldRegisterReceiver() {
        return true;
    }

    private void reconnectBle() {
        DeviceStateHelper.reconnect();
    }

    /**
     * 判断蓝牙是打开
     */
    public boolean isBluetoothEnabled() {
        // Every call first reads CONNECTED_DEVICE (default empty) and, when Bluetooth is open,
        // BLUETOOTH_STATE (default true) from SPUtils; both results are unused, including in the
        // calls from bindBleService() and onDestroy().
        SPUtils.getInstance().getString(PrefKeys.CONNECTED_DEVICE, "");
        if (DeviceStateHelper.isBluetoothOpen()) {
            SPUtils.getInstance().getBoolean(PrefKeys.BLUETOOTH_STATE, true);
            return true;
        }
        return false;
    }

    @Override
    protected void attachBaseContext(Context context) {
        // The base context is wrapped so resources resolve in the language held by MultiLanguages.
        super.attachBaseContext(MultiLanguages.attach(context));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The connection check runs 500 ms after resume through a Handler on the calling thread's
        // looper. It is not removed on pause, so it also runs if the screen leaves the foreground
        // within that delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.e(">>>onResume:自动重连检测(MyActivity)<<<");
                if (!DeviceStateHelper.isConnected()) {
                    reconnectBle();
                }
            }
        }, 500);
    }

    @Override
    public void onEventBusCome(EventMessage messageEvent) {
        super.onEventBusCome(messageEvent);
        // The base class handles each bus event first; this class then checks it for the relogin
        // code.
        handleLogoutEvent(messageEvent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected void handleLogoutEvent(EventMessage messageEvent) {
        // Only code 10000 shows the prompt; a null message is ignored.
        if (messageEvent != null && messageEvent.getCode() == 10000) {
            showReloginDialog();
        }
    }

    protected void showReloginDialog() {
        hideSoftKeyboard();
        new AlertDialog.Builder(this).setTitle(R.string.system_pop)
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming opens SplashActivity with the RELOGIN key as both extra name and
                // value, then finishes this screen. Cancel only closes the dialog.
                Bundle bundle = new Bundle();
                bundle.putString(PrefKeys.RELOGIN, PrefKeys.RELOGIN);
                openActivityWithExtras(SplashActivity.class, bundle);
                finish();
            }
        }).create().show();
    }

    /**
     * 开启一个activity，可以携带数据
     *
     * @param targetActivity Activity类的Class实例
     * @param bundle         需要传递的信息
     */
    public void openActivityWithExtras(Class<?> targetActivity, Bundle bundle) {
        Intent intent = new Intent(this, targetActivity);
        // SINGLE_TOP reuses the target when it is already at the top of the task instead of
        // stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 开启一个activity，不携带数据
     */
    public void openActivity(Class<?> targetActivity) {
        openActivityWithExtras(targetActivity, null);
    }

    /**
     * 给Activity的跳转添加左右进入动画和过渡动画
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity.startActivity goes through this overload, so plain starts such as
        // openActivityWithExtras also get the open animation.
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.anim_open_enter, R.anim.anim_open_exit);
    }

    /**
     * 给Activity的关闭添加左右进入动画和过渡动画
     */
    @Override
    public void finish() {
        super.finish();
        // The transition has to be set right after finish() to apply to this exit.
        overridePendingTransition(R.anim.anim_down_enter, R.anim.anim_down_exit);
    }

    public void sendDeviceCommand(int param) {
        // Needs the service to be bound, since bleBinder is null until onServiceConnected. The
        // command goes to the device the binder reports, with an empty Sentinel, so no result is
        // handled here.
        BleDevice bleDevice = bleBinder.getDevice();
        bleBinder.sendStepCommand(bleDevice, param, new Sentinel() {
        });
    }

    @Override
    public TitleBar findTitleBar(ViewGroup rootView) {
        return TitleBarHelper.findTitleBar(this, rootView);
    }

    @Override
    public void onTitleClick(View view) {
        TitleBarHelper.onTitleClick(this, view);
    }

    /**
     * 获取标题栏
     */
    @Override
    public TitleBar getTitleBar() {
        // Looked up lazily and cached; a null result is looked up again on the next call.
        if (titleBar == null) {
            titleBar = findTitleBar(getContentView());
        }
        return titleBar;
    }

    @Override
    public void showObject(Object object) {
        // Message display is delegated to MessageHelper with this activity as the context.
        MessageHelper.showObject(this, object);
    }

    @Override
    public void showMessageRes(int textRes) {
        MessageHelper.showMessageRes(this, textRes);
    }

    @Override
    public void showMessage(CharSequence str) {
        MessageHelper.showMessage(this, str);
    }

    @Override
    public void setTitleRes(int resId) {
        TitleBarHelper.setTitleBarTitleRes(this, resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Uses the cached field rather than getTitleBar(), so before the first lookup only the
        // window title changes.
        TitleBar titleBar = this.titleBar;
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int resId) {
        // The resource is resolved to text so the window and the title bar get the same string.
        setTitle(getString(resId));
    }

    @Override
    public void setTitle2(CharSequence title) {
        TitleBarHelper.setTitleBarTitle(this, title);
    }

    @Override
    public boolean isEnabled() {
        // The CheckHelper result also decides swipe-back below.
        return CheckHelper.isAllowed(this);
    }

    /** 侧滑返回：默认开启，isEnabled 为 false 的界面（闪屏、登录）关闭。 */
    @Override
    public boolean isSwipeBackEnabled() {
        return isEnabled();
    }

    @Override
    public void onRightClick(final View view) {
        TitleBarHelper.onRightClick(this, view);
    }

    @Override
    public void onLeftClick(View v) {
        // The left title-bar button acts like the system back key.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the list index equals the sport type, and handleEventMessage sends types
        // above 3 (pingpong onward) to a different screen.
        sportNames.add("");
        sportNames.add(getString(R.string.running));
        sportNames.add(getString(R.string.march));
        sportNames.add(getString(R.string.ride));
        sportNames.add(getString(R.string.pingpong));
        sportNames.add(getString(R.string.badminton));
        sportNames.add(getString(R.string.soccer));
        sportNames.add(getString(R.string.basketball));
        sportNames.add(getString(R.string.vball));
        sportNames.add(getString(R.string.tennis));
        //注册广播接收者
        if (shouldRegisterReceiver()) {
            // The receiver gets only ACTION_STATE_CHANGED broadcasts, per createStateFilter.
            bluetoothReceiver = new BluetoothListenerReceiver();
            IntentFilter stateFilter = createStateFilter();
            registerReceiver(bluetoothReceiver, stateFilter);
        }
    }


    private IntentFilter createStateFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }


    @Override
    protected void onDestroy() {
        // A popup that is still showing is dismissed before the window goes away.
        if (popupView != null) {
            if (popupView.isShow()) {
                popupView.dismiss();
            }
        }
        //取消注册广播接收者
        if (shouldRegisterReceiver()) {
            // The null check skips unregistering when registration never happened.
            if (bluetoothReceiver != null)
                unregisterReceiver(bluetoothReceiver);
        }
        //断开蓝牙服务
        //如果已经绑定了，则解绑
        if (serviceBound) {
            // serviceBound is false after onServiceDisconnected or unbindBleService, so no unbind
            // is attempted in those cases.
            unbindService(serviceConnection);
        }
        super.onDestroy();
    }

    // 蓝牙服务绑定完成后回调
    protected void onServiceBound() {

    }

    /**
     * serviceBound becomes true only when the connection arrives, not when bindService is called.
     * The binder is cast to BleDeviceService.ServiceBinder, which works only for a service running
     * in this process.
     */
    protected ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            LogUtils.e(MyActivity.this.TAG + " onServiceConnected");
            serviceBound = true;
            bleBinder = (BleDeviceService.ServiceBinder) service;
            bleService = bleBinder.getService();
            // Subclasses get onServiceBound after bleBinder and bleService are set, so both can be
            // used there.
            onServiceBound();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtils.e(MyActivity.this.TAG + "onServiceDisconnected");
            // Only the flag is reset; bleBinder and bleService keep their old references.
            serviceBound = false;
        }
    };

    // 解绑蓝牙服务（onDestroy 不再重复解绑）
    protected void unbindBleService() {
        if (serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    private void bindBleService() {
        // Skipped when Bluetooth is off or a connection already exists. BIND_AUTO_CREATE starts
        // the service if it is not running.
        if (isBluetoothEnabled() && !serviceBound) {
            Intent intent = new Intent(this, BleDeviceService.class);
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        }
    }

    @Override
    protected void handleEventMessage(EventMessage messageEvent) {
        super.handleEventMessage(messageEvent);
        // Codes 10017 and 10018 are handled here; every other code goes through the switch below.
        if (messageEvent.getCode() == 10017) {
            ToastUtils.show("蓝牙已经打开");
        } else if (messageEvent.getCode() == 10018) {
            // On Bluetooth off, the connection keys are reset and events 10002, 10001, 10004,
            // 10003 and 10020 are posted. 10002 goes through postSticky, the rest through post.
            ToastUtils.show("蓝牙已经关闭");
            // Prefs are cleared before the events are posted, so any handler reading them
            // afterwards sees no connected device.
            SPUtils.getInstance().put(PrefKeys.IS_CONNECTED, false);
            SPUtils.getInstance().put(PrefKeys.CONNECTED_DEVICE, "");
            EventBusHelper.postSticky(new EventMessage(10002));
            EventBusHelper.post(new EventMessage(10001));
            EventBusHelper.post(new EventMessage(10004));
            EventBusHelper.post(new EventMessage(10003));
            EventBusHelper.post(new EventMessage(10020));
            hideLoading();
        } else {
            // Any exception from the cases, such as data of the wrong type, null data or a sport
            // type outside the name table, is printed and swallowed, so that event has no further
            // effect.
            try {
                // Read once per event, even for codes that don't use it; 0 when no user is stored.
                int userId = SPUtils.getInstance().getInt(PrefKeys.USER_ID, 0);
                switch (messageEvent.getCode()) {
                    case 10026:
                        Support support = (Support) messageEvent.getData();
                        // Types 4 and up open VolleyBallActivity, lower ones RunningActivity. For
                        // example, type 2 takes sportNames[2], the march label, and opens
                        // RunningActivity. Both screens get the label, the action type and
                        // send_type M005.
                        if (support.getSportType() > 3) {
                            hideSoftKeyboard();
                            Intent intent2 = new Intent(this, VolleyBallActivity.class);
                            intent2.putExtra(PrefKeys.SPORT_NAME, sportNames.get(support.getSportType()));
                            intent2.putExtra(PrefKeys.ACTION_TYPE, support.getActionType());
                            intent2.putExtra("send_type", "M005");
                            startActivity(intent2);
                        } else {
                            hideSoftKeyboard();
                            Intent intent = new Intent(this, RunningActivity.class);
                            intent.putExtra(PrefKeys.SPORT_NAME, sportNames.get(support.getSportType()));
                            intent.putExtra(PrefKeys.ACTION_TYPE, support.getActionType());
                            intent.putExtra("send_type", "M005");
                            startActivity(intent);
                        }
                        break;
                    case 10211:
                        // Requests the same reconnect that onResume uses.
                        reconnectBle();
                        break;
                    case 10054:
                    case 10055:
                        HeartRateInfo heartRateInfo = (HeartRateInfo) messageEvent.getData();
                        // The reading is stamped with the phone's current time and cached on disk
                        // under HEART_RATE_INFO, replacing the previous entry.
                        heartRateInfo.time = System.currentTimeMillis();
                        CacheDiskUtils.getInstance().put(PrefKeys.HEART_RATE_INFO, heartRateInfo);
                        // Builds a one-element JSON array holding the current time, the rate and
                        // the user id.
                        uploadList = new ArrayList<>();
                        uploadJson = new JSONObject();
                        uploadJson.put("createTime", DateUtils.getCurrentTime());
                        uploadJson.put("frequency", heartRateInfo.rate);
                        uploadJson.put("userId", userId);
                        uploadList.add(uploadJson);
                        // The access_token header is empty when no token is stored. If HttpRespond
                        // accepts the body, event 400012 is posted; errors are only logged before
                        // the default handling.
                        OkGo.post(ApiUrls.UPLOAD_HEART_RATE).tag(MyActivity.this)
                                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.TOKEN, ""))
                                .upJson(JSON.toJSONString(uploadList))
                                .converter(new StringConvert())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_HEART_RATE + " 网络异常");
                                        super.onError(response);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_HEART_RATE + " " + response.body());
                                        if (HttpRespond.onSuccess(response.body())) {
                                            LogUtils.e("【IM】已上传心率");
                                            EventBusHelper.post(new EventMessage(400012));
                                        }
                                    }
                                });
                        break;
                    case 10202:
                        boolean answered = false;
                        // On API 26 and up, CallUtils reports whether answering worked. Below
                        // that, LegacyCallUtils is called and the call counts as answered, so
                        // command 1 is always sent there.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
                            answered=CallUtils.answerCall(this);
                        }
                        else {
                            LegacyCallUtils.answerCall(this);
                            answered=true;
                        }
                        if (answered) {
                            sendDeviceCommand(1);
                        }
                        break;
                    case 10201:
                        boolean ended = false;
                        // Ending uses API 28 as the cutoff, and both paths report a result.
                        // Command 2 goes to the device only when ending succeeded.
                        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
                            ended=CallUtils.endCall(this);
                        }
                        else {
                            ended=LegacyCallUtils.endCall(this);
                        }
                        if (ended) {
                            sendDeviceCommand(2);
                        }
                        break;
                    case 10051:
                        BloodPressureInfo bloodPressureInfo = (BloodPressureInfo) messageEvent.getData();
                        //缓存血压信息
                        bloodPressureInfo.time = System.currentTimeMillis();
                        // The reading is stamped with the phone's time and replaces the cached
                        // BLOOD_PRESSURE_INFO entry.
                        CacheDiskUtils.getInstance().put(PrefKeys.BLOOD_PRESSURE_INFO, bloodPressureInfo);

                        // Only the diastolic and systolic values are sent, with no time or user
                        // id.
                        uploadList = new ArrayList<>();
                        uploadJson = new JSONObject();
                        uploadJson.put("diastolicPressure", bloodPressureInfo.lowPressure);
                        uploadJson.put("systolicPressure", bloodPressureInfo.highPressure);
                        uploadList.add(uploadJson);
                        OkGo.post(ApiUrls.UPLOAD_BLOOD_PRESSURE).tag(MyActivity.this)
                                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.TOKEN, ""))
                                .upJson(JSON.toJSONString(uploadList))
                                .converter(new StringConvert())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_BLOOD_PRESSURE + " 网络异常");
                                        super.onError(response);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_BLOOD_PRESSURE + " " + response.body());
                                        if (HttpRespond.onSuccess(response.body())) {
                                            LogUtils.e("【IM】已上传血压");
                                            EventBusHelper.post(new EventMessage(400012));
                                        }
                                    }
                                });
                        break;
                    case 10057:
                        // The temperature is copied into MyTemperatureInfo with a local timestamp
                        // and only cached, not uploaded.
                        com.yc.pedometer.info.TemperatureInfo temperaturePacket = (com.yc.pedometer.info.TemperatureInfo) messageEvent.getData();
                        MyTemperatureInfo temperatureInfo = new MyTemperatureInfo();
                        temperatureInfo.temperature = temperaturePacket.getTemperature();
                        temperatureInfo.time = System.currentTimeMillis();
                        CacheDiskUtils.getInstance().put(PrefKeys.TEMPERATURE_INFO, temperatureInfo);
                        break;
                    case 10059:
                        BloodOxygenInfo bloodOxygenInfo = (BloodOxygenInfo) messageEvent.getData();
                        // Oxygen is uploaded with just the saturation value and is not cached.
                        uploadList = new ArrayList<>();
                        uploadJson = new JSONObject();
                        uploadJson.put("saturate", bloodOxygenInfo.saturation);
                        uploadList.add(uploadJson);
                        OkGo.post(ApiUrls.UPLOAD_BLOOD_OXYGEN).tag(MyActivity.this)
                                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.TOKEN, ""))
                                .upJson(JSON.toJSONString(uploadList))
                                .converter(new StringConvert())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_BLOOD_OXYGEN + " 网络异常");
                                        super.onError(response);
                                    }

                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        LogUtils.e(ApiUrls.UPLOAD_BLOOD_OXYGEN + " " + response.body());
                                        // As in the other uploads, an accepted response posts
                                        // event 400012.
                                        if (HttpRespond.onSuccess(response.body())) {
                                            LogUtils.e("【IM】已上传血氧");
                                            EventBusHelper.post(new EventMessage(400012));
                                        }
                                    }
                                });
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
