/*
 * Static message helpers for MessageSink implementors: each method passes its text, object or
 * string resource id straight to ToastUtils.show.
 */
package com.pelrovik.keepfit.ui;

import com.hjq.toast.ToastUtils;

public final class MessageHelper {

    public static void showMessage(MessageSink m, CharSequence text) {
        ToastUtils.show(text);
    }

    public static void showObject(MessageSink m, Object obj) {
        ToastUtils.show(obj);
    }

    public static void showMessageRes(MessageSink m, int id) {
        ToastUtils.show(id);
    }
}
