/*
 * Adapts the single-value select dialog callback to PersonalDataActivity. A confirmed value is
 * forwarded to the activity's handleSelectResult. A cancel is delegated to
 * SelectDialogHelper.onCancel with this listener and the dialog.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.pelrovik.keepfit.module.ui.dialog.SelectDialogHelper;
import com.pelrovik.keepfit.module.ui.dialog.SelectCallback;
import com.hjq.base.BaseDialog;

public final class PersonalDataSelectListener implements SelectCallback {

    private final PersonalDataActivity activity;

    public PersonalDataSelectListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        SelectDialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onConfirm(BaseDialog dialog, String value) {
        activity.handleSelectResult(dialog, value);
    }
}
