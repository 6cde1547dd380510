/*
 * Message dialog: a centered text view placed as the DialogBuilder content, with button presses
 * passed to an optional ToastCallback after the dialog has closed.
 */
package com.pelrovik.keepfit.module.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * Dialog with a message. The listener's onToastDismissed answers the confirm button and its
 * onToastShown the cancel button.
 */
public class MessageDialog extends DialogBuilder<MessageDialog> {

    private final TextView messageView;
    private ToastCallback listener;

    public MessageDialog(Context context) {
        super(context);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        setCustomView(messageView);
    }

    public MessageDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public MessageDialog setListener(ToastCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirm(BaseDialog dialog) {
        // Without a listener, both buttons only close the dialog.
        if (listener != null) {
            listener.onToastDismissed(dialog);
        }
    }

    @Override
    protected void onCancel(BaseDialog dialog) {
        if (listener != null) {
            listener.onToastShown(dialog);
        }
    }
}
