/*
 * Handles the reset request's string reply: a "code" of "000" shows a success toast, opens the
 * login screen and closes the reset screen, and any other code shows the server's "msg" text as a
 * toast.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;

import com.hjq.toast.ToastUtils;

import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lzy.okgo.model.Response;

class ResetPasswordCallback extends LoadingCallback {

    final PasswordResetActivity activity;

    /**
     * The activity is kept for navigation after the reply, while the context goes to
     * LoadingCallback.
     */
    ResetPasswordCallback(PasswordResetActivity activity, Activity context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String json = response.body();
        String code = HttpRespond.getJsonString(json, "code");
        if ("000".equals(code)) {
            activity.toast(R.string.password_reset_success);
            activity.startActivity(LoginActivity.class);
            activity.finish();
        }else{
            String msg = HttpRespond.getJsonString(json, "msg");
            ToastUtils.show(msg);
        }
    }
}
