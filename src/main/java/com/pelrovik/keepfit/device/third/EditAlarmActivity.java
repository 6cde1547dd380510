/*
 * Screen for adding, editing or deleting one alarm: two wheels pick hour and minute, and a
 * seven-cell grid picks repeat days, Monday first. The KEY_EDIT_ALARM extra decides the mode: when
 * it is present the alarmDelete view deletes and back press saves the edit, otherwise that view
 * adds. When DeviceStateHelper.isSupported() is true, the alarm goes straight to the band through
 * bleBinder and the screen closes on the device's success callback. Otherwise the alarm goes back
 * to the caller through setResult with a weekPeriod bitmask, and deletion also rewrites the
 * disk-cached alarm list. editingAlarm, alarmList and weekPeriodMap are the state shared by these
 * paths.
 */
package com.pelrovik.keepfit.device.third;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.device.adapter.AlarmWeekAdapter;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.device.service.callback.ReadyCallback;
import com.pelrovik.keepfit.entity.AlarmWeekInfo;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.alarm.AlarmHelper;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.clj.fastble.data.BleDevice;
import com.contrarywind.view.WheelView;
import com.google.android.material.textview.MaterialTextView;
import com.hjq.bar.TitleBar;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Registers itself as the grid's item click listener, so taps on day cells arrive in onItemClick.
 */
