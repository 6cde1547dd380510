// Stand-in for com.realsil.sdk.dfu.model.DfuConfig (Realtek rtk-dfu, not served): the settings of one
// firmware update, set through the obfuscated setters the OTA screens call and parcelled into the
// OTA service's intent. The DFU stand-in (utils.a_2) reads the address, file path, file indicator,
// file suffix and work mode; the other values are kept and parcelled as given (the callers do not tell their
// meaning).
package com.realsil.sdk.dfu.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DfuConfig implements Parcelable {
    private String address;
    private String filePath;
    private String deviceName;
    private String serviceUuid;
    private byte[] secretKey;
    private int fileIndicator = -1;
    private int workMode;
    /** bits set by a(int) and cleared by e(int) */
    private int flagsA;
    /** bits set by b(int) and cleared by f(int) */
    private int flagsB;
    private int logLevel;
    // values passed through unread, by setter name
    private boolean a, b, d, f, g, j, k, l;
    private String c;
    private int i, m, o, p;

    public DfuConfig() {
    }

    public void a(String address) {
        this.address = address;
    }

    public void a(byte[] secretKey) {
        this.secretKey = secretKey;
    }

    public void a(boolean value) {
        a = value;
    }

    public void a(int bit) {
        flagsA |= bit;
    }

    public void e(int bit) {
        flagsA &= ~bit;
    }

    public void b(int bit) {
        flagsB |= bit;
    }

    public void f(int bit) {
        flagsB &= ~bit;
    }

    /** The image file the update writes. */
    public void b(String filePath) {
        this.filePath = filePath;
    }

    public void b(boolean value) {
        b = value;
    }

    public void c(String value) {
        c = value;
    }

    public void d(String deviceName) {
        this.deviceName = deviceName;
    }

    public void d(boolean value) {
        d = value;
    }

    public void e(String serviceUuid) {
        this.serviceUuid = serviceUuid;
    }

    public void f(boolean value) {
        f = value;
    }

    public void g(boolean value) {
        g = value;
    }

    /** -1: every part of the image; otherwise one bit per file type. */
    public void h(int fileIndicator) {
        this.fileIndicator = fileIndicator;
    }

    public void i(int value) {
        i = value;
    }

    public void j(boolean value) {
        j = value;
    }

    public void k(boolean value) {
        k = value;
    }

    public void l(boolean value) {
        l = value;
    }

    public void l(int logLevel) {
        this.logLevel = logLevel;
    }

    public void m(int value) {
        m = value;
    }

    public int m() {
        return m;
    }

    public void n(int workMode) {
        this.workMode = workMode;
    }

    public void o(int value) {
        o = value;
    }

    public void p(int value) {
        p = value;
    }

    /** The work mode; 0 until one is chosen. */
    public int r() {
        return workMode;
    }

    // read by the DFU stand-in (utils.a_2)
    public String getAddress() {
        return address;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileIndicator() {
        return fileIndicator;
    }

    /** c(String): the OTA screens pass the image file suffix (DfuSettings m()) last. */
    public String getFileSuffix() {
        return c;
    }

    @Override
    public String toString() {
        return "DfuConfig{address=" + address + ", filePath=" + filePath + ", deviceName=" + deviceName
                + ", fileIndicator=" + fileIndicator + ", workMode=" + workMode + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(filePath);
        dest.writeString(deviceName);
        dest.writeString(serviceUuid);
        dest.writeByteArray(secretKey);
        dest.writeInt(fileIndicator);
        dest.writeInt(workMode);
        dest.writeInt(flagsA);
        dest.writeInt(flagsB);
        dest.writeInt(logLevel);
        dest.writeBooleanArray(new boolean[]{a, b, d, f, g, j, k, l});
        dest.writeString(c);
        dest.writeIntArray(new int[]{i, m, o, p});
    }

    protected DfuConfig(Parcel in) {
        address = in.readString();
        filePath = in.readString();
        deviceName = in.readString();
        serviceUuid = in.readString();
        secretKey = in.createByteArray();
        fileIndicator = in.readInt();
        workMode = in.readInt();
        flagsA = in.readInt();
        flagsB = in.readInt();
        logLevel = in.readInt();
        boolean[] bools = in.createBooleanArray();
        a = bools[0];
        b = bools[1];
        d = bools[2];
        f = bools[3];
        g = bools[4];
        j = bools[5];
        k = bools[6];
        l = bools[7];
        c = in.readString();
        int[] ints = in.createIntArray();
        i = ints[0];
        m = ints[1];
        o = ints[2];
        p = ints[3];
    }

    public static final Creator<DfuConfig> CREATOR = new Creator<DfuConfig>() {
        @Override
        public DfuConfig createFromParcel(Parcel in) {
            return new DfuConfig(in);
        }

        @Override
        public DfuConfig[] newArray(int size) {
            return new DfuConfig[size];
        }
    };
}
