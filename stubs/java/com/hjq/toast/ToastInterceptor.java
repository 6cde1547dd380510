// Stand-in for com.hjq.toast.ToastInterceptor of ToastUtils (getActivity/ToastUtils, not served;
// the obfuscated b.d.b.h). Asked before each toast is shown; an empty text is held back.
package com.hjq.toast;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastInterceptor {

    /** @return true if the toast must not be shown */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
