// Stand-in for com.realsil.sdk.core.bluetooth.scanner.ScanCallback2 (Realtek rtk-core, not served;
// the OTA screens also called it scanner.c_2): what a scanner reports. Each report is a no-op here;
// the screens override what they use.
package com.realsil.sdk.core.bluetooth.scanner;

public abstract class ScanCallback2 {
    /** scan states passed to onScanStateChanged */
    public static final int STATE_IDLE = 0, STATE_SCANNING = 1;

    /** a device was found, or found again with new data */
    public void onNewDevice(ScanResult2 result) {
    }

    public void onScanStateChanged(int state) {
    }

    /** the whole device list changed (a new scan began) */
    public void onDeviceListRefresh() {
    }
}
