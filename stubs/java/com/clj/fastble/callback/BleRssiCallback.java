// Stand-in for FastBle's BleRssiCallback (com.clj.fastble.callback, FastBle is not served by any
// registry): what BleManager.readRssi reports, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleRssiCallback {

    public abstract void onRssiFailure(BleException exception);

    public abstract void onRssiSuccess(int rssi);
}
