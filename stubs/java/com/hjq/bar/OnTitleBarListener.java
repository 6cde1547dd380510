// Stand-in for com.hjq.bar.OnTitleBarListener of TitleBar (getActivity/TitleBar, not served; the
// obfuscated com.hjq.bar.b_2). Clicks on the bar's left, title and right parts; each has an empty
// default so a screen overrides only what it handles.
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    default void onLeftClick(View v) {
    }

    default void onTitleClick(View v) {
    }

    default void onRightClick(View v) {
    }
}
