// Stand-in for the light title bar style of TitleBar (getActivity/TitleBar, not served; the
// obfuscated com.hjq.bar.e.b_2). The app subclasses it to give every bar its background and its
// back icon; getColor/getDrawable read the app's resources.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public class TitleBarLightStyle {

    private final Context context;

    public TitleBarLightStyle(Context context) {
        this.context = context;
    }

    public int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    public Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    /** The left part's icon; none by default. */
    public Drawable getBackIcon() {
        return null;
    }
}
