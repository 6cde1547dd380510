/*
 * Handles the register request's reply for RegisterActivity. The body is parsed into a TextHolder;
 * "000" shows the success toast and finishes the activity. Any other code toasts a failure with
 * the msg field read from the same body, and a null parse shows nothing.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.pelrovik.keepfit.GsonUtil;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.http.response.HttpRespond;
import com.pelrovik.keepfit.module.ui.activity.holder.TextHolder;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lzy.okgo.model.Response;

 class RegisterCallback extends LoadingCallback {
    final RegisterActivity registerActivity;

    RegisterCallback(RegisterActivity registerActivity, Activity activity) {
        super(activity);
        this.registerActivity = registerActivity;

    }

    @Override
    public void onSuccess(Response<String> response) {
        TextHolder textHolder = GsonUtil.fromJson(response.body(), TextHolder.class);
        if (textHolder != null) {
            if ("000".equals(textHolder.getText())) {
                Toast.makeText(registerActivity, registerActivity.getString(R.string.register_success), Toast.LENGTH_SHORT).show();
                registerActivity.finish();
            } else {
                // Every other code is shown as a general failure with the server's msg.
                Toast.makeText(registerActivity, "注册失败：" + HttpRespond.getJsonString(response.body(), "msg"), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onError(Response<String> response) {
        // LoadingCallback's own error handling runs first, then a connection-failure toast
        // appears. The activity stays open, so the form keeps its input for another attempt.
        super.onError(response);
        Toast.makeText(registerActivity, registerActivity.getString(R.string.failed_connection), Toast.LENGTH_SHORT).show();
    }
}
