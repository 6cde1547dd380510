/*
 * Routes dialog callbacks to the StatusActivity given at construction. General dialog events go to
 * the shared defaults helper along with this listener. Results carrying a status code and data go
 * to the activity's handleDialogResult.
 */
package com.pelrovik.keepfit.module.ui.activity;

import com.pelrovik.keepfit.module.ui.dialog.DialogResultListener;
import com.pelrovik.keepfit.module.ui.dialog.DialogResultListenerDefaults;
import com.hjq.base.BaseDialog;

// 将对话框回调转发给 StatusActivity
public final class StatusDialogListener implements DialogResultListener {
    /**
     * Fixed for the listener's lifetime. Results are delivered only to this instance.
     */
    private final StatusActivity activity;
    public StatusDialogListener(StatusActivity activity ) {
        this.activity = activity;
    }

    @Override
    public void onDialogEvent(BaseDialog event) {
         DialogResultListenerDefaults.onDialogEvent(this,event);
    }

    @Override
    public final void onDialogResult(BaseDialog event, int statusCode, Object data) {
          activity.handleDialogResult(event,statusCode,data);
    }
}
