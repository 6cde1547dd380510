/*
 * Delivers a measurement as three integers: type, value and result.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface MeasureCallback {
  public void onMeasure(int type, int value, int result);
}
