package com.realsil.sdk.support.utils;

import java.util.Locale;

/**
 * Which language's help pages (assets/html-&lt;suffix&gt;/) to show: "zh" for Chinese, "en" otherwise.
 */
public final class AssetHelper {
    private AssetHelper() {
    }

    public static String getHtmlSuffix() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage()) ? "zh" : "en";
    }
}
