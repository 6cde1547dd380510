// Stand-in for the YC band SDK (vendor AAR, not served): DeviceScanListener, the listener of
// BleScanManager's Bluetooth LE scan, called with each device seen.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;

public interface DeviceScanListener {
    void onDeviceScanned(BluetoothDevice device, int rssi, byte[] scanRecord);
}
