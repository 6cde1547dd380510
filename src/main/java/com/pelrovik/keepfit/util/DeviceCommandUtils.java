/*
 * sendToDevice passes the command string to the listener's onLog and does nothing else.
 */
package com.pelrovik.keepfit.util;

import com.pelrovik.keepfit.device.service.LogListener;

public class DeviceCommandUtils {

    public static void sendToDevice(LogListener listener, String command) {
        listener.onLog(command);
    }

}
