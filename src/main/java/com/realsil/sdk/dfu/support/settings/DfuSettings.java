package com.realsil.sdk.dfu.support.settings;

import android.content.Context;
import android.text.TextUtils;

import com.realsil.sdk.core.base.SharedPreferencesHelper;
import com.realsil.sdk.core.usb.connector.util.HexUtils;

import java.util.UUID;

/**
 * The DFU settings, kept in the app's default preferences, which the DFU settings screens edit. The
 * OTA screens read most values by short getter names (m(), n(), ...); each of those reads the key
 * named after it unless its use shows which setting it is.
 */
public class DfuSettings extends SharedPreferencesHelper {
    public static final String KEY_UUID = "rtk_dfu_ota_service_uuid";
    public static final String KEY_CONNECTION_PARAMS_LATENCY = "switch_dfu_connection_params_latency";
    /** tab bit of the DFU SettingsActivity for the developer options */
    public static final int DEVELOPER_OPTIONS = 0x20;
    private static final String KEY_PREFIX = "rtk_dfu_setting_";

    private static volatile DfuSettings instance;

    public static void initInstance(Context context) {
        if (instance == null) {
            synchronized (DfuSettings.class) {
                if (instance == null) {
                    instance = new DfuSettings(context.getApplicationContext());
                }
            }
        }
    }

    /** null until initInstance has run */
    public static DfuSettings getInstance() {
        return instance;
    }

    private DfuSettings(Context context) {
        super(context, context.getPackageName() + "_preferences");
    }

    public static boolean isValidUuid(String uuid) {
        try {
            UUID.fromString(uuid);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 32 bytes as 64 hex digits */
    public static boolean isValidAesKey(String key) {
        byte[] bytes = HexUtils.hexToBytes(key);
        return bytes != null && bytes.length == 32;
    }

    public String getBatteryLowThreshold() {
        return getString("dfu_battery_low_threshold", "30");
    }

    public String getConnectionParamsLatency() {
        return getString(KEY_CONNECTION_PARAMS_LATENCY, "0");
    }

    private int getInt(String key, int defValue) {
        String value = getString(key, null);
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    private boolean flag(String name) {
        return getBoolean(KEY_PREFIX + name, false);
    }

    /** the image file suffix */
    public String m() {
        return getString("rtk_dfu_file_suffix", "bin");
    }

    /** the OTA service UUID; empty: the device's default */
    public String n() {
        return getString(KEY_UUID, "");
    }

    /** the AES key as hex; empty: none */
    public String b() {
        return getString("rtk_dfu_aes_key", "");
    }

    /** the parts of an image to write: -1 all */
    public int t() {
        return getInt(KEY_PREFIX + "t", -1);
    }

    /** the work mode used when none was chosen */
    public int H() {
        return getInt(KEY_PREFIX + "H", 0);
    }

    /** show the throughput */
    public boolean F() {
        return flag("F");
    }

    /** ask the phone whether the device is an input (HID) device */
    public boolean z() {
        return flag("z");
    }

    public String s() {
        return getString(KEY_PREFIX + "s", "");
    }

    public String v() {
        return getString(KEY_PREFIX + "v", "");
    }

    public int f() {
        return getInt(KEY_PREFIX + "f", 0);
    }

    public int p() {
        return getInt(KEY_PREFIX + "p", 0);
    }

    public int B() {
        return getInt(KEY_PREFIX + "B", 0);
    }

    public int o() {
        return getInt(KEY_PREFIX + "o", 0);
    }

    public int g() {
        return getInt(KEY_PREFIX + "g", 0);
    }

    public int l() {
        return getInt(KEY_PREFIX + "l", 0);
    }

    public boolean q() {
        return flag("q");
    }

    public boolean r() {
        return flag("r");
    }

    public boolean c() {
        return flag("c");
    }

    public boolean A() {
        return flag("A");
    }

    public boolean d() {
        return flag("d");
    }

    public boolean e() {
        return flag("e");
    }

    public boolean x() {
        return flag("x");
    }

    public boolean y() {
        return flag("y");
    }

    public boolean w() {
        return flag("w");
    }

    public boolean u() {
        return flag("u");
    }

    public boolean G() {
        return flag("G");
    }
}
