package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * What a ToastCallback does by default.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Cancel of a message dialog: nothing beyond closing it. */
    public static void onToastShown(ToastCallback callback, BaseDialog dialog) {
    }
}
