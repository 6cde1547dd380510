/*
 * OkHttp interceptor that copies each request's headers and appends three more: a token read from
 * preferences, the current time in milliseconds, and a secret that SignUtils derives from a fixed
 * prefix plus that same time. It then sends the rebuilt request down the chain.
 */
package com.pelrovik.keepfit.api;

import com.pelrovik.keepfit.module.helper.PrefKeys;
import com.pelrovik.keepfit.module.helper.PreferenceStore;
import com.pelrovik.keepfit.module.helper.SignUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignInterceptor implements Interceptor {

    private final String prefix = "SIGN_SALT_PLACEHOLDER_";
    private final String tokenHeader = PrefKeys.TOKEN_HEADER;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Headers.Builder builder = original.headers().newBuilder();

        // The + "" turns whatever get returns into a String.
        String token = PreferenceStore.getInstance().get(PrefKeys.TOKEN, "") + "";
        String timestamp = System.currentTimeMillis() + "";

        // 签名：盐值 + 时间戳加密后，将 0 替换为 o
        String secret = SignUtils.sign(prefix + timestamp).replaceAll("0", "o");
        // add appends, so a header of the same name already on the request is kept alongside the
        // new one.
        Headers headers = builder
                .add(tokenHeader, token)
                .add("timestamp", timestamp)
                .add("secret", secret)
                .build();

        Request request = original.newBuilder().headers(headers).build();
        return chain.proceed(request);
    }

}
