// Stand-in for the YC band SDK (vendor AAR, not served): the callback a_2 tells the state of its
// Bluetooth service; 39 means the service is up and a_2.b() returns it.
package com.yc.pedometer.sdk;

public interface ServiceStatusCallback {
    int BLE_SERVICE_START_OK = 39;

    void onServiceStatus(int status);
}
