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

import ble.sdk.model.data.TemperatureData;

import com.blankj.utilcode.util.h;
import com.blankj.utilcode.util.s;
import com.pelrovik.keepfit.R;
import com.pelrovik.keepfit.entity.BloodPressureInfo;
import com.pelrovik.keepfit.entity.HeartRateInfo;
import com.pelrovik.keepfit.entity.MyTemperatureInfo;
import com.pelrovik.keepfit.module.common.BaseFragment2;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.ui.WebViewSettings;
import com.hjq.base.j.a_2;

public abstract class BaseWebFragment extends BaseFragment2 {
    protected LinearLayout contentLayout;
    protected WebView webView;
    protected String url;

    private JavascriptBridge jsBridge;

    protected abstract void prepareUrl(String url);

    protected abstract void loadUrl(String url);

    @Override
    protected boolean k() {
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
        contentLayout.addView(webView);
        jsBridge = new JavascriptBridge(getActivity(), webView);

        webView.addJavascriptInterface(jsBridge, "webkit");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                e();
                s.b(": " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                l();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                s.b(": " + request);
                s.b(": " + error);
                e();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                s.b("shouldOverrideUrlLoading");
                return false;
            }
        });

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                    s.b("KEYCODE_BACK 1");
                    webView.goBack();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int d() {
        return R.layout.activity_web;
    }

    @Override
    protected void f() {
        if (webView == null) {
            initWebView();
        }
        beforeLoadUrl();
        prepareUrl(url);
        loadUrl(url);
    }

    @Override
    protected void h() {
        contentLayout = (LinearLayout) getView().findViewById(R.id.web_content);
    }

    @Override
    public void onDestroy() {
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
    protected void a(a_2 messageEvent) {
        s.b(a + "收到通知============");

        if (jsBridge == null) {
            s.b("javascriptObject == null");
            return;
        }

        switch (messageEvent.a()) {
            // 检测血压单次结果
            case 10051:
                BloodPressureInfo info = (BloodPressureInfo) messageEvent.b();
                info.time = System.currentTimeMillis();
                if (info.status == 4) {
                    h.b().a(PrefKeys.KEY_BLOOD_PRESSURE, info);
                    jsBridge.callJs("bloodPressureSingle",
                            String.format("%s,%s", info.highPressure, info.lowPressure));
                } else {
                    s.b("测量血压状态不为BLOOD_PRESSURE_TEST_FINISH");
                }
                break;

            // 检测温度单次结果
            case 10057:
                TemperatureData tempData = (TemperatureData) messageEvent.b();
                MyTemperatureInfo mytemperature = new MyTemperatureInfo();
                mytemperature.temperature = tempData.getTemperature();
                mytemperature.time = System.currentTimeMillis();
                h.b().a(PrefKeys.KEY_TEMPERATURE, mytemperature);
                jsBridge.callJs("temperatureSingle",
                        String.format("%s", tempData.getTemperature()));
                break;

            // 检测心率单次结果
            case 10054:
                HeartRateInfo heartRateInfo = (HeartRateInfo) messageEvent.b();
                heartRateInfo.time = System.currentTimeMillis();
                if (heartRateInfo.status == 1){
                    h.b().a(PrefKeys.KEY_HEART_RATE, heartRateInfo);
                    jsBridge.callJs("heartRateSingle", String.format("%s", heartRateInfo
                            .rate));
                } else {
                    s.b("测量心率状态不为RATE_TEST_FINISH");
                }
                break;

            // 检测心率连续结果
            case 10055:
                HeartRateInfo heartRateData = (HeartRateInfo) messageEvent.b();
                heartRateData.time = System.currentTimeMillis();
                h.b().a(PrefKeys.KEY_HEART_RATE, heartRateData);
                jsBridge.callJs("heartRateContinuation",
                        String.format("%s", heartRateData.rate));
                break;
        }
    }
}
