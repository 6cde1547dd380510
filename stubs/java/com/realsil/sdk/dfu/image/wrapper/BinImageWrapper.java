// Stand-in for com.realsil.sdk.dfu.image.wrapper.BinImageWrapper (Realtek rtk-dfu, not served): the
// texts shown for one image of a file (id, name, version).
package com.realsil.sdk.dfu.image.wrapper;

import com.realsil.sdk.dfu.image.ImageTypeUtils;
import com.realsil.sdk.dfu.image.pack.SubFileInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public class BinImageWrapper {
    private final int version;
    private final int id;
    private final String name;

    private BinImageWrapper(Builder builder) {
        version = builder.version;
        id = builder.id;
        name = builder.name;
    }

    public String versionString() {
        return version < 0 ? "--" : String.valueOf(version);
    }

    /** the image id; -1 when unknown */
    public int rawId() {
        return id;
    }

    public String nameString() {
        return name;
    }

    @Override
    public String toString() {
        return "BinImageWrapper{" + name + ", id=" + id + ", version=" + version + "}";
    }

    public static class Builder {
        private int version = -1;
        private int id = -1;
        private String name = "";

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setFlashType(int flashType) {
            return this;
        }

        public Builder setImage(int icType, int imageId) {
            id = imageId;
            name = ImageTypeUtils.getImageTypeName(icType, imageId);
            return this;
        }

        /** only the application part has an image id */
        public Builder setFileInfo(int fileType, int fileAddress) {
            id = fileType == SubFileInfo.FILE_TYPE_APP ? OtaDeviceInfo.IMAGE_ID_APP : -1;
            name = ImageTypeUtils.getImageTypeName(0, id);
            return this;
        }

        public BinImageWrapper build() {
            return new BinImageWrapper(this);
        }
    }
}
