/*
 * Singleton reader for the "rtk_preference" file, the same file the scan filter screen writes to,
 * giving typed access to scanner filter and debug settings. List values are stored as strings, so
 * the numeric getters parse them. Several getters write their default back to the file when the
 * key is missing or empty, so reading a setting can also store it. With debug enabled, the
 * constructor reads and logs every setting, which stores those defaults as soon as the instance is
 * created.
 */
package com.realsil.sdk.support.settings;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.core.base.SharedPreferencesHelper;

import lib.core.util.log.debug.DebugLog;

import java.util.Locale;

public class ScannerConfig extends SharedPreferencesHelper {
    private boolean debug = false;

    /**
     * volatile so that the double-checked locking in initInstance hands other threads a fully
     * built instance.
     */
    private volatile static ScannerConfig instance;

    public static void initInstance(Context context, boolean debugEnabled) {
        // Only the first call creates the instance; later calls change nothing, even with a
        // different debugEnabled.
        if (instance == null) {
            synchronized (ScannerConfig.class) {
                if (instance == null) {
                    // Keeps the application context, so holding the singleton does not hold on to
                    // an activity.
                    instance = new ScannerConfig(context.getApplicationContext(), debugEnabled);
                }
            }
        }

    }

    /**
     * Returns null until initInstance has run.
     */
    public static ScannerConfig getInstance() {
        return instance;
    }

    public ScannerConfig(Context mContext, boolean debugEnabled) {
        // Uses the same file name that the preference screens set, so both read and write the same
        // keys.
        super(mContext, "rtk_preference");

        this.debug = debugEnabled;
        if (debug) {
            DebugLog.d(String.format(Locale.US,
                    "isDebugEnabled:%b," +
                            " debugLevel:%d," +
                            " isLogAutoClear=%b," +
                            " isDumpHciEnabled=%b",
                    isDebugEnabled(),
                    getDebugLevel(),
                    isLogAutoClear(),
                    isDumpHciEnabled()
                    )
            );

            DebugLog.d("isBackgroundEnable:" + isBackgroundEnabled());
            DebugLog.d("getBtScanMode:" + getScanMode());
            DebugLog.d("getBtScanMechanism:" + getScanMechanism());
            DebugLog.d("getRssiFilter:" + this.getRssiFilter());
            DebugLog.d("isConnectable:" + this.isConnectable());
            DebugLog.d("isNameNullable:" + this.isNameNullable());
            DebugLog.d("getNameFilter:" + this.getNameFilter());
            DebugLog.d("getAddressFilter:" + this.getAddressFilter());
            DebugLog.d("isHogpServiceEnabled:" + this.isHogpServiceEnabled());
            DebugLog.d("getUuidFilter:" + getUuidFilter());
        }
    }


    /**
     * Returns null when this key has never been saved.
     */
    public String getAddressFilter() {
        return getString("rtk_edittext_bt_scan_filter_address", null);
    }

    public int getScanMechanism() {
        String defValue = getString("rtk_list_bt_scan_mechanism", null);

        // A missing or empty string stores "0" and returns 0; any other text must be a decimal
        // integer, or parseInt throws NumberFormatException.
        if (TextUtils.isEmpty(defValue)) {
            defValue = String.valueOf(0);
            putString("rtk_list_bt_scan_mechanism", defValue);
            return 0;
        } else {
            return Integer.parseInt(defValue);
        }
    }

    public int getScanMode() {
        String defValue = getString("rtk_bt_scan_mode", null);

        if (TextUtils.isEmpty(defValue)) {
            defValue = String.valueOf(0);
            putString("rtk_bt_scan_mode", defValue);
            return 0;
        } else {
            return Integer.parseInt(defValue);
        }
    }

    /**
     * How long one scan runs, in ms. A missing or empty value stores and returns 60000.
     */
    public long getScanPeriod() {
        String defValue = getString("rtk_list_bt_scan_period", null);
        if (TextUtils.isEmpty(defValue)) {
            defValue = String.valueOf(60000);
            putString("rtk_list_bt_scan_period", defValue);
            return 60000;
        } else {
            // A stored period must parse as a long, or parseLong throws NumberFormatException.
            return Long.parseLong(defValue);
        }
    }

    /**
     * Defaults to level 1, which is stored on first read like the other numeric settings.
     */
    public int getDebugLevel() {
        int defInt = 1;
        String defValue = getString("rtk_debug_log_level", null);

        if (TextUtils.isEmpty(defValue)) {
            defValue = String.valueOf(defInt);
            putString("rtk_debug_log_level", defValue);
            return defInt;
        } else {
            return Integer.parseInt(defValue);
        }
    }

    public String getNameFilter() {
        return getString("rtk_edittext_bt_scan_filter_name", null);
    }

    /**
     * Stores and returns -1000 when no threshold has been set.
     */
    public int getRssiFilter() {
        String defValue = getString("rtk_list_bt_scan_filter_rssi", null);
        if (TextUtils.isEmpty(defValue)) {
            defValue = String.valueOf(-1000);
            putString("rtk_list_bt_scan_filter_rssi", defValue);
            return -1000;
        } else {
            return Integer.parseInt(defValue);
        }
    }

    public String getUuidFilter() {
        return getString("rtk_edittext_bt_scan_filter_uuid", null);
    }

    public boolean isBackgroundEnabled() {
		return getBoolean("switch_background", false);
    }

    public boolean isConnectable() {
        // Unlike the other switches, this one reads as true when unset, and nothing is written.
        return getBoolean("rtk_switch_bt_scan_filter_connectable", true);
    }

    public boolean isDebugEnabled() {
        // When the key is absent, true is written and returned, so later reads find a stored
        // value; otherwise the stored value is returned.
        if (!contains("rtk_switch_debug")) {
            putBoolean("rtk_switch_debug", true);
            return true;
        }
        return getBoolean("rtk_switch_debug", true);
    }

    public boolean isDumpHciEnabled() {
        // Same store-on-first-read rule as isDebugEnabled.
        if (!contains("rtk_switch_dump_hci")) {
            putBoolean("rtk_switch_dump_hci", true);
            return true;
        }
        return getBoolean("rtk_switch_dump_hci", true);
    }

    public boolean isHogpServiceEnabled() {
        return getBoolean("rtk_switch_bt_scan_filter_hogp_service", false);
    }

    public boolean isLogAutoClear() {
        return getBoolean("rtk_switch_log_auto_clear", false);
    }

    public boolean isNameNullable() {
        return getBoolean("rtk_switch_bt_scan_filter_name_nullable", false);
    }
}
