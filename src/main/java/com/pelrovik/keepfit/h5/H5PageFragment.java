package com.pelrovik.keepfit.h5;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import b.d.a.e;

import com.blankj.utilcode.util.a0;
import com.blankj.utilcode.util.s;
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
    }
    @Override
    protected void prepareUrl(String url) {

    }
    @Override
    protected void handleEventMessage(EventMessage eventMessage) {

        super.handleEventMessage(eventMessage);
        s.b(logTag+" "+eventMessage.getType());

    }


    @Override
    protected void loadUrl(String url){


        s.b(logTag+url);
        String token = a0.b()
                .a(PrefKeys.KEY_TOKEN,"");

        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

                s.b("web打印日志:"+consoleMessage.message()+",日志级别:"+consoleMessage.messageLevel());
                return super.onConsoleMessage(consoleMessage);
            }
        });

            webView.loadUrl(url+"&token="+token);
            s.a("dizhikankan"+url);

    }

    @Override
    protected void bindServiceIfEnabled(){

        url = ApiUrls.BASE_URL + url2+"?lang="+ e.a().getLanguage();
    }
}
