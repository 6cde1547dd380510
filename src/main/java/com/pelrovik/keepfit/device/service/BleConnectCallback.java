package com.pelrovik.keepfit.device.service;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Receives connection events for a BleDevice. onConnectStatus pairs the connected flag with the
 * gatt status.
 */
public interface BleConnectCallback {
    public void onStart();
    public void onConnectResult(BleDevice bleDevice, BluetoothGatt gatt, int status);
    public void onConnectFailure(BleDevice bleDevice, BleException e);
    public void onConnectStatus(boolean connectStatus, BleDevice bleDevice, BluetoothGatt gatt, int status);

}
