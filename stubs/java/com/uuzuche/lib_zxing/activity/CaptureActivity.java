// Stand-in for zxing-library (com.uuzuche.lib_zxing, not served by any registry): CaptureActivity,
// the scan screen. It shows the camera preview with a scan frame and decodes the preview frames
// with zxing (com.google.zxing:core) until one holds a code, then finishes with RESULT_OK and the
// extras result_type 1 and result_string (the decoded text). Without a camera it finishes with
// result_type 2 (scan failed). Views are built in code; the camera handling is kept plain.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("deprecation")
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    private boolean decoding;
    private boolean delivered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        FrameLayout root = new FrameLayout(this);
        SurfaceView preview = new SurfaceView(this);
        surfaceHolder = preview.getHolder();
        surfaceHolder.addCallback(this);
        root.addView(preview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        root.addView(new ScanFrameView(this), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            deliver(null);
            return;
        }
        camera.setDisplayOrientation(90);
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.shutdownNow();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
        } catch (IOException e) {
            // The frames still arrive through the preview callback.
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * One frame at a time goes to the decoding thread; frames that come meanwhile are skipped.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera cam) {
        if (decoding || delivered || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decoding = true;
        decoder.execute(() -> {
            final String text = decode(data, width, height);
            mainHandler.post(() -> {
                decoding = false;
                if (text != null) {
                    deliver(text);
                }
            });
        });
    }

    /**
     * Decodes a camera preview frame (NV21: the luminance plane first), or returns null when it
     * holds no readable code.
     */
    private String decode(byte[] yuv, int width, int height) {
        // The whole preview frame is decoded, not only the square ScanFrameView draws, so a code
        // outside the square can still be read; the library crops each frame to its scan frame
        // before decoding.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void deliver(String text) {
        if (delivered) {
            return;
        }
        delivered = true;
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, text != null ? RESULT_SUCCESS : RESULT_FAILED);
        bundle.putString(RESULT_STRING, text != null ? text : "");
        Intent data = new Intent();
        data.putExtras(bundle);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Dims the preview outside a centred square, the area to hold the code in.
     */
    private static final class ScanFrameView extends View {
        private final Paint mask = new Paint();
        private final Paint border = new Paint();

        ScanFrameView(Context context) {
            super(context);
            mask.setColor(0x60000000);
            border.setColor(Color.GREEN);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(4);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int w = getWidth();
            int h = getHeight();
            int screen = ZXingLibrary.screenWidthPx > 0 ? Math.min(ZXingLibrary.screenWidthPx, ZXingLibrary.screenHeightPx) : Math.min(w, h);
            int side = Math.min(Math.min(w, h), screen * 3 / 5);
            int left = (w - side) / 2;
            int top = (h - side) / 2;
            canvas.drawRect(0, 0, w, top, mask);
            canvas.drawRect(0, top, left, top + side, mask);
            canvas.drawRect(left + side, top, w, top + side, mask);
            canvas.drawRect(0, top + side, w, h, mask);
            canvas.drawRect(left, top, left + side, top + side, border);
        }
    }
}
