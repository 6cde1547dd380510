/*
 * Wraps ContextCompat.checkSelfPermission as a boolean that is true only when the result equals
 * PERMISSION_GRANTED.
 */
package com.pelrovik.keepfit.module.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
