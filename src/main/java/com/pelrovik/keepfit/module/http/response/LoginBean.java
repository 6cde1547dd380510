/*
 * Holds a token from a login response, which is read through its only getter.
 */
package com.pelrovik.keepfit.module.http.response;

public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }
}
