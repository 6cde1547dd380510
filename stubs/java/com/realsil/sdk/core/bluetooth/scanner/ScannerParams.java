// Stand-in for com.realsil.sdk.core.bluetooth.scanner.ScannerParams (Realtek rtk-core, not served):
// what a scan looks for and how long it runs. It travels to the scanner screens as the intent extra
// "scannerParams".
package com.realsil.sdk.core.bluetooth.scanner;

import android.os.Parcel;
import android.os.Parcelable;

import com.realsil.sdk.core.bluetooth.scanner.compat.CompatScanFilter;

import java.util.ArrayList;
import java.util.List;

public class ScannerParams implements Parcelable {
    private int scanMechanism;
    private long scanPeriod = 10000;
    private boolean nameNullable = true;
    private int scanMode;
    private int rssiFilter = -1000;
    private String nameFilter;
    private String addressFilter;
    private boolean connectable;
    private List<CompatScanFilter> scanFilters = new ArrayList<>();

    public ScannerParams() {
    }

    public ScannerParams(int scanMechanism) {
        this.scanMechanism = scanMechanism;
    }

    /** how long one scan runs, in ms */
    public void setScanPeriod(long scanPeriod) {
        this.scanPeriod = scanPeriod;
    }

    /** false: devices that advertise no name are left out */
    public void setNameNullable(boolean nameNullable) {
        this.nameNullable = nameNullable;
    }

    /** ScanSettings.SCAN_MODE_LOW_POWER (0), _BALANCED (1) or _LOW_LATENCY (2) */
    public void setScanMode(int scanMode) {
        this.scanMode = scanMode;
    }

    /** kept and parcelled; the stand-in scanners scan LE (BleScanner) or BR/EDR (BrEdrScannerPresenter) by class */
    public void setScanMechanism(int scanMechanism) {
        this.scanMechanism = scanMechanism;
    }

    /** results weaker than this many dBm are left out */
    public void setRssiFilter(int rssiFilter) {
        this.rssiFilter = rssiFilter;
    }

    public void setNameFilter(String nameFilter) {
        this.nameFilter = nameFilter;
    }

    public void setAddressFilter(String addressFilter) {
        this.addressFilter = addressFilter;
    }

    /** true: only devices that take connections */
    public void setConnectable(boolean connectable) {
        this.connectable = connectable;
    }

    public void setScanFilters(List<CompatScanFilter> scanFilters) {
        this.scanFilters = scanFilters == null ? new ArrayList<>() : scanFilters;
    }

    long scanPeriod() {
        return scanPeriod;
    }

    int scanMode() {
        return scanMode;
    }

    boolean connectableOnly() {
        return connectable;
    }

    /** whether a result passes the RSSI, name, address and filter-list settings */
    boolean accepts(ScanResult2 result) {
        if (result.rssi < rssiFilter || (result.name == null && !nameNullable)) {
            return false;
        }
        if (nameFilter != null && !nameFilter.isEmpty() && (result.name == null || !result.name.contains(nameFilter))) {
            return false;
        }
        if (addressFilter != null && !addressFilter.isEmpty() && !result.device.getAddress().toUpperCase().startsWith(addressFilter)) {
            return false;
        }
        if (scanFilters.isEmpty()) {
            return true;
        }
        for (CompatScanFilter filter : scanFilters) {
            if (filter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scanMechanism);
        dest.writeLong(scanPeriod);
        dest.writeInt(nameNullable ? 1 : 0);
        dest.writeInt(scanMode);
        dest.writeInt(rssiFilter);
        dest.writeString(nameFilter);
        dest.writeString(addressFilter);
        dest.writeInt(connectable ? 1 : 0);
        dest.writeTypedList(scanFilters);
    }

    protected ScannerParams(Parcel in) {
        scanMechanism = in.readInt();
        scanPeriod = in.readLong();
        nameNullable = in.readInt() != 0;
        scanMode = in.readInt();
        rssiFilter = in.readInt();
        nameFilter = in.readString();
        addressFilter = in.readString();
        connectable = in.readInt() != 0;
        scanFilters = in.createTypedArrayList(CompatScanFilter.CREATOR);
    }

    public static final Creator<ScannerParams> CREATOR = new Creator<ScannerParams>() {
        @Override
        public ScannerParams createFromParcel(Parcel in) {
            return new ScannerParams(in);
        }

        @Override
        public ScannerParams[] newArray(int size) {
            return new ScannerParams[size];
        }
    };
}
