// Stand-in for com.realsil.sdk.core.bluetooth.RtkBluetoothManager (Realtek rtk-core, not served):
// unbondAllDevices() removes every bond the phone's Bluetooth adapter holds.
package com.realsil.sdk.core.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public final class RtkBluetoothManager {
    private static final RtkBluetoothManager INSTANCE = new RtkBluetoothManager();

    public static RtkBluetoothManager getInstance() {
        return INSTANCE;
    }

    /** BluetoothDevice.removeBond is hidden API, so it is called by reflection; failures are skipped. */
    public void unbondAllDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || adapter.getBondedDevices() == null) {
            return;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            try {
                BluetoothDevice.class.getMethod("removeBond").invoke(device);
            } catch (Exception ignored) {
                // not available on this system
            }
        }
    }
}
