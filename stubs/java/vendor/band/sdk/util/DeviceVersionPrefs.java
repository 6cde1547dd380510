// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): reads the firmware version the SDK stored, in its preferences file (b.g.a.c.n.a),
// when it connected to the band.
package vendor.band.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class DeviceVersionPrefs {
    private final SharedPreferences prefs;

    private DeviceVersionPrefs(Context context) {
        prefs = context.getSharedPreferences(b.g.a.c.n.a, Context.MODE_PRIVATE);
    }

    public static DeviceVersionPrefs getInstance(Context context) {
        return new DeviceVersionPrefs(context.getApplicationContext());
    }

    public String getBleVersion() {
        return prefs.getString("ble_version", "");
    }
}
