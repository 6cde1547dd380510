package com.pelrovik.keepfit.module.helper;

import android.text.format.DateFormat;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Phone settings the app sends along with its requests and band commands.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    /**
     * 0 when the app runs in Chinese, 1 otherwise. The server's Chinese texts (agreements) and the
     * Chinese voice prompts go with 0.
     */
    public static int getType() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? 0 : 1;
    }

    /** The band's clock mode: 0 for 24-hour (as the phone shows time), 1 for 12-hour. */
    public static int getTimeMode() {
        return DateFormat.is24HourFormat(Utils.getApp()) ? 0 : 1;
    }
}
