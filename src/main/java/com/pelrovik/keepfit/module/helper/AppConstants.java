package com.pelrovik.keepfit.module.helper;

/**
 * Keys the add-device screen stores the chosen band under and returns it with. They are the keys
 * the rest of the app reads (PrefKeys).
 */
public final class AppConstants {

    private AppConstants() {
    }

    public static final String KEY_DEVICE_CONNECTED = PrefKeys.KEY_CONNECTED;
    public static final String KEY_DEVICE_NAME = PrefKeys.KEY_DEVICE_NAME;
    public static final String KEY_DEVICE_ADDRESS = PrefKeys.KEY_DEVICE_ADDRESS;
    public static final String EXTRA_DEVICE = PrefKeys.EXTRA_BLE_DEVICE;
    public static final int RESULT_DEVICE_CONNECTED = PrefKeys.RESULT_ADD_DEVICE;
}
