// Stand-in for the YC band SDK (vendor AAR, not served): d_2, the listener of a_2's Bluetooth LE
// scan, called with each device seen, its signal strength and its advertisement bytes.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothDevice;

public interface d_2 {
    void a(BluetoothDevice device, int rssi, byte[] scanRecord);
}
