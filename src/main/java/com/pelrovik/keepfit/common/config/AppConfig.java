package com.pelrovik.keepfit.common.config;

/**
 * How the app runs a Bluetooth firmware update: one firmware file, downloaded by the app, written
 * as a whole; no bank-link reconnect and no choice of image types or work mode.
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** Reconnect to the band found again in the other bank after an update. */
    public boolean isBankLinkEnabled() {
        return false;
    }

    /** Ask which image types of the file to write. */
    public boolean isFileTypeSelectEnabled() {
        return false;
    }

    /** The file indicator given to the update: 0, the file's own selection. */
    public int getIndicator() {
        return 0;
    }

    /** Let the user choose the work mode instead of the band's default. */
    public boolean isCustomModeDisabled() {
        return true;
    }
}
