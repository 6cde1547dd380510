// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): whether the connected band has a function (a bit of its first function list,
// e.g. 8 body temperature), read from the list the SDK stored as b.g.a.c.m.a reads it.
package vendor.band.sdk.util;

import android.content.Context;

public final class FunctionSupport {
    public static boolean isSupported(Context context, int function) {
        return b.g.a.c.m.a(context, function);
    }
}
