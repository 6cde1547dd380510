/*
 * Displays help pages bundled in the app's assets in a WebView, and the toolbar title follows the
 * title of the loaded page. The start page comes from the "url" intent extra, resolved against
 * ASSET_BASE_URL, and defaults to index.html. The toolbar navigation button and the back key both
 * step back through the WebView history before leaving the activity. The history is saved in
 * onSaveInstanceState and restored when the activity is recreated.
 */
package com.realsil.sdk.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.realsil.sdk.support.R;
import com.realsil.sdk.support.base.BaseActivity;
import com.realsil.sdk.support.utils.AssetHelper;

public final class HelpActivity extends BaseActivity {

    /**
     * Computed once when the class loads: "html-" plus AssetHelper.getHtmlSuffix() becomes the
     * asset folder holding the pages.
     */
    private static final String ASSET_BASE_URL =
            "file:///android_asset/html-" + AssetHelper.getHtmlSuffix() + "/";
    private WebView webView;
    private Toolbar toolbar;

    /**
     * A path relative to ASSET_BASE_URL, not a full URL.
     */
    private String pageUrl = "index.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rtk_activity_help);

        Intent intent = getIntent();
        if (intent != null) {
            // keep the default page when no url extra was passed
            String url = intent.getStringExtra("url");
            if (url != null) {
                pageUrl = url;
            }
        }

        toolbar = findViewById(R.id.toolbar_actionbar);
        toolbar.setTitle(R.string.rtk_title_loading);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The lambda reads webView, which is only assigned below; this works because clicks can
        // only happen after onCreate has finished.
        toolbar.setNavigationOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.help_contents);
        // Returning true after loading the URL in the same view keeps every clicked link inside
        // this WebView rather than handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(title)) {
                    toolbar.setTitle(title);
                } else {
                    toolbar.setTitle(R.string.rtk_title_help);
                }
            }
        });
        // On a fresh start the chosen page is loaded. On recreation, restoreState brings back the
        // history and the current page instead of reloading pageUrl.
        if (savedInstanceState == null) {
            webView.loadUrl(ASSET_BASE_URL + pageUrl);
        } else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed only when there is web history to go back to; otherwise the
        // default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
