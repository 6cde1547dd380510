/*
 * Formats a log line as the connector's class name, the bracketed tag, an arrow and the text,
 * using the default locale.
 */
package com.realsil.sdk.core.usb.connector;

import java.util.Locale;

final class LogFormat {
    private static final String TAG = UsbConnector.class.getSimpleName();

    LogFormat() {
    }

    static String format(String tag, String text) {
        return String.format(Locale.getDefault(), "%s: [%s] %s %s", TAG, tag, "->", text);
    }
}
