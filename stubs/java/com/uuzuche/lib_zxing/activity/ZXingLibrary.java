// Stand-in for zxing-library (com.uuzuche.lib_zxing, not served by any registry): ZXingLibrary,
// whose initDisplayOpinion notes the screen size that CaptureActivity sizes its scan frame by.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;
import android.util.DisplayMetrics;

public class ZXingLibrary {

    static int screenWidthPx;
    static int screenHeightPx;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
    }
}
