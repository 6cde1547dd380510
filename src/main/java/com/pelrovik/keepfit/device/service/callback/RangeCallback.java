/*
 * Signals a start and delivers a range as start and end integers.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface RangeCallback {
  public void onStart();
  public void onRange(int start, int end);
}
