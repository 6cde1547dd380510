/*
 * Sends command frames over a GATT service with fixed UUIDs. sendCommand packs four bytes, wraps
 * them with BleProtocol.encodeOp26 and hands the frame to send. send writes it directly to the
 * write characteristic, or queues it in pendingPackets and wakes writerThread when writeReady is
 * false. send shows a toast and writes nothing unless connected is true and gatt holds the
 * service.
 */
package com.pelrovik.keepfit.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.Vector;

public class SportDataManager {


    BluetoothAdapter bluetoothAdapter;
    BluetoothGatt gatt;

    UUID serviceUuid = UUID.fromString("be940000-7333-be46-b7ae-689e71722bd5");
    UUID notifyUuid = UUID.fromString("be940001-7333-be46-b7ae-689e71722bd5");
    UUID characteristicUuid = UUID.fromString("be940002-7333-be46-b7ae-689e71722bd5");

    /**
     * 0x2902 is the standard Client Characteristic Configuration Descriptor, which a client writes
     * to turn on notifications.
     */
    UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    // 连接状态
    boolean connected = false;
    // 是否可以直接写入，否则放入队列
    boolean writeReady = true;

    private final Vector<byte[]> pendingPackets = new Vector<>();
    BleProtocol encoder;
    long lastWriteTime, sendTime;
    Thread writerThread;

    private List<DataCallback> callbackList = new ArrayList<>();


    private static SportDataManager instance = null;

    private SportDataManager() {
        encoder = BleProtocol.getInstance();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.getBluetoothLeScanner();
    }

    public static SportDataManager getInstance() {
        if (instance == null) {
            instance = new SportDataManager();
        }
        return instance;
    }


    // 回调接口

    public interface DataCallback {

    }

    private void notifyWriter() {
        if (writerThread != null) {
            // notify requires holding the thread object's monitor; with no writer thread this does
            // nothing.
            synchronized (writerThread) {
                writerThread.notify(); // 唤醒等待中的线程
            }
        }
    }

    private BluetoothGattService findService(UUID uuid) {
        if (!connected) {
            showToast("没有连接");
            return null;
        }
        BluetoothGattService service = gatt.getService(uuid);
        if (service == null) {
            showToast("没有找到服务UUID=" + uuid);
            return null;
        }
        return service;
    }

    public synchronized void send(byte[] packet) {
        BluetoothGattService service = findService(serviceUuid);
        if (service == null) {
            return;
        }
        sendTime = System.currentTimeMillis();
        //确保间隔最小有200毫秒
        if (sendTime - lastWriteTime < 200) {
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (writeReady) {
            writeReady = false;
            BluetoothGattCharacteristic gattCharacteristic = service.getCharacteristic(characteristicUuid);
            gattCharacteristic.setValue(packet);
            gatt.writeCharacteristic(gattCharacteristic);
            // Only direct writes update lastWriteTime; queued packets do not.
            lastWriteTime = System.currentTimeMillis();
        } else {
            pendingPackets.add(packet);
            notifyWriter();
        }
    }



    public void sendCommand(int operatorCode, int action, int parameter,DataCallback callback ) {
        byte[] subKey = new byte[4];
        subKey[0] = (byte) operatorCode;
        subKey[1] = (byte) action;
        subKey[2] = (byte) parameter;
        // Each int keeps only its low 8 bits (300 becomes 44), giving an 8-byte frame: 5A,
        // checksum, 08, 1A, then these four bytes.
        subKey[3] = (byte) 0x0C;
        byte[] packet = encoder.encodeOp26(subKey);
        send(packet);
    }

    /**
     * 请求某一天的数据：年（取后两位，与其他手环命令相同）、月、日作为前三个字节发送。
     */
    public void requestDailyData(int year, int month, int day, DataCallback callback) {
        // year % 100 maps years 2000 to 2099 into 0 to 99, which fits one byte.
        sendCommand(year % 100, month, day, callback);
    }

    private void showToast(String s) {
        ToastUtils.show(s);
    }

}
