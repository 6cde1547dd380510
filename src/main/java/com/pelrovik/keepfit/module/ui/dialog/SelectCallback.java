package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * Listener of a dialog that returns one text (the input dialog, the select dialogs).
 */
public interface SelectCallback {

    void onConfirm(BaseDialog dialog, String value);

    default void onCancel(BaseDialog dialog) {
        SelectDialogHelper.onCancel(this, dialog);
    }
}
