package com.pelrovik.keepfit.dfu.settings;

/**
 * Settings of the firmware file picker and of the update start: files come from the system
 * picker (mode 0; mode 1 would list the app's "images/" assets), any file type, no polling for
 * the band after an update, and the update starts as soon as asked.
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public int getMode() {
        return 0;
    }

    public String getMimeType() {
        return "*/*";
    }

    public boolean isPollingEnabled() {
        return false;
    }

    public boolean isReady() {
        return true;
    }
}
