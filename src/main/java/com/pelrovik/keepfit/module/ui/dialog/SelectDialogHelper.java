package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * What a SelectCallback does by default.
 */
public final class SelectDialogHelper {

    private SelectDialogHelper() {
    }

    /** Cancel: nothing beyond closing the dialog. */
    public static void onCancel(SelectCallback callback, BaseDialog dialog) {
    }
}
