/*
 * Runs a camera screen: a SurfaceView preview with a shutter, flash and lens buttons, plus the
 * band's remote shutter (event 10028) and remote close (event 10029). The camera is opened in
 * onResume and released in onPause, while the surface callbacks track surfaceReady; preview starts
 * only once both the camera and the surface exist, so whichever arrives second starts it.
 * takePhoto sets takingPicture, onPictureTaken writes the JPEG under DCIM/Camera, clears the flag
 * and restarts the preview. Closing the screen posts event 10031.
 */
package com.dallelix.sweetcamera;

import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.hjq.base.BaseActivity;
import com.hjq.base.event.EventBusHelper;
import com.hjq.base.event.EventMessage;
import com.pelrovik.keepfit.camera.AspectRatio;
import com.pelrovik.keepfit.camera.OverCameraView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 手环遥控拍照。HomeActivity 在手环要求时（事件 10030 / 10032）打开本页面；
 * 打开期间手环的拍照键到达为 10028，关闭键为 10029。照片保存到相册 DCIM/Camera。
 */
public final class CameraActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PictureCallback, Camera.AutoFocusCallback {

    /**
     * FLASH_MODES and FLASH_TEXTS are parallel arrays indexed by flashIndex (auto, on, off), so
     * they must keep the same length and order.
     */
    private static final String[] FLASH_MODES = {Camera.Parameters.FLASH_MODE_AUTO,
            Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_OFF};
    private static final int[] FLASH_TEXTS = {R.string.topic_camera_flashlight_auto,
            R.string.topic_camera_flashlight_on, R.string.topic_camera_flashlight_off};

    private SurfaceView surfaceView;
    private OverCameraView focusView;
    private TextView flashView;
    private TextView switchView;

