/*
 * Contract for showing a message given as text, as an arbitrary object or as a string resource id.
 */
package com.pelrovik.keepfit.ui;

public interface MessageSink {

    /**
     * 显示一条消息
     */
    void showMessage(CharSequence message);

    /**
     * 显示一条消息
     */
    void showObject(Object obj);

    /**
     * 显示一条消息
     */
    void showMessageRes(int id);
}
