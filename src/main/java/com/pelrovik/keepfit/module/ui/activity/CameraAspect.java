/*
 * Empty static hook that accepts a camera callback and does nothing with it.
 */
package com.pelrovik.keepfit.module.ui.activity;

public final class CameraAspect {
    public static void bindCameraAction(final CameraActivity.CameraCallback callback){
    }

}
