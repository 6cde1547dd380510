// Stand-in for com.realsil.sdk.core.bluetooth.profile.BluetoothInputDeviceManager (Realtek rtk-core,
// not served), under the obfuscated member name b(device) the OTA screens call: whether the device
// is an input (HID) device, by its Bluetooth class.
package com.realsil.sdk.core.bluetooth.profile;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

public final class BluetoothInputDeviceManager {
    private BluetoothInputDeviceManager() {
    }

    public static boolean b(BluetoothDevice device) {
        BluetoothClass bluetoothClass = device == null ? null : device.getBluetoothClass();
        return bluetoothClass != null && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PERIPHERAL;
    }
}
