// Stand-in for com.hjq.toast.ToastUtils (getActivity/ToastUtils, not served). The one toast helper
// of the app: it stands for the obfuscated b.d.b.j and for the eight ToastUtils2 alias classes.
// Shows a short platform Toast on the main thread, after asking the interceptor.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;
    private static ToastInterceptor sInterceptor = new ToastInterceptor();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void setToastInterceptor(ToastInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    public static void show(int id) {
        show(sApplication.getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(() -> show(text));
            return;
        }
        Toast toast = Toast.makeText(sApplication, text, Toast.LENGTH_SHORT);
        if (!sInterceptor.intercept(toast, text)) {
            toast.show();
        }
    }
}
