// Stand-in for a real C-series band (names C..., driven through the YC band SDK; there is no band at
// hand). The YC SDK's stand-in (com.yc.pedometer.sdk) links to it instead of a radio. It reports
// connection status, steps, sleep, heart rate, blood pressure, temperature, battery, version and
// function lists from the state below, which a test or the start sets, and keeps what it is told
// (settings, alarms, pushes, camera mode). setSteps changes today's totals and reports them to a
// connected phone; sleepMinutes above 0 means it has sleep to sync.
// Being in range is the host's part: show(band) puts it in the registry that connect looks in (hide
// takes it out, dropping a live link); scanResult(device) is its advertisement for the phone's LE
// scanner.
package com.yc.pedometer.sim;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CBand {

    private static final Map<String, CBand> IN_RANGE = new ConcurrentHashMap<>();

    /** Puts the band in range: connect finds it by its MAC. */
    public static void show(CBand band) {
        IN_RANGE.put(band.mac, band);
    }

    /** Takes the band out of range; a connected phone loses the link. */
    public static void hide(CBand band) {
        IN_RANGE.remove(band.mac, band);
        Phone linked = band.phone;
        band.phone = null;
        if (linked != null) {
            linked.lost();
        }
    }

    public static CBand find(String mac) {
        return mac == null ? null : IN_RANGE.get(mac.toUpperCase());
    }

    /** The phone's end of a link: today's steps changed, and the link going down. */
    public interface Phone {
        void stepsChanged();

        void lost();
    }

    public final String name;
    public final String mac;
    private volatile Phone phone;

    // ---- state a test or the start sets ----
    public int rssi = -58;
    public int battery = 86;
    public String version = "C1_V1.05";
    /** function bits of the first and second function lists (set = the band has it) */
    public int functions = 0xFFFFFFFF;
    public int functions2 = 0xFFFFFFFF;
    /** today so far: steps, km, kcal, the part of it run, and minutes run and walked */
    public int steps;
    public float distance;
    public float calories;
    public int runSteps;
    public float runDistance;
    public float runCalories;
    public int runMinutes;
    public int walkMinutes;
    /** minutes of sleep recorded last night */
    public int sleepMinutes;
    public int heartRate = 72;
    public int highPressure = 118;
    public int lowPressure = 76;
    public float temperature = 36.5f;

    // ---- what the band was told ----
    /** settings by name, with the values as sent */
    public final Map<String, List<Object>> settings = new LinkedHashMap<>();
    /** alarms by number: {repeat bits, hour, minute, on, vibrations} */
    public final Map<Integer, List<Object>> alarms = new LinkedHashMap<>();
    /** messages shown on the band: "type:text" */
    public final List<String> pushes = new ArrayList<>();
    public boolean cameraMode;
    public boolean measuringHeartRate;

    public CBand(String name, String mac) {
        this.name = name;
        this.mac = mac.toUpperCase();
    }

    /** Its advertisement, as the phone's LE scanner reports it: flags and name. */
    public ScanResult scanResult(BluetoothDevice device) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06}, 0, 3);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
    }

    public boolean isConnected() {
        return phone != null;
    }

    public void attach(Phone phone) {
        this.phone = phone;
    }

    public void detach(Phone phone) {
        if (this.phone == phone) {
            this.phone = null;
        }
    }

    /** Today's totals change (the wearer walked); a connected phone hears of it at once. */
    public void setSteps(int steps, float distance, float calories) {
        this.steps = steps;
        this.distance = distance;
        this.calories = calories;
        Phone linked = phone;
        if (linked != null) {
            linked.stepsChanged();
        }
    }

    /** Keeps a setting under its name, replacing what it had. */
    public void told(String setting, Object... values) {
        settings.put(setting, Arrays.asList(values));
    }

    /** Forgets all it was told, as after a factory reset. */
    public void factoryReset() {
        settings.clear();
        alarms.clear();
        pushes.clear();
    }
}
