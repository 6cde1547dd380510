/*
 * Text input dialog: a single-line field placed as the DialogBuilder content, with confirm and
 * cancel passed to an optional SelectCallback after the base class has closed the dialog.
 */
package com.pelrovik.keepfit.module.ui.dialog;

import android.content.Context;
import android.widget.EditText;

import com.hjq.base.BaseDialog;

/**
 * Dialog with one text field; confirm hands the text to the listener.
 */
public class InputDialog extends DialogBuilder<InputDialog> {

    private final EditText inputView;
    private SelectCallback listener;

    public InputDialog(Context context) {
        super(context);
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        setCustomView(inputView);
    }

    public InputDialog setHint(String hint) {
        inputView.setHint(hint);
        return this;
    }

    public InputDialog setContent(String content) {
        inputView.setText(content);
        if (content != null) {
            // Moves the cursor to the end of the given text; null content skips this step.
            inputView.setSelection(content.length());
        }
        return this;
    }

    public InputDialog setListener(SelectCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onConfirm(BaseDialog dialog) {
        if (listener != null) {
            // Reads the text at confirm time, so edits made in the dialog are included.
            listener.onConfirm(dialog, inputView.getText().toString());
        }
    }

    @Override
    protected void onCancel(BaseDialog dialog) {
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }
}
