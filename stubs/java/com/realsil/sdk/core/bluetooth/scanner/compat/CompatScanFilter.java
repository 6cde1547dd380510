// Stand-in for com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter (Realtek rtk-core, not
// served): one scan filter by device name, address prefix and advertised service UUID; an unset
// field matches everything. The scanners keep a result that matches any of their filters.
package com.realsil.sdk.core.bluetooth.scanner.compat;

import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import com.realsil.sdk.core.bluetooth.scanner.ScanRecord;
import com.realsil.sdk.core.bluetooth.scanner.ScanResult2;

public final class CompatScanFilter implements Parcelable {
    private final String deviceName;
    private final String deviceAddress;
    private final ParcelUuid serviceUuid;

    private CompatScanFilter(String deviceName, String deviceAddress, ParcelUuid serviceUuid) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
        this.serviceUuid = serviceUuid;
    }

    /** The name must contain the filter name; the address must start with the filter address. */
    public boolean matches(ScanResult2 result) {
        if (deviceName != null && (result.name == null || !result.name.contains(deviceName))) {
            return false;
        }
        if (deviceAddress != null && (result.device == null || !result.device.getAddress().toUpperCase().startsWith(deviceAddress))) {
            return false;
        }
        if (serviceUuid != null) {
            ScanRecord record = ScanRecord.parseFromBytes(result.scanRecord);
            return record != null && record.getServiceUuids() != null && record.getServiceUuids().contains(serviceUuid);
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceName);
        dest.writeString(deviceAddress);
        dest.writeParcelable(serviceUuid, flags);
    }

    public static final Creator<CompatScanFilter> CREATOR = new Creator<CompatScanFilter>() {
        @Override
        public CompatScanFilter createFromParcel(Parcel in) {
            return new CompatScanFilter(in.readString(), in.readString(), in.readParcelable(ParcelUuid.class.getClassLoader()));
        }

        @Override
        public CompatScanFilter[] newArray(int size) {
            return new CompatScanFilter[size];
        }
    };

    public static final class Builder {
        private String deviceName;
        private String deviceAddress;
        private ParcelUuid serviceUuid;

        public Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public Builder setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
            return this;
        }

        public Builder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public CompatScanFilter build() {
            return new CompatScanFilter(deviceName, deviceAddress, serviceUuid);
        }
    }
}
