package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * What a PersonalDataPickCallback does by default.
 */
public final class PickerDialogHelper {

    private PickerDialogHelper() {
    }

    /** Cancel: nothing beyond closing the dialog. */
    public static void onCancel(PersonalDataPickCallback callback, BaseDialog dialog) {
    }
}
