/*
 * Signals a start, then delivers integer counts through onCount.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface CountCallback {

  public void onStart();
  public void onCount(int count);
}
