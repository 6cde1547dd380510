// Stand-in for the YC band SDK (vendor AAR, not served): h, the heart-rate listener of c_2; status 1
// means the measurement is finished.
package com.yc.pedometer.sdk;

public interface h {
    void a(int rate, int status);
}
