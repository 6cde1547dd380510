package com.pelrovik.keepfit.module.ui.activity.holder;

/**
 * Read-only wrapper: only a getter is exposed for text.
 */
public class TextHolder {

    private String text;

    public String getText() {
        return text;
    }
}
