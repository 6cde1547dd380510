package com.realsil.sdk.support.util;

import java.io.File;

/**
 * Tells whether the phone looks rooted: an su binary in one of the usual places.
 */
public final class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private RootChecker() {
    }

    public static boolean checkIsRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
