/*
 * Reacts to phone broadcasts. An outgoing call is only logged with the dialed number. Any other
 * broadcast reads the current call state from TelephonyManager and uses it to start or stop the
 * call reminder on DeviceStateHelper.
 */
package com.pelrovik.keepfit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.ble.DeviceStateHelper;

public class PhoneReceiver extends BroadcastReceiver {
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            LogUtils.d(new Object[]{"PhoneReceiver", "call OUT:" + intent.getStringExtra("android.intent.extra.PHONE_NUMBER")});
        } else {
            // State 1 sends a reminder with argument 5; states 2 and 0 both stop the reminder and
            // reset the call state; any other value does nothing.
            switch (((TelephonyManager) context.getSystemService("phone")).getCallState()) {
                case 1:
                    LogUtils.d(new Object[]{"PhoneReceiver", "**********************CALL_STATE_IDLE!!!!**********************"});
                    DeviceStateHelper.getInstance().sendCallReminder(5);
                    return;
                case 2:
                    LogUtils.d(new Object[]{"CALL_STATE_OFFHOOK"});
                    DeviceStateHelper.getInstance().stopCallReminder();
                    DeviceStateHelper.getInstance().resetCallState();
                    return;
                case 0:
                    LogUtils.d(new Object[]{"挂断"});
                    DeviceStateHelper.getInstance().stopCallReminder();
                    DeviceStateHelper.getInstance().resetCallState();
                    return;
            }
        }
    }
}
