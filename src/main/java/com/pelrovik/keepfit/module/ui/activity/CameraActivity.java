/*
 * Takes a photo through the system camera and hands the resulting file to a callback.
 * startAroundBody picks a new file path in the app's external pictures folder, passes it to this
 * activity as the "file" extra and waits for the result. initData launches the camera, writes the
 * returned bitmap to that path and sets RESULT_OK only when the write succeeds. The callback gets
 * the file if the result is OK and the file exists, and onCancel otherwise.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.hjq.base.BaseActivity;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照：打开系统相机，把拍到的照片存成文件交给回调
 */
public final class CameraActivity extends MyActivity {

    private static final String INTENT_KEY_FILE = "file";

    /** 拍照结果 */
    public interface CameraCallback {

        void onFileSelected(File file);

        void onCancel();
    }

    // Body of the start call, invoked by the aspect closure.
    static void startAroundBody(BaseActivity activity, CameraCallback callback, JoinPoint joinPoint) {
        // The millisecond timestamp keeps file names from repeating between calls.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(INTENT_KEY_FILE, file.getPath());
        activity.startActivityForResult(intent, (resultCode, data) -> {
            // Both checks are needed: the file exists only if initData wrote it, and a failed
            // write leaves the result canceled.
            if (resultCode == RESULT_OK && file.isFile()) {
                callback.onFileSelected(file);
            } else {
                callback.onCancel();
            }
        });
    }

    // Body of the start call after the outer advice, invoked by the second closure.
    static void startAdvisedAroundBody(BaseActivity activity, CameraCallback callback, JoinPoint joinPoint) {
        startAroundBody(activity, callback, joinPoint);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), (resultCode, data) -> {
                // Without EXTRA_OUTPUT the camera app returns the picture as a bitmap in "data".
                Bitmap bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
                if (resultCode == RESULT_OK && bitmap != null) {
                    // The JPEG goes to the path passed by startAroundBody; quality 100 is the
                    // least lossy setting.
                    try (FileOutputStream out = new FileOutputStream(getStringExtra(INTENT_KEY_FILE))) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        setResult(RESULT_OK);
                    } catch (IOException e) {
                        toast(R.string.request_camera_fail);
                    }
                }
                // Finishes in every case, so a cancel or a failed write returns the default
                // canceled result.
                finish();
            });
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the capture intent.
            toast(R.string.request_camera_fail);
            finish();
        }
    }
}
