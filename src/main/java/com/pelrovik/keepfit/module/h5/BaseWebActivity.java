/*
 * Activity base that hosts a WebView built in code inside the web_content layout and exposes a
 * JavascriptBridge to page scripts under the name "webkit". initData finds the container, shows
 * the loading indicator, builds the WebView once, then calls readUrlFromIntent, prepareUrl and
 * loadUrl in that order. Subclasses therefore fill the url field in readUrlFromIntent before it is
 * passed on. The loading indicator is hidden when a page finishes or fails, pause and resume are
 * forwarded to the WebView, and onDestroy tears it down.
 */
package com.pelrovik.keepfit.module.h5;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.module.common.MyActivity;
import com.pelrovik.keepfit.module.ui.WebViewSettings;

public abstract class BaseWebActivity extends MyActivity {
    protected LinearLayout contentLayout;
    protected WebView webView;
    protected String url;

    protected abstract void prepareUrl(String url);

    protected abstract void loadUrl(String url);

    protected abstract void readUrlFromIntent();

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(this);

        WebViewSettings.setup(webView);

        webView.setLayoutParams(layoutParams);
        // A view may have only one parent and addView throws if it already has one, so any
        // existing parent is detached first.
        if (webView.getParent() != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
        }
        contentLayout.addView(webView);

        // The bridge is registered as "webkit", so page scripts reach its methods through that
        // global name.
        webView.addJavascriptInterface(new JavascriptBridge(this, webView), "webkit");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                LogUtils.e(": " + url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.e(": " + request);
                LogUtils.e(": " + error);
                hideLoading();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                LogUtils.e(" " + url);
                return super.shouldInterceptRequest(view, url);
            }

            // Every navigation is loaded into this same WebView instead of being handed to an
            // outside browser; returning true tells the WebView the app handled it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.e("web-log-onConsoleMessage:" + consoleMessage.message());
                // Returning true marks console messages as handled, so they show up only through
                // LogUtils.
                return true;
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                LogUtils.e("onJsAlert" + message + "_" + url);
                // Alerts are confirmed at once with no dialog, so a page script calling alert()
                // continues straight away.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.e("web-log-newProgress:" + newProgress);
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the WebView has history to return to; otherwise
                // false leaves the key to the activity.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    LogUtils.e("KEYCODE_BACK 1");
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData() {
        // The container must be found before initWebView, which adds the new WebView into it.
        contentLayout = (LinearLayout) findViewById(R.id.web_content);
        showLoading();
        // The null check keeps a second WebView from being built if initData runs again.
        if (webView == null) {
            initWebView();
        }
        readUrlFromIntent();
        prepareUrl(url);
        loadUrl(url);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The page is blanked and history cleared before the view is detached and destroyed,
            // and all of this happens before super.onDestroy. Nulling the field afterwards makes
            // the pause and resume guards skip the destroyed view.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() != null) {
                ViewGroup vg = (ViewGroup)webView.getParent();
                vg.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != webView) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != webView) {
            webView.onResume();
        }
    }
}
