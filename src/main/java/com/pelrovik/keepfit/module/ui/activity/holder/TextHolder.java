package com.pelrovik.keepfit.module.ui.activity.holder;

/**
 * Read-only wrapper: only a getter is exposed for text.
 */
public class TextHolder {

    /** The reply's code ("000" ok), as in the {code,msg,result} envelope every reply has. */
    @com.google.gson.annotations.SerializedName("code")
    private String text;

    public String getText() {
        return text;
    }
}
