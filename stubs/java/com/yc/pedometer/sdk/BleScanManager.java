// Stand-in for the YC band SDK (vendor AAR, not served): BleScanManager, the SDK's plain Bluetooth
// LE scanner, one per process; results go to its DeviceScanListener.
package com.yc.pedometer.sdk;

import android.content.Context;

public class BleScanManager {
    private static BleScanManager instance;

    private final LeScan scan;
    private DeviceScanListener listener;

    private BleScanManager() {
        scan = new LeScan((device, rssi, scanRecord) -> {
            if (listener != null) {
                listener.onDeviceScanned(device, rssi, scanRecord);
            }
        });
    }

    public static synchronized BleScanManager getInstance(Context context) {
        if (instance == null) {
            instance = new BleScanManager();
        }
        return instance;
    }

    public void setScanListener(DeviceScanListener listener) {
        this.listener = listener;
    }

    public boolean isBluetoothEnabled() {
        return LeScan.isBluetoothEnabled();
    }

    public void startScan() {
        scan.start();
    }

    public void stopScan() {
        scan.stop();
    }
}
