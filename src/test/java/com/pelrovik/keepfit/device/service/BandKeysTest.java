/*
 * Checks that key events from a connected band reach the phone. Music key 1 must report back to
 * the band that nothing is playing, keys 2 and 3 step the music volume up and back from 5, and key
 * 4 dispatches play/pause. Find-phone must start the vibrator and a set of playing media players.
 * ConnectedBand is opened in try-with-resources so it closes after the checks. Each expected
 * effect is passed as a condition to Backend.await, and its result is asserted.
 */
package com.pelrovik.keepfit.device.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.provider.Settings;
import com.pelrovik.keepfit.Backend;
import com.pelrovik.keepfit.device.ConnectedBand;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The band's music keys drive the phone's player and volume; its find-phone key vibrates and rings the phone. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BandKeysTest {

    @Test
    public void musicKeysDriveThePlayerAndFindPhoneRingsIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (ConnectedBand c = ConnectedBand.open()) {
            AudioManager audio = (AudioManager) c.home.getSystemService(Context.AUDIO_SERVICE);
            // Starting at 5 means key 2 must reach 6 and key 3 must bring it back to 5.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
            c.band.musicKey(1);
            assertTrue("band told no music is playing", Backend.await(() -> c.band.musicState == 2));
            c.band.musicKey(2);
            assertTrue("volume up", Backend.await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 6));
            c.band.musicKey(3);
            assertTrue("volume down", Backend.await(() -> audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 5));

            c.band.musicKey(4);
            // Two dispatched events are awaited for one key press; only the first one's key code
            // is checked.
            assertTrue("play/pause", Backend.await(() -> shadowOf(audio).getDispatchedMediaKeyEvents().size() == 2));
            assertEquals(android.view.KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                    shadowOf(audio).getDispatchedMediaKeyEvents().get(0).getKeyCode());

            // the phone's notification sound, which the find-phone alarm rings, and its ringer on
            ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
            // Registers a 1000 ms duration with no preparation delay for the default notification
            // sound, so ShadowMediaPlayer can play that source.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_NOTIFICATION_URI),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
            // Synchronized because the create listener adds to it while the await condition
            // streams over it.
            List<MediaPlayer> players = java.util.Collections.synchronizedList(new ArrayList<>());
            ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
            c.band.findPhone();
            // Runs the main-looper work that find-phone posted before the vibrator and the players
            // are polled.
            ShadowLooper.idleMainLooper();
            Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
            assertTrue("phone vibrates", Backend.await(() -> shadowOf(vibrator).isVibrating()));
            // Exactly ten players must exist and every one must be playing.
            assertTrue("phone rings", Backend.await(() -> players.size() == 10 && players.stream().allMatch(MediaPlayer::isPlaying)));

        }
    }
}
