package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.device.ConnectedBand;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** J31: the band's music keys drive the phone's player and volume. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BandKeysTest {

    @Test
    public void musicKeysDriveThePlayer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (ConnectedBand c = ConnectedBand.open()) {
            AudioManager audio = (AudioManager) c.home.getSystemService(Context.AUDIO_SERVICE);
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            c.band.musicKey(1);
            assertTrue("band told no music is playing", Backend.await(() -> c.band.musicState == 2));
            c.band.musicKey(2);
            assertTrue("volume up", Backend.await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 6));
            c.band.musicKey(3);
            assertTrue("volume down", Backend.await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 5));

            c.band.musicKey(4);
            assertTrue("play/pause", Backend.await(() -> shadowOf(audio).getDispatchedMediaKeyEvents().size() == 2));
            assertEquals(android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());

        }
    }
}
