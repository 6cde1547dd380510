/*
 * Maps a response of code, message and a list of people entries, each with an id, mobile,
 * nickname, image URL and an added flag that can be changed in place.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class CareAboutInfo {
    private String code;
    private String msg;
    /**
     * Null until set; the class does not create an empty list.
     */
    private List<ResultBean> result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "CareAboutInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * One person entry in the result list. All fields are private and reached only through the
     * accessors below.
     */
    public static class ResultBean {
        private int friendId;
        private String mobile;
        private String nickname;
        private String imageUrl;
        /**
         * Defaults to false. setAdd and isAdd let the flag be flipped on an entry after it has
         * been loaded.
         */
        private boolean isAdd;

        public int getFriendId() {
            return friendId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public boolean isAdd() {
            return isAdd;
        }

        public void setAdd(boolean add) {
            isAdd = add;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        /**
         * Prints isAdd inside quotes, so a new entry shows isAdd='false'.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "friendId=" + friendId +
                    ", mobile='" + mobile + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", isAdd='" + isAdd + '\'' +
                    '}';
        }
    }
}
