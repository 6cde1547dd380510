/*
 * Scans for classic Bluetooth devices and starts bonding with the one whose address matches a
 * target. register attaches a broadcast receiver for discovery and bond events. startScan stores
 * the target address and restarts discovery. For each unbonded device found, the receiver parses
 * the device's address into six bytes and compares it with the target; on a match it calls
 * createBond through reflection. The mac field is shared between startScan and the receiver, so
 * call register before startScan, and pass the same context to unregister.
 */
package com.pelrovik.keepfit.device.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.lang.reflect.Method;

public class BluetoothScanner {
    private static String HEX_DIGITS = "0123456789ABCDEF";
    /**
     * Target address as six raw bytes. startScan replaces it, and the receiver reads it for each
     * device found.
     */
    private byte[] mac;

    public BluetoothScanner() {
        mac = new byte[6];
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Bundle b = intent.getExtras();
            Object[] lstName = b.keySet().toArray();
            for (int i = 0; i < lstName.length; i++) {
                String keyName = lstName[i].toString();
                String str = keyName + ":" + b.get(keyName);
            }

            if (action != null) {
                switch (action) {
                    case BluetoothDevice.ACTION_FOUND://找到设备
                        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Devices that are bonded or bonding are skipped; only BOND_NONE devices
                        // can be picked for pairing.
                        if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                            String str = "未配对|" + device.getName() + "|" + device.getAddress();
                            byte[] remoteMac = parseMac(device.getAddress());
                            String msg1 = "device mac:" + formatMac(mac);
                            String msg2 = "remote mac:" + formatMac(remoteMac);
                            boolean bEquals = macEquals(mac, remoteMac);
                            if (bEquals) {
                                // The device is looked up from the stored target bytes, which at
                                // this point equal the found device's address.
                                BluetoothDevice da = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
                                bondDevice(da);
                            }
                        }
                        break;
                    case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                        BluetoothDevice device1 = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        device1.getBondState();
                        break;
                    default:
                        break;

                }
            }
        }
    };

    //比较mac是否相同
    private boolean macEquals(byte[] mac1, byte[] mac2) {
        // Two nulls count as equal; one null alone does not.
        if (mac1 == null || mac2 == null) {
            return mac1 == mac2;
        }
        if (mac1.length != mac2.length) {
            return false;
        }
        // XOR of two equal bytes is zero, so the OR of all the XORs stays zero only if every byte
        // matches. For example, 0x1A against 0x1B gives 0x01, and the method returns false.
        int bEqual = 0;
        for (int i = 0; i < mac1.length; i++) {
            int tmp = mac1[i] ^ mac2[i];
            bEqual |= tmp;
        }
        return bEqual == 0;
    }

    //配对
    private boolean bondDevice(BluetoothDevice device) {
        boolean bRet = false;
        try {
            // createBond is looked up and invoked reflectively. Any exception is printed and the
            // method returns false.
            Method createBondMethod = device.getClass().getDeclaredMethod("createBond");
            createBondMethod.setAccessible(true);
            bRet = (Boolean) createBondMethod.invoke(device);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bRet;
    }

    public boolean startScan(byte[] mac, byte[] pin) {
        this.mac = mac;
        // A discovery that is already running is cancelled first so startDiscovery begins a fresh
        // scan. The method returns true whether or not discovery actually started.
        if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
            //说明已经在扫描了...先停了吧
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
        BluetoothAdapter.getDefaultAdapter().startDiscovery();
        return true;
    }

    private IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Scan-mode and adapter-state actions are registered as well, but they fall to the
        // receiver's default branch.
        filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    public void register(Context c) {
        c.registerReceiver(receiver, createIntentFilter());
    }

    public void unregister(Context c) {
        // Stops handling results; call with the same context that was passed to register.
        c.unregisterReceiver(receiver);
    }

    private String formatMac(byte[] mac) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            // Masking with 0xFF turns a signed byte such as -1 into 255, printed as "ff". Single
            // hex digits get a leading zero, so 0x0A becomes "0a".
            String tmp = Integer.toHexString(mac[i] & 0xFF);
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    public static byte[] parseMac(String mac) {
        byte[] b = new byte[6];
        String[] strs = mac.split(":");
        // Each of the first six colon-separated groups needs at least two characters. For example,
        // "0B" gives (0 << 4) | 11 = 0x0B.
        for (int i = 0; i < 6; i++) {
            b[i] = (byte) ((HEX_DIGITS.indexOf(strs[i].charAt(0)) << 4) | HEX_DIGITS.indexOf(strs[i].charAt(1)));
        }
        return b;
    }
}
