/*
 * Web screen that takes its address from the launching Intent and loads it, adding the saved token
 * to local file pages.
 */
package com.pelrovik.keepfit.h5;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.LogUtils;
import com.pelrovik.keepfit.module.h5.BaseWebActivity;
import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.api.ApiUrls;

public class H5Activity extends BaseWebActivity{

    @Override
    protected void prepareUrl(String url2) {
    }

    @Override
    protected void readUrlFromIntent() {

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String getUrl = bundle.getString(PrefKeys.KEY_URL);
                if(getUrl != null && hasScheme(getUrl, "file")){
                    url = getUrl;
                }else if(!TextUtils.isEmpty(getUrl)){
                    if (hasScheme(getUrl, "http") || hasScheme(getUrl, "https")) {
                        url = getUrl;
                    } else {
                        url = ApiUrls.BASE_URL + getUrl;
                    }
                }

            }
        }

    }
    /**
     * Uri.getScheme returns null for text with no scheme, and equalsIgnoreCase(null) is false, so
     * such text never matches.
     */
    private static boolean hasScheme(String value, String scheme) {
        String actual = Uri.parse(value).getScheme();
        return scheme.equalsIgnoreCase(actual);
    }

    @Override
    protected void loadUrl(String url){
        LogUtils.e(url);
        String token = SPUtils.getInstance().getString(PrefKeys.KEY_TOKEN,"");
        if (url.indexOf("file://")==0) {
            webView.loadUrl(url+"?token="+token);
        }else{
            webView.loadUrl(url);
        }
    }
}
