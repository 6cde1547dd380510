package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * What a DialogResultListener does by default.
 */
public final class DialogResultListenerDefaults {

    private DialogResultListenerDefaults() {
    }

    /** Other dialog events (closing without a result): nothing. */
    public static void onDialogEvent(DialogResultListener listener, BaseDialog dialog) {
    }
}
