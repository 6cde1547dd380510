// Stand-in for com.hjq.base.ToastHelper of the app's "base" module (AndroidProject template,
// never published): shows a short platform Toast.
package com.hjq.base;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, CharSequence text) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
