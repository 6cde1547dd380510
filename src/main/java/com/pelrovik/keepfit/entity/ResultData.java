/*
 * Holds a generic reply envelope whose result type T is chosen by the caller. result stays null
 * when the reply omits it.
 */
package com.pelrovik.keepfit.entity;

/**
 * The server's reply envelope {code, msg, result}, read with Gson.
 */
public class ResultData<T> {
    private String code;
    private String msg;
    private T result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
