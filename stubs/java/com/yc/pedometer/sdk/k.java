// Stand-in for the YC band SDK (vendor AAR, not served): k, the listener c_2 calls when sleep data
// from the band has been synced.
package com.yc.pedometer.sdk;

public interface k {
    void a();
}
