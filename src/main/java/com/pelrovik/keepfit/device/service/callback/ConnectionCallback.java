/*
 * Reports connection and disconnection, with no device or status attached.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ConnectionCallback {
  public void onConnected();
  public void onDisconnected();
}
