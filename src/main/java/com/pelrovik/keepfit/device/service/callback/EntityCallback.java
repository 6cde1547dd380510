/*
 * Signals a start, then delivers a BleSetInfo entity to the listener.
 */
package com.pelrovik.keepfit.device.service.callback;

import com.pelrovik.keepfit.device.entity.BleSetInfo;

public interface EntityCallback {

  public void onStart();
  public void onEntity(BleSetInfo entity);
}
