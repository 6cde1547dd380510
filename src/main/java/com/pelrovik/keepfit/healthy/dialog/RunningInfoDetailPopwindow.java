/*
 * A bottom-anchored popup that shows the dialog_running_info layout with no data of its own. Its
 * onCreate adds nothing to the base behaviour.
 */
package com.pelrovik.keepfit.healthy.dialog;

import android.content.Context;

import com.pelrovik.keepfit.R;
import com.lxj.xpopup.core.BottomPopupView;

public class RunningInfoDetailPopwindow extends BottomPopupView {
    public RunningInfoDetailPopwindow(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_running_info;
    }
}
