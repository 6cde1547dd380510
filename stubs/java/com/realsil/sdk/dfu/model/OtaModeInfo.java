// Stand-in for com.realsil.sdk.dfu.model.OtaModeInfo (Realtek rtk-dfu, not served; the OTA screens
// also called it model.e): one work mode a device offers.
package com.realsil.sdk.dfu.model;

public class OtaModeInfo {
    private final int workmode;

    public OtaModeInfo(int workmode) {
        this.workmode = workmode;
    }

    public int getWorkmode() {
        return workmode;
    }
}
