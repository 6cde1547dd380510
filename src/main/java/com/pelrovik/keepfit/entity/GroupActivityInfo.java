/*
 * Holds a server reply whose result carries one group activity. Callers must check result for null
 * before reading from it. The nested bean only holds values: dates stay unparsed strings, and a
 * missing upperLimit reads as 0, the int default.
 */
package com.pelrovik.keepfit.entity;

/**
 * Reply with a group activity; result is null when the group has none.
 */
public class GroupActivityInfo {
    /**
     * The reply status, kept as a string, so comparisons must use string equality.
     */
    private String code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /** The activity; dates are yyyy-MM-dd. */
    public static class ResultBean {
        private String imageUrl;
        private String name;
        /**
         * The begin and end dates are kept as text, and nothing here checks that begin comes
         * before end.
         */
        private String beginDate;
        private String endDate;
        private String typeValue;
        /**
         * The int default of 0 applies when the reply omits this field, so 0 cannot be told apart
         * from a missing value.
         */
        private int upperLimit;
        private String intro;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }

        public int getUpperLimit() {
            return upperLimit;
        }

        public void setUpperLimit(int upperLimit) {
            this.upperLimit = upperLimit;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
