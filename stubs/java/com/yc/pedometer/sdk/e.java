// Stand-in for the YC band SDK (vendor AAR, not served): e, the result listener of
// BluetoothLeService. The stand-in calls a(boolean, int) with the status codes the app reads
// (20 connected, 19 disconnected or failed, 7 version read, 10 battery read, 57/58 camera mode on/off);
// the other results belong to band functions the stand-in band does not have.
package com.yc.pedometer.sdk;

import vendor.band.sdk.model.HealthDetectData;
import vendor.band.sdk.model.HeartRateHeadsetInfo;
import vendor.band.sdk.model.SportsModesInfo;

public interface e {
    void a(boolean result, int ibeaconSetOrGet, int ibeaconType, String data);

    void a(boolean result, int status, byte[] data);

    void a(int status);

    void a(boolean result, int status);

    void a(boolean result, int status, int switchStatus, int sportsModes, SportsModesInfo info);

    void a(boolean result, int screenWidth, int screenHeight, int screenCount);

    void a(boolean result, int status, int sportStatus, int values, HeartRateHeadsetInfo info);

    void a(boolean result, int leftRightHand, int dialType);

    void a(boolean result, String calendar, int sportsTime, int timeType);

    void a(boolean result, int status, HealthDetectData data);
}
