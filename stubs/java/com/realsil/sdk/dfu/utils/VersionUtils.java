// Stand-in for com.realsil.sdk.dfu.utils.VersionUtils (Realtek rtk-dfu, not served): texts for a
// device's versions and battery level.
package com.realsil.sdk.dfu.utils;

public final class VersionUtils {
    private VersionUtils() {
    }

    /** The version as a decimal number ("2"); a negative version gives "--". */
    public static String formatVersion(int icType, int imageId, int bankNum, int version) {
        return version < 0 ? "--" : String.valueOf(version);
    }

    /** 85 gives "85%"; a negative level gives "--". */
    public static String formatBatteryLevel(int level) {
        return level < 0 ? "--" : level + "%";
    }

    /** the level for the battery icon's level list: 0..100 */
    public static int getBatteryImageLevel(int level) {
        return Math.max(0, Math.min(100, level));
    }
}
