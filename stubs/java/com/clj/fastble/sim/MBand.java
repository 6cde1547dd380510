// Stand-in for a real M-series band (names M00x-..., the app's own frame protocol over GATT; there
// is no band at hand). FastBle's stand-in (com.clj.fastble.BleManager) links to it instead of a
// radio. Frames both ways are 0x5A, checksum (sum of the bytes from the length on), length,
// command, payload; a failure reply is the command with its high bit set. The band answers each
// frame the app sends (ble/BleProtocol) with the reply frame the app's parser
// (device/service/BleDeviceService) reads, from the state below, which a test or the start sets;
// it keeps what it is told (time, user info, goal, alarms, contacts, notifications, weather,
// settings, switches). findPhone, cameraKey, callKey, musicKey and startWorkout send the frames a
// band starts itself.
// Being in range is the host's part: show(band) puts it in the registry that connect looks in
// (hide takes it out, dropping a live link); scanResult(device) is its advertisement for the
// phone's LE scanner.
package com.clj.fastble.sim;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MBand {

    /** GATT of the band: its service, the characteristic it notifies on and the one written to */
    public static final String SERVICE = "be940000-7333-be46-b7ae-689e71722bd5";
    public static final String NOTIFY = "be940001-7333-be46-b7ae-689e71722bd5";
    public static final String WRITE = "be940002-7333-be46-b7ae-689e71722bd5";
    /** the 16-bit service it advertises (0x8877) */
    public static final String ADVERTISED_SERVICE = "00008877-0000-1000-8000-00805f9b34fb";

    private static final Map<String, MBand> IN_RANGE = new ConcurrentHashMap<>();

    /** Puts the band in range: connect finds it by its MAC. */
    public static void show(MBand band) {
        IN_RANGE.put(band.mac, band);
    }

    /** Takes the band out of range; a connected phone loses the link. */
    public static void hide(MBand band) {
        IN_RANGE.remove(band.mac, band);
        Phone linked = band.phone;
        if (linked != null) {
            linked.lost();
        }
    }

    public static MBand find(String mac) {
        return IN_RANGE.get(mac);
    }

    /** The phone's end of a link: frames the band notifies, and the link going down. */
    public interface Phone {
        void receive(byte[] value);

        void lost();
    }

    public final String name;
    public final String mac;
    private volatile Phone phone;

    // ---- state a test or the start sets ----
    public int rssi = -60;
    public int battery = 80;
    /** device info (reply 32): firmware version, model (0 = the one with blood oxygen), 1 = offer a firmware check */
    public int firmwareVersion = 100;
    public int model = 0;
    public int otaCheck = 1;
    /** today so far (reply 22): steps, metres, kcal, and the sport item and action under way */
    public int steps;
    public int distance;
    public int calories;
    public int sportItem;
    public int sportAction;
    public int heartRate = 72;
    public int bloodPressureLow = 78;
    public int bloodPressureHigh = 118;
    public int oxygen = 98;
    /** classic Bluetooth (audio) address and name (replies 29 and 30) */
    public byte[] btMac;
    public String btName;
    /**
     * Reminder switches (command 17): bit 0 calls, 1 SMS, 2 QQ, 3 WeChat.
     */
    public int switches = 0x0F;
    /**
     * Settings block (command 34, after the type byte): wearing hand (1 left, 2 right), raise to
     * wake, sedentary reminder, do-not-disturb (1 on, 2 off), DND start h, m, end h, m, 12-hour,
     * miles, Fahrenheit (0 no, 1 yes), sedentary window start h, m, end h, m.
     */
    public final byte[] settings = {1, 1, 2, 2, 22, 0, 7, 0, 0, 0, 0, 10, 0, 18, 0};
    /** Alarm slots 0-4 (commands 15, 16): {on 1/0, hour, minute, repeat bits Monday=bit 0}, null = not set */
    public final int[][] alarms = new int[5][];
    /** sleep by day (yy * 10000 + MM * 100 + dd): segments {type, minutes, start minute of day} */
    public final Map<Integer, List<int[]>> sleep = new HashMap<>();
    /** hourly records by days back * 24 + hour: {steps, metres, kcal} */
    public final Map<Integer, int[]> hourly = new HashMap<>();

    // ---- what the band was told ----
    /** time (command 1): yy, MM, dd, HH, mm, ss, weekday (Monday 0), period */
    public byte[] time;
    /** user info (command 7): age, time format, metric, consumption */
    public byte[] userInfo;
    public int goal;
    public int heartRateLimit;
    /** weather (command 10): today code, day, night, now; then 3 x (code, day, night) */
    public byte[] weather;
    public boolean bound;
    public int findRequests;
    public int cameraMode;
    public int callState;
    public int musicState;
    /** a workout the app runs with the band (command 36): the payload as sent */
    public byte[] workout;
    /** contacts as the last complete transfer left them: {name, phone} */
    public final List<String[]> contacts = new ArrayList<>();
    /** notifications relayed to the band: {type, text} */
    public final List<String[]> notifications = new ArrayList<>();

    private List<String[]> incomingContacts;
    private final ByteArrayOutputStream incomingNotification = new ByteArrayOutputStream();

    public MBand(String name, String mac) {
        this.name = name;
        this.mac = mac;
        btName = name;
        String[] parts = mac.split(":");
        btMac = new byte[6];
        for (int i = 0; i < 6; i++) {
            btMac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
    }

    public void setAlarm(int slot, boolean on, int hour, int minute, int repeatBits) {
        alarms[slot] = new int[]{on ? 1 : 0, hour, minute, repeatBits};
    }

    public void addSleep(int year, int month, int day, int type, int minutes, int startMinute) {
        sleep.computeIfAbsent((year % 100) * 10000 + month * 100 + day, k -> new ArrayList<>())
                .add(new int[]{type, minutes, startMinute});
    }

    public void setHourly(int daysBack, int hour, int steps, int metres, int kcal) {
        hourly.put(daysBack * 24 + hour, new int[]{steps, metres, kcal});
    }

    /** Its advertisement, as the phone's LE scanner reports it: flags, service 0x8877, name. */
    public ScanResult scanResult(BluetoothDevice device) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[]{2, 0x01, 0x06, 3, 0x03, 0x77, (byte) 0x88}, 0, 7);
        adv.write(nameBytes.length + 1);
        adv.write(0x09);
        adv.write(nameBytes, 0, nameBytes.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), rssi,
                SystemClock.elapsedRealtimeNanos());
    }

    public boolean offers(String service, String characteristic, String role) {
        return SERVICE.equalsIgnoreCase(service) && role.equalsIgnoreCase(characteristic);
    }

    public void attach(Phone phone) {
        this.phone = phone;
    }

    public void detach(Phone phone) {
        if (this.phone == phone) {
            this.phone = null;
        }
    }

    // ---- frames the band starts ----
    public void findPhone() {
        send(0x12, 1);
    }

    /** 1 open the camera screen, 2 take a photo, 3 close it */
    public void cameraKey(int key) {
        send(0x02, key);
    }

    /** 1 answer, 2 reject */
    public void callKey(int key) {
        send(0x0B, key);
    }

    /** 1 to 4, the band's music keys */
    public void musicKey(int key) {
        send(0x0C, key);
    }

    /** action 1 starts the workout, others pause or end it */
    public void startWorkout(int sportType, int action) {
        sportItem = sportType;
        sportAction = action;
        send(0x25, sportType, action, heartRate);
    }

    /** One packet written by the phone, a whole frame (the app's frames are at most 20 bytes). */
    public void write(byte[] frame) {
        if (frame.length < 4 || (frame[0] & 0xFF) != 0x5A) {
            return;
        }
        int command = frame[3] & 0xFF;
        if ((frame[2] & 0xFF) != frame.length || frame[1] != checksum(frame)) {
            send(command | 0x80);
            return;
        }
        byte[] p = Arrays.copyOfRange(frame, 4, frame.length);
        switch (command) {
            case 0x01:
                time = p;
                send(command);
                break;
            case 0x02:
                cameraMode = u(p, 0);
                send(command);
                break;
            case 0x03:
                send(command, battery);
                break;
            case 0x07:
                userInfo = p;
                send(command);
                break;
            case 0x08:
                bound = true;
                send(command);
                break;
            case 0x0A:
                weather = p;
                send(command);
                break;
            case 0x0B:
                callState = u(p, 0);
                send(command);
                break;
            case 0x0C:
                musicState = u(p, 0);
                send(command);
                break;
            case 0x0E:
                if (u(p, 0) == 2) {
                    goal = u(p, 1) | u(p, 2) << 8 | u(p, 3) << 16;
                }
                send(command);
                break;
            case 0x0F:
                writeAlarm(p);
                break;
            case 0x10:
                readAlarms();
                break;
            case 0x11:
                if (u(p, 0) == 2) {
                    switches = u(p, 1) & 0x0F;
                }
                send(command, u(p, 0), switches);
                break;
            case 0x12:
                findRequests++;
                send(command);
                break;
            case 0x13:
            case 0x29:
                send(command);
                break;
            case 0x14:
                measure(p);
                break;
            case 0x16: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                le24(out, steps, distance, calories);
                out.write(sportItem);
                out.write(sportAction);
                send(command, out.toByteArray());
                break;
            }
            case 0x1A:
                sleep(p);
                break;
            case 0x1D:
                send(command, btMac);
                break;
            case 0x1E:
                send(command, Arrays.copyOf(btName.getBytes(StandardCharsets.UTF_8), 16));
                break;
            case 0x1F: {
                int[] h = hourly.getOrDefault(u(p, 0) * 24 + u(p, 1), new int[3]);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(u(p, 0));
                out.write(u(p, 1));
                le24(out, h);
                send(command, out.toByteArray());
                break;
            }
            case 0x20:
                send(command, firmwareVersion, firmwareVersion >> 8, model, otaCheck, otaCheck >> 8);
                break;
            case 0x22:
                if (u(p, 0) == 2 && p.length >= 16) {
                    System.arraycopy(p, 1, settings, 0, settings.length);
                }
                byte[] block = new byte[16];
                block[0] = p.length > 0 ? p[0] : 1;
                System.arraycopy(settings, 0, block, 1, settings.length);
                send(command, block);
                break;
            case 0x24:
                workout = p;
                send(command);
                break;
            case 0x26:
                heartRateLimit = u(p, 1);
                send(command);
                break;
            case 0x27:
                relayNotification(p);
                break;
            case 0x28:
                transferContacts(p);
                break;
            default:
                send(command | 0x80);
                break;
        }
    }

    private void writeAlarm(byte[] p) {
        int slot = u(p, 0) & 0x7F;
        if (p.length < 5 || slot > 4) {
            send(0x0F | 0x80);
            return;
        }
        if ((u(p, 0) & 0x80) != 0) {
            alarms[slot] = null;
        } else {
            setAlarm(slot, u(p, 1) == 1, u(p, 2), u(p, 3), u(p, 4));
        }
        send(0x0F);
    }

    private void readAlarms() {
        byte[] reply = new byte[16];
        for (int slot = 0; slot < 5; slot++) {
            int[] alarm = alarms[slot];
            if (alarm != null && alarm[0] == 1) {
                reply[0] |= (byte) (0x10 >> slot);
            }
            reply[1 + slot * 3] = (byte) (alarm != null ? alarm[3] : 0);
            reply[2 + slot * 3] = (byte) (alarm != null ? alarm[1] : 0xFF);
            reply[3 + slot * 3] = (byte) (alarm != null ? alarm[2] : 0xFF);
        }
        send(0x10, reply);
    }

    /** start (0 stops), kind: 1 heart rate, 2 blood pressure, 3 blood oxygen */
    private void measure(byte[] p) {
        if (u(p, 0) == 0) {
            send(0x14, 0);
            return;
        }
        switch (u(p, 1)) {
            case 1:
                send(0x14, 1, 1, heartRate);
                break;
            case 2:
                send(0x14, 1, 2, bloodPressureLow, bloodPressureHigh);
                break;
            case 3:
                send(0x14, 1, 3, oxygen);
                break;
            default:
                send(0x14 | 0x80);
                break;
        }
    }

    /**
     * yy, MM, dd, page: page 0xFF asks how many pages the day has (no reply payload when it has
     * none); a page holds up to three segments {type, minutes LE16, start minute LE16}.
     */
    private void sleep(byte[] p) {
        List<int[]> day = sleep.get(u(p, 0) * 10000 + u(p, 1) * 100 + u(p, 2));
        int pages = day == null ? 0 : (day.size() + 2) / 3;
        int page = u(p, 3);
        if (page == 0xFF) {
            if (pages == 0) {
                send(0x1A);
            } else {
                send(0x1A, pages, 1);
            }
            return;
        }
        if (page >= pages) {
            send(0x1A);
            return;
        }
        List<int[]> segments = day.subList(page * 3, Math.min(day.size(), page * 3 + 3));
        byte[] reply = new byte[1 + segments.size() * 5];
        reply[0] = (byte) page;
        for (int i = 0; i < segments.size(); i++) {
            int[] s = segments.get(i);
            reply[1 + i * 5] = (byte) s[0];
            reply[2 + i * 5] = (byte) s[1];
            reply[3 + i * 5] = (byte) (s[1] >> 8);
            reply[4 + i * 5] = (byte) s[2];
            reply[5 + i * 5] = (byte) (s[2] >> 8);
        }
        send(0x1A, reply);
    }

    /** num, count, type, then a piece of the text; the last piece completes the message. */
    private void relayNotification(byte[] p) {
        if (p.length < 3) {
            send(0x27 | 0x80);
            return;
        }
        int num = u(p, 0);
        int count = u(p, 1);
        if (num == 0) {
            incomingNotification.reset();
        }
        incomingNotification.write(p, 3, p.length - 3);
        if (num + 1 == count) {
            notifications.add(new String[]{String.valueOf(u(p, 2)),
                    new String(incomingNotification.toByteArray(), StandardCharsets.UTF_8)});
        }
        send(0x27, num);
    }

    /** mode 0 opens a transfer, 1 a phone number, 2 a name (with total and index), 3 closes it. */
    private void transferContacts(byte[] p) {
        int mode = u(p, 0);
        if (mode == 0) {
            incomingContacts = new ArrayList<>();
            send(0x28, 1);
            return;
        }
        if (incomingContacts == null || mode > 3 || (mode != 3 && p.length < 3)) {
            send(0x28 | 0x80);
            return;
        }
        if (mode == 3) {
            contacts.clear();
            contacts.addAll(incomingContacts);
            incomingContacts = null;
            send(0x28, 3, contacts.size());
            return;
        }
        int index = u(p, 2);
        while (incomingContacts.size() <= index) {
            incomingContacts.add(new String[2]);
        }
        incomingContacts.get(index)[mode == 2 ? 0 : 1] = new String(p, 3, p.length - 3, StandardCharsets.UTF_8);
        send(0x28, mode, index);
    }

    private void send(int command, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        send(command, bytes);
    }

    private void send(int command, byte[] payload) {
        byte[] frame = new byte[4 + payload.length];
        frame[0] = 0x5A;
        frame[2] = (byte) frame.length;
        frame[3] = (byte) command;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        frame[1] = checksum(frame);
        Phone linked = phone;
        // A band nobody is connected to has no one to tell.
        if (linked != null) {
            linked.receive(frame);
        }
    }

    private static byte checksum(byte[] frame) {
        int sum = 0;
        for (int i = 2; i < frame.length; i++) {
            sum += frame[i];
        }
        return (byte) sum;
    }

    /** each value as three little-endian bytes */
    private static void le24(ByteArrayOutputStream out, int... values) {
        for (int value : values) {
            out.write(value);
            out.write(value >> 8);
            out.write(value >> 16);
        }
    }

    private static int u(byte[] p, int i) {
        return i < p.length ? p[i] & 0xFF : 0;
    }
}
