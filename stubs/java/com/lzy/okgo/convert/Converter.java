// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): Converter, which turns an
// OkHttp response into the value handed to the callback.
package com.lzy.okgo.convert;

public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
