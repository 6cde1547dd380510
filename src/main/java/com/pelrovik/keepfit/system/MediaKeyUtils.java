/*
 * Controls media playback and volume through AudioManager. Track and play/pause commands are sent
 * as a down KeyEvent followed by an up KeyEvent, forming one complete key press for the app that
 * handles media keys. Volume methods move the music stream one step with the system volume bar
 * shown.
 */
package com.pelrovik.keepfit.system;

import android.content.Context;
import android.media.AudioManager;
import android.view.KeyEvent;

public class MediaKeyUtils {
    //系统音乐是否在播放中
    public static boolean isMusicActive2(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Reports whether any music is playing on the device, not only in this app.
        return mAudioManager.isMusicActive();
    }

    public static void sendPreviousTrackKey(Context context) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Down is dispatched before up so the pair forms one complete press.
        audioManager.dispatchMediaKeyEvent(down);
        audioManager.dispatchMediaKeyEvent(up);

    }

    public static void sendNextTrackKey(Context context) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Same down-then-up order as the previous-track key.
        audioManager.dispatchMediaKeyEvent(down);
        audioManager.dispatchMediaKeyEvent(up);
    }

    public static void sendPlayPauseKey(Context context) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(down);
        audioManager.dispatchMediaKeyEvent(up);
    }

    /**
     * 音量加一档（音乐音量），并显示系统音量条。
     */
    public static void volumeUp(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Only STREAM_MUSIC moves, one step per call; other streams such as the ringtone are
        // untouched.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    /**
     * 音量减一档（音乐音量），并显示系统音量条。
     */
    public static void volumeDown(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // FLAG_SHOW_UI shows the system volume bar on each step down, as on each step up.
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
