/*
 * Plain holder of a server reply, filled and read through its getters and setters: a status code
 * and a message, both strings, and a list of entries that each carry one string value.
 */
package com.pelrovik.keepfit.module.http.response;

import java.util.List;

/**
 * Reply with an agreement text: result holds the config values, the first is shown.
 */
public class AgreeBean {
    private String code;
    private String msg;
    /**
     * Null until set, so a reader taking the first entry must check for both null and empty.
     */
    private List<ResultBean> result;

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

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /** One config value. */
    public static class ResultBean {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
