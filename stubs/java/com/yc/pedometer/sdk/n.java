// Stand-in for the YC band SDK (vendor AAR, not served): n, the step listener of c_2, called with
// today's totals whenever the band reports them.
package com.yc.pedometer.sdk;

import vendor.band.sdk.model.StepData;

public interface n {
    void a(StepData data);
}
