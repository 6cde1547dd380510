// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name a_2): the service operator,
// one per process. It tells whether the phone has Bluetooth LE (d) and has it on (c), scans (e
// starts, f stops, results to the d_2 listener), runs the SDK's BluetoothLeService (b; the status
// callback hears 39 once it is up) and connects a band by address (a(String)) or disconnects it (a()).
package com.yc.pedometer.sdk;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;

public class a_2 {
    private static a_2 instance;

    private final Context context;
    private final BluetoothLeService service;
    private final LeScan scan;
    private d_2 scanListener;

    private a_2(Context context) {
        this.context = context;
        service = BluetoothLeService.start(context);
        scan = new LeScan((device, rssi, scanRecord) -> {
            if (scanListener != null) {
                scanListener.a(device, rssi, scanRecord);
            }
        });
    }

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    /** Whether the phone supports Bluetooth LE. */
    public boolean d() {
        return BluetoothAdapter.getDefaultAdapter() != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /** Whether Bluetooth is on. */
    public boolean c() {
        return LeScan.isBluetoothEnabled();
    }

    public void a(d_2 listener) {
        scanListener = listener;
    }

    public void e() {
        scan.start();
    }

    public void f() {
        scan.stop();
    }

    /** The caller is done with scanning: the scan stops and its listener is dropped. */
    public void g() {
        scan.stop();
        scanListener = null;
    }

    public void a(ServiceStatusCallback callback) {
        service.post(() -> callback.onServiceStatus(ServiceStatusCallback.BLE_SERVICE_START_OK));
    }

    public BluetoothLeService b() {
        return service;
    }

    public void a(String address) {
        service.connect(address);
    }

    public void a() {
        service.disconnect();
    }
}
