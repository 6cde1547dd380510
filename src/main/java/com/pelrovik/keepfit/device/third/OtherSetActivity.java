/*
 * Backs a band settings screen: wearing hand, raise-to-wake, do-not-disturb and sedentary windows,
 * time, distance and temperature units, weather sync, heart-rate alarm, find-band, factory reset
 * and firmware update. When DeviceStateHelper.isMSeries() is true, onServiceBound reads a
 * BleSetInfo through the service binder and applyBleSetInfo copies it to bleSetInfo and the views.
 * Each later pick or toggle edits that object and sends it back whole, and the reply is applied
 * again. For other bands, choices are saved in SPUtils preferences and passed to the pedometerSdk
 * object created in onCreate. Weather starts in initData (saved or located city), goes through
 * syncWeatherToBle and fetchWeather, and ends in handleWeatherResponse.
 */
package com.pelrovik.keepfit.device.third;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import b.g.a.c.m;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.MyApplication;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.alarm.AlarmHelper;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.entity.BleDndMode;
import com.pelrovik.keepfit.device.entity.BleReminderTime;
import com.pelrovik.keepfit.device.entity.BleSetInfo;
import com.pelrovik.keepfit.device.entity.StringCodeMap;
import com.pelrovik.keepfit.device.service.BleDeviceService;
import com.pelrovik.keepfit.device.service.callback.ConnectionCallback;
import com.pelrovik.keepfit.device.service.callback.EntityCallback;
import com.pelrovik.keepfit.device.service.callback.MeasureCallback;
import com.pelrovik.keepfit.device.service.callback.SyncCallback;
import com.pelrovik.keepfit.entity.Cache;
import com.pelrovik.keepfit.entity.OtaVersion;
import com.pelrovik.keepfit.entity.RecentWeatherInfo;
import com.pelrovik.keepfit.entity.ResultData;
import com.pelrovik.keepfit.util.LocationHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.DateUtils;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.HomeActivity;
import com.pelrovik.keepfit.module.ui.dialog.DirectionPop;
import com.pelrovik.keepfit.module.ui.popup.SureCancelPopwindow;
import com.pelrovik.keepfit.api.ApiUrls;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.pelrovik.keepfit.ota.function.RcuOtaActivity;
import com.clj.fastble.data.BleDevice;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.yc.pedometer.sdk.q;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Extends MyActivity, which supplies bleBinder, TAG, showLoading/hideLoading and the initView,
 * initData and onServiceBound hooks overridden below.
 */
public final class OtherSetActivity extends MyActivity {


    @BindView(R.id.mTitleBar)
    TitleBar mTitleBar;
    @BindView(R.id.hand_location)
    MaterialTextView hand_location;
    @BindView(R.id.bright_screen)
    SwitchButton bright_screen;
    @BindView(R.id.dnd_mode)
    SwitchButton dnd_mode;
    /**
     * The four time labels always hold "hour:minute" text; the switch listeners and
     * saveDndSettings split that text on ':' to rebuild numbers, so any new writer must keep that
     * shape.
     */
    @BindView(R.id.startTime)
    MaterialTextView startTime;
    @BindView(R.id.endTime)
    MaterialTextView endTime;
    @BindView(R.id.weather)
    SwitchButton weather;
    @BindView(R.id.timeUnit)
    MaterialTextView timeUnit;
    @BindView(R.id.cityInfo)
    MaterialTextView cityInfo;
    @BindView(R.id.sedentary_reminder)
    SwitchButton sedentary_reminder;
    @BindView(R.id.jiuzuo_startTime)
    MaterialTextView jiuzuo_startTime;
    @BindView(R.id.jiuzuo_endTime)
    MaterialTextView jiuzuo_endTime;
    @BindView(R.id.unit_distance)
    MaterialTextView unit_distance;
    @BindView(R.id.unit_temperature)
    MaterialTextView unit_temperature;
    //输入心率警告界面
    @BindView(R.id.et_get_info)
    TextInputEditText mEditText;

    /**
     * Set only by showResetDialog, so onCancel and onDestroy can dismiss the reset popup; stays
     * null until that dialog is first opened.
     */
    private BasePopupView currentPopup;
    /**
     * Last settings object received from an M-series band; null until applyBleSetInfo runs, which
     * is why every M-series handler checks it before editing. Non-M paths also write into it when
     * it happens to be non-null.
     */
    private BleSetInfo bleSetInfo;
    /**
     * Built at field initialisation with this activity; used only by checkOTA to ask for camera,
     * vibrate and storage access before offering an update.
     */
    RxPermissions rxPermissions = new RxPermissions(this);
    /**
     * Assigned in onCreate from q.a(this) and used by the non-M-series branches.
     */
    private q pedometerSdk;

    /**
     * 调用此BleSetCallback实现更新设备的手环的设置推荐直接调用updateBleSettings()
     */
    private final EntityCallback bleSetCallback = new EntityCallback() {
        // Receives the settings the band reports after a change and pushes them through
        // applyBleSetInfo, so labels, the stored JSON and bleSetInfo all follow the band's answer.
        @Override
        public void onEntity(BleSetInfo bleSetInfo) {
            applyBleSetInfo(bleSetInfo);
            LogUtils.e("更改设置成功bleSetInfo= \n" + bleSetInfo);
        }

        // Only logs a failure; the label a picker already changed is not put back, so the screen
        // can differ from the band until the next successful reply.
        @Override
        public void onStart() {
            LogUtils.e("更改手环设置失败");
        }
    };


