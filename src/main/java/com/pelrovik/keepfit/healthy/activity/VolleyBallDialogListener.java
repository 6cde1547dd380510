/*
 * Handles callbacks for VolleyBallActivity's low-calorie warning dialog, passing the shown event
 * to DialogHelper.onToastShown and calling the activity's onClose on dismissal, which finishes the
 * sport screen.
 */
package com.pelrovik.keepfit.healthy.activity;

import com.pelrovik.keepfit.module.ui.dialog.DialogHelper;
import com.pelrovik.keepfit.module.ui.dialog.ToastCallback;
import com.hjq.base.BaseDialog;

public final class VolleyBallDialogListener implements ToastCallback{
    private final VolleyBallActivity activity;

    public VolleyBallDialogListener(VolleyBallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToastShown(BaseDialog baseEvent) {
        DialogHelper.onToastShown(this, baseEvent);
    }

    @Override
    public final void onToastDismissed(BaseDialog toastVo) {
        activity.onClose(toastVo);
    }
}