    /**
     * Null whenever no camera is open: before onResume, after onPause, or when opening failed.
     * Every use checks for null first.
     */
    private Camera camera;
    /**
     * Index passed to Camera.open. It starts at 0 and survives pause and resume, so the screen
     * reopens the lens last chosen.
     */
    private int cameraId;
    /**
     * Survives pauses and lens switches; setupCamera applies it to whichever camera is open.
     */
    private int flashIndex;
    /**
     * Set only by surfaceCreated and surfaceDestroyed; preview may start only while it is true.
     */
    private boolean surfaceReady;
    /**
     * Set from takePicture until the JPEG callback, a takePicture failure or releaseCamera. While
     * it is set, a second capture, a lens switch and tap focus are all refused.
     */
    private boolean takingPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        surfaceView = findViewById(R.id.camera_surface);
        focusView = findViewById(R.id.camera_focus_view);
        flashView = findViewById(R.id.camera_flash);
        switchView = findViewById(R.id.camera_switch);
        // Registering here lets the surface callbacks maintain surfaceReady and start or stop the
        // preview.
        surfaceView.getHolder().addCallback(this);
        setOnClickListener(R.id.camera_close, R.id.camera_flash, R.id.camera_switch, R.id.camera_take);
        // 点按预览处对焦
        focusView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger lift triggers focus, and only while a camera is open and idle.
                if (event.getAction() == MotionEvent.ACTION_UP && camera != null && !takingPicture) {
                    focusView.setTouchFoucusRect(camera, CameraActivity.this, event.getX(), event.getY());
                }
                // Returning true also consumes ACTION_DOWN; without that, the view would not
                // receive the later ACTION_UP.
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.camera_close) {
            finish();
        } else if (id == R.id.camera_flash) {
            // Cycles auto, on, off; for example, index 2 becomes (2+1)%3 = 0. With no camera open,
            // the new index is applied by setupCamera on the next open.
            flashIndex = (flashIndex + 1) % FLASH_MODES.length;
            if (camera != null) {
                setupCamera();
            }
        } else if (id == R.id.camera_switch) {
            switchCamera();
        } else if (id == R.id.camera_take) {
            takePhoto();
        }
    }

    @Override
    protected void handleEventMessage(EventMessage event) {
        switch (event.getCode()) {
            case 10028: // 手环拍照键
                takePhoto();
                break;
            case 10029: // 手环退出拍照
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the surface already exists, openCamera starts the preview itself; otherwise
        // surfaceCreated does it later.
        openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing on every pause frees the camera while the screen is in the background;
        // onResume opens it again.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // 通知 HomeActivity 让手环退出拍照模式（10031：M 系列指令 6 / SDK b()）
        EventBusHelper.post(new EventMessage(10031));
        super.onDestroy();
    }

    private void openCamera() {
        // A device with no camera cannot use this screen, so it shows a message and closes.
        if (Camera.getNumberOfCameras() == 0) {
            toast(R.string.tips_camera_not_exist);
            finish();
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera cannot be connected, for
            // example when it is in use or access is denied.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            toast(R.string.tips_camera_forbidden);
            finish();
            return;
        }
        // Parameters are applied before the preview starts, so the preview begins with the chosen
        // size.
        setupCamera();
        if (surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    private void releaseCamera() {
        // The field is set to null after release so that every later null check sees the camera as
        // closed.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        // Cleared so that the next opened camera can take pictures again.
        takingPicture = false;
        focusView.setFoucuing(false);
    }

    /** 前后摄像头切换 */
    private void switchCamera() {
        // Switching needs at least two cameras, and it is refused mid-capture so the pending JPEG
        // callback is not lost to a release.
        if (Camera.getNumberOfCameras() < 2 || takingPicture) {
            return;
        }
        releaseCamera();
        // Steps through every lens in turn; with two cameras, id 0 becomes 1 and 1 becomes 0.
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        openCamera();
    }

    /** 预览方向、照片方向、尺寸、对焦与闪光灯 */
    private void setupCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        boolean front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Surface rotation constants 0 to 3 give 0, 90, 180 or 270 degrees.
        int degrees = getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (front) {
            // The front lens is mirrored, so its sum is inverted. For example, sensor orientation
            // 270 in portrait (0) gives (360 - 270) % 360 = 90; for the back lens, orientation 90
            // in portrait gives (90 - 0 + 360) % 360 = 90.
            camera.setDisplayOrientation((360 - (info.orientation + degrees) % 360) % 360);
        } else {
            camera.setDisplayOrientation((info.orientation - degrees + 360) % 360);
        }
        switchView.setText(front ? R.string.topic_camera_front : R.string.topic_camera_back);

        Camera.Parameters parameters = camera.getParameters();
        // The JPEG rotation uses the same sums without the mirror inversion. For example, the
        // front lens at orientation 270 in portrait gives 270.
        parameters.setRotation(front ? (info.orientation + degrees) % 360 : (info.orientation - degrees + 360) % 360);
        // The largest picture size of any aspect ratio is chosen. If the camera reports no sizes,
        // picture and preview sizes stay at the camera's defaults.
        Camera.Size picture = largest(parameters.getSupportedPictureSizes(), null);
        if (picture != null) {
            parameters.setPictureSize(picture.width, picture.height);
            // 预览取与照片同一纵横比的最大尺寸
            Camera.Size preview = largest(parameters.getSupportedPreviewSizes(),
                    AspectRatio.getRatio(picture.width, picture.height));
            // If no preview size has the photo's ratio, the preview size is left unchanged.
            if (preview != null) {
                parameters.setPreviewSize(preview.width, preview.height);
            }
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only where supported; otherwise the camera keeps its default
        // focus mode.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        // 没有闪光灯的镜头（多为前置）只报 off 或不报
        flashView.setVisibility(flashModes != null && flashModes.size() > 1 ? View.VISIBLE : View.GONE);
        // The label shows the chosen mode even when the lens lacks it; in that case the camera's
        // flash mode is left untouched.
        flashView.setText(FLASH_TEXTS[flashIndex]);
        if (flashModes != null && flashModes.contains(FLASH_MODES[flashIndex])) {
            parameters.setFlashMode(FLASH_MODES[flashIndex]);
        }
        // All the changes above take effect together in this single call.
        camera.setParameters(parameters);
    }

    /**
     * Returns the size with the largest width times height, considering only sizes whose ratio
     * equals the given ratio, or every size when ratio is null. Ties keep the earlier size, and a
     * null or empty list returns null. For example, 4000x3000 (12,000,000) beats 4000x2250
     * (9,000,000).
     */
    private static Camera.Size largest(List<Camera.Size> sizes, AspectRatio ratio) {
        Camera.Size result = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (ratio != null && !ratio.equals(AspectRatio.getRatio(size.width, size.height))) {
                    continue;
                }
                if (result == null || size.width * size.height > result.width * result.height) {
                    result = size;
                }
            }
        }
        return result;
    }

    private void startPreview(SurfaceHolder holder) {
        // On failure the user sees the same message as a refused camera, and the preview stays
        // stopped.
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            toast(R.string.tips_camera_forbidden);
        }
    }

    /** 拍照：手环拍照键或屏幕快门 */
    private void takePhoto() {
        // Repeated shutter presses from the band or the screen during a capture are dropped, so
        // each capture produces one photo.
        if (camera == null || takingPicture) {
            return;
        }
        // The photo is written to shared external storage, so capture is refused when that storage
        // is not mounted.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            toast(R.string.tips_sdcard_notexist);
            return;
        }
        // Set before takePicture so that re-entry is blocked at once, and undone if takePicture
        // throws.
        takingPicture = true;
        try {
            // Shutter and raw callbacks are null; only the JPEG callback (this activity) is used.
            camera.takePicture(null, null, this);
        } catch (RuntimeException e) {
            takingPicture = false;
            toast(R.string.topic_camera_takephoto_failure);
        }
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The name uses the local time down to milliseconds, so two shots within the same second
        // still get different names.
        File file = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg");
        // The mkdirs result is ignored; if the folder is missing, opening the stream throws and
        // the failure message is shown.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            // 加入系统相册
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, new String[]{"image/jpeg"}, null);
        } catch (IOException e) {
            toast(R.string.topic_camera_takephoto_failure);
        }
        // Cleared whether or not saving succeeded, so the shutter works again after an error.
        takingPicture = false;
        // 拍照后预览停止，重新开始
        if (this.camera != null && surfaceReady) {
            startPreview(surfaceView.getHolder());
        }
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        focusView.setFoucuing(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Covers the case where the surface arrives after onResume has already opened the camera.
        surfaceReady = true;
        if (camera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview stops here; the camera itself stays open until onPause.
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
