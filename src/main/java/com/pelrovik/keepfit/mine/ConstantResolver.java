package com.pelrovik.keepfit.mine;

import com.pelrovik.keepfit.ble.DeviceStateHelper;

public class ConstantResolver {
    /**
     * The band type from its name: 2 for a C-series band (YC band SDK), 1 for any other (FastBle).
     */
    public static int deviceType(String name) {
        return name != null && DeviceStateHelper.isCDevice(name) ? 2 : 1;
    }
}
