/*
 * Signals a start, then delivers four integers and a double.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface SummaryCallback {
  public void onStart();
  public void onSummary(int a, int b, int c, int d, double e);
}
