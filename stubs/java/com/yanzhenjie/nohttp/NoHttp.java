// Stand-in for com.yanzhenjie.nohttp.NoHttp (yanzhenjie, JCenter only, not served; the obfuscated
// com.yanzhenjie.nohttp.d_2). The app only initialises it (its HTTP goes through OkGo/OkHttp):
// initialize() keeps the application context.
package com.yanzhenjie.nohttp;

import android.content.Context;

public final class NoHttp {

    private static Context sContext;

    private NoHttp() {
    }

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
    }
}
