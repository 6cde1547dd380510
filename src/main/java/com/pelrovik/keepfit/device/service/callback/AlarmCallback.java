/*
 * Delivers a list of alarm clock entries in one call.
 */
package com.pelrovik.keepfit.device.service.callback;

import com.pelrovik.keepfit.device.entity.AlarmClockInfo;

import java.util.List;

public interface AlarmCallback {
  public void onAlarms(List<AlarmClockInfo> alarms);
}
