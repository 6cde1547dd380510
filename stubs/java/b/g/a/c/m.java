// Stand-in for the YC band SDK (vendor AAR, not served; obfuscated name b.g.a.c.m): the function lists
// of the connected band as the SDK stored them when it connected; a(..) asks for a bit of the first
// list (2 weather, 64 raise to wake, 65536 sedentary reminder), d(..) for a bit of the second.
package b.g.a.c;

import android.content.Context;

public final class m {
    public static boolean a(Context context, int function) {
        return (functions(context, "function_list") & function) != 0;
    }

    public static boolean d(Context context, int function) {
        return (functions(context, "function_list2") & function) != 0;
    }

    private static int functions(Context context, String list) {
        return context.getSharedPreferences(n.a, Context.MODE_PRIVATE).getInt(list, 0);
    }
}
