package com.pelrovik.keepfit.device.activity;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

/**
 * Scan callback that ignores results; passed when stopping the LE scan.
 */

class EmptyScanCallback extends ScanCallback {

    final AddDeviceActivity activity;

    EmptyScanCallback(AddDeviceActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: any result delivered to this instance is dropped.
     */
    @Override
    public void onScanResult(int callbackType, ScanResult result) {

    }
}
