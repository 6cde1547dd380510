package com.pelrovik.keepfit.config.ota;

/**
 * Settings of the firmware update screen: how progress is shown, where the firmware file is
 * loaded from (0, the path of the downloaded file) and whether an update counts as finished when
 * the band disconnects at its end.
 */
public final class OtaConfigManager {

    private static final OtaConfigManager INSTANCE = new OtaConfigManager();

    private OtaConfigManager() {
    }

    public static OtaConfigManager getInstance() {
        return INSTANCE;
    }

    public int getProgressType() {
        return 0;
    }

    public int getOtaType() {
        return 0;
    }

    /** The band restarts after writing the image, so its disconnect ends the update. */
    public boolean isUpgradeFinished() {
        return true;
    }
}
