/*
 * Bottom-sheet popup whose whole content comes from the pop_change_style_detail layout; it adds no
 * behaviour of its own, since onCreate only calls through to the superclass.
 */
package com.pelrovik.keepfit.device.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelrovik.keepfit.R;
import com.lxj.xpopup.core.BottomPopupView;

public class DeviceStyleDetailPopwindow extends BottomPopupView {


    public DeviceStyleDetailPopwindow(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_change_style_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

}
