package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.d_2;

/**
 * Show and dismiss both receive the same d_2 event type.
 */
public interface ToastCallback {

    void onToastShown(d_2 event);

    void onToastDismissed(d_2 event);
}
