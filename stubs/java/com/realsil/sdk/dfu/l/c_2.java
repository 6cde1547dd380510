// Stand-in for rtk-dfu's image check under the obfuscated name com.realsil.sdk.dfu.l.c_2 (Realtek
// rtk-dfu, not served). a(device, image) tells whether a loaded image can go to the device: 0 when
// it can (or no device is connected yet), otherwise a DfuTextMapper firmware-check code.
package com.realsil.sdk.dfu.l;

import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public final class c_2 {
    private c_2() {
    }

    public static int a(OtaDeviceInfo deviceInfo, BinInfo image) {
        if (deviceInfo == null) {
            return 0;
        }
        if (image == null || image.singleImage() == null) {
            return 48;
        }
        return image.singleImage().version > deviceInfo.getAppVersion() ? 0 : 22;
    }
}
