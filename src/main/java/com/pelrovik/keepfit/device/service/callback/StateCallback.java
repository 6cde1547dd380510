/*
 * Two bare notices, start and stop, carrying no data.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface StateCallback {
  public void onStart();
  public void onStop();
}
