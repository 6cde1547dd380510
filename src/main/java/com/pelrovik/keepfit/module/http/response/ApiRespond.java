/*
 * Generic holder for a response's numeric code, message and typed result, all kept in private
 * fields.
 */
package com.pelrovik.keepfit.module.http.response;

public class ApiRespond<T> {
    private int code;
    private String msg;
    private T result;

}
