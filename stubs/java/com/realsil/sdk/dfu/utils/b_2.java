// Stand-in for rtk-dfu's connection options under the obfuscated name com.realsil.sdk.dfu.utils.b_2
// (Realtek rtk-dfu, not served), with the builder a_2 the OTA screens fill: a(String) the device's
// address (or USB device name), a(boolean) it is a HID device, a(int) and b(int) from the DFU
// settings and config, a(UUID) the OTA service, a() build. The DFU stand-in connects by address.
package com.realsil.sdk.dfu.utils;

import java.util.UUID;

public final class b_2 {
    final String address;
    final boolean hid;
    final UUID serviceUuid;

    private b_2(a_2 builder) {
        address = builder.address;
        hid = builder.hid;
        serviceUuid = builder.serviceUuid;
    }

    public static final class a_2 {
        private String address;
        private boolean hid;
        private UUID serviceUuid;
        // passed along from the settings; the stand-in connection does not use them
        private int a;
        private int b;

        public a_2 a(String address) {
            this.address = address;
            return this;
        }

        public a_2 a(boolean hid) {
            this.hid = hid;
            return this;
        }

        public a_2 a(int value) {
            a = value;
            return this;
        }

        public a_2 b(int value) {
            b = value;
            return this;
        }

        public a_2 a(UUID serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public b_2 a() {
            return new b_2(this);
        }
    }
}
