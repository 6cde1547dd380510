package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * Listener of a dialog that ends with a status code and data.
 */
public interface DialogResultListener {

    void onDialogResult(BaseDialog dialog, int statusCode, Object data);

    default void onDialogEvent(BaseDialog dialog) {
        DialogResultListenerDefaults.onDialogEvent(this, dialog);
    }
}
