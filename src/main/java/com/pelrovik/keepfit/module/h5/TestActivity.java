/*
 * Web activity that ignores the intent and url and always loads the bundled demo.html asset.
 */
package com.pelrovik.keepfit.module.h5;

public class TestActivity extends BaseWebActivity {
    @Override
    protected void readUrlFromIntent() {

    }

    @Override
    protected void prepareUrl(String url) {

    }

    @Override
    protected void loadUrl(String url) {
        webView.loadUrl("file:///android_asset/demo.html");
    }
}
