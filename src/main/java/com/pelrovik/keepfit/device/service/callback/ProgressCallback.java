/*
 * Reports progress as one integer per onProgress call.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface ProgressCallback {
  public void onProgress(int progress);
}
