// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): GetRequest, a GET of the url.
package com.lzy.okgo.request;

import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest> {

    public GetRequest(String url) {
        super(url);
    }

    // Raw return types, as the callers chain these on raw and typed requests alike.
    @Override
    public GetRequest tag(Object tag) {
        return super.tag(tag);
    }

    @Override
    public GetRequest headers(String key, String value) {
        return super.headers(key, value);
    }

    @Override
    public GetRequest converter(Converter<T> converter) {
        return super.converter(converter);
    }

    @Override
    protected okhttp3.Request.Builder generateRequest() {
        return new okhttp3.Request.Builder().get();
    }
}
