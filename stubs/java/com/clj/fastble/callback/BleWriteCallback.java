// Stand-in for FastBle's BleWriteCallback (com.clj.fastble.callback, FastBle is not served by any
// registry): what BleManager.write reports for each packet written, on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
