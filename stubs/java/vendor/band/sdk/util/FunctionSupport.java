// Stand-in for the YC band SDK (vendor AAR, not served; the app names this package
// vendor.band.sdk): whether the connected band has a function (a bit of its first function list,
// e.g. 8 body temperature), from the list the SDK stored when it connected.
package vendor.band.sdk.util;

import android.content.Context;

public final class FunctionSupport {
    public static boolean isSupported(Context context, int function) {
        return (context.getSharedPreferences(b.g.a.c.n.a, Context.MODE_PRIVATE).getInt("function_list", 0) & function) != 0;
    }
}
