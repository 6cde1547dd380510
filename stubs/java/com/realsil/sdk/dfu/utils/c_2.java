// Stand-in for rtk-dfu's helper under the obfuscated name com.realsil.sdk.dfu.utils.c_2 (Realtek
// rtk-dfu, not served): a(image) lists the parts of a loaded image the user can choose, and b_2 is
// the callback a DFU adapter reports to (a(int) connection state, a(int, Throughput) process state,
// a(DfuProgressInfo) transfer progress, a(int type, int code) error: type 0 is a connection error).
// Each report is a no-op here; the screens override what they use.
package com.realsil.sdk.dfu.utils;

import com.realsil.sdk.dfu.image.ImageTypeUtils;
import com.realsil.sdk.dfu.image.pack.SubFileInfo;
import com.realsil.sdk.dfu.model.BinInfo;
import com.realsil.sdk.dfu.model.DfuProgressInfo;
import com.realsil.sdk.dfu.model.FileTypeInfo;
import com.realsil.sdk.dfu.model.Throughput;

import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    private c_2() {
    }

    /** One entry per part of the image (none for a null image), named after its image type. */
    public static List<FileTypeInfo> a(BinInfo image) {
        ArrayList<FileTypeInfo> types = new ArrayList<>();
        if (image != null) {
            for (SubFileInfo part : image.q) {
                types.add(new FileTypeInfo(part.fileType,
                        ImageTypeUtils.getImageTypeName(image.icType, part.loadImageInfo(null, part.fileType).imageId())));
            }
        }
        return types;
    }

    public abstract static class b_2 {
        public void a(int state) {
        }

        public void a(int type, int code) {
        }

        public void a(int status, Throughput throughput) {
        }

        public void a(DfuProgressInfo progressInfo) {
        }
    }
}
