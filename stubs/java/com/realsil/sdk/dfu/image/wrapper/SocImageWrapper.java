// Stand-in for com.realsil.sdk.dfu.image.wrapper.SocImageWrapper (Realtek rtk-dfu, not served): one
// image a device reports, with the version the device info gives for its id.
package com.realsil.sdk.dfu.image.wrapper;

import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public class SocImageWrapper {
    private final String name;
    private final String suffix;
    private final int version;

    private SocImageWrapper(String name, String suffix, int version) {
        this.name = name;
        this.suffix = suffix;
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    /** -1 when the device reports no version for this image */
    public int getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "SocImageWrapper{" + name + "." + suffix + ", version=" + version + "}";
    }

    public static class Builder {
        private OtaDeviceInfo deviceInfo;
        private String name;
        private String suffix;
        private int id;

        public Builder setDeviceInfo(OtaDeviceInfo deviceInfo) {
            this.deviceInfo = deviceInfo;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setSuffix(String suffix) {
            this.suffix = suffix;
            return this;
        }

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public SocImageWrapper build() {
            int version = deviceInfo != null && id == OtaDeviceInfo.IMAGE_ID_APP ? deviceInfo.getAppVersion() : -1;
            return new SocImageWrapper(name, suffix, version);
        }
    }
}
