package com.pelrovik.keepfit.ui;

import b.d.b.j;

public final class MessageHelper {

    /**
     * Each method forwards its value to j unchanged, without going through the sink.
     */
    public static void showMessage(MessageSink m, CharSequence text) {
        j.a(text);
    }

    public static void showObject(MessageSink m, Object obj) {
        j.b(obj);
    }

    public static void showMessageRes(MessageSink m, int id) {
        j.a(id);
    }
}
