package com.realsil.sdk.support.logger;

import android.content.Context;

import java.io.File;

/**
 * Holds the folder the log sessions of the support screens are kept in (files/logs). initialize
 * creates the one instance.
 */
public final class LogManager {
    private static volatile LogManager instance;
    private final File logDir;

    private LogManager(Context context) {
        logDir = new File(context.getFilesDir(), "logs");
        logDir.mkdirs();
    }

    public static synchronized void initialize(Context context) {
        instance = new LogManager(context.getApplicationContext());
    }

    /** null until initialize has run */
    public static LogManager getInstance() {
        return instance;
    }
}
