// Stand-in for com.realsil.sdk.core.bluetooth.scanner.ScannerPresenter (Realtek rtk-core, not
// served): the device list of a picker. It lists the phone's bonded devices and what an LE scan
// (BleScanner) finds.
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ScannerPresenter {
    private final BluetoothAdapter adapter;
    private final BleScanner scanner;
    private final ScanCallback2 callback;

    public ScannerPresenter(Context context, ScannerParams params, ScanCallback2 callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        this.adapter = manager != null ? manager.getAdapter() : null;
        this.callback = callback;
        this.scanner = new BleScanner(context, params, callback);
    }

    public boolean isBluetoothSupported() {
        return scanner.isBluetoothSupported();
    }

    public boolean isBluetoothEnabled() {
        return scanner.isBluetoothEnabled();
    }

    public boolean isScanning() {
        return scanner.isScanning();
    }

    public void setScannerParams(ScannerParams params) {
        scanner.setScannerParams(params);
    }

    /** Starts (true) or stops (false) the scan; a new scan first reports a refreshed list. */
    public boolean scanDevice(boolean enable) {
        boolean done = scanner.scanDevice(enable);
        if (enable && done && callback != null) {
            callback.onDeviceListRefresh();
        }
        return done;
    }

    /** the bonded devices, then the scanned ones not among them */
    public List<ScanResult2> getDevices() {
        List<ScanResult2> devices = new ArrayList<>();
        if (adapter != null && adapter.isEnabled() && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(new ScanResult2(device, device.getName(), 0, null, true));
            }
        }
        for (ScanResult2 result : scanner.getScannedDevices()) {
            if (!devices.contains(result)) {
                devices.add(result);
            }
        }
        return devices;
    }

    public void destroy() {
        scanner.destroy();
    }
}
