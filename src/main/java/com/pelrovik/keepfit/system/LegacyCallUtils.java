package com.pelrovik.keepfit.system;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.blankj.utilcode.util.LogUtils;

import java.lang.reflect.Method;

/**
 * Call control before TelecomManager could do it (answering before Android O, hanging up before
 * Android P).
 */
public class LegacyCallUtils {

    /** Answers the ringing call as a headset button press does. */
    public static void answerCall(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
    }

    /** Hangs up through the telephony service (needs CALL_PHONE); false when that fails. */
    public static boolean endCall(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(telephonyManager);
            return (Boolean) telephony.getClass().getMethod("endCall").invoke(telephony);
        } catch (Exception e) {
            LogUtils.d("挂断电话失败 " + e);
            return false;
        }
    }
}
