/*
 * Start, integer value and end notices for a sequence of values.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface MultiCallback {
  public void onStart();
  public void onValue(int value);
  public void onEnd();
}
