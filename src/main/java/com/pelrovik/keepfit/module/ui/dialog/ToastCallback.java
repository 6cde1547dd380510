package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * Show and dismiss both receive the same BaseDialog event type.
 */
public interface ToastCallback {

    default void onToastShown(BaseDialog event) {
        DialogHelper.onToastShown(this, event);
    }

    void onToastDismissed(BaseDialog event);
}
