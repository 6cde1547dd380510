// Stand-in for com.realsil.sdk.core.bluetooth.scanner.ScanResult2 (Realtek rtk-core, not served; the
// OTA screens also called it scanner.a_2): one device a scan found or the phone has bonded. Two
// results are equal when they are the same device.
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothDevice;

public class ScanResult2 {
    public BluetoothDevice device;
    public byte[] scanRecord;
    public boolean bonded;
    public String name;
    public int rssi;

    public ScanResult2(BluetoothDevice device, String name, int rssi, byte[] scanRecord, boolean bonded) {
        this.device = device;
        this.name = name;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.bonded = bonded;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScanResult2 && device != null && ((ScanResult2) o).device != null
                && device.getAddress().equals(((ScanResult2) o).device.getAddress());
    }

    @Override
    public int hashCode() {
        return device == null ? 0 : device.getAddress().hashCode();
    }
}
