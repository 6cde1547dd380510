// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry): the request builder shared by
// GET and POST. execute hands the request to OkHttp (the client set on OkGo) and delivers every
// callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {

    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private Converter<T> converter;

    public Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null value is left out. */
    public R headers(String key, String value) {
        if (key != null && value != null) {
            headers.set(key, value);
        }
        return (R) this;
    }

    /** Without a converter the callback converts the response itself. */
    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    /** The method and body of the request; url, headers and tag are added by execute. */
    protected abstract okhttp3.Request.Builder generateRequest();

    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        delivery.post(() -> {
            callback.onStart(this);
            Call call;
            try {
                call = okGo.getOkHttpClient().newCall(
                        generateRequest().url(url).headers(headers.build()).tag(tag).build());
            } catch (RuntimeException e) {
                // A url that does not parse fails the request instead of the caller.
                callback.onError(Response.error(e, null));
                callback.onFinish();
                return;
            }
            call.enqueue(new okhttp3.Callback() {
                private int retries;

                @Override
                public void onFailure(Call call, IOException e) {
                    if (call.isCanceled()) {
                        // cancelTag: the screen that asked is gone, so nothing is delivered.
                        return;
                    }
                    if (retries < okGo.getRetryCount()) {
                        retries++;
                        call.clone().enqueue(this);
                        return;
                    }
                    deliver(delivery, callback, Response.error(e, null));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response rawResponse) {
                    if (call.isCanceled()) {
                        rawResponse.close();
                        return;
                    }
                    Response<T> response;
                    try {
                        if (!rawResponse.isSuccessful()) {
                            response = Response.error(new IOException("HTTP " + rawResponse.code() + " " + url), rawResponse);
                        } else {
                            T body = (converter != null ? converter : callback).convertResponse(rawResponse);
                            response = Response.success(body, rawResponse);
                        }
                    } catch (Throwable e) {
                        response = Response.error(e, rawResponse);
                    } finally {
                        rawResponse.close();
                    }
                    deliver(delivery, callback, response);
                }
            });
        });
    }

    private static <T> void deliver(Handler delivery, Callback<T> callback, Response<T> response) {
        delivery.post(() -> {
            if (response.getException() == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
