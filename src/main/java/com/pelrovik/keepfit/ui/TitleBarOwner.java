/*
 * Contract for a screen with an optional TitleBar: it receives title bar clicks and exposes the
 * bar, a lookup for it and title setters.
 */
package com.pelrovik.keepfit.ui;

import android.view.ViewGroup;

import com.hjq.bar.TitleBar;

public interface TitleBarOwner extends com.hjq.bar.OnTitleBarListener {
    TitleBar getTitleBar();

    void setTitle2(CharSequence title);

    void setTitleRes(int id);

    /**
     * 查找根View条目中的TitleBar
     */
   TitleBar findTitleBar(ViewGroup group);
}
