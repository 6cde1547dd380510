/*
 * Handles the reply to a verification-code request from PasswordForgetActivity. On a success body
 * it shows a toast and starts that screen's countdown view; in every other case it does nothing
 * visible.
 */
package com.pelrovik.keepfit.module.ui.activity;

import android.app.Activity;

import com.hjq.toast.ToastUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.GsonUtil;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.ui.activity.holder.TextHolder;
import com.pelrovik.keepfit.network.callback.LoadingCallback;
import com.lzy.okgo.model.Response;

class CodeRequestCallback extends LoadingCallback {

    /**
     * Kept to reach mCountdownView and the string resources. The host Activity is passed
     * separately to LoadingCallback.
     */
    final PasswordForgetActivity activity;

    CodeRequestCallback(PasswordForgetActivity activity, Activity hostActivity) {
        super(hostActivity);
        this.activity = activity;
    }

    @Override
    public void onError(Response<String> response) {
        // Failures are only logged, so the countdown stays idle and the user can tap again.
        LogUtils.e(response);
    }

    @Override
    public void onSuccess(Response<String> response) {

        TextHolder textHolder = GsonUtil.fromJson(response.body(), TextHolder.class);

        // Only a "000" reply sent a code.
        if (textHolder == null || !"000".equals(textHolder.getText())) {
            return;
        }
        ToastUtils.show(activity.getString(R.string.code_sent_text));
        activity.mCountdownView.start();
    }
}
