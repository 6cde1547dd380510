/*
 * Holds one scanned Bluetooth LE device with its name, address, signal strength and an optional
 * version, and lets it be sorted, compared and passed through a Parcel. Ordering is by descending
 * rssi, while equality and hashing use only name and address. As a result, two scans of the same
 * device with different rssi are equal yet sort apart.
 */
package com.pelrovik.keepfit;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class BleDevices implements Comparable<BleDevices>, Parcelable {
    public BluetoothDevice device;
    public String name;
    public String address;
    public int rssi;
    /**
     * Neither public constructor sets version, so it stays null until assigned, yet it is still
     * written to and read from the Parcel.
     */
    public String version;

    public BleDevices(BluetoothDevice device, String name, String address, int rssi) {
        this.device = device;
        this.name = name;
        this.address = address;
        this.rssi = rssi;
    }

    public BleDevices() {
    }

    /**
     * Subtracts this rssi from the other's, so stronger signals sort first: with this at -50 and
     * another at -80 the result is -30, which places this earlier.
     */
    public int compareTo(BleDevices another) {
        return another.rssi - this.rssi;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BleDevices.class != obj.getClass()) {
            return false;
        }
        BleDevices that = (BleDevices) obj;
        // device, rssi and version are ignored, matching the fields used by hashCode below.
        if (Objects.equals(this.name, that.name) && Objects.equals(this.address, that.address)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Objects.hash(new Object[]{this.name, this.address});
    }

    public String toString() {
        return "BleDevices{device=" + this.device + ", name='" + this.name + '\'' + ", address='" + this.address + '\'' + ", rssi=" + this.rssi + ", version=" + this.version + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: device, name,
        // address, rssi, version.
        dest.writeParcelable(this.device, flags);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.rssi);
        dest.writeString(this.version);
    }

    protected BleDevices(Parcel in) {
        this.device = (BluetoothDevice) in.readParcelable(BluetoothDevice.class.getClassLoader());
        this.name = in.readString();
        this.address = in.readString();
        this.rssi = in.readInt();
        this.version = in.readString();
    }

    public static final Creator<BleDevices> CREATOR = new Creator<BleDevices>() {
        public BleDevices createFromParcel(Parcel source) {
            return new BleDevices(source);
        }

        public BleDevices[] newArray(int size) {
            return new BleDevices[size];
        }
    };
}
