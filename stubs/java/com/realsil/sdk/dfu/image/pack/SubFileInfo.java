// Stand-in for com.realsil.sdk.dfu.image.pack.SubFileInfo (Realtek rtk-dfu, not served): one part of
// an image file, with its type, size, flash type and address.
package com.realsil.sdk.dfu.image.pack;

import android.content.Context;

import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.OtaDeviceInfo;

public class SubFileInfo {
    /** the application part, the only one the stand-in band takes (sizes of types 0..3 are in words) */
    public static final int FILE_TYPE_APP = 4;

    public final int fileType;
    public final int size;
    public final int flashType = 0;
    private final int version;

    public SubFileInfo(int fileType, int size, int version) {
        this.fileType = fileType;
        this.size = size;
        this.version = version;
    }

    /** the part is written from the start of the image area */
    public int fileAddress() {
        return 0;
    }

    /** The image this part holds, or null for a type it does not hold. */
    public BinInfo.Image loadImageInfo(Context context, int fileType) {
        return fileType == this.fileType ? new BinInfo.Image(OtaDeviceInfo.IMAGE_ID_APP, version, size) : null;
    }
}
