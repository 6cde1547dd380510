/*
 * Callback for a BLE data exchange: a start notice, a failure, or received bytes.
 */
package com.pelrovik.keepfit.device.service;

import com.clj.fastble.exception.BleException;

public interface BleDataCallback {
    public void onStart();
    public void onError(BleException e);
    public void onData(byte[] data);
}
