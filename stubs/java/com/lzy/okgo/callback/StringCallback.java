// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): StringCallback, a callback
// whose value is the response body as text. Callers that named it b.e.a.c.c_2, HttpStringCallback,
// StringResponseCallback or TextCallback now use this class.
package com.lzy.okgo.callback;

import android.util.Log;

import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback implements Callback<String> {

    private final StringConvert convert = new StringConvert();

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onError(Response<String> response) {
        Log.w("OkGo", "request failed", response.getException());
    }

    @Override
    public void onFinish() {
    }

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return convert.convertResponse(response);
    }
}
