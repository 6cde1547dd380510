/*
 * Drives the camera screen end to end from a simulated band under Robolectric with a paused main
 * looper: the band's camera key codes 1, 2 and 3 open the screen, take a photo and close it. Each
 * step runs the looper through Backend.await until the expected effect appears or ten seconds of
 * real time pass.
 */
package com.dallelix.sweetcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Environment;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.device.ConnectedBand;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The band opens the camera screen, its shutter key takes a photo into DCIM/Camera, its close key closes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraActivityTest {

    @Test
    public void bandOpensCameraAndTakesAPhoto() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Registers one back-facing camera at index 0 so that the screen has a camera to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        // The photo is expected in DCIM/Camera on external storage, which must report itself
        // mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        try (ConnectedBand c = ConnectedBand.open()) {
            c.band.cameraKey(1);
            // With the looper paused, the key's handling runs only once the main looper is idled.
            ShadowLooper.idleMainLooper();
            assertTrue(Backend.await(() -> shadowOf(c.home).peekNextStartedActivity() != null));
            CameraActivity camera = ConnectedBand.follow(c.home, CameraActivity.class);

            c.band.cameraKey(2);
            // Expects exactly one file, so the album must start empty in each test.
            assertTrue("photo saved", Backend.await(() -> album.listFiles() != null && album.listFiles().length == 1));
            assertTrue(album.listFiles()[0].getName().endsWith(".jpg"));

            c.band.cameraKey(3);
            assertTrue("closed by the band", Backend.await(camera::isFinishing));
        }
    }
}
