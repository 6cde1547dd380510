// Stand-in for com.realsil.sdk.core.bluetooth.scanner.BrEdrScannerPresenter (Realtek rtk-core, not
// served): the device list of a picker for classic (BR/EDR) devices, filled by the adapter's device
// discovery, after the phone's bonded devices.
package com.realsil.sdk.core.bluetooth.scanner;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class BrEdrScannerPresenter {
    private final Context context;
    private final BluetoothAdapter adapter;
    private final ScanCallback2 callback;
    private final List<ScanResult2> found = new ArrayList<>();
    private ScannerParams params;
    private boolean scanning;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                if (device == null) {
                    return;
                }
                ScanResult2 result = new ScanResult2(device, intent.getStringExtra(BluetoothDevice.EXTRA_NAME), rssi, null,
                        device.getBondState() == BluetoothDevice.BOND_BONDED);
                if (params.accepts(result)) {
                    found.remove(result);
                    found.add(result);
                    if (callback != null) {
                        callback.onNewDevice(result);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                stopScan();
            }
        }
    };

    public BrEdrScannerPresenter(Context context, ScannerParams params, ScanCallback2 callback) {
        this.context = context;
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

    public List<ScanResult2> getDevices() {
        List<ScanResult2> devices = new ArrayList<>();
        if (isBluetoothEnabled() && adapter.getBondedDevices() != null) {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                devices.add(new ScanResult2(device, device.getName(), 0, null, true));
            }
        }
        for (ScanResult2 result : found) {
            if (!devices.contains(result)) {
                devices.add(result);
            }
        }
        return devices;
    }

    public void startScan() {
        if (!isBluetoothEnabled() || scanning) {
            return;
        }
        found.clear();
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        context.registerReceiver(receiver, filter);
        scanning = adapter.startDiscovery();
        if (!scanning) {
            context.unregisterReceiver(receiver);
            return;
        }
        if (callback != null) {
            callback.onDeviceListRefresh();
            callback.onScanStateChanged(ScanCallback2.STATE_SCANNING);
        }
    }

    public void stopScan() {
        if (!scanning) {
            return;
        }
        scanning = false;
        adapter.cancelDiscovery();
        context.unregisterReceiver(receiver);
        if (callback != null) {
            callback.onScanStateChanged(ScanCallback2.STATE_IDLE);
        }
    }

    public void destroy() {
        stopScan();
    }
}
