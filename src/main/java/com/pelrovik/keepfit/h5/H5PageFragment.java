/*
 * Fragment page that loads a path under ApiUrls.BASE_URL with the app language and the saved token
 * added, and logs the page's console output.
 */
package com.pelrovik.keepfit.h5;

import android.os.Bundle;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.hjq.language.MultiLanguages;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.module.h5.BaseWebFragment;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.api.ApiUrls;
import com.hjq.base.event.EventMessage;

public class H5PageFragment extends BaseWebFragment {


    private String url2;


    public H5PageFragment() {
    }

    public H5PageFragment(String url) {

        url2 = url;
        // Kept in the arguments too, which the fragment gets back when the system recreates it.
        Bundle arguments = new Bundle();
        arguments.putString("url2", url);
        setArguments(arguments);
    }
    @Override
    protected void prepareUrl(String url) {

    }
    @Override
    protected void handleEventMessage(EventMessage eventMessage) {

        super.handleEventMessage(eventMessage);
        LogUtils.e(TAG+" "+eventMessage.getCode());

    }


    @Override
    protected void loadUrl(String url){


        LogUtils.e(TAG+url);
        String token = SPUtils.getInstance()
                .getString(PrefKeys.KEY_TOKEN,"");

        // A new chrome client is set on every load and replaces any earlier one. It passes each
        // console message to LogUtils and then defers to the default handling.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                LogUtils.e("web打印日志:"+consoleMessage.message()+",日志级别:"+consoleMessage.messageLevel());
                return super.onConsoleMessage(consoleMessage);
            }
        });

            // The final address is, for example, BASE_URL + "heartRate?lang=en&token=" followed by
            // the saved token, or with nothing after "token=" when no token is saved.
            webView.loadUrl(url+"&token="+token);
            LogUtils.d("dizhikankan"+url);

    }

    @Override
    protected void beforeLoadUrl(){

        // Rebuilds url from the stored argument each time: "heartRate" with language "en" gives
        // BASE_URL + "heartRate?lang=en". The "?" added here is what lets loadUrl append
        // "&token=".
        url2 = getArguments().getString("url2");
        url = ApiUrls.BASE_URL + url2+"?lang="+ MultiLanguages.getAppLanguage().getLanguage();
    }
}
