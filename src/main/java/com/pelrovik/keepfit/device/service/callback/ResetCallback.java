/*
 * Reports a reset outcome as success or failure, without data.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ResetCallback {
  public void onSuccess();
  public void onFailure();
}
