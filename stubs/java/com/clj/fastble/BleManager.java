// Stand-in for FastBle's BleManager (com.clj.fastble, FastBle is not served by any registry): the
// app connects M-series bands through it. Instead of a radio it links each connection to a
// stand-in band (com.clj.fastble.sim.MBand) that the host has put in range: what the app writes
// goes to the band, the band's frames come back on the notify callback, every callback on the main
// thread. The phone's side of the link is a BluetoothGatt from the device (closed on disconnect).
// Members keep the names the app calls them: getInstance (HomeActivity called it p() too), init,
// connect, notify, write, readRssi, getAllConnectedDevice, isConnected, getBluetoothGatt, and the
// obfuscated a(boolean) log on/off, a(int,long) reconnect count and interval, b(int) split-write
// size, a(long) connect time-out, a(int) operation time-out, a(BleDevice) disconnect, a() and c()
// disconnect all, b() destroy.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleRssiCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.sim.MBand;
import com.clj.fastble.utils.BleLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Link> links = new ConcurrentHashMap<>();
    private Application context;
    private int reConnectCount;
    private long reConnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    // The stand-in band answers each write at once, so no operation waits this long.
    private int operateTimeout = 5000;

    private BleManager() {
    }

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public void a(boolean enableLog) {
        BleLog.isPrint = enableLog;
    }

    public void a(int count, long intervalMillis) {
        reConnectCount = count;
        reConnectInterval = intervalMillis;
    }

    public void b(int num) {
        if (num > 0) {
            splitWriteNum = num;
        }
    }

    public void a(long connectOverTimeMillis) {
        connectOverTime = connectOverTimeMillis;
    }

    public void a(int operateTimeoutMillis) {
        operateTimeout = operateTimeoutMillis;
    }

    /**
     * Connects when a band with the device's MAC is in range; otherwise gives up after the connect
     * time-out, retrying as often as a(int, long) allows.
     */
    public void connect(BleDevice device, BleGattCallback callback) {
        callback.onStartConnect();
        connect(device, callback, 0);
    }

    private void connect(BleDevice device, BleGattCallback callback, int tries) {
        String mac = device.c();
        Link link = mac != null ? links.get(mac) : null;
        MBand band = mac != null ? MBand.find(mac) : null;
        if (link == null && band != null) {
            BluetoothGatt gatt = device.a().connectGatt(context, false, new BluetoothGattCallback() {
            });
            link = new Link(device, gatt, band, callback);
            device.setRssi(band.rssi);
            links.put(mac, link);
            band.attach(link);
        }
        if (link != null) {
            Link connected = link;
            handler.post(() -> callback.onConnectSuccess(device, connected.gatt, BluetoothGatt.GATT_SUCCESS));
            return;
        }
        handler.postDelayed(() -> {
            if (tries < reConnectCount) {
                handler.postDelayed(() -> connect(device, callback, tries + 1), reConnectInterval);
            } else {
                callback.onConnectFail(device, new BleException(BleException.ERROR_CODE_TIMEOUT, "Timeout Exception Occurred!"));
            }
        }, connectOverTime);
    }

    public void notify(BleDevice device, String uuidService, String uuidNotify, BleNotifyCallback callback) {
        Link link = linkOf(device);
        if (link == null || !link.band.offers(uuidService, uuidNotify, MBand.NOTIFY)) {
            handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    link == null ? "This device not connect!" : "this characteristic not support notify!")));
            return;
        }
        link.notifyCallback = callback;
        handler.post(callback::onNotifySuccess);
    }

    /**
     * Writes the data in packets of the split-write size; the band takes each packet in turn.
     */
    public void write(BleDevice device, String uuidService, String uuidWrite, byte[] data, BleWriteCallback callback) {
        Link link = linkOf(device);
        if (data == null || link == null || !link.band.offers(uuidService, uuidWrite, MBand.WRITE)) {
            handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER,
                    data == null ? "data is Null!" : link == null ? "This device not connect!"
                            : "this characteristic not support write!")));
            return;
        }
        int total = (data.length + splitWriteNum - 1) / splitWriteNum;
        for (int i = 0; i < total; i++) {
            byte[] packet = Arrays.copyOfRange(data, i * splitWriteNum, Math.min(data.length, (i + 1) * splitWriteNum));
            int current = i + 1;
            handler.post(() -> {
                if (links.get(device.c()) != link) {
                    callback.onWriteFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!"));
                    return;
                }
                link.band.write(packet);
                callback.onWriteSuccess(current, total, packet);
            });
        }
    }

    public void readRssi(BleDevice device, BleRssiCallback callback) {
        Link link = linkOf(device);
        if (link == null) {
            handler.post(() -> callback.onRssiFailure(new BleException(BleException.ERROR_CODE_OTHER, "This device not connect!")));
            return;
        }
        handler.post(() -> callback.onRssiSuccess(link.band.rssi));
    }

    public List<BleDevice> getAllConnectedDevice() {
        List<BleDevice> devices = new ArrayList<>();
        for (Link link : links.values()) {
            devices.add(link.device);
        }
        return devices;
    }

    public boolean isConnected(String mac) {
        return mac != null && links.containsKey(mac);
    }

    public BluetoothGatt getBluetoothGatt(BleDevice device) {
        Link link = linkOf(device);
        return link != null ? link.gatt : null;
    }

    public void a(BleDevice device) {
        Link link = linkOf(device);
        if (link != null) {
            drop(link, true);
        }
    }

    public void a() {
        for (Link link : links.values()) {
            drop(link, true);
        }
    }

    // The app calls c() where every connection is to be dropped, as a().
    public void c() {
        a();
    }

    // There is no scan and no worker to stop, so destroying leaves only the links to drop.
    public void b() {
        a();
    }

    private Link linkOf(BleDevice device) {
        String mac = device != null ? device.c() : null;
        return mac != null ? links.get(mac) : null;
    }

    private void drop(Link link, boolean active) {
        if (!links.remove(link.device.c(), link)) {
            return;
        }
        link.band.detach(link);
        link.gatt.disconnect();
        link.gatt.close();
        // 8: the link supervision time-out, as a band that walks out of range gives
        int status = active ? BluetoothGatt.GATT_SUCCESS : 8;
        handler.post(() -> link.callback.onDisConnected(active, link.device, link.gatt, status));
    }

    /** One connection: the phone's side and the band at the other end. */
    private final class Link implements MBand.Phone {
        final BleDevice device;
        final BluetoothGatt gatt;
        final MBand band;
        final BleGattCallback callback;
        volatile BleNotifyCallback notifyCallback;

        Link(BleDevice device, BluetoothGatt gatt, MBand band, BleGattCallback callback) {
            this.device = device;
            this.gatt = gatt;
            this.band = band;
            this.callback = callback;
        }

        @Override
        public void receive(byte[] value) {
            handler.post(() -> {
                BleNotifyCallback notify = notifyCallback;
                if (notify != null && links.get(device.c()) == this) {
                    notify.onCharacteristicChanged(value);
                }
            });
        }

        @Override
        public void lost() {
            drop(this, false);
        }
    }
}