    /**
     * One click handler serves every tappable row. Picker rows use DirectionPop: with a list, the
     * callback's label1 is the chosen entry; with a null list and setMode(true, false), label2 and
     * label3 are the chosen hour and minute.
     */
    @OnClick({R.id.jiuzuo_startTime_layout, R.id.jiuzuo_endTime_layout, R.id.startTime_layout, R.id.endTime_layout,
            R.id.timeUnit_layout, R.id.wear_direction, R.id.distance_unit, R.id.temperature_unit, R.id.find_wear,
            R.id.bt_reset, R.id.tv_check_update})
    public void viewClicked(View v) {
        switch (v.getId()) {
            case R.id.bt_reset:
                showResetDialog();
                break;
            case R.id.tv_check_update:

                // Copied to a local before the null check; with no binder the version check is
                // skipped and only logged.
                BleDeviceService.ServiceBinder binder = bleBinder;
                if (binder == null) {
                    LogUtils.e("mBleDeviceBinder == null");
                    break;
                }
                BleDevice device = binder.getDevice();
                // Of the three ints reported, only the first is compared with the server value in
                // checkOTA; the other two are only logged.
                binder.readDeviceInfo(device, new MeasureCallback() {
                    @Override
                    public void onMeasure(int stepCounterVersion, int hardwareCheckingCode,
                                          int measuredStatusCode) {
                        LogUtils.e("checkOTA  " + stepCounterVersion + "; devType " + hardwareCheckingCode + "; devCode " + measuredStatusCode);

                        checkOTA(stepCounterVersion);
                    }
                });
                break;
            case R.id.wear_direction:
                // The list order matters only for display; the callback compares label1 with the
                // left string, and any other label counts as right.
                List<String> direction = new ArrayList<>();
                direction.add(getString(R.string.left));
                direction.add(getString(R.string.right));
                //显示dialog
                BasePopupView basePopupView = new DirectionPop(OtherSetActivity.this, direction, (label1, label2, label3) -> {
                    hand_location.setText(label1);
                    // Two codings of the same choice: the "hand_direction" preference and
                    // pedometerSdk use 0 left, 1 right, while BleSetInfo uses 1 left, 2 right.
                    // Example: picking right stores 1, sets the BleSetInfo value to 2 and passes 1
                    // with 255 to pedometerSdk.a.
                    int wearingDirection = 0;
                    if (TextUtils.equals(getString(R.string.left), label1)) {
                        if (bleSetInfo != null) {
                            bleSetInfo.setWearingDirection(1);
                        }
                        SPUtils.getInstance().put("hand_direction", 0);
                    } else {
                        if (bleSetInfo != null) {
                            bleSetInfo.setWearingDirection(2);
                        }
                        SPUtils.getInstance().put("hand_direction", 1);
                        wearingDirection = 1;
                    }
                    // M-series bands get the whole edited bleSetInfo; other bands get only the
                    // direction value.
                    if (DeviceStateHelper.isMSeries()) {
                        updateBleSettings();
                    } else {
                        pedometerSdk.a(wearingDirection, 255);
                    }
                });
                // asCustom applies the builder's settings to the popup view itself, so its return
                // value can be dropped and show() called on the same object.
                new XPopup.Builder(OtherSetActivity.this).asCustom(basePopupView);
                basePopupView.show();
                break;
            case R.id.startTime_layout:
                // Do-not-disturb start picker, in time mode because no list is passed.
                DirectionPop startTime = new DirectionPop(OtherSetActivity.this, null,
                        (label1, label2, label3) -> {
                            LogUtils.e(label2 + ":" + label3);
                            // The label is written before saveDndSettings runs, because that
                            // method reads the time back from this view rather than from
                            // label2/label3.
                            this.startTime.setText(label2 + ":" + label3);
                            if (DeviceStateHelper.isMSeries()) {
                                if (bleSetInfo == null) {
                                    return;
                                }
                                BleDndMode dndMode = bleSetInfo.getDndMode();
                                // Integer.valueOf accepts zero-padded picker text, for example
                                // "07" becomes 7.
                                dndMode.setStartHour(Integer.valueOf(label2));
                                dndMode.setStartMinute(Integer.valueOf(label3));
                                bleSetInfo.setDndMode(dndMode);
                                updateBleSettings();
                            } else {
                                saveDndSettings();
                            }
                        });
                startTime.setMode(true, false);
                new XPopup.Builder(OtherSetActivity.this).asCustom(startTime);
                startTime.show();
                break;

            case R.id.endTime_layout:
                DirectionPop endTime = new DirectionPop(OtherSetActivity.this, null,
                        (label1, label2, label3) -> {
                            // Same order as the start picker: set the label first, since
                            // saveDndSettings reads both labels from the views.
                            this.endTime.setText(label2 + ":" + label3);
                            if (DeviceStateHelper.isMSeries()) {
                                if (bleSetInfo == null) {
                                    return;
                                }
                                // Only the end hour and minute are changed; the start time and
                                // open flag already in the band's DND settings are kept.
                                BleDndMode dndMode = bleSetInfo.getDndMode();
                                dndMode.setEndHour(Integer.valueOf(label2));
                                dndMode.setEndMinute(Integer.valueOf(label3));
                                updateBleSettings();
                            } else {
                                saveDndSettings();
                            }
                        });
                endTime.setMode(true, false);
                new XPopup.Builder(OtherSetActivity.this).asCustom(endTime);
                endTime.show();
                break;

            case R.id.timeUnit_layout:
                List<String> unit_time = new ArrayList<>();
                unit_time.add(getString(R.string.hourStyle_univers));
                unit_time.add(getString(R.string.hourStyle_12));
                BasePopupView timeUnit = new DirectionPop(OtherSetActivity.this, unit_time,
                        (label1, label2, label3) -> {
                            this.timeUnit.setText(label1);
                            // Time format code for other bands is 1 for 24-hour and 2 for 12-hour,
                            // while BleSetInfo takes a 24-hour boolean and the TWELVE_HOUR
                            // preference holds the inverse.
                            int timeFormat = 1;
                            if (getString(R.string.hourStyle_12).equals(label1)) {
                                timeFormat = 2;
                                if (bleSetInfo != null) {
                                    bleSetInfo.setHour24System(false);
                                }
                                SPUtils.getInstance().put(PrefKeys.TWELVE_HOUR, true);
                            } else {
                                if (bleSetInfo != null) {
                                    bleSetInfo.setHour24System(true);
                                }
                                SPUtils.getInstance().put(PrefKeys.TWELVE_HOUR, false);
                            }
                            if (DeviceStateHelper.isMSeries()) {
                                updateBleSettings();
                            } else {
                                // Distance unit is re-sent with the time format: 1 when
                                // "is_metric_unit_sp" is true, otherwise 2. Example: 12-hour
                                // chosen with metric saved calls pedometerSdk.b(1, 2).
                                int distanceUnit = DeviceStateHelper.getPreferences().getBoolean("is_metric_unit_sp", false) ? 1 : 2;
                                pedometerSdk.b(distanceUnit, timeFormat);
                            }
                        });
                new XPopup.Builder(OtherSetActivity.this).asCustom(timeUnit);
                timeUnit.show();
                break;
            case R.id.distance_unit:
                List<String> unit_distance = new ArrayList<>();
                unit_distance.add(getString(R.string.kmSystem));
                unit_distance.add(getString(R.string.miSystem));

                BasePopupView basePopupView2 = new DirectionPop(OtherSetActivity.this, unit_distance,
                        (label1, label2, label3) -> {
                            this.unit_distance.setText(label1);
                            // Kilometres set "is_metric_unit_sp" true and miles false; the
                            // time-format case and initView read this same key.
                            if (TextUtils.equals(getString(R.string.kmSystem), label1)) {
                                if (bleSetInfo != null) {
                                    bleSetInfo.setKmSystem(true);
                                }
                                DeviceStateHelper.getPreferences().put("is_metric_unit_sp", true);
                            } else {
                                if (bleSetInfo != null) {
                                    bleSetInfo.setKmSystem(false);
                                }
                                DeviceStateHelper.getPreferences().put("is_metric_unit_sp", false);
                            }

                            if (DeviceStateHelper.isMSeries()) {
                                updateBleSettings();
                            } else {
                                //同步控制
                                pedometerSdk.l();
                            }
                        });
                new XPopup.Builder(OtherSetActivity.this).asCustom(basePopupView2);
                basePopupView2.show();
                break;
            case R.id.temperature_unit:
                List<String> unit_temperature = new ArrayList<>();
                unit_temperature.add(getString(R.string.celsiusSystem));
                unit_temperature.add(getString(R.string.fSystem));

                BasePopupView temperature = new DirectionPop(OtherSetActivity.this, unit_temperature,
                        (label1, label2, label3) -> {
                            this.unit_temperature.setText(label1);
                            // The local list named unit_temperature hides the TextView field of
                            // the same name, hence this.unit_temperature above; index 0 is the
                            // Celsius label, so any other label means Fahrenheit.
                            if (unit_temperature.get(0).equals(label1)) {
                                if (bleSetInfo != null) {
                                    bleSetInfo.setCelsiusSystem(true);
                                }
                                // FAHRENHEIT_UNIT is the inverse of the Celsius flag sent to
                                // M-series bands; initView reads it to choose the label.
                                SPUtils.getInstance().put(PrefKeys.FAHRENHEIT_UNIT, false);
                            } else {
                                if (bleSetInfo != null) {
                                    bleSetInfo.setCelsiusSystem(false);
                                }
                                SPUtils.getInstance().put(PrefKeys.FAHRENHEIT_UNIT, true);
                            }
                            if (DeviceStateHelper.isMSeries()) {
                                updateBleSettings();
                            } else {
                                DeviceStateHelper.applyDeviceSettings(pedometerSdk);
                            }
                        });
                new XPopup.Builder(OtherSetActivity.this).asCustom(temperature);
                temperature.show();

                break;

            case R.id.jiuzuo_startTime_layout:

                // Sedentary start picker; 10 and 18 are passed to DirectionPop as given. Only
                // M-series bands are updated here; for others just the label changes.
                DirectionPop jiuzuo_startTime = new DirectionPop(OtherSetActivity.this, null, (label1, label2, label3) -> {
                    LogUtils.e(label2 + ":" + label3);
                    this.jiuzuo_startTime.setText(label2 + ":" + label3);
                    if (DeviceStateHelper.isMSeries()) {
                        if (bleSetInfo == null) {
                            return;
                        }
                        BleReminderTime reminderTime = bleSetInfo.getReminderTime();
                        reminderTime.setStartHour(Integer.valueOf(label2));
                        reminderTime.setStartMinute(Integer.valueOf(label3));
                        bleSetInfo.setReminderTime(reminderTime);
                        updateBleSettings();
                    }
                }, 10, 18);
                // Time mode, as with the do-not-disturb pickers, so the callback reads label2 and
                // label3.
                jiuzuo_startTime.setMode(true, false);
                new XPopup.Builder(OtherSetActivity.this).asCustom(jiuzuo_startTime);
                jiuzuo_startTime.show();

                break;
            case R.id.jiuzuo_endTime_layout:

                // Sedentary end picker; for M-series it edits only the end of the reminder window
                // and sends the whole settings object.
                DirectionPop jiuzuo_endTime = new DirectionPop(OtherSetActivity.this, null, (label1, label2, label3) -> {
                    this.jiuzuo_endTime.setText(label2 + ":" + label3);
                    if (DeviceStateHelper.isMSeries()) {
                        if (bleSetInfo == null) {
                            return;
                        }
                        BleReminderTime reminderTime = bleSetInfo.getReminderTime();
                        reminderTime.setEndHour(Integer.valueOf(label2));
                        reminderTime.setEndMinute(Integer.valueOf(label3));
                        bleSetInfo.setReminderTime(reminderTime);
                        updateBleSettings();
                    } else {
                        saveDndSettings();
                    }
                }, 10, 18);
                jiuzuo_endTime.setMode(true, false);
                new XPopup.Builder(OtherSetActivity.this).asCustom(jiuzuo_endTime);
                jiuzuo_endTime.show();
                break;

            case R.id.find_wear: {
                // MyApplication.debug is switched on and a callback keyed "FIND_WEAR_OVER" turns
                // it off again after 10000 ms, that is 10 seconds.
                MyApplication.debug = true;
                AlarmHelper.scheduleCallback("FIND_WEAR_OVER", 10000L, () -> MyApplication.debug = false);
                if (DeviceStateHelper.isMSeries()) {
                    findWear();
                } else {
                    // Other bands are sent pedometerSdk.b(3); M-series bands go through findWear
                    // and the binder.
                    pedometerSdk.b(3);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * 更新设置
     */
    private void updateBleSettings() {
        // Sends the whole bleSetInfo; the band's answer comes back to bleSetCallback, which
        // re-applies it to the screen.
        LogUtils.e("更新手环设置");
        if (bleBinder == null) {
            LogUtils.e("mBleDeviceBinder == null");
            return;
        }
        //更新设置
        BleDevice mockDevice = bleBinder.getDevice();
        // comType 2 sends the whole bleSetInfo as a change, while onServiceBound uses 1 with
        // null info to read the current settings. sendBleSetting does not check bleBinder itself,
        // so the null check above must stay before this call.
        sendBleSetting(mockDevice, 2, bleSetInfo, bleSetCallback);
    }

    @Override
    protected void initData() {
        if (TextUtils.isEmpty(SPUtils.getInstance().getString(PrefKeys.CITY, ""))) {
            locateCity();
        } else {
            this.cityInfo.setText(SPUtils.getInstance().getString(PrefKeys.CITY, ""));
            syncWeatherToBle();
        }
    }

    @Override
    protected void initView() {
        // Back arrow: if the band is disconnected, five events are posted first. The sticky ones
        // (10001, 10004) are kept by the event bus for receivers that register later. The screen
        // then finishes either way.
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                if (!DeviceStateHelper.isConnected()) {
                    EventBusHelper.post(new EventMessage(10002));
                    EventBusHelper.post(new EventMessage(10003));
                    EventBusHelper.post(new EventMessage(10038));
                    EventBusHelper.postSticky(new EventMessage(10001));
                    EventBusHelper.postSticky(new EventMessage(10004));
                }
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        // 0 is the default and means no alarm value was saved, so the field stays empty.
        int heartRateWarning = SPUtils.getInstance().getInt(PrefKeys.HEART_RATE_WARNING, 0);
        if (heartRateWarning > 0) {
            mEditText.setText(String.format(Locale.getDefault(), "%d", heartRateWarning));
        }
        mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus switches the field to numeric input; all checking and saving
                // happens only when focus is lost.
                if (hasFocus) {
                    mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    final Editable editText = mEditText.getText();
                    // An empty field keeps the value saved earlier; nothing is cleared or sent.
                    if (TextUtils.isEmpty(editText))
                        return;
                    final String trim = editText.toString().trim();

                    // isDigitsOnly rejects signs and decimal points, so "-5" or "150.5" takes the
                    // error branch and clears the field.
                    boolean b = TextUtils.isDigitsOnly(trim);
                    if (b) {
                        int i = Integer.parseInt(trim);
                        // The accepted range is 100 to 200 inclusive: 100 and 200 are saved, 99
                        // and 201 are rejected and the field is cleared.
                        if (i < 100 || i > 200) {
                            ToastUtils.show("最大心率报警值在100~200之间");
                            mEditText.setText("");
                        } else {
                            // The value is saved before it is sent, so both device paths and a
                            // later visit use the same number.
                            SPUtils.getInstance().put(PrefKeys.HEART_RATE_WARNING, i);

                            if (DeviceStateHelper.isMSeries()) {
                                setHeartRateWarning(i);
                            } else {
                                DeviceStateHelper.applyDeviceSettings(pedometerSdk);
                            }
                        }

                    } else {
                        ToastUtils.show("请输入100到200之间的数字");
                        mEditText.setText("");
                    }
                }
            }
        });

        // M-series bands stop here. Their listeners are set in onServiceBound and their
        // labels come from applyBleSetInfo, so everything below is for other bands only.
        if (DeviceStateHelper.isMSeries()) {
            LogUtils.e("M系列设备,不走下面设置");
            return;
        }

        // Preference coding is 0 for left and anything else for right, matching the wearing-hand
        // picker.
        int hand_direction = SPUtils.getInstance().getInt("hand_direction", 0);
        // 0, 左手;1,右手
        if (hand_direction == 0) {
            hand_location.setText(getString(R.string.left));
        } else {
            hand_location.setText(getString(R.string.right));
        }

        boolean brightScreen = SPUtils.getInstance().getBoolean(PrefKeys.BRIGHT_SCREEN, false);
        bright_screen.setChecked(brightScreen);
        bright_screen.setOnCheckedChangeListener((view, isChecked) -> {
            LogUtils.e(TAG + isChecked);
            // m.a is called with 64; only when it returns true is the choice saved and the
            // settings re-applied, otherwise a toast is shown.
            if (m.a(getApplicationContext(), 64)) {
                SPUtils.getInstance().put(PrefKeys.BRIGHT_SCREEN, isChecked);
                DeviceStateHelper.applyDeviceSettings(pedometerSdk);
            } else {
                ToastUtils.show("手环不支持抬手亮屏");
            }
        });
        //久坐提醒开关
        boolean sedentary = SPUtils.getInstance().getBoolean("sedentary_reminder", false);
        sedentary_reminder.setChecked(sedentary);
        sedentary_reminder.setOnCheckedChangeListener((view, isChecked) -> {
            // Same pattern with 65536: when m.a returns true the flag is saved and pedometerSdk.a
            // gets fixed arguments with 1 or 0 for the switch state.
            if (m.a(getApplicationContext(), 65536)) {
                SPUtils.getInstance().put("sedentary_reminder", isChecked);
                pedometerSdk.a(isChecked ? 1 : 0, 30, 10, 0, 22, 0, true);
            } else {
                ToastUtils.show("手环不支持久坐提醒");
            }
        });

        // Defaults of "09:00" and "21:00" apply until saveDndSettings first writes these keys.
        boolean dnd = SPUtils.getInstance().getBoolean("undisturb_open", false);
        dnd_mode.setChecked(dnd);
        String startTime11 = SPUtils.getInstance().getString("undisturb_start_time", "09:00");
        String string2 = SPUtils.getInstance().getString("undisturb_end_time", "21:00");
        startTime.setText(startTime11);
        endTime.setText(string2);
        // The switch is already in its new state when this runs, and saveDndSettings reads
        // dnd_mode.isChecked(), so the saved flag and the sent flag match.
        dnd_mode.setOnCheckedChangeListener((view, isChecked) -> {
            //勿扰模式开关
            SPUtils.getInstance().put("undisturb_open", isChecked);
            saveDndSettings();
        });
        // 天气开关 手环支持天气
        if (m.a(this, 2)) {
            weather.setVisibility(View.VISIBLE);
            boolean weather_setting = SPUtils.getInstance().getBoolean(PrefKeys.WEATHER_SYNC, false);
            weather.setChecked(weather_setting);
            weather.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    SPUtils.getInstance().put(PrefKeys.WEATHER_SYNC, true);
                    syncWeatherToBle();
                } else {
                    SPUtils.getInstance().put(PrefKeys.WEATHER_SYNC, false);
                }
            });
        } else {
            weather.setVisibility(View.GONE);
        }

        // Without a saved value, distance shows miles, temperature Celsius and time 24-hour.
        boolean metricUnit = DeviceStateHelper.getPreferences().getBoolean("is_metric_unit_sp", false);
        unit_distance.setText(getString(metricUnit ? R.string.kmSystem : R.string.miSystem));

        boolean fahrenheitUnit = SPUtils.getInstance().getBoolean(PrefKeys.FAHRENHEIT_UNIT, false);
        unit_temperature.setText(getString(fahrenheitUnit ? R.string.fSystem : R.string.celsiusSystem));

        boolean twelveHour = SPUtils.getInstance().getBoolean(PrefKeys.TWELVE_HOUR, false);
        timeUnit.setText(getString(twelveHour ? R.string.hourStyle_12 : R.string.hourStyle_univers));
    }

    @Override
    protected void onServiceBound() {
        // Reads the band's settings with comType 1 and null info; the loading indicator stays up
        // until onEntity or onStart hides it.
        if (bleBinder != null && DeviceStateHelper.isMSeries()) {
            showLoading();
            // The device is taken once here and captured by all four listeners below.
            final BleDevice device = bleBinder.getDevice();
            bleBinder.setSettings(device, 1, null, new EntityCallback() {
                @Override
                public void onEntity(BleSetInfo bleSetInfo) {
                    applyBleSetInfo(bleSetInfo);
                    hideLoading();
                }

                @Override
                public void onStart() {
                    ToastUtils.show(getString(R.string.setting_fail));
                    hideLoading();
                }
            });

            // Each switch changes one field of bleSetInfo and sends the whole object; while
            // bleSetInfo is still null (read not answered), toggles only move the switch and
            // nothing is sent.
            bright_screen.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (null != bleSetInfo) {
                        bleSetInfo.setScreenBrightOpen(isChecked);
                        sendBleSetting(device, 2, bleSetInfo, bleSetCallback);
                    }
                }
            });
            //久坐提醒开关
            sedentary_reminder.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (null != bleSetInfo) {
                        bleSetInfo.setSedentaryRemindOpen(isChecked);

                        // Enabling re-reads the sedentary window from the two labels, for example
                        // "10:00" splits into "10" and "00".
                        if (isChecked) {
                            String jiuzuo_startTimeText = (String) jiuzuo_startTime.getText();
                            String jiuzuo_startHour = jiuzuo_startTimeText.split(":")[0];
                            String jiuzuo_startMinute = jiuzuo_startTimeText.split(":")[1];
                            String jiuzuo_endTimeText = (String) jiuzuo_endTime.getText();
                            String jiuzuo_endHour = jiuzuo_endTimeText.split(":")[0];
                            String jiuzuo_endMinute = jiuzuo_endTimeText.split(":")[1];

                            new BleReminderTime(isChecked,
                                    Integer.valueOf(jiuzuo_startHour),
                                    Integer.valueOf(jiuzuo_startMinute),
                                    Integer.valueOf(jiuzuo_endHour),
                                    Integer.valueOf(jiuzuo_endMinute));
                        }
                        sendBleSetting(device, 2, bleSetInfo, bleSetCallback);
                    }
                }
            });


            dnd_mode.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    // Builds a new BleDndMode from the switch state and the two do-not-disturb
                    // labels, so the sent window is whatever the screen shows. Example: "22:30"
                    // gives end hour 22, end minute 30.
                    if (null != bleSetInfo) {
                        //去扰模式设置
                        BleDndMode dndMode = new BleDndMode();
                        dndMode.setOpen(isChecked);
                        String starttime = ((MaterialTextView) findViewById(R.id.startTime)).getText().toString();
                        String endTime = ((MaterialTextView) findViewById(R.id.endTime)).getText().toString();

                        //set hour and minute time
                        dndMode.setStartHour(Integer.valueOf(starttime.split(":")[0]));
                        dndMode.setStartMinute(Integer.valueOf(starttime.split(":")[1]));
                        dndMode.setEndHour(Integer.valueOf(endTime.split(":")[0]));
                        dndMode.setEndMinute(Integer.valueOf(endTime.split(":")[1]));

                        bleSetInfo.setDndMode(dndMode);
                        sendBleSetting(device, 2, bleSetInfo, bleSetCallback);
                    }
                }
            });


            weather.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                    if (null != bleSetInfo) {
                        bleSetInfo.setWeatherOpen(isChecked);
                        sendBleSetting(device, 2, bleSetInfo, bleSetCallback);
                    }
                }
            });

        }
    }

    /**
     * Turns one "hour" or "minute" part of a label into an int. Non-digit text gives 0 and a log
     * entry; a leading zero is dropped before parsing, for example "09" gives 9 and "00" gives 0.
     */
    private int parseTimePart(String timePart) {
        if (!TextUtils.isDigitsOnly(timePart)) {
            LogUtils.e("timeStr不全为数字不能转为int ===" + timePart);
            return 0;
        }
        if (timePart.startsWith("0")) {
            //去掉0
            timePart = timePart.substring(1);
            return Integer.valueOf(timePart);
        } else {
            return Integer.valueOf(timePart);
        }


    }

    private void fetchWeather(String city) {
        // Posts JSON with "city" and "extensions" set to "all", with the saved access token as a
        // header. The loading indicator is hidden on both success and error, and tag(this) lets
        // OkGo cancel the request by this activity.
        showLoading();
        final String URL = ApiUrls.WEATHER_URL;

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("city", city);
        jsonObject.put("extensions", "all");
        OkGo.<String>post(URL).tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .upJson(jsonObject.toJSONString())
                .converter(new StringConvert()).execute(new LoadingCallback(this) {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoading();
            }

            @Override
            public void onSuccess(Response<String> response) {
                handleWeatherResponse(response);
                hideLoading();
            }
        });

    }

    //检查OTA升级
    private void checkOTA(int version) {
        // Two-step check. The request with code 903 returns the latest version number, compared as
        // an int with the band's value; only if the server's is higher, a second request with code
        // 904 returns the value later used as the download address. Example: band 12 and server
        // "13" continue; server "12" shows the up-to-date toast.
        final int code = 903;
        String URLS = ApiUrls.OTA_VERSION_URL + code + MyApplication.getLangQuery();

        OkGo.<String>get(URLS).tag(this)
                .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.e("url==" + ApiUrls.OTA_VERSION_URL + "; response==" + response.body());

                        if (HttpRespond.onSuccess(response.body())) {
                            ResultData<OtaVersion> result = new Gson().fromJson(response.body(), new TypeToken<ResultData<OtaVersion>>() {
                            }.getType());

                            if (result.getResult() != null) {
                                int srv_version_value = Integer.parseInt(result.getResult().getValue());
                                if (srv_version_value > version) {

                                    final int code = 904;
                                    String URLS = ApiUrls.OTA_VERSION_URL + code + MyApplication.getLangQuery();

                                    OkGo.<String>get(URLS).tag(this)
                                            .headers("access_token", SPUtils.getInstance().getString(PrefKeys.ACCESS_TOKEN, ""))
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    LogUtils.e("url==" + ApiUrls.OTA_VERSION_URL + "; response==" + response.body());

                                                    if (HttpRespond.onSuccess(response.body())) {
                                                        ResultData<OtaVersion> result = new Gson().fromJson(response.body(), new TypeToken<ResultData<OtaVersion>>() {
                                                        }.getType());

                                                        if (result.getResult() != null) {

                                                            // requestEachCombined emits one Permission for all three
                                                            // requested permissions, so accept runs once.
                                                            rxPermissions
                                                                    .requestEachCombined(Manifest.permission.CAMERA,
                                                                            Manifest.permission.VIBRATE,
                                                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                    .subscribe(new Consumer<Permission>() {
                                                                        @Override
                                                                        public void accept(Permission permission) throws Exception {
                                                                            // Granted leads to the update dialog; a denial with
                                                                            // "don't ask again" (no rationale to show) displays
                                                                            // a message; any other denial does nothing.
                                                                            if (permission.granted) {
                                                                                hideLoading();
                                                                                new AlertDialog.Builder(OtherSetActivity.this)
                                                                                        .setTitle("发现新的固件是否进行升级")
                                                                                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                                                            @Override
                                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                                dialog.dismiss();
                                                                                            }
                                                                                        }).setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {

                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        // The 904 result is placed in the static
                                                                                        // Cache.downLoadUrl before RcuOtaActivity starts.
                                                                                        Cache.downLoadUrl = result.getResult().getValue();
                                                                                        startActivity(new Intent(OtherSetActivity.this, RcuOtaActivity.class));
                                                                                    }
                                                                                }).create().show();
                                                                            } else {
                                                                                if (!permission.shouldShowRequestPermissionRationale) {
                                                                                    showMessageRes(R.string.there_is_no_video_permission_please_go_to);
                                                                                }
                                                                            }
                                                                        }
                                                                    });
                                                        }
                                                    }
                                                }
                                            });
                                } else {
                                    ToastUtils.show(getString(R.string.current_version_latest));
                                }

                            }
                        }
                    }

                });
    }

    /**
     * Reports true to the base class without checking the adapter.
     */
    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }


    private void findWear() {

        // With no binder the command is not sent and nothing is logged; the result callbacks only
        // log.
        if (bleBinder != null) {

            BleDevice mockDevice = bleBinder.getDevice();
            bleBinder.findWatch(mockDevice, new SyncCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e(TAG + " 【IM】查找手环指令发送失败");
                }

                @Override
                public void onFailure() {
                    LogUtils.e(TAG + " 【IM】查找手环指令发送成功");
                }
            });
        }


    }

    /**
     * 设置心率预警值
     */
    private void setHeartRateWarning(int value) {
        // Expects a value already range-checked and saved by the focus listener; with no binder
        // nothing is sent.
        if (bleBinder != null) {
            BleDevice mockDevice = bleBinder.getDevice();
            bleBinder.setHeartRateAlert(mockDevice, value, new ConnectionCallback() {
                @Override
                public void onConnected() {
                    LogUtils.e(TAG + " 【IM】设置最大心率报警值失败");
                }

                @Override
                public void onDisconnected() {
                    LogUtils.e(TAG + " 【IM】设置最大心率报警值成功");
                }
            });
        }
    }

    private void saveDndSettings() {
        // Reads both do-not-disturb labels and saves them as text under the keys initView
        // restores, then parses them into hours and minutes. Example: "21:30" gives 21 and 30.
        String startTime = ((MaterialTextView) findViewById(R.id.startTime)).getText().toString();
        String endTime = ((MaterialTextView) findViewById(R.id.endTime)).getText().toString();
        SPUtils.getInstance().put("undisturb_start_time", startTime);
        SPUtils.getInstance().put("undisturb_end_time", endTime);
        String[] split = startTime.split(":");
        String[] split1 = endTime.split(":");
        int hour = parseTimePart(split[0]);
        int minute = parseTimePart(split[1]);
        int hour1 = parseTimePart(split1[0]);
        int minute1 = parseTimePart(split1[1]);
        // Two false flags come first, then the switch state and the four numbers, all sent in one
        // call.
        pedometerSdk.a(false, false, dnd_mode.isChecked(), hour, minute, hour1, minute1);
    }

    private void locateCity() {
        // Location callbacks: onCity saves the city, shows it and starts weather sync; onAdCode
        // only saves the code; onLocation ignores the coordinates.
        LocationHelper.getInstance().startLocation(true, new LocationHelper.LocationCallback() {
            @Override
            public void onCity(String city) {
                LogUtils.e(TAG + " 【IM】city = " + city);
                SPUtils.getInstance().put(PrefKeys.CITY, city);
                cityInfo.setText(SPUtils.getInstance().getString(PrefKeys.CITY, ""));
                syncWeatherToBle();
            }

            @Override
            public void onAdCode(String adCode) {
                SPUtils.getInstance().put(PrefKeys.AD_CODE, adCode);
            }

            @Override
            public void onLocation(LatLng latLng) {

            }
        });
    }

    /**
     * Two checks before any network call: the weather preference must be on and a city must be
     * saved. Either failing leaves the band's weather unchanged.
     */
    private void syncWeatherToBle() {
        if (!SPUtils.getInstance().getBoolean(PrefKeys.WEATHER_SYNC, false)) {
            LogUtils.e(TAG + "手环不支持天气或者同步天气关没打开");
            return;
        }
        final String city = SPUtils.getInstance().getString(PrefKeys.CITY, "");
        if (TextUtils.isEmpty(city)) {
            LogUtils.e(TAG + " 【IM】city TextUtils.isEmpty(city)");
            return;
        }
        LogUtils.e(TAG + " syncWeatherToBLE city == " + city);
        fetchWeather(city);
    }

    private void showResetDialog() {

        // On confirm, M-series bands get sendInitCommand through the binder and others get
        // q.a(this).c(). Events are then posted (10002 plain; 10003, 10001 and 10004 sticky) and
        // HomeActivity opens.
        SureCancelPopwindow sureCancelPopwindow = new SureCancelPopwindow(OtherSetActivity.this,
                getString(R.string.status_error_tip),
                new SureCancelPopwindow.OnConfirmListener() {
                    @Override
                    public void onConfirm() {


                        if (DeviceStateHelper.isMSeries()) {
                            // With no binder the method returns here, so the events and the switch
                            // to HomeActivity are skipped too.
                            if (bleBinder == null) {
                                LogUtils.e(TAG + " 【IM】mBleDeviceBinder == null");
                                return;
                            }
                            BleDevice mockDevice = bleBinder.getDevice();
                            bleBinder.sendInitCommand(mockDevice);
                        } else {
                            hideLoading();
                            q.a(OtherSetActivity.this).c();
                        }

                        EventBusHelper.post(new EventMessage(10002));
                        EventBusHelper.postSticky(new EventMessage(10003));

                        EventBusHelper.postSticky(new EventMessage(10001));

                        EventBusHelper.postSticky(new EventMessage(10004));


                        openActivity(HomeActivity.class);
                    }

                    @Override
                    public void onCancel() {
                        // Dismisses through currentPopup, which holds this popup because it is
                        // assigned before show().
                        if (currentPopup != null && currentPopup.isShow()) {
                            currentPopup.dismiss();
                        }
                    }
                });


        new XPopup.Builder(OtherSetActivity.this).asCustom(sureCancelPopwindow);
        currentPopup = sureCancelPopwindow;
        sureCancelPopwindow.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_set;
    }

    /**
     * 天气返回处理
     *
     * @param response 天气接口的响应
     */
    private void handleWeatherResponse(Response<String> response) {
        // Needs at least two forecast entries, today and tomorrow. Each dayweather text goes
        // through StringCodeMap.findCode, and temperatures are parsed from strings with
        // Integer.parseInt.
        String body = response.body();
        if (HttpRespond.onSuccess(body)) {

            RecentWeatherInfo weatherInfo = JSON.parseObject(body, RecentWeatherInfo.class);


            RecentWeatherInfo.ResultBean result = weatherInfo.result;
            if (result == null) {
                LogUtils.e(TAG + " 【IM】weatherInfo.result == null");
                return;
            }
            List<RecentWeatherInfo.ResultBean.ListBean> listBeans = result.list;

            if (listBeans == null) {
                LogUtils.e(TAG + " 【IM】weatherInfo.result.list == null");
                return;
            }
            if (listBeans.size() < 2) {
                LogUtils.e(TAG + " 【IM】weatherInfo.result.list.size()<2");
                return;
            }
            RecentWeatherInfo.ResultBean.ListBean resultBean = weatherInfo.result.list.get(0);
            RecentWeatherInfo.ResultBean.ListBean nextDayResult = weatherInfo.result.list.get(1);
            StringCodeMap stringCodeMap = new StringCodeMap();
            final String currentDayCode = stringCodeMap.findCode(resultBean.dayweather);
            final String nextDayCode = stringCodeMap.findCode(nextDayResult.dayweather);

            // Arguments in order: today's code, today's daytemp twice, today's nighttemp, 100,
            // 120, tomorrow's code, daytemp and nighttemp.
            q.a(this).a(currentDayCode, Integer.parseInt(resultBean.daytemp),
                    Integer.parseInt(resultBean.daytemp),
                    Integer.parseInt(resultBean.nighttemp),
                    100,
                    120,
                    nextDayCode,
                    Integer.parseInt(nextDayResult.daytemp),
                    Integer.parseInt(nextDayResult.nighttemp));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; every non-M branch uses this object.
        pedometerSdk = q.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Event 10016 is posted on every destroy, and an open reset popup is dismissed so it does
        // not stay attached to a finished activity.
        EventBusHelper.post(new EventMessage(10016));
        if (currentPopup != null && currentPopup.isShow()) {
            currentPopup.dismiss();
        }
    }

    /**
     * 发送设置
     *
     * @param device         蓝牙设备
     * @param comType        com类型
     * @param info           设置内容
     * @param entityCallback 回调
     */
    private void sendBleSetting(BleDevice device, int comType, BleSetInfo info, EntityCallback entityCallback) {

        //设置
        bleBinder.setSettings(device, comType, info, entityCallback);
    }

    private void applyBleSetInfo(BleSetInfo entity) {
        // Posts event 10212, saves the settings as JSON under "bleSetInfo" and keeps the object as
        // the base for all later edits.
        EventBusHelper.post(new EventMessage(10212));
        SPUtils.getInstance().put("bleSetInfo", JSON.toJSONString(entity));
        this.bleSetInfo = entity;
        // 手环佩戴位置设置

        int wearingDirection = entity.getWearingDirection();

        // BleSetInfo codes 1 as left; any other value, including 2, shows right.
        hand_location.setText((getString(wearingDirection == 1 ? R.string.left : R.string.right)));

        bright_screen.setChecked(entity.isScreenBrightOpen());

        sedentary_reminder.setChecked(entity.isSedentaryRemindOpen());
        //勿扰模式设置
        BleDndMode dndMode = entity.getDndMode();

        dnd_mode.setChecked(dndMode.isOpen());


        // The city comes from preferences, not from the band's settings.
        this.cityInfo.setText(SPUtils.getInstance().getString(PrefKeys.CITY, ""));

        // Labels are written as hour, ':' and minute, the shape the switch listeners and pickers
        // rely on when splitting.
        startTime.setText(DateUtils.formatTime(dndMode.getStartHour()) + ":" + DateUtils.formatTime(dndMode.getStartMinute()));
        endTime.setText(DateUtils.formatTime(dndMode.getEndHour()) + ":" + DateUtils.formatTime(dndMode.getEndMinute()));

        weather.setChecked(entity.isWeatherOpen());

        timeUnit.setText(getString(entity.isHour24System() ? R.string.hourStyle_univers :
                R.string.hourStyle_12));

        // The local named weatherStatus is reused for the distance and then the temperature label,
        // both found by id.
        MaterialTextView weatherStatus = findViewById(R.id.unit_distance);

        weatherStatus.setText(getString(entity.isKmSystem() ? R.string.kmSystem : R.string.miSystem));

        weatherStatus = findViewById(R.id.unit_temperature);

        weatherStatus.setText(getString(entity.isCelsiusSystem() ? R.string.celsiusSystem : R.string.fSystem));

        // The sedentary window labels set here are what the sedentary switch listener reads back
        // when it is turned on.
        BleReminderTime bleReminderTime = entity.getReminderTime();

        jiuzuo_startTime.
                setText(DateUtils.formatTime(bleReminderTime.getStartHour()) + ":" +
                        DateUtils.formatTime(bleReminderTime.getStartMinute()));
        jiuzuo_endTime.setText(DateUtils.formatTime(bleReminderTime.getEndHour()) + ":" +
                DateUtils.formatTime(bleReminderTime.getEndMinute()));
    }

}
