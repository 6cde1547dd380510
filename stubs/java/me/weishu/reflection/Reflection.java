// Stand-in for me.weishu.reflection.Reflection of FreeReflection (tiann/weishu, JitPack only, not
// served). unseal() exempts the app from the hidden-API checks of API 28 and later by calling
// VMRuntime.setHiddenApiExemptions through reflection on the reflection methods themselves.
package me.weishu.reflection;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public final class Reflection {

    private Reflection() {
    }

    /** @return 0 when the exemption is in place (or not needed), -1 when it failed */
    public static int unseal(Context context) {
        if (Build.VERSION.SDK_INT < 28) {
            return 0;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> runtimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(runtimeClass, "getRuntime", new Class[0]);
            Method setExemptions = (Method) getDeclaredMethod.invoke(runtimeClass, "setHiddenApiExemptions",
                    new Class[]{String[].class});
            setExemptions.invoke(getRuntime.invoke(null), new Object[]{new String[]{"L"}});
            return 0;
        } catch (Throwable e) {
            return -1;
        }
    }
}
