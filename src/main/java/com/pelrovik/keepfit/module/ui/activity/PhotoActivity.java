/*
 * Picks images and returns their paths through a callback. startAroundBody starts this activity
 * with the maximum count and turns its result into either onSelected or onCancel. initData opens
 * the system content picker and collects the chosen URIs, and onPhotoTaken offers a camera file as
 * the result instead. finishWith is the exit that sets the result and closes the activity.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.content.ClipData;
import android.content.Intent;

import com.hjq.base.BaseActivity;
import com.pelrovik.keepfit.module.common.MyActivity;

import org.aspectj.lang.JoinPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片：从相册选图（最多 max 张），或拍照得到的照片，结果交给回调
 */
public final class PhotoActivity extends MyActivity {

    private static final String INTENT_KEY_MAX = "max";
    private static final String INTENT_KEY_PATHS = "paths";

    /** 选择结果 */
    public interface PhotoCallback {

        void onSelected(List<String> data);

        void onCancel();
    }

    // Start call after the outer advice, invoked by the aspect closure.
    public static void start(BaseActivity activity, int max, PhotoCallback callback, JoinPoint joinPoint) {
        startAroundBody(activity, max, callback, joinPoint);
    }

    // Body of the start call, invoked by the aspect closure.
    static void startAroundBody(BaseActivity activity, int max, PhotoCallback callback, JoinPoint joinPoint) {
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putExtra(INTENT_KEY_MAX, max);
        activity.startActivityForResult(intent, (resultCode, data) -> {
            List<String> paths = data != null ? data.getStringArrayListExtra(INTENT_KEY_PATHS) : null;
            // An OK result with no paths still counts as a cancel.
            if (resultCode == RESULT_OK && paths != null && !paths.isEmpty()) {
                callback.onSelected(paths);
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Defaults to one image when the extra is missing.
        int max = getIntent().getIntExtra(INTENT_KEY_MAX, 1);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple selection is offered only when more than one image may be chosen.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startActivityForResult(intent, (resultCode, data) -> {
            ArrayList<String> paths = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                // Stops at max: with max 3 and five images picked, only the first three are kept.
                for (int i = 0; clip != null && i < clip.getItemCount() && paths.size() < max; i++) {
                    paths.add(clip.getItemAt(i).getUri().toString());
                }
                // A single pick may arrive only through getData, with no ClipData; this URI is not
                // checked against max.
                if (clip == null && data.getData() != null) {
                    paths.add(data.getData().toString());
                }
            }
            finishWith(paths);
        });
    }

    /** 拍照得到的照片作为选择结果 */
    public void onPhotoTaken(File file) {
        ArrayList<String> paths = new ArrayList<>();
        // This is a file path, not a content URI like the picker results.
        paths.add(file.getPath());
        finishWith(paths);
    }

    private void finishWith(ArrayList<String> paths) {
        // An empty list gives RESULT_CANCELED, so the caller receives onCancel.
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_PATHS, paths));
        finish();
    }
}
