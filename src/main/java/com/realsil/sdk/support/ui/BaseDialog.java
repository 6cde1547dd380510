package com.realsil.sdk.support.ui;

import androidx.appcompat.app.b_2;

public class BaseDialog extends b_2 {

    /**
     * Protected, so only subclasses can construct it. It always passes null and 0 to the
     * superclass.
     */
    protected BaseDialog() {
        super(null, 0);
    }
}
