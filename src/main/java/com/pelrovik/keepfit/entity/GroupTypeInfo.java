/*
 * Holds a server reply listing types in server order. Each entry pairs the code that requests send
 * with the text that the screen shows. choose is false after parsing unless the reply sets it.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

/**
 * Reply with the group (or rule) types: code and display value. choose is the screen's own selection mark.
 */
public class GroupTypeInfo {
    private String code;
    private String msg;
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

    /** One type. */
    public static class ResultBean {
        private String code;
        private String value;
        /**
         * Starts false for each parsed entry; nothing here keeps selections exclusive, so several
         * entries may be marked at once.
         */
        private boolean choose;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
