package com.pelrovik.keepfit.module.broadcast;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;

/**
 * Turns the phone's Bluetooth switch into app events: 10017 when Bluetooth is on, 10018 when it
 * is off (registered by MyActivity for BluetoothAdapter.ACTION_STATE_CHANGED).
 */
public class BluetoothListenerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            EventBusHelper.post(new EventMessage(10017));
        } else if (state == BluetoothAdapter.STATE_OFF) {
            EventBusHelper.post(new EventMessage(10018));
        }
    }
}
