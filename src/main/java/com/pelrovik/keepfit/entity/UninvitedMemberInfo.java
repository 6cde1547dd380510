/*
 * A plain data holder for one reply: code and msg strings plus a result list of ResultBean rows,
 * each with an id, nickname, picture address and the add flag. Every member is a bare getter and
 * setter pair with no checks.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

/**
 * Reply with the friends not yet in a group. add is the screen's own mark for an invited row.
 */
public class UninvitedMemberInfo {
    private String code;
    private String msg;
    /**
     * Stays null until setResult is called. The setter keeps the given list itself, so later
     * changes to that list show here.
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

    /** One friend. */
    public static class ResultBean {
        /**
         * A primitive int, so a row whose id was never set reads 0.
         */
        private int userId;
        private String nickname;
        private String imageUrl;
        /**
         * Starts false on every new row, and only setAdd changes it.
         */
        private boolean add;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isAdd() {
            return add;
        }

        public void setAdd(boolean add) {
            this.add = add;
        }
    }
}
