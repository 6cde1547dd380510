/*
 * Fragment host for a WebView that also pushes device measurement results into the page. initView
 * finds the container and initData builds the WebView once, then calls beforeLoadUrl, prepareUrl
 * and loadUrl in that order. handleEventMessage receives event messages, stamps each result with
 * the current time, caches it on disk under a PrefKeys key and forwards the value to page script
 * through jsBridge.callJs. The loading indicator is shown when a page starts and hidden when it
 * finishes or fails.
 */
package com.pelrovik.keepfit.module.h5;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.yc.pedometer.info.TemperatureInfo;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.MyTemperatureInfo;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.ui.WebViewSettings;
import com.hjq.base.event.EventMessage;

public abstract class BaseWebFragment extends BaseFragment2 {
    protected LinearLayout contentLayout;
    protected WebView webView;
    protected String url;

    /**
     * Kept so handleEventMessage can call into the page; it is null until initWebView runs, and
     * events that arrive earlier are dropped.
     */
    private JavascriptBridge jsBridge;

    protected abstract void prepareUrl(String url);

    protected abstract void loadUrl(String url);

    @Override
    protected boolean isFitsSystemWindows() {
        return true;
    }

    protected abstract void beforeLoadUrl();

    @SuppressLint("AddJavascriptInterface")
    private void initWebView() {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView = new WebView(getContext());

        WebViewSettings.setup(webView);

        webView.setLayoutParams(layoutParams);
        if (webView.getParent() != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);
        }
        // contentLayout has to be set by initView already, or this addView fails.
        contentLayout.addView(webView);
        // The bridge gets the hosting activity, not the fragment, together with the WebView it
        // calls back into.
        jsBridge = new JavascriptBridge(getActivity(), webView);

        webView.addJavascriptInterface(jsBridge, "webkit");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideLoading();
                LogUtils.e(": " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at every page start, including later navigations, and paired with
                // hideLoading in onPageFinished and onReceivedError.
                showLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                LogUtils.e(": " + request);
                LogUtils.e(": " + error);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogUtils.e("shouldOverrideUrlLoading");
                // Returning false lets the WebView load every link itself.
                return false;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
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
        if (webView == null) {
            initWebView();
        }
        beforeLoadUrl();
        prepareUrl(url);
        loadUrl(url);
    }

    @Override
    protected void initView() {
        contentLayout = (LinearLayout) getView().findViewById(R.id.web_content);
    }

    @Override
    public void onDestroy() {
        // Unlike the activity, super.onDestroy runs first here, which unbinds the device service
        // before the WebView is torn down.
        super.onDestroy();
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            if (webView.getParent() != null) {
                ViewGroup vg = (ViewGroup) webView.getParent();
                vg.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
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

    @Override
    protected void handleEventMessage(EventMessage messageEvent) {
        LogUtils.e(TAG + "收到通知============");

        if (jsBridge == null) {
            LogUtils.e("javascriptObject == null");
            return;
        }

        // Each case casts getData to the type that goes with its code, so a different payload
        // under the same code throws ClassCastException; codes not listed are ignored.
        switch (messageEvent.getCode()) {
            // 检测血压单次结果
            case 10051:
                BloodPressureInfo info = (BloodPressureInfo) messageEvent.getData();
                // The timestamp is overwritten with the current time even when the result is then
                // discarded.
                info.time = System.currentTimeMillis();
                // Only status 4, which the log text names as the finished test, is cached and
                // sent. For example, a high of 120 and a low of 80 reach the page as "120,80".
                if (info.status == 4) {
                    CacheDiskUtils.getInstance().put(PrefKeys.KEY_BLOOD_PRESSURE, info);
                    jsBridge.callJs("bloodPressureSingle",
                            String.format("%s,%s", info.highPressure, info.lowPressure));
                } else {
                    LogUtils.e("测量血压状态不为BLOOD_PRESSURE_TEST_FINISH");
                }
                break;

            // 检测温度单次结果
            case 10057:
                TemperatureInfo tempData = (TemperatureInfo) messageEvent.getData();
                // The reading is copied into the app's own MyTemperatureInfo with a timestamp
                // before it is cached.
                MyTemperatureInfo mytemperature = new MyTemperatureInfo();
                mytemperature.temperature = tempData.getTemperature();
                mytemperature.time = System.currentTimeMillis();
                CacheDiskUtils.getInstance().put(PrefKeys.KEY_TEMPERATURE, mytemperature);
                jsBridge.callJs("temperatureSingle",
                        String.format("%s", tempData.getTemperature()));
                break;

            // 检测心率单次结果
            case 10054:
                HeartRateInfo heartRateInfo = (HeartRateInfo) messageEvent.getData();
                heartRateInfo.time = System.currentTimeMillis();
                // Only status 1, which the log text names as the finished rate test, is cached and
                // sent; any other status is only logged.
                if (heartRateInfo.status == 1){
                    CacheDiskUtils.getInstance().put(PrefKeys.KEY_HEART_RATE, heartRateInfo);
                    jsBridge.callJs("heartRateSingle", String.format("%s", heartRateInfo
                            .rate));
                } else {
                    LogUtils.e("测量心率状态不为RATE_TEST_FINISH");
                }
                break;

            // 检测心率连续结果
            case 10055:
                HeartRateInfo heartRateData = (HeartRateInfo) messageEvent.getData();
                heartRateData.time = System.currentTimeMillis();
                // Continuous readings skip the status check and overwrite the same KEY_HEART_RATE
                // entry that single results use.
                CacheDiskUtils.getInstance().put(PrefKeys.KEY_HEART_RATE, heartRateData);
                jsBridge.callJs("heartRateContinuation",
                        String.format("%s", heartRateData.rate));
                break;
        }
    }
}
