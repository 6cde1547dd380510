package com.pelrovik.keepfit.module.ui.dialog;

import com.hjq.base.BaseDialog;

/**
 * Listener of a picker dialog with three wheels (for example year, month and day).
 */
public interface PersonalDataPickCallback {

    void onSelected(BaseDialog dialog, String first, String second, String third);

    default void onCancel(BaseDialog dialog) {
        PickerDialogHelper.onCancel(this, dialog);
    }
}
