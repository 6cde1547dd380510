/*
 * Receives text log lines, one string per onLog call.
 */
package com.pelrovik.keepfit.device.service;

public interface LogListener {
    public void onLog(String str);
}
