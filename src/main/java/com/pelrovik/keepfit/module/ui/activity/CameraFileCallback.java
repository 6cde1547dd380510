/*
 * Forwards camera results to PhotoActivity: a chosen file goes to onPhotoTaken, while a cancel
 * hands this callback back to CameraAspect.bindCameraAction.
 */
package com.pelrovik.keepfit.module.ui.activity;

import java.io.File;

public final class CameraFileCallback implements CameraActivity.CameraCallback {
    private final PhotoActivity photoActivity;

    public CameraFileCallback(PhotoActivity photoActivity) {
        this.photoActivity = photoActivity;
    }

    @Override
    public final void onFileSelected(File result) {
        photoActivity.onPhotoTaken(result);
    }

    @Override
    public void onCancel() {
        CameraAspect.bindCameraAction(this);
    }
}
