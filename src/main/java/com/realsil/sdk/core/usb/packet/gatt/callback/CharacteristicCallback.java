/*
 * Callback for discovery results: onCharacteristics gets the parsed list, and DiscoverResponse
 * calls onEmpty when a reply fails its checks or is truncated.
 */
package com.realsil.sdk.core.usb.packet.gatt.callback;

import com.realsil.sdk.core.usb.UsbGattCharacteristic;
import com.realsil.sdk.core.usb.connector.ResultCallback;

import java.util.List;

public abstract class CharacteristicCallback extends ResultCallback {

    public void onCharacteristics(List<UsbGattCharacteristic> characteristics) {
    }

    public void onEmpty() {
    }
}
