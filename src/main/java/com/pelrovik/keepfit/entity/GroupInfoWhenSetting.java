/*
 * Holds a server reply carrying one group's settings. The group is a single ResultBean, not a
 * list, and stays null when the reply lacks it. The group name and nickname are separate fields,
 * and neither falls back to the other.
 */
package com.pelrovik.keepfit.entity;

/**
 * Reply with a group as its settings screen shows it.
 */
public class GroupInfoWhenSetting {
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

    /** The group. */
    public static class ResultBean {
        private String imageUrl;
        private String name;
        /**
         * A separate field from name; an absent nickname stays null and is not replaced by name.
         */
        private String nickname;
        private String intro;
        private String typeCode;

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

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }
    }
}
