package com.pelrovik.keepfit.module.ui;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings of the web views that show the health pages: JavaScript (the pages call the app
 * through the "webkit" bridge) and DOM storage on.
 */
public final class WebViewSettings {

    private WebViewSettings() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void setup(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
