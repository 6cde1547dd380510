/*
 * Pairs a card code with an int order number for one edited entry.
 */
package com.pelrovik.keepfit.entity;

public class EditedFunctionInfo {
    private String cardCode;
    /**
     * An int here, while FunctionInfo's entry keeps orderNum as a String, so moving values between
     * them needs conversion.
     */
    private int orderNum;

    public String getCardCode() {
        return cardCode;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public String toString() {
        return "EditedFunctionInfo{" +
                "cardCode='" + cardCode + '\'' +
                ", orderNum=" + orderNum +
                '}';
    }
}
