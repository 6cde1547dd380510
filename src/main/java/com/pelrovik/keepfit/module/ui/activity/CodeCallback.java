/*
 * Handles the reply to the send-code request that RegisterActivity issues from its countdown view.
 * The body is parsed into a TextHolder, and a "000" code makes the activity show a sent toast and
 * start its countdown through the shared mCountdownView field. Errors are only logged.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.GsonUtil;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.ui.activity.holder.TextHolder;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lzy.okgo.model.Response;

 class CodeCallback extends LoadingCallback {
    /**
     * The activity is held here as a RegisterActivity, not just as the Activity handed to
     * LoadingCallback, so the handler can reach its countdown view and strings; in the shown call
     * both arguments are the same activity.
     */
    final RegisterActivity registerActivity;

    CodeCallback(RegisterActivity registerActivity, Activity activity) {
        super(activity);
        this.registerActivity = registerActivity;

    }

    @Override
    public void onSuccess(Response<String> response) {
        TextHolder textHolder = GsonUtil.fromJson(response.body(), TextHolder.class);
        if (textHolder != null) {
            // "000" is the only reply that shows the sent toast and starts the countdown; any
            // other reply, or a null parse, leaves it idle.
            if ("000".equals(textHolder.getText())) {
                Toast.makeText(registerActivity, registerActivity.getString(R.string.code_send_success), Toast.LENGTH_SHORT).show();
                registerActivity.mCountdownView.start();
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // Only the response is logged, so the user sees no message and the countdown is not
        // started.
        LogUtils.e(response);
    }
}
