package com.pelrovik.keepfit.device.service;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

/**
 * Receives connection events for a BleDevice. onDisConnected pairs the active-disconnect flag with
 * the gatt status.
 */
public interface BleConnectCallback {
    public void onStartConnect();
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status);
    public void onConnectFail(BleDevice bleDevice, BleException e);
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status);

}
