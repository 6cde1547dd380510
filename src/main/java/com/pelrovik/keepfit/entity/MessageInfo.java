/*
 * Groups three message categories, each a Messages holding an int obj and a list of MList entries
 * with id, content, read flag and creation time. Messages and MList are non-static inner classes,
 * so creating one needs an enclosing instance. For example, a Messages is made with info.new
 * Messages() from a MessageInfo, and an MList needs a Messages in the same way.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class MessageInfo {

    private Messages systemMessages;
    private Messages activityMessages;
    private Messages medalMessages;

    public Messages getSystemMessages() {
        return systemMessages;
    }

    public Messages getActivityMessages() {
        return activityMessages;
    }

    public Messages getMedalMessages() {
        return medalMessages;
    }

    public void setSystemMessages(Messages systemMessages) {
        this.systemMessages = systemMessages;
    }

    public void setActivityMessages(Messages activityMessages) {
        this.activityMessages = activityMessages;
    }

    public void setMedalMessages(Messages medalMessages) {
        this.medalMessages = medalMessages;
    }

    /**
     * Stores the three references as given. Any of them may be null, and the matching getter then
     * returns null.
     */
    public MessageInfo(Messages systemMessages, Messages activityMessages, Messages medalMessages) {
        this.systemMessages = systemMessages;
        this.activityMessages = activityMessages;
        this.medalMessages = medalMessages;
    }

    public MessageInfo() {
    }

    /**
     * As an inner class, each Messages holds a hidden reference to the MessageInfo that created
     * it, which keeps that outer object reachable for as long as the Messages is.
     */
    public class Messages {
        public List<MList> getList() {
            return list;
        }

        public void setList(List<MList> list) {
            this.list = list;
        }

        public int getObj() {
            return obj;
        }

        public void setObj(int obj) {
            this.obj = obj;
        }

        public Messages(int obj, List<MList> list) {
            this.obj = obj;
            this.list = list;
        }

        public Messages() {
        }

        /**
         * obj defaults to 0 under the no-argument constructor. list stays null until setList or
         * the two-argument constructor supplies one.
         */
        private int obj;
        private List<MList> list;

        public class MList {
            public MList() {
            }

            public MList(int id, String content, boolean readFlag, String createTime) {
                this.id = id;
                this.content = content;
                this.readFlag = readFlag;
                this.createTime = createTime;
            }

            /**
             * readFlag is a primitive, so an MList built with the no-argument constructor counts
             * as unread (false) until set.
             */
            private int id;
            private String content;
            private boolean readFlag;
            private String createTime;

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            /**
             * Uses the get prefix on a boolean instead of is, so the property is readFlag reached
             * through getReadFlag.
             */
            public boolean getReadFlag() {
                return readFlag;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setReadFlag(boolean readFlag) {
                this.readFlag = readFlag;
            }
        }
    }
}
