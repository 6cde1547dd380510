/*
 * Delivers an array of boolean flags in one call.
 */
package com.pelrovik.keepfit.device.service.callback;

public interface FlagsCallback {
  public void onFlags(boolean[] flags);
}
