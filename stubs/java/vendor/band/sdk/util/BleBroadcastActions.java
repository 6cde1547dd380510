// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): the broadcasts the SDK sends; READ_BLE_POWER_ACTION carries the battery level in
// the extra "get_ble_battery", READ_BLE_VERSION_ACTION the firmware version in "get_ble_version".
package vendor.band.sdk.util;

public final class BleBroadcastActions {
    public static final String READ_BLE_POWER_ACTION = "com.yc.pedometer.READ_BLE_POWER";
    public static final String READ_BLE_VERSION_ACTION = "com.yc.pedometer.READ_BLE_VERSION";
}
