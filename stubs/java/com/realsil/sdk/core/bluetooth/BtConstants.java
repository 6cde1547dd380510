// Stand-in for com.realsil.sdk.core.bluetooth.BtConstants (Realtek rtk-core, not served; the OTA
// screens also called it bluetooth.c_2): Bluetooth numbers the scanners use.
package com.realsil.sdk.core.bluetooth;

import android.os.ParcelUuid;

public final class BtConstants {
    /** the HID over GATT service (0x1812) */
    public static final ParcelUuid HOGP_SERVICE_UUID = ParcelUuid.fromString("00001812-0000-1000-8000-00805f9b34fb");

    private BtConstants() {
    }
}
