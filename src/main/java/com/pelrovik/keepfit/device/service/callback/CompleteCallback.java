/*
 * Single-method callback that signals an operation has completed.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface CompleteCallback {

  public void onComplete();
}
