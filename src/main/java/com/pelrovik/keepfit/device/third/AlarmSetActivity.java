/*
 * Shows the band's alarm list and handles adding, editing, deleting and switching alarms, with two
 * paths chosen by DeviceStateHelper.isMSeries(). For M-series bands, alarms are read over the
 * bound BLE service, on bind and on a specific event. Switch changes go back to the device through
 * it. For other bands, the list lives in the disk cache under CACHE_ALARM_LIST and each change is
 * pushed with DeviceStateHelper.setAlarm. New and edited alarms come back from EditAlarmActivity
 * through result callbacks. Edit results go to updateAlarm and add results go to addAlarm.
 */
package com.pelrovik.keepfit.device.third;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.device.adapter.AlarmClockAdapter;
import com.pelrovik.keepfit.device.entity.AlarmClockInfo;
import com.pelrovik.keepfit.device.service.callback.AlarmCallback;
import com.pelrovik.keepfit.device.service.callback.ReadyCallback;
import com.pelrovik.keepfit.ble.DeviceStateHelper;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.clj.fastble.data.BleDevice;
import com.hjq.bar.TitleBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.base.BaseActivity;
import com.hjq.base.event.EventMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class AlarmSetActivity extends MyActivity {
  @BindView(R.id.rv_alarm)
  RecyclerView rvAlarm;
  @BindView(R.id.alarm_title_bar)
  TitleBar mTitleBar;
  private AlarmClockAdapter alarmAdapter;
  /**
   * Holds the entries from the last device read whose hours or minutes equal 255. It is cleared at
   * the start of each read. These entries are never shown, but they are passed to
   * EditAlarmActivity as ALARM_LIST on both add and edit.
   */
  private final ArrayList<AlarmClockInfo> invalidAlarms = new ArrayList<>();

  @Override
  protected boolean isImmersionEnabled() {
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_alarm_set;
  }

  /**
   * Parses the same key that saveAlarmsToCache writes, so the list shown reflects the last saved
   * state.
   */
  private List<AlarmClockInfo> loadCachedAlarms() {
    String alarmString = CacheDiskUtils.getInstance().getString("CACHE_ALARM_LIST", "");
    return JSON.parseArray(alarmString, AlarmClockInfo.class);
  }

  /**
   * Does nothing when the binder is null, so the loading view only appears when a read is actually
   * sent. The callback is what hides it again.
   */
  private void readAlarmsFromDevice() {
    if (bleBinder != null) {
      showLoading();
      final BleDevice device = bleBinder.getDevice();
      bleBinder.readAlarms(device, new AlarmCallback() {
        @Override
        public void onAlarms(List<AlarmClockInfo> alarmClockInfos) {
          hideLoading();
          LogUtils.e("  alarmClockInfos  === " + alarmClockInfos);
          final List<AlarmClockInfo> tmp = new ArrayList<>();
          invalidAlarms.clear();
          for (int i = 0; i < alarmClockInfos.size(); i++) {
            final AlarmClockInfo info = alarmClockInfos.get(i);
            // An entry is shown only if neither field is 255. For example, 7:30 is kept, while
            // hours 255 with any minutes goes to invalidAlarms.
            if (info.hours != 255 && info.minutes != 255) {
              tmp.add(info);
            } else {
              invalidAlarms.add(info);
            }
          }
          // Replaces whatever the cache put into the adapter with the device's valid entries.
          alarmAdapter.setNewData(tmp);
        }
      });
    }
  }

  /**
   * Builds a fresh list on every call because addAlarm removes used slots from it.
   */
  private ArrayList<Integer> createAlarmSlots() {
    final ArrayList<Integer> slots = new ArrayList<>();
    slots.add(1);
    slots.add(2);
    slots.add(3);
    return slots;
  }

  private void setupRecyclerView() {
    alarmAdapter = new AlarmClockAdapter(R.layout.item_alarm_set);
    rvAlarm.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    rvAlarm.setAdapter(alarmAdapter);
    // Shows the stored list first; for M series onServiceBound later replaces it with what the
    // device reports.
    final List<AlarmClockInfo> alarms = loadCachedAlarms();
    alarmAdapter.setNewData(alarms);
    // The adapter hands over its own item, so setAlarmOpen mutates the object the row displays.
    alarmAdapter.setSwitchListener((data, isChecked) -> setAlarmOpen(data, isChecked));
    alarmAdapter.setOnItemClickListener((adapter, view, i) -> {
      AlarmClockInfo item = (AlarmClockInfo) adapter.getData().get(i);
      if (item != null) {
        final Intent intent = new Intent();
        intent.putExtra(PrefKeys.ALARM_INFO, item);
        intent.putExtra(PrefKeys.ALARM_LIST, invalidAlarms);
        intent.setClass(AlarmSetActivity.this, EditAlarmActivity.class);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
          @Override
          public void onActivityResult(int resultCode, Intent data) {
            if (data == null) {
              LogUtils.e("data == null");
              return;
            }
            // Edit results must carry REQUEST_EDIT, while the add flow checks REQUEST_ADD. A
            // result with no data or any other code leaves the list unchanged.
            if (resultCode == PrefKeys.REQUEST_EDIT) {
              final AlarmClockInfo result = (AlarmClockInfo) data.getSerializableExtra(PrefKeys.ALARM_RESULT);
              updateAlarm(result);
            }
          }
        });
      }
    });
  }

  @Override
  protected void initView() {
    mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onTitleClick(View v) {

      }

      @Override
      public void onLeftClick(View v) {
        finish();
      }

      @Override
      public void onRightClick(View v) {

      }
    });
    setupRecyclerView();
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void onServiceBound() {
    if (!DeviceStateHelper.isMSeries()) {
      LogUtils.e("不是M系列手环不运行下面代码");
      return;
    }
    readAlarmsFromDevice();
  }

  @OnClick({R.id.btn_add})
  public void onViewClicked() {
    // The limit counts only the displayed rows: 5 for M series, 3 otherwise. The entries held in
    // invalidAlarms are not counted.
    final int size = alarmAdapter.getData().size();
    if (DeviceStateHelper.isMSeries()) {
      final int maxAlarms = 5;
      if (size >= maxAlarms) {
        ToastUtils.showShort(String.format(Locale.getDefault(), "最多能添加%d个闹钟", maxAlarms));
        return;
      }
    } else {
      final int maxAlarms = 3;
      if (size >= maxAlarms) {
        ToastUtils.showShort(String.format(Locale.getDefault(), "最多能添加%d个闹钟", maxAlarms));
        return;
      }
    }
    final Intent intent = new Intent(this, EditAlarmActivity.class);
    intent.putExtra(PrefKeys.ALARM_LIST, invalidAlarms);
    startActivityForResult(intent, new BaseActivity.ActivityCallback() {
      @Override
      public void onActivityResult(int resultCode, Intent data) {
        if (data == null) {
          LogUtils.e("data == null");
          return;
        }
        if (resultCode == PrefKeys.REQUEST_ADD) {
          final AlarmClockInfo result = (AlarmClockInfo) data.getSerializableExtra(PrefKeys.ALARM_RESULT);
          addAlarm(result);
        }
      }
    });
  }

  private void updateAlarm(AlarmClockInfo alarmClockInfo) {
    if (alarmClockInfo == null) {
      LogUtils.e("alarmClockInfo == null");
      return;
    }
    // M-series edit results leave the list and cache untouched here.
    if (DeviceStateHelper.isMSeries()) {
      LogUtils.e("M系列手环不走下面逻辑");
      return;
    }
    if (!alarmClockInfo.isDelete) {
      LogUtils.e("=====更新闹钟=====" + alarmClockInfo);
      final List<AlarmClockInfo> alarms = alarmAdapter.getData();
      // Replaces the alarm in place by slot. For example, with slots [1,2,3] and slot 2 edited, it
      // is removed at index 1 and reinserted at index 1. If no slot matches, index ends at the
      // list size and the alarm is appended.
      int index = 0;
      Iterator<AlarmClockInfo> iterator = alarms.iterator();
      while (iterator.hasNext()) {
        if (iterator.next().whichClock.equals(alarmClockInfo.whichClock)) {
          iterator.remove();
          break;
        }
        index++;
      }
      alarms.add(index, alarmClockInfo);
      alarmAdapter.notifyDataSetChanged();
      // The list is saved before the single alarm is sent, so the cache holds the edit even if
      // sending does nothing.
      saveAlarmsToCache(alarms);
      // 缓存到本地
      DeviceStateHelper.setAlarm(alarmClockInfo);
      return;
    }

    LogUtils.e("=====删除闹钟=====" + alarmClockInfo);
    // A deletion is not applied to the list here; the adapter is reloaded from whatever the cache
    // now holds.
    final List<AlarmClockInfo> alarms = loadCachedAlarms();
    alarmAdapter.setNewData(alarms);
  }

  @Override
  protected void handleEventMessage(EventMessage eventMessage) {
    super.handleEventMessage(eventMessage);
    // An event with this code triggers a fresh read of the device's alarms.
    if (eventMessage.getCode() == 10012) {
      readAlarmsFromDevice();
    }
  }

  private void setAlarmOpen(final AlarmClockInfo clockInfo, final boolean isOpen) {
    clockInfo.open = isOpen;
    LogUtils.e(clockInfo);
    if (!DeviceStateHelper.isMSeries()) {
      DeviceStateHelper.setAlarm(clockInfo);
      // The cache holds separate objects parsed from JSON, so the matching slot is updated there
      // and written back. This keeps the next load consistent with the switch.
      final List<AlarmClockInfo> alarms = loadCachedAlarms();
      for (AlarmClockInfo info : alarms) {
        if (info.whichClock.equals(clockInfo.whichClock)) {
          info.open = clockInfo.open;
          break;
        }
      }
      saveAlarmsToCache(alarms);
      return;
    }
    if (bleBinder != null) {
      // Shown only when a request goes out, as only its callback hides it.
      showLoading();
      final BleDevice device = bleBinder.getDevice();
      bleBinder.setAlarm(device, clockInfo, new ReadyCallback() {
        @Override
        public void onSuccess() {
          LogUtils.e("闹钟开关失败");
          hideLoading();
        }

        @Override
        public void onFailure() {
          LogUtils.e(isOpen ? "闹钟已打开" : "闹钟已关闭");
          hideLoading();
        }
      });
    }
  }

  private void addAlarm(AlarmClockInfo alarmClockInfo) {
    LogUtils.e(" 新增闹钟信息 ...  alarmClockInfo " + alarmClockInfo);
    final List<AlarmClockInfo> alarms = alarmAdapter.getData();
    if (DeviceStateHelper.isMSeries()) {
      LogUtils.e("M系列手环不走下面逻辑");
      return;
    }
    // Slots already in use are removed by value, because whichClock is an object type. For
    // example, with slots 1 and 3 used, the list becomes [2] and the new alarm gets slot 2. The
    // add button's limit of three for these bands leaves a slot free.
    final ArrayList<Integer> filters = createAlarmSlots();
    for (AlarmClockInfo info : alarms) {
      filters.remove(info.whichClock);
    }
    alarmClockInfo.whichClock = filters.get(0);
    alarmAdapter.addData(alarmClockInfo);
    final List<AlarmClockInfo> cacheAlarms = alarmAdapter.getData();
    saveAlarmsToCache(cacheAlarms);

    // 缓存到本地
    DeviceStateHelper.setAlarm(alarmClockInfo);
  }

  /**
   * Always writes the complete list under one key, replacing the previous JSON.
   */
  private void saveAlarmsToCache(List<AlarmClockInfo> alarms) {
    final JSONArray array = new JSONArray();
    array.addAll(alarms);
    CacheDiskUtils.getInstance().put("CACHE_ALARM_LIST", JSON.toJSONString(array));
  }
}
