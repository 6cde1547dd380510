// Stand-in for com.realsil.sdk.core.bluetooth.scanner.ScanRecord (Realtek rtk-core, not served; the
// OTA screens also called it scanner.d_2): an advertisement parsed into its service UUIDs and name.
package com.realsil.sdk.core.bluetooth.scanner;

import android.os.ParcelUuid;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ScanRecord {
    private static final String BASE_UUID = "-0000-1000-8000-00805f9b34fb";
    private final List<ParcelUuid> serviceUuids;
    private final String deviceName;

    private ScanRecord(List<ParcelUuid> serviceUuids, String deviceName) {
        this.serviceUuids = serviceUuids;
        this.deviceName = deviceName;
    }

    /** null when no service UUID is advertised */
    public List<ParcelUuid> getServiceUuids() {
        return serviceUuids;
    }

    /** the complete or shortened local name, or null */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Reads the advertising structures ([length][type][data]...): 16-, 32- and 128-bit service
     * UUID lists and the local name. null bytes give null; parsing stops at a zero length or at a
     * structure that runs past the end.
     */
    public static ScanRecord parseFromBytes(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        List<ParcelUuid> uuids = new ArrayList<>();
        String name = null;
        int pos = 0;
        while (pos < bytes.length) {
            int length = bytes[pos] & 0xFF;
            if (length == 0 || pos + length >= bytes.length) {
                break;
            }
            int type = bytes[pos + 1] & 0xFF;
            int start = pos + 2;
            int dataLength = length - 1;
            switch (type) {
                case 0x02:
                case 0x03:
                    addUuids(uuids, bytes, start, dataLength, 2);
                    break;
                case 0x04:
                case 0x05:
                    addUuids(uuids, bytes, start, dataLength, 4);
                    break;
                case 0x06:
                case 0x07:
                    addUuids(uuids, bytes, start, dataLength, 16);
                    break;
                case 0x08:
                case 0x09:
                    name = new String(bytes, start, dataLength, StandardCharsets.UTF_8);
                    break;
                default:
                    break;
            }
            pos += length + 1;
        }
        return new ScanRecord(uuids.isEmpty() ? null : uuids, name);
    }

    /** UUIDs are sent little-endian. */
    private static void addUuids(List<ParcelUuid> uuids, byte[] bytes, int start, int length, int size) {
        for (int i = start; i + size <= start + length; i += size) {
            StringBuilder hex = new StringBuilder();
            for (int j = size - 1; j >= 0; j--) {
                hex.append(String.format(Locale.US, "%02x", bytes[i + j]));
            }
            String text = hex.toString();
            if (size == 16) {
                text = text.substring(0, 8) + "-" + text.substring(8, 12) + "-" + text.substring(12, 16) + "-"
                        + text.substring(16, 20) + "-" + text.substring(20);
            } else {
                text = String.format("%8s", text).replace(' ', '0') + BASE_UUID;
            }
            uuids.add(ParcelUuid.fromString(text));
        }
    }
}
