/*
 * Delivers the sleep entries for one date, given as an int.
 */
package com.pelrovik.keepfit.device.service.callback;

import com.pelrovik.keepfit.entity.SleepInfoNew;

import java.util.List;

public interface SleepCallback {

  public void onSleep(int date, List<SleepInfoNew.Bean> data);
}
