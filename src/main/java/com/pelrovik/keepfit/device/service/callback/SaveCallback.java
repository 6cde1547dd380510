/*
 * Reports a save outcome as success or failure, without data.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface SaveCallback {

  public void onSuccess();
  public void onFailure();
}
