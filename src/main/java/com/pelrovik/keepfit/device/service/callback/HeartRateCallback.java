/*
 * Three methods: a start notice, integer rate values, and a stop notice.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface HeartRateCallback {

  public void onStart();
  public void onRate(int rate);
  public void onStop();
}
