/*
 * Reports an outcome as success or failure, with no data either way.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ReadyCallback {

  public void onSuccess();
  public void onFailure();
}
