/*
 * A guide popup that records false under the SHOW_HEALTHY_GUIDE preference key when it closes,
 * whether the user taps the know button or the popup is dismissed by any other route.
 */
package com.pelrovik.keepfit.healthy.dialog;

import android.content.Context;
import android.view.View;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.lxj.xpopup.core.BasePopupView;

public class HealthyGuideDialog extends BasePopupView {
    public HealthyGuideDialog(Context context) {
        super(context);
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.dialog_healthy_guide;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        findViewById(R.id.knowTv).setOnClickListener((view) -> {
            PreferenceStore.getInstance().put(PrefKeys.SHOW_HEALTHY_GUIDE, false);
            dismiss(); // 手动关闭
        });
    }




    @Override
    protected void onDismiss() {
        super.onDismiss();
        // This runs on every dismissal, not only the one started by the know button, so the flag
        // is written false however the popup closes.
        PreferenceStore.getInstance().put(PrefKeys.SHOW_HEALTHY_GUIDE, false);
    }


}
