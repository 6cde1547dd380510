// Stand-in for FastBle's BleDevice (com.clj.fastble.data, FastBle is not served by any registry):
// a Bluetooth device as FastBle hands it around, with the signal strength last seen. The app
// calls its getters by their obfuscated names only: a() the device, c() the MAC, d() the name,
// e() the RSSI.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {

    private final BluetoothDevice device;
    private int rssi;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice a() {
        return device;
    }

    public String c() {
        return device != null ? device.getAddress() : null;
    }

    public String d() {
        return device != null ? device.getName() : null;
    }

    public int e() {
        return rssi;
    }

    /** Set by BleManager when the link comes up. */
    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "BleDevice{" + d() + ", " + c() + ", rssi=" + rssi + "}";
    }
}
