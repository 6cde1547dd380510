/*
 * Signals a start and delivers integer values through onValue.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface IntCallback {
  public void onStart();
  public void onValue(int value);
}
