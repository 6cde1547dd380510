/*
 * Keeps one process-wide holder, created on the first getInstance call, whose Body carries a
 * reply's code, message, an untyped result and optional personal, message and medal details. Both
 * the holder and its Body are created lazily, so callers need no setup order:
 * getInstance().getBody() never returns null.
 */
package com.pelrovik.keepfit.entity;

public class JsonBody {
    /**
     * Null until the first getInstance call; after that, every caller gets the same object, so
     * whatever Body it holds is shared state.
     */
    private static JsonBody instance = null;

    private JsonBody() {
    }

    public static JsonBody getInstance() {
        if (instance == null)
            instance = new JsonBody();
        return instance;
    }

    private Body body;

    public Body getBody() {
        // After setBody(null), the next getBody call creates and keeps a fresh empty Body rather
        // than returning null.
        if(body==null)
            body = new Body();
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public static class Body {

        private String code;
        private String msg;
        /**
         * Typed as Object, so readers must cast to the type they expect; a wrong guess fails only
         * at the cast.
         */
        private Object result;
        private PersonalInfo personalInfo;
        private MessageInfo messageInfo;
        private MedalInfo medalInfo;

        public String getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public Object getResult() {
            return result;
        }

        public PersonalInfo getPersonalInfo() {
            return personalInfo;
        }

        public MessageInfo getMessageInfo() {
            return messageInfo;
        }

        public MedalInfo getMedalInfo() {
            return medalInfo;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setResult(Object result) {
            this.result = result;
        }

        public void setPersonalInfo(PersonalInfo personalInfo) {
            this.personalInfo = personalInfo;
        }

        public void setMessageInfo(MessageInfo messageInfo) {
            this.messageInfo = messageInfo;
        }

        public void setMedalInfo(MedalInfo medalInfo) {
            this.medalInfo = medalInfo;
        }
    }
}
