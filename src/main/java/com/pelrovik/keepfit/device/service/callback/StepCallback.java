/*
 * Delivers steps, calories and distance together as three integers.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface StepCallback {
  public void onSteps(int steps, int calories, int distance);
}
