/*
 * Maps a response of code, message and a result holding two lists, added and not added, of card
 * entries with a code, value, order text and an int added flag.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class FunctionInfo {
    private String code;
    private String msg;
    /**
     * Null until set, so getResult().getAddedList() throws NullPointerException on a response with
     * no result.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "FunctionInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Both lists use the same UnAddedListBean element type, so one entry can move between
     * addedList and unAddedList without conversion.
     */
    public static class ResultBean {
        /**
         * Either list stays null if it is never assigned; no empty list is created.
         */
        private List<UnAddedListBean> unAddedList;
        private List<UnAddedListBean> addedList;

        public List<UnAddedListBean> getAddedList() {
            return addedList;
        }

        public List<UnAddedListBean> getUnAddedList() {
            return unAddedList;
        }

        public void setAddedList(List<UnAddedListBean> addedList) {
            this.addedList = addedList;
        }

        public void setUnAddedList(List<UnAddedListBean> unAddedList) {
            this.unAddedList = unAddedList;
        }

        @Override
        public String toString() {
            return "ResultBean{" +
                    "unAddedList=" + unAddedList +
                    ", addedList=" + addedList +
                    '}';
        }

        /**
         * One card entry. isAdd is the only field with an explicit default.
         */
        public static class UnAddedListBean {
            private String cardCode;
            private String cardValue;
            /**
             * Kept as a String, so sorting by it compares text: "10" sorts before "9" unless it is
             * parsed first.
             */
            private String orderNum;
            /**
             * Starts at 0 and is left out of toString, so two entries that differ only in isAdd
             * print the same.
             */
            private int isAdd = 0;

            public String getCardCode() {
                return cardCode;
            }

            public String getCardValue() {
                return cardValue;
            }

            public int getIsAdd() {
                return isAdd;
            }

            public String getOrderNum() {
                return orderNum;
            }

            public void setCardCode(String cardCode) {
                this.cardCode = cardCode;
            }

            public void setCardValue(String cardValue) {
                this.cardValue = cardValue;
            }

            public void setIsAdd(int isAdd) {
                this.isAdd = isAdd;
            }

            public void setOrderNum(String orderNum) {
                this.orderNum = orderNum;
            }

            @Override
            public String toString() {
                return "UnAddedListBean{" +
                        "cardCode='" + cardCode + '\'' +
                        ", cardValue='" + cardValue + '\'' +
                        ", orderNum='" + orderNum + '\'' +
                        '}';
            }
        }
    }
}
