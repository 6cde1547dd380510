// Stand-in for the YC band SDK (vendor AAR, not served): the Bluetooth LE scan behind a_2 and
// BleScanManager, run on the phone's own LE scanner; each result goes to the sink.
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

final class LeScan {
    interface Sink {
        void seen(BluetoothDevice device, int rssi, byte[] scanRecord);
    }

    private final ScanCallback callback;
    private boolean scanning;

    LeScan(Sink sink) {
        callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                sink.seen(result.getDevice(), result.getRssi(),
                        result.getScanRecord() == null ? new byte[0] : result.getScanRecord().getBytes());
            }
        };
    }

    static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    void start() {
        if (!scanning && isBluetoothEnabled()) {
            BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
            if (scanner != null) {
                scanner.startScan(callback);
                scanning = true;
            }
        }
    }

    void stop() {
        if (scanning) {
            scanning = false;
            BluetoothLeScanner scanner = isBluetoothEnabled()
                    ? BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner() : null;
            if (scanner != null) {
                scanner.stopScan(callback);
            }
        }
    }
}
