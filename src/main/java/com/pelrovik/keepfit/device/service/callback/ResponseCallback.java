/*
 * Signals a start and delivers response bytes through onData.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ResponseCallback {
  public void onStart();
  public void onData(byte[] data);
}
