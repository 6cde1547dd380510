// Stand-in for com.realsil.sdk.core.bluetooth.scanner.BleScanner (Realtek rtk-core, not served): an
// LE scan through the phone's BluetoothLeScanner for the params' period, keeping the results that
// pass the params and reporting them to the callback.
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BleScanner {
    private final BluetoothAdapter adapter;
    private final ScanCallback2 callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ScanResult2> results = new ArrayList<>();
    private ScannerParams params;
    private boolean scanning;
    private final Runnable stopTask = () -> scanDevice(false);

    private final ScanCallback leCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            onFound(result);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> batch) {
            for (ScanResult result : batch) {
                onFound(result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            stop();
        }
    };

    public BleScanner(Context context, ScannerParams params, ScanCallback2 callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager != null ? manager.getAdapter() : null;
        this.params = params != null ? params : new ScannerParams();
        this.callback = callback;
    }

    public boolean isBluetoothSupported() {
        return adapter != null;
    }

    public boolean isBluetoothEnabled() {
        return adapter != null && adapter.isEnabled();
    }

    public boolean isScanning() {
        return scanning;
    }

    public void setScannerParams(ScannerParams params) {
        this.params = params != null ? params : new ScannerParams();
    }

    public List<ScanResult2> getScannedDevices() {
        synchronized (results) {
            return new ArrayList<>(results);
        }
    }

    /** true starts a scan of the params' period (earlier results are dropped); false stops it. */
    public boolean scanDevice(boolean enable) {
        if (!enable) {
            stop();
            return true;
        }
        BluetoothLeScanner scanner = isBluetoothEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner == null) {
            return false;
        }
        if (scanning) {
            scanner.stopScan(leCallback);
        }
        synchronized (results) {
            results.clear();
        }
        // scanning before the scanner reports what is in range (it may report at once)
        scanning = true;
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(params.scanMode()).build(), leCallback);
        handler.removeCallbacks(stopTask);
        handler.postDelayed(stopTask, params.scanPeriod());
        if (callback != null) {
            callback.onScanStateChanged(ScanCallback2.STATE_SCANNING);
        }
        return true;
    }

    public void destroy() {
        stop();
    }

    private void stop() {
        handler.removeCallbacks(stopTask);
        if (!scanning) {
            return;
        }
        scanning = false;
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(leCallback);
        }
        if (callback != null) {
            callback.onScanStateChanged(ScanCallback2.STATE_IDLE);
        }
    }

    private void onFound(ScanResult result) {
        if (params.connectableOnly() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !result.isConnectable()) {
            return;
        }
        BluetoothDevice device = result.getDevice();
        byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
        String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                ? result.getScanRecord().getDeviceName() : device.getName();
        ScanResult2 found = new ScanResult2(device, name, result.getRssi(), record,
                device.getBondState() == BluetoothDevice.BOND_BONDED);
        if (!params.accepts(found)) {
            return;
        }
        synchronized (results) {
            int index = results.indexOf(found);
            if (index >= 0) {
                results.set(index, found);
            } else {
                results.add(found);
            }
        }
        if (callback != null) {
            callback.onNewDevice(found);
        }
    }
}
