// Stand-in for com.realsil.sdk.dfu.model.BinInfo (Realtek rtk-dfu, not served; the OTA screens also
// called it model.a_2): a loaded image file, as the loader (l.b_2) leaves it. The stand-in band takes
// single images (not packs) with one application part. h and q keep the names the OTA screens read.
package com.realsil.sdk.dfu.model;

import com.realsil.sdk.dfu.image.pack.SubFileInfo;

import java.util.ArrayList;
import java.util.List;

public class BinInfo {
    /** load result: 0, or a load-file code told by DfuTextMapper.getLoadFileErrorMessage */
    public int h;
    /** the parts of the file the device can take; empty when none fits */
    public List<SubFileInfo> q = new ArrayList<>();
    public String fileName;
    public final boolean isPack = false;
    public int icType;
    public int chipType;
    /** 0x0F: one bank */
    public int bankType = 0x0F;
    private final Image image;

    public BinInfo(String fileName, int icType, Image image) {
        this.fileName = fileName;
        this.icType = icType;
        this.image = image;
        if (image != null) {
            q.add(new SubFileInfo(SubFileInfo.FILE_TYPE_APP, image.size, image.version));
        }
    }

    /** the parts for one bank; a single image has all of them in bank 0 */
    public ArrayList<SubFileInfo> subFiles(int bankNum) {
        return bankNum == 0 ? new ArrayList<>(q) : new ArrayList<>();
    }

    public Image singleImage() {
        return image;
    }

    @Override
    public String toString() {
        return "BinInfo{" + fileName + ", status=" + h + ", image=" + image + "}";
    }

    /** One image: its id, version and payload size in bytes. */
    public static class Image {
        public final int version;
        private final int imageId;
        private final int size;

        public Image(int imageId, int version, int size) {
            this.imageId = imageId;
            this.version = version;
            this.size = size;
        }

        public int imageId() {
            return imageId;
        }

        public int size() {
            return size;
        }

        @Override
        public String toString() {
            return String.format("0x%04X v%d %d bytes", imageId, version, size);
        }
    }
}
