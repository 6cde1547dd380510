package com.realsil.sdk.support.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class BaseDialog extends AlertDialog {

    /**
     * Protected, so only subclasses can construct it. It passes the subclass's context and theme
     * 0 (the context's default dialog theme) to the superclass.
     */
    protected BaseDialog(Context context) {
        super(context, 0);
    }
}
