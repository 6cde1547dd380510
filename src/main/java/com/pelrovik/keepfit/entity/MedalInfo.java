/*
 * Holds a server reply listing medals, one ResultBean per medal, each with a code and a flag. The
 * flag reads false whenever the reply omits it, so a missing value looks the same as a medal not
 * yet acquired.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

/**
 * Reply with the medals, in the order of the medal icons (codes "601" to "612").
 */
public class MedalInfo {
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

    /** One medal. */
    public static class ResultBean {
        private String code;
        /**
         * A boolean defaulting to false, so a medal without this flag counts as not acquired.
         */
        private boolean acquireFlag;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public boolean isAcquireFlag() {
            return acquireFlag;
        }

        public void setAcquireFlag(boolean acquireFlag) {
            this.acquireFlag = acquireFlag;
        }
    }
}
