/*
 * Exercises the start-update broadcast directly. The test logs in as a visitor, reads the firmware
 * URL that the backend's config 904 returns, and copies that file to update.bin. It then
 * broadcasts the start action with a DfuConfig naming the band's address and the file. After the
 * looper runs, it looks for the RtkUpdateService start among the recorded service starts, runs
 * that service by hand with the same intent, and waits for the simulated band to report firmware
 * 2. The band and backend are cleared in finally, so a failed assertion still leaves no band in
 * range.
 */
package com.pelrovik.keepfit.ota.function;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.clj.fastble.sim.BandsInRange;
import com.clj.fastble.sim.MBand;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.api.ApiUrls;
import com.realsil.sdk.dfu.model.DfuConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The start-OTA broadcast (nothing in the app sends it, so by its intent) updates the band in the background. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RtkOtaReceiverTest {

    @Test
    public void startBroadcastUpdatesTheBandInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        MBand band = BandsInRange.show("M001-A1B2", "C0:11:22:33:44:55");
        band.firmwareVersion = 1;
        try {
            // the firmware file the backend offers (config 904), as the update screen downloads it
            String token = JSON.parseObject(Backend.call("POST", ApiUrls.LOGIN, "{\"loginType\":2}")) // a visitor's quick login
                    .getJSONObject("result").getString("accessToken");
            String url = JSON.parseObject(Backend.call("GET", ApiUrls.CONFIG_URL + "904?token=" + token, null))
                    .getJSONObject("result").getString("value");
            File image = new File(app.getFilesDir(), "update.bin");
            try (InputStream in = new URL(url).openStream()) {
                // REPLACE_EXISTING overwrites any update.bin already in the files directory.
                Files.copy(in, image.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            DfuConfig config = new DfuConfig();
            config.a(band.mac);
            config.b(image.getPath());
            // setPackage limits delivery to this app's own receivers.
            app.sendBroadcast(new Intent("rtk_ACTION_START_OTA").setPackage(app.getPackageName())
                    .putExtra("DFU_CONFIG", config));
            // Delivers the broadcast and runs the receiver.
            ShadowLooper.idleMainLooper();

            Intent start;
            // Drains the recorded service starts, skipping other services, until RtkUpdateService
            // is found or the queue is empty. When the queue empties, start is null and the
            // assertion below fails.
            do {
                start = shadowOf(app).getNextStartedService();
            } while (start != null && !RtkUpdateService.class.getName().equals(start.getComponent().getClassName()));
            assertNotNull("update service started", start);
            // Robolectric only records startService, so the service is created and given the same
            // intent here, with flags 0 and start id 1.
            Robolectric.buildService(RtkUpdateService.class, start).create().startCommand(0, 1);
            assertTrue("band runs the new firmware", Backend.await(() -> band.firmwareVersion == 2));
        } finally {
            MBand.hide(band);
            backend.stop();
        }
    }
}
