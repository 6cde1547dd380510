/*
 * Signals a start, then delivers raw byte arrays through onData.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ByteArrayCallback {
  public void onStart();
  public void onData(byte[] data);
}
