// Stand-in for rtk-dfu's image load parameters under the obfuscated name com.realsil.sdk.dfu.l.d_2
// (Realtek rtk-dfu, not served), with its builder b_2 as RcuOtaActivity fills it: a(Context),
// a(int) file location (1: app assets), a(String) path, b(String) file suffix, a(OtaDeviceInfo) the
// connected device, b(int) file indicator, c(boolean) and d(boolean) from the DFU settings, a() build.
package com.realsil.sdk.dfu.l;

import android.content.Context;

import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public final class d_2 {
    final Context context;
    final int location;
    final String path;
    final String suffix;
    final OtaDeviceInfo deviceInfo;
    final int fileIndicator;

    private d_2(b_2 builder) {
        context = builder.context;
        location = builder.location;
        path = builder.path;
        suffix = builder.suffix;
        deviceInfo = builder.deviceInfo;
        fileIndicator = builder.fileIndicator;
    }

    public static final class b_2 {
        private Context context;
        private int location;
        private String path;
        private String suffix;
        private OtaDeviceInfo deviceInfo;
        private int fileIndicator = -1;
        // passed along from the settings; the stand-in loader does not use them
        private boolean c;
        private boolean d;

        public b_2 a(Context context) {
            this.context = context;
            return this;
        }

        /** 1: the path names a file in the app's assets; otherwise a file on the device */
        public b_2 a(int location) {
            this.location = location;
            return this;
        }

        public b_2 a(String path) {
            this.path = path;
            return this;
        }

        public b_2 b(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public b_2 a(OtaDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public b_2 b(int fileIndicator) {
            this.fileIndicator = fileIndicator;
            return this;
        }

        public b_2 c(boolean value) {
            c = value;
            return this;
        }

        public b_2 d(boolean value) {
            d = value;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
