// Stand-in for com.realsil.sdk.dfu.image.ImageTypeUtils (Realtek rtk-dfu, not served): the name of an
// image by its id.
package com.realsil.sdk.dfu.image;

public final class ImageTypeUtils {
    private ImageTypeUtils() {
    }

    public static String getImageTypeName(int icType, int imageId) {
        switch (imageId) {
            case 512:
                return "Patch";
            case 768:
                return "App";
            default:
                return String.format("0x%04X", imageId);
        }
    }
}
