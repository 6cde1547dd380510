// Stand-in for com.realsil.sdk.core.usb.UsbGattCharacteristic (Realtek rtk-core, not served): one
// GATT characteristic a USB dongle reports, by UUID and handle (instance id); properties and
// permissions are not kept.
package com.realsil.sdk.core.usb;

import java.util.UUID;

public class UsbGattCharacteristic {
    private final UUID uuid;
    private final int instanceId;

    public UsbGattCharacteristic(UUID uuid, int instanceId, int properties, int permissions) {
        this.uuid = uuid;
        this.instanceId = instanceId;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getInstanceId() {
        return instanceId;
    }
}
