/*
 * OkGo string callback that shows the host activity's loading indicator when a request starts and
 * hides it when the request finishes; subclasses supply onSuccess. Both steps are skipped if the
 * activity is not a BaseActivity or is finishing.
 */
package com.pelrovik.keepfit.network.callback;

import android.app.Activity;

import com.lzy.okgo.callback.StringCallback;

import com.hjq.base.BaseActivity;
import com.lzy.okgo.request.base.Request;

public abstract class LoadingCallback extends StringCallback {

    private final Activity activity;
    private final String message;

    public LoadingCallback(Activity activity) {
        // Uses an empty loading message by default.
        this(activity, "");
    }

    public LoadingCallback(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).showLoading(message);
        }
    }

    @Override
    public void onFinish() {
        if (activity instanceof BaseActivity && !activity.isFinishing()) {
            ((BaseActivity) activity).hideLoading();
        }
    }

}
