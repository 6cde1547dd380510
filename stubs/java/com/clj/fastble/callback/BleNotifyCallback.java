// Stand-in for FastBle's BleNotifyCallback (com.clj.fastble.callback, FastBle is not served by
// any registry): what BleManager.notify reports, and each value the band notifies, on the main
// thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {

    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
