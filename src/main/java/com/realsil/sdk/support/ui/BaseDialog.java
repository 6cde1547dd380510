package com.realsil.sdk.support.ui;

import androidx.appcompat.app.AlertDialog;

public class BaseDialog extends AlertDialog {

    /**
     * Protected, so only subclasses can construct it. It always passes null and 0 to the
     * superclass.
     */
    protected BaseDialog() {
        super(null, 0);
    }
}
