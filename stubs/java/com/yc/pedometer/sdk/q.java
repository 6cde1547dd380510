// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name q): the command writer. Each
// command goes to the connected stand-in band (com.yc.pedometer.sim.CBand) and is dropped when none is
// connected. Settings, alarms and pushes are kept by the band; measurements come back through c_2's
// listeners (heart rate: status 1 finished; blood pressure: status 4 finished) and BluetoothLeService's
// temperature listener; the battery level comes back as the READ_BLE_POWER_ACTION broadcast and
// result 10, camera mode as result 57 (on) or 58 (off).
package com.yc.pedometer.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import com.yc.pedometer.sim.CBand;
import vendor.band.sdk.util.BleBroadcastActions;

public class q {
    public static q a(Context context) {
        return new q();
    }

    private static CBand band() {
        return BluetoothLeService.connectedBand();
    }

    /** Sport settings: step length, weight, goal and the rest as set on the b.g.a.a.f. */
    public void a(b.g.a.a.f config) {
        CBand band = band();
        if (band != null) {
            int[] v = config.values;
            band.told("sportConfig", v[0], v[1], v[2], v[3], v[4], v[5]);
        }
    }

    /** Device settings in one write: step length, weight, a value, step goal, then as passed. */
    public void a(int stepLength, int weight, int i1, int stepGoal, boolean b1, boolean b2, int i2,
                  boolean b3, int i3, boolean b4, boolean b5, int i4, int i5, boolean b6) {
        CBand band = band();
        if (band != null) {
            band.told("deviceSettings", stepLength, weight, i1, stepGoal, b1, b2, i2, b3, i3, b4, b5, i4,
                    i5, b6);
        }
    }

    /** Alarm clock number which: repeat days (bits), time, on or off, vibration count. */
    public void a(int which, int weekPeriod, int hours, int minutes, boolean open, int shakePeriod) {
        CBand band = band();
        if (band != null) {
            band.alarms.put(which, Arrays.asList(weekPeriod, hours, minutes, open, shakePeriod));
        }
    }

    /** Wearing hand (0 left, 1 right). */
    public void a(int hand, int value) {
        CBand band = band();
        if (band != null) {
            band.told("wearingHand", hand, value);
        }
    }

    /** Distance unit (1 km, 2 miles) and time format (1 24-hour, 2 12-hour). */
    public void b(int distanceUnit, int timeFormat) {
        CBand band = band();
        if (band != null) {
            band.told("distanceUnit", distanceUnit);
            band.told("timeFormat", timeFormat);
        }
    }

    /** Sends the distance unit stored in the SDK preferences ("is_metric_unit_sp"). */
    public void l() {
        CBand band = band();
        if (band != null) {
            boolean metric = BluetoothLeService.running().context
                    .getSharedPreferences(b.g.a.c.n.a, Context.MODE_PRIVATE).getBoolean("is_metric_unit_sp", false);
            band.told("distanceUnit", metric ? 1 : 2);
        }
    }

    /** Find the band: it vibrates the given number of times. */
    public void b(int times) {
        CBand band = band();
        if (band != null) {
            band.told("find", times);
        }
    }

    /** Sedentary reminder: on, period (minutes), from hh:mm to hh:mm, lunch-break flag. */
    public void a(int on, int period, int startHour, int startMinute, int endHour, int endMinute,
                  boolean flag) {
        CBand band = band();
        if (band != null) {
            band.told("sedentary", on, period, startHour, startMinute, endHour, endMinute, flag);
        }
    }

    /** Do not disturb: two switches, the do-not-disturb switch, from hh:mm to hh:mm. */
    public void a(boolean flag1, boolean flag2, boolean on, int startHour, int startMinute, int endHour,
                  int endMinute) {
        CBand band = band();
        if (band != null) {
            band.told("doNotDisturb", flag1, flag2, on, startHour, startMinute, endHour, endMinute);
        }
    }

    /** Weather: today's code and temperatures, the next day's code and temperatures. */
    public void a(String code, int temperature, int high, int low, int value1, int value2,
                  String nextCode, int nextHigh, int nextLow) {
        CBand band = band();
        if (band != null) {
            band.told("weather", code, temperature, high, low, value1, value2, nextCode, nextHigh, nextLow);
        }
    }

    /** Factory reset: the band forgets its settings, alarms and pushes. */
    public void c() {
        CBand band = band();
        if (band != null) {
            band.factoryReset();
        }
    }

    /** Reads the battery level. */
    public void j() {
        CBand band = band();
        if (band != null) {
            BluetoothLeService service = BluetoothLeService.running();
            service.context.sendBroadcast(new Intent(BleBroadcastActions.READ_BLE_POWER_ACTION)
                    .setPackage(service.context.getPackageName())
                    .putExtra("get_ble_battery", band.battery));
            service.result(true, 10);
        }
    }

    /** Measures blood pressure. */
    public void d(int mode) {
        CBand band = band();
        if (band != null) {
            c_2.bloodPressure(band.highPressure, band.lowPressure, 4);
        }
    }

    /** Measures heart rate (1 once, 2 continuously). */
    public void f(int mode) {
        CBand band = band();
        if (band != null) {
            band.measuringHeartRate = true;
            band.told("heartRateMode", mode);
            c_2.rate(band.heartRate, 1);
        }
    }

    /** Stops a heart-rate measurement (2 single, 3 continuous). */
    public void i(int mode) {
        CBand band = band();
        if (band != null) {
            band.measuringHeartRate = false;
        }
    }

    /** Measures body temperature. */
    public void f() {
        CBand band = band();
        if (band != null) {
            BluetoothLeService.running().temperature(band.temperature);
        }
    }

    /** Camera mode on: the band's button then takes photos. */
    public void e() {
        CBand band = band();
        if (band != null) {
            band.cameraMode = true;
            BluetoothLeService.running().result(true, 57);
        }
    }

    /** Camera mode off. */
    public void b() {
        CBand band = band();
        if (band != null) {
            band.cameraMode = false;
            BluetoothLeService.running().result(true, 58);
        }
    }

    /** Shows a message on the band (type 0 call, 1 QQ, 2 WeChat, 3 SMS). */
    public void sendPushMessage(String text, int type) {
        CBand band = band();
        if (band != null) {
            band.pushes.add(type + ":" + text);
        }
    }

    /** Incoming-call reminder: the band vibrates the given number of times until it is stopped. */
    public void startCallRemind(int times) {
        CBand band = band();
        if (band != null) {
            band.told("callReminder", times);
        }
    }

    /** Stops the incoming-call reminder (the call was answered or ended). */
    public void stopCallRemind() {
        CBand band = band();
        if (band != null) {
            band.settings.remove("callReminder");
        }
    }

    /**
     * Syncs the data the band holds (days 0: all of it; 1 to 6 narrows the range). The stand-in band
     * holds today only: today's steps go to the step listener and the o store, and sleep, when it has
     * any, is reported synced.
     */
    public void syncData(int days) {
        CBand band = band();
        if (band != null) {
            BluetoothLeService.running().stepsChanged();
            if (band.sleepMinutes > 0) {
                c_2.sleepSynced();
            }
        }
    }

    /** Starts or stops a workout on the band. */
    public void setSportState(boolean start, int sportMode, int value) {
        CBand band = band();
        if (band != null) {
            band.told("sportState", start, sportMode, value);
        }
    }
}
