/*
 * Reports a sync outcome as success or failure, without data.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface SyncCallback {
  public void onSuccess();
  public void onFailure();
}