public class EditAlarmActivity extends MyActivity implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    /**
     * Alarm passed in under KEY_EDIT_ALARM; null means the screen is adding a new alarm. The
     * device path overwrites this object's fields before sending it.
     */
    private AlarmClockInfo editingAlarm;
    private AlarmWeekAdapter adapter;
    /**
     * Maps each localized weekday name to its single weekPeriod bit, from Sunday 1 up to Saturday
     * 64. It is filled in onCreate and read only when a one-shot alarm needs today's bit.
     */
    private final HashMap<String, Byte> weekPeriodMap = new HashMap<>();
    /**
     * Holds the caller's KEY_ALARM_LIST entries; the device add path takes its first entry's slot
     * number.
     */
    private final ArrayList<AlarmClockInfo> alarmList = new ArrayList<>();

    @BindView(R.id.title)
    TitleBar editAlarmTitle;
    @BindView(R.id.hour)
    WheelView hour;
    @BindView(R.id.minute)
    WheelView minute;
    @BindView(R.id.recycle_repeat)
    RecyclerView recycleView;
    @BindView(R.id.alarm_title)
    MaterialTextView repeat;
    @BindView(R.id.alarm_delete)
    MaterialTextView alarmDelete;

    /**
     * Deletes the edited alarm by one of two paths. Without device support it edits the disk cache
     * and returns the alarm to the caller. With support it asks the band to clear the slot and
     * closes only on success.
     */
    private void deleteAlarm() {
        if (!DeviceStateHelper.isSupported()) {
            String alarmJson = CacheDiskUtils.getInstance().getString("CACHE_ALARM_LIST", "");
            // This local list shadows the alarmList field, which this path leaves untouched; a
            // null parse result becomes an empty list.
            List<AlarmClockInfo> alarmList = JSON.parseArray(alarmJson, AlarmClockInfo.class);
            if (alarmList == null) alarmList = new ArrayList<>();
            // Falls back to reading the alarm from the intent if the field is still unset.
            if (editingAlarm == null) editingAlarm = (AlarmClockInfo) getIntent().getExtras().getSerializable(PrefKeys.KEY_EDIT_ALARM);
            // Removes only the first entry whose whichClock matches and then stops, so any later
            // duplicates stay in the cache.
            for (Iterator<AlarmClockInfo> iterator = alarmList.iterator(); iterator.hasNext(); ) {
                AlarmClockInfo item = iterator.next();
                if (item.whichClock.equals(editingAlarm.whichClock)) {
                    iterator.remove();
                    break;
                }
            }
            saveAlarmListCache(alarmList);
            // The alarm goes to DeviceStateHelper and back to the caller switched off and flagged
            // as deleted. That flag lets the caller tell a delete from an edit under the same
            // RESULT_ALARM_UPDATED code, and onBackPressed checks it before saving.
            editingAlarm.open = false;
            editingAlarm.isDelete = true;
            DeviceStateHelper.setAlarm(editingAlarm);
            Intent intent = new Intent();
            intent.putExtra(PrefKeys.KEY_ALARM_RESULT, editingAlarm);
            setResult(PrefKeys.RESULT_ALARM_UPDATED, intent);
            finish();
            return;
        }
        // Device path: without a binder the tap does nothing but write a log line.
        if (bleBinder == null) {
            LogUtils.e("mBleDeviceBinder == null");
            return;
        }
        showLoading();
        BleDevice device = bleBinder.getDevice();
        // Only the slot number is sent. On failure a toast shows and the screen stays open; on
        // success it posts the same event code as sendAlarmToDevice and closes.
        bleBinder.setAlarmState(device, editingAlarm.whichClock, new ReadyCallback() {
            @Override
            public void onFailure() {
                hideLoading();
                ToastUtils.show("闹钟信息删除失败");
            }

            @Override
            public void onSuccess() {
                hideLoading();
                EventBusHelper.post(new EventMessage(10012));
                finish();
            }
        });
    }

    /**
     * Five columns lay the seven days out as a row of five and a row of two.
     */
    private void initRecyclerView() {
        adapter = new AlarmWeekAdapter(R.layout.item_alarm_week);
        recycleView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * The left button goes through onBackPressed, so it saves exactly as a back press does.
     */
    private void initTitleBar() {
        editAlarmTitle.setOnTitleBarListener(new com.hjq.bar.OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                onBackPressed();
            }

            @Override
            public void onTitleClick(View v) {}

            @Override
            public void onRightClick(View v) {
                // Builds the same bitmask and tag as saveAlarmResult, but it sets a result even
                // when nothing changed and never takes the device path.
                int icout = adapter.getItemCount();
                LogUtils.e(" 选择的条件 ...  icout " + icout + " hour=" + hour.getCurrentItem() + " minute=" + minute.getCurrentItem());
                // Collects one bit per ticked day; the bits are ORed into weekPeriod below.
                List<Byte> weeks = new ArrayList<Byte>();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < icout; i++) {
                    AlarmWeekInfo alarmWeekInfo = (AlarmWeekInfo) adapter.getItem(i);
                    if (alarmWeekInfo != null && alarmWeekInfo.isChoose()) {
                        // Positions follow the order built in initData, Monday first and
                        // Sunday last. Sunday is the lowest bit, so position 6 maps to 1, not to
                        // 128.
                        switch (i) {
                            case 0:// 周一
                                weeks.add((byte) 2);
                                stringBuilder.append(getString(R.string.week_monday));
                                break;
                            case 1:// 周二
                                weeks.add((byte) 4);
                                stringBuilder.append(getString(R.string.week_tuesday));
                                break;
                            case 2:// 周三
                                weeks.add((byte) 8);
                                stringBuilder.append(getString(R.string.week_wednesday));
                                break;
                            case 3:// 周四
                                weeks.add((byte) 16);
                                stringBuilder.append(getString(R.string.week_thursday));
                                break;
                            case 4:// 周五
                                weeks.add((byte) 32);
                                stringBuilder.append(getString(R.string.week_friday));
                                break;
                            case 5:// 周六
                                weeks.add((byte) 64);
                                stringBuilder.append(getString(R.string.week_saturday));
                                break;
                            case 6:// 周日
                                weeks.add((byte) 1);
                                stringBuilder.append(getString(R.string.week_sunday));
                                break;
                        }
                    }
                }
                // Day names are joined with no separator. initData later finds ticked days by
                // substring search in this text.
                StringBuilder weekRepeat;
                // With no ticked day the tag is the single marker. Otherwise it is the repeat
                // prefix, a space, then the joined names: ticking Monday and Friday gives the
                // prefix followed by the two names with nothing between them.
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    weekRepeat = new StringBuilder("单次");
                } else {
                    weekRepeat = new StringBuilder(String.format(Locale.getDefault(), "多次 %s", stringBuilder.toString()));
                }
                Intent intent = new Intent();
                AlarmClockInfo alarmClockInfo = new AlarmClockInfo(true, hour.getCurrentItem(), minute.getCurrentItem(), weekRepeat.toString());
                // A one-shot alarm takes today's bit: TimeUtils.getChineseWeek names the current
                // weekday, and weekPeriodMap turns that name into its bit. If the name is not a
                // map key, weekPeriod keeps whatever the constructor set and only a log line is
                // written.
                if (weeks.size() == 0) {
                    String currentDate = TimeUtils.getChineseWeek(System.currentTimeMillis());
                    if (weekPeriodMap.containsKey(currentDate)) {
                        alarmClockInfo.weekPeriod = weekPeriodMap.get(currentDate);
                    } else {
                        LogUtils.e("hashMap不包含" + currentDate);
                    }
                } else {
                    // ORs the collected bits. For example, Monday, Wednesday and Sunday give 2|8|1
                    // = 11, and all seven days give 127, which still fits in a signed byte.
                    int weekResult = weeks.get(0);
                    for (int i = 1; i < weeks.size(); i++) {
                        int value = weeks.get(i);
                        weekResult |= value;
                    }
                    alarmClockInfo.weekPeriod = (byte) weekResult;
                    LogUtils.e("按位或的结果weeks===" + weekResult);
                }
                intent.putExtra(PrefKeys.KEY_ALARM_RESULT, alarmClockInfo);
                // An edit keeps the original alarm's on/off state and slot number and returns
                // UPDATED; a new alarm returns ADDED.
                if (editingAlarm != null) {
                    LogUtils.e("=======修改闹钟信息=======");
                    alarmClockInfo.open = editingAlarm.open;
                    alarmClockInfo.whichClock = editingAlarm.whichClock;
                    if (TextUtils.isEmpty(alarmClockInfo.repeatOrSingleTag)) alarmClockInfo.repeatOrSingleTag = editingAlarm.repeatOrSingleTag;
                    setResult(PrefKeys.RESULT_ALARM_UPDATED, intent);
                } else {
                    LogUtils.e("=========新增闹钟信息=========");
                    setResult(PrefKeys.RESULT_ALARM_ADDED, intent);
                }
                finish();
            }
        });
    }

    /**
     * Each item's index equals the value it shows, so getCurrentItem() is the hour (0 to 23) or
     * minute (0 to 59) with no conversion. The wheels do not wrap around.
     */
    private void setupPickers() {
        hour.setCyclic(false);
        List<String> hours = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            // Zero-pads single digits so the labels read 00 through 09.
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }
        }
        hour.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(hours));
        minute.setCyclic(false);
        List<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add(i + "");
            }
        }
        minute.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(minutes));
        // Preselects the edited alarm's time, so it must run after initView has read editingAlarm.
        if (editingAlarm != null) {
            hour.setCurrentItem(editingAlarm.hours);
            minute.setCurrentItem(editingAlarm.minutes);
        }
    }

    /**
     * Non-device save. For an edit it sets a result only when AlarmClockInfo.equals reports a
     * change; with no change no result is set here, and the caller gets whatever result the
     * activity last set. It finishes in every case.
     */
    private void saveAlarmResult() {
        List<AlarmWeekInfo> dataList = adapter.getData();
        int icout = dataList.size();
        List<Byte> weeks = new ArrayList<Byte>();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < icout; i++) {
            AlarmWeekInfo alarmWeekInfo = dataList.get(i);
            if (alarmWeekInfo.isChoose()) {
                switch (i) {
                    case 0:// 周一
                        weeks.add((byte) 2);
                        stringBuilder.append(getString(R.string.week_monday));
                        break;
                    case 1:// 周二
                        weeks.add((byte) 4);
                        stringBuilder.append(getString(R.string.week_tuesday));
                        break;
                    case 2:// 周三
                        weeks.add((byte) 8);
                        stringBuilder.append(getString(R.string.week_wednesday));
                        break;
                    case 3:// 周四
                        weeks.add((byte) 16);
                        stringBuilder.append(getString(R.string.week_thursday));
                        break;
                    case 4:// 周五
                        weeks.add((byte) 32);
                        stringBuilder.append(getString(R.string.week_friday));
                        break;
                    case 5:// 周六
                        weeks.add((byte) 64);
                        stringBuilder.append(getString(R.string.week_saturday));
                        break;
                    case 6:// 周日
                        weeks.add((byte) 1);
                        stringBuilder.append(getString(R.string.week_sunday));
                        break;
                }
            }
        }
        StringBuilder weekRepeat;
        if (TextUtils.isEmpty(stringBuilder.toString())) {
            weekRepeat = new StringBuilder("单次");
        } else {
            weekRepeat = new StringBuilder(String.format(Locale.getDefault(), "多次 %s", stringBuilder.toString()));
        }
        AlarmClockInfo alarmClockInfo=new AlarmClockInfo(true,hour.getCurrentItem(),minute.getCurrentItem(),weekRepeat.toString());
        if(weeks.size()==0){
            String currentDate = TimeUtils.getChineseWeek(System.currentTimeMillis());
            if(weekPeriodMap.containsKey(currentDate)){
                alarmClockInfo.weekPeriod=weekPeriodMap.get(currentDate);
            }else{
                LogUtils.e("hashMap不包含"+currentDate);
            }
        }else{
            int weekResult = weeks.get(0);
            for (int i = 1; i < weeks.size(); i++) {
                int value = weeks.get(i);
                weekResult |= value;
            }
            alarmClockInfo.weekPeriod=(byte)weekResult;
            LogUtils.e("按位或的结果weeks==="+weekResult);
        }
        // The two alarms are compared only after open, whichClock and the tag are copied over, so
        // a change to those fields alone cannot make them differ.
        if(editingAlarm!=null){//不为空说明重新设置某个闹钟，使用原来闹钟的开关状态和序号
            alarmClockInfo.open=editingAlarm.open;
            alarmClockInfo.whichClock=editingAlarm.whichClock;
            if(TextUtils.isEmpty(alarmClockInfo.repeatOrSingleTag))
                alarmClockInfo.repeatOrSingleTag=editingAlarm.repeatOrSingleTag;
            if(!editingAlarm.equals(alarmClockInfo)){
                LogUtils.e("修改了闹钟信息 ...");
                Intent intent=new Intent();
                intent.putExtra(PrefKeys.KEY_ALARM_RESULT,alarmClockInfo);
                setResult(PrefKeys.RESULT_ALARM_UPDATED,intent);
            }else {
                LogUtils.e("闹钟无变化，不更新闹钟");
            }
        }else {
            LogUtils.e(" 新增闹钟信息 ...");
            Intent intent=new Intent();
            intent.putExtra(PrefKeys.KEY_ALARM_RESULT,alarmClockInfo);
            setResult(PrefKeys.RESULT_ALARM_ADDED,intent);
        }
        finish();
    }

    /**
     * Device save: turns the ticks into seven 0/1 flags and lets AlarmHelper build the tag and
     * repeat value, then sends the alarm to the band. No result intent is set; completion is
     * signalled only by the event that sendAlarmToDevice posts.
     */
    private void saveRepeatAlarm() {
        List<AlarmWeekInfo> dataList = adapter.getData();
        int icout = dataList.size();
        LogUtils.e(" 选择的条件 ...  size " + icout + " hour=" + hour.getCurrentItem() + " minute=" + minute.getCurrentItem());
        int monday = 0;
        int tuesday = 0;
        int wednesday = 0;
        int thursday = 0;
        int friday = 0;
        int saturday = 0;
        int sunday = 0;

        // Positions follow initData's order, Monday at 0 through Sunday at 6.
        for (int i = 0; i < icout; i++) {
            AlarmWeekInfo alarmWeekInfo = dataList.get(i);
            if (alarmWeekInfo != null && alarmWeekInfo.isChoose()) {
                switch (i) {
                    case 0:// 周一
                        monday = 1;
                        break;
                    case 1:// 周二
                        tuesday = 1;
                        break;
                    case 2:// 周三
                        wednesday = 1;
                        break;
                    case 3:// 周四
                        thursday = 1;
                        break;
                    case 4:// 周五
                        friday = 1;
                        break;
                    case 5:// 周六
                        saturday = 1;
                        break;
                    case 6:// 周日
                        sunday = 1;
                        break;
                }
            }
        }
        // initData ticks days by searching this tag for the week_* strings, so an edit reopens
        // with the right days only if the tag contains those names.
        String repeatOrSingle = AlarmHelper.buildRepeatTag(monday, tuesday, wednesday, thursday, friday, saturday, sunday);
        int repeat = AlarmHelper.buildRepeatMode(monday, tuesday, wednesday, thursday, friday, saturday, sunday, 1);
        LogUtils.e(" 新增闹钟信息 重复模式为repeat== " + repeat);
        // An edit overwrites time, days and tag on editingAlarm itself, keeping its open state and
        // slot number.
        if (editingAlarm != null) {
            editingAlarm.repeats = repeat;
            editingAlarm.hours = hour.getCurrentItem();
            editingAlarm.minutes = minute.getCurrentItem();
            editingAlarm.repeatOrSingleTag = repeatOrSingle;
            editingAlarm.monday = monday;
            editingAlarm.tuesday = tuesday;
            editingAlarm.wednesday = wednesday;
            editingAlarm.thursday = thursday;
            editingAlarm.friday = friday;
            editingAlarm.saturday = saturday;
            editingAlarm.sunday = sunday;
            sendAlarmToDevice(editingAlarm);
        } else {
            AlarmClockInfo alarmClockInfo = new AlarmClockInfo(true, repeat, hour.getCurrentItem(), minute.getCurrentItem(), repeatOrSingle);
            alarmClockInfo.monday = monday;
            alarmClockInfo.tuesday = tuesday;
            alarmClockInfo.wednesday = wednesday;
            alarmClockInfo.thursday = thursday;
            alarmClockInfo.friday = friday;
            alarmClockInfo.saturday = saturday;
            alarmClockInfo.sunday = sunday;
            // The new alarm reuses the slot of the first entry in alarmList. The caller must
            // therefore pass a non-empty KEY_ALARM_LIST; an empty list throws
            // IndexOutOfBoundsException here.
            alarmClockInfo.whichClock = alarmList.get(0).whichClock;
            sendAlarmToDevice(alarmClockInfo);
        }
    }

    @Override
    protected void initData() {
        List<AlarmWeekInfo> alarmWeekInfos = new ArrayList<>();
        if (editingAlarm == null) {
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_monday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_tuesday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_wednesday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_thursday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_friday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_saturday), false));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_sunday), false));
        } else {
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_monday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_monday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_tuesday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_tuesday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_wednesday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_wednesday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_thursday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_thursday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_friday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_friday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_saturday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_saturday))));
            alarmWeekInfos.add(new AlarmWeekInfo(getString(R.string.week_sunday), editingAlarm.repeatOrSingleTag.contains(getString(R.string.week_sunday))));
        }
        // Replaces the grid's whole data set, so any earlier ticks are dropped.
        adapter.setNewData(alarmWeekInfos);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_alarm;
    }

    @Override
    protected void initView() {
        // Missing extras leave editingAlarm null, so the screen opens in add mode.
        Bundle data = getIntent().getExtras();
        if (data != null) {
            editingAlarm = (AlarmClockInfo) data.getSerializable(PrefKeys.KEY_EDIT_ALARM);
            Serializable serializable = data.getSerializable(PrefKeys.KEY_ALARM_LIST);
            // Without KEY_ALARM_LIST the alarm list stays empty.
            if (serializable != null) {
                ArrayList<AlarmClockInfo> arrayList = (ArrayList<AlarmClockInfo>) serializable;
                alarmList.addAll(arrayList);
            }
        }
        // The mode chosen here fixes the alarmDelete view's label and action for as long as the
        // screen is open.
        if (editingAlarm != null) {
            alarmDelete.setText(getString(R.string.delete_alarm));
            alarmDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAlarm();
                }
            });
        } else {
            alarmDelete.setText(getString(R.string.add_alarm));
            alarmDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Device support is checked at tap time, not when the screen opens.
                    if (DeviceStateHelper.isSupported()) {
                        saveRepeatAlarm();
                    } else {
                        saveAlarmResult();
                    }
                }
            });
        }
        // setupPickers reads editingAlarm, so it runs after the extras are parsed.
        // initRecyclerView creates the adapter that the save paths read.
        initTitleBar();
        setupPickers();
        initRecyclerView();
    }

    /**
     * Fills weekPeriodMap after super.onCreate returns. The map is read only when an alarm is
     * saved, by which time it is filled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weekPeriodMap.put(getString(R.string.week_monday), (byte) 2);
        weekPeriodMap.put(getString(R.string.week_tuesday), (byte) 4);
        weekPeriodMap.put(getString(R.string.week_wednesday), (byte) 8);
        weekPeriodMap.put(getString(R.string.week_thursday), (byte) 16);
        weekPeriodMap.put(getString(R.string.week_friday), (byte) 32);
        weekPeriodMap.put(getString(R.string.week_saturday), (byte) 64);
        weekPeriodMap.put(getString(R.string.week_sunday), (byte) 1);
    }

    @Override
    public void onBackPressed() {
        if (DeviceStateHelper.isSupported()) {
            if (editingAlarm != null) saveRepeatAlarm();
        } else {
            if (editingAlarm != null && !editingAlarm.isDelete) saveAlarmResult();
        }
        super.onBackPressed();
    }

    /**
     * Shows the loading view after the binder check. The screen closes only after the band
     * confirms, and a failure keeps it open.
     */
    private void sendAlarmToDevice(AlarmClockInfo alarm) {
        LogUtils.e("M系列闹钟设置 alarmInfo====" + alarm);
        if (bleBinder == null) {
            LogUtils.e("mBleDeviceBinder == null");
            return;
        }
        showLoading();
        BleDevice device = bleBinder.getDevice();
        // Sends the whole alarm, including its slot number. On failure only the loading view is
        // hidden.
        bleBinder.setAlarm(device, alarm, new ReadyCallback() {
            @Override
            public void onFailure() {
                LogUtils.e("闹钟开关失败");
                hideLoading();
            }

            @Override
            public void onSuccess() {
                // Posts the same event code as the device delete in deleteAlarm, then closes.
                EventBusHelper.post(new EventMessage(10012));
                finish();
                LogUtils.e("闹钟设置成功");
                hideLoading();
            }
        });
    }

    /**
     * Writes the whole list as one JSON array under the key that deleteAlarm reads, replacing the
     * previous value.
     */
    private void saveAlarmListCache(List<AlarmClockInfo> alarmList) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(alarmList);
        CacheDiskUtils.getInstance().put("CACHE_ALARM_LIST", JSON.toJSONString(jsonArray));
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        AlarmWeekInfo alarmWeekInfo = (AlarmWeekInfo) adapter.getItem(position);
        if (alarmWeekInfo != null) {
            alarmWeekInfo.setChoose(!alarmWeekInfo.isChoose());
            adapter.refreshNotifyItemChanged(position);
        }
    }
}
