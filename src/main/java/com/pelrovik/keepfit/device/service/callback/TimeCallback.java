/*
 * Delivers three integers through a single onTime method.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface TimeCallback {

  public void onTime(int a, int b, int c);
}
