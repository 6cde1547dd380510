/*
 * Holds a server reply listing the user's groups, one ResultBean per group in the order the server
 * sends them. A reply without result leaves the list null rather than empty, so callers must check
 * for null before iterating.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

/**
 * Reply with the user's groups.
 */
public class GroupInfo {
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

    /** One group. */
    public static class ResultBean {
        /**
         * An int field, so a group without an id reads as 0.
         */
        private int groupId;
        private String name;
        private String intro;
        private String imageUrl;

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
