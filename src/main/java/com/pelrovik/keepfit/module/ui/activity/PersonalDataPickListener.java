/*
 * Adapts the three-value picker dialog callback to PersonalDataActivity. A confirmed selection is
 * forwarded unchanged to the activity's handlePickResult. A cancel is handed to
 * PickerDialogHelper.onCancel together with this listener.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.pelrovik.keepfit.module.ui.dialog.PickerDialogHelper;
import com.pelrovik.keepfit.module.ui.dialog.PersonalDataPickCallback;
import com.hjq.base.BaseDialog;

public final class PersonalDataPickListener implements PersonalDataPickCallback {

    /**
     * The activity given at construction receives every confirmed pick.
     */
    private final PersonalDataActivity activity;

    public PersonalDataPickListener(PersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(BaseDialog dialog) {
        PickerDialogHelper.onCancel(this, dialog);
    }

    @Override
    public final void onSelected(BaseDialog dialog, String first, String second, String third) {
        activity.handlePickResult(dialog, first, second, third);
    }
}
