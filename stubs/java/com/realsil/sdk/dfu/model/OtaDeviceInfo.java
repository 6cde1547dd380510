// Stand-in for com.realsil.sdk.dfu.model.OtaDeviceInfo (Realtek rtk-dfu, not served; the OTA screens
// also called it model.d_2): what a connected device reports for an update. The DFU stand-in fills
// it from the stand-in band, a single-bank device with one application image: its address, its
// firmware version and its battery level. The device-info screens read it.
package com.realsil.sdk.dfu.model;

import java.util.ArrayList;

public class OtaDeviceInfo {
    /** id of the band's one image (the application) */
    public static final int IMAGE_ID_APP = 768;

    private final String macAddress;
    private final int appVersion;
    private final int batteryLevel;
    private final ArrayList<ImageVersionInfo> imageVersionInfos = new ArrayList<>();

    /** batteryLevel below 0: not reported */
    public OtaDeviceInfo(String macAddress, int appVersion, int batteryLevel) {
        this.macAddress = macAddress;
        this.appVersion = appVersion;
        this.batteryLevel = batteryLevel;
    }

    /** protocol version */
    public String getIpv() {
        return "1";
    }

    /** 1: images are written one by one */
    public int getUpdateMechanism() {
        return 1;
    }

    public boolean hasVendorInfo() {
        return false;
    }

    public int getVendorId() {
        return 0;
    }

    public int getProductId() {
        return 0;
    }

    public boolean hasBattery() {
        return batteryLevel >= 0;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public int getSecondBatteryLevel() {
        return -1;
    }

    public boolean isRwsEnabled() {
        return false;
    }

    public int getRwsMode() {
        return 0;
    }

    public int getBudRole() {
        return 0;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isAesModeEnabled() {
        return false;
    }

    public boolean isBufferCheckEnabled() {
        return false;
    }

    public int getBufferCheckSize() {
        return 0;
    }

    public boolean isDualBankEnabled() {
        return false;
    }

    public boolean isDualBank() {
        return false;
    }

    public int getActiveBank() {
        return 0;
    }

    public int getBankMode() {
        return 0;
    }

    public int getBankNum() {
        return 0;
    }

    public int getIcType() {
        return 3;
    }

    /** none listed: the screens show the fixed patch/app rows */
    public ArrayList<ImageVersionInfo> getImageVersionInfos() {
        return imageVersionInfos;
    }

    public ArrayList<ImageVersionInfo> getImageInfoList() {
        return imageVersionInfos;
    }

    public ArrayList<ImageVersionInfo> getImageVersions() {
        return imageVersionInfos;
    }

    public int getAppDataVersion0() {
        return 0;
    }

    public int getAppDataVersion1() {
        return 0;
    }

    public int getAppDataVersion2() {
        return 0;
    }

    public int getAppDataVersion3() {
        return 0;
    }

    public int getPatchVersion() {
        return 0;
    }

    /** the band's firmware version */
    public int getAppVersion() {
        return appVersion;
    }

    public int getPatchExtendVersion() {
        return 0;
    }

    public int getPatchBank() {
        return 0;
    }

    public int getAppBank() {
        return 0;
    }

    @Override
    public String toString() {
        return "OtaDeviceInfo{" + macAddress + ", appVersion=" + appVersion + ", battery=" + batteryLevel + "}";
    }
}
