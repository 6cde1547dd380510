// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): StringConvert, the response
// body as text. Callers that named it b.e.a.d.b_2 or *.StringResponseConverter now use this class.
package com.lzy.okgo.convert;

import okhttp3.ResponseBody;

public class StringConvert implements Converter<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
