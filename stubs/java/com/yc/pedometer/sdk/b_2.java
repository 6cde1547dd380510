// Stand-in for the YC band SDK (vendor AAR, not served): b_2, the blood-pressure listener of c_2;
// status 4 means the measurement is finished.
package com.yc.pedometer.sdk;

public interface b_2 {
    void a(int highPressure, int lowPressure, int status);
}
