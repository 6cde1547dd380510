/*
 * Holds one ranking reply: a status code and message plus a ResultBean that pairs a single ObjBean
 * with a list of ListBean entries. ObjBean and ListBean declare the same seven fields with the
 * same types but are distinct classes, so moving an entry between them means copying field by
 * field. Nothing is computed or sorted here: ranks, counts and list order are exactly what the
 * setters received.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class RankListInfo {

    private String code;
    private String msg;
    /**
     * Null until setResult is called, so callers must check getResult before reaching obj or list.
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

    /**
     * obj and list are set independently. Nothing checks that obj appears in list or that its
     * rankNum matches any position there.
     */
    public static class ResultBean {

        private ObjBean obj;
        /**
         * Stored by reference and returned without copying, so sorting the returned list reorders
         * this object's entries.
         */
        private List<ListBean> list;
        public ObjBean getObj() {
            return obj;
        }
        public List<ListBean> getList() {
            return list;
        }
        public void setObj(ObjBean obj) {
            this.obj = obj;
        }
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Unset int fields read 0, so a rankNum or praisedNum of 0 cannot be told apart from a
         * value that was never set.
         */
        public static class ObjBean {

            private int userId;
            private String nickname;
            private String imageUrl;
            /**
             * Kept as a String, so ordering by steps needs a parse first. Compared as text, "900"
             * sorts after "1200" because '9' is greater than '1'.
             */
            private String stepNum;
            private int praisedNum;
            /**
             * Set separately from praisedNum. Changing the flag does not change the count, so a
             * caller updating one must update the other itself.
             */
            private boolean myPraiseFlag;
            private int rankNum;
            public int getUserId() {
                return userId;
            }
            public String getNickname() {
                return nickname;
            }
            public String getImageUrl() {
                return imageUrl;
            }
            public String getStepNum() {
                return stepNum;
            }
            public int getPraisedNum() {
                return praisedNum;
            }
            public boolean isMyPraiseFlag() {
                return myPraiseFlag;
            }
            public int getRankNum() {
                return rankNum;
            }
            public void setUserId(int userId) {
                this.userId = userId;
            }
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
            public void setStepNum(String stepNum) {
                this.stepNum = stepNum;
            }
            public void setPraisedNum(int praisedNum) {
                this.praisedNum = praisedNum;
            }
            public void setMyPraiseFlag(boolean myPraiseFlag) {
                this.myPraiseFlag = myPraiseFlag;
            }
            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            /**
             * Prints all seven fields with strings quoted. For example, userId 7 and nickname
             * "runner" give "ObjBean{userId=7, nickname='runner', ...".
             */
            @Override
            public String toString() {
                return "ObjBean{" +
                        "userId=" + userId +
                        ", nickname='" + nickname + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", stepNum='" + stepNum + '\'' +
                        ", praisedNum=" + praisedNum +
                        ", myPraiseFlag=" + myPraiseFlag +
                        ", rankNum=" + rankNum +
                        '}';
            }
        }

        /**
         * Same fields and types as ObjBean but a separate class, so code that handles both needs
         * two paths or a copy step.
         */
        public static class ListBean {

            private int userId;
            private String nickname;
            private String imageUrl;
            private String stepNum;
            private int praisedNum;
            private boolean myPraiseFlag;
            /**
             * rankNum is stored, not derived from the entry's index. An entry at index 0 reports
             * rankNum 3 if setRankNum(3) was called.
             */
            private int rankNum;

            public int getUserId() {
                return userId;
            }
            public String getNickname() {
                return nickname;
            }
            public String getImageUrl() {
                return imageUrl;
            }
            public String getStepNum() {
                return stepNum;
            }
            public int getPraisedNum() {
                return praisedNum;
            }
            public boolean isMyPraiseFlag() {
                return myPraiseFlag;
            }
            public int getRankNum() {
                return rankNum;
            }
            public void setUserId(int userId) {
                this.userId = userId;
            }
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
            public void setStepNum(String stepNum) {
                this.stepNum = stepNum;
            }
            public void setPraisedNum(int praisedNum) {
                this.praisedNum = praisedNum;
            }
            public void setMyPraiseFlag(boolean myPraiseFlag) {
                this.myPraiseFlag = myPraiseFlag;
            }
            public void setRankNum(int rankNum) {
                this.rankNum = rankNum;
            }

            /**
             * Same layout as ObjBean.toString apart from the ListBean label, so log lines tell the
             * two kinds of entry apart only by that prefix.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "userId=" + userId +
                        ", nickname='" + nickname + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", stepNum='" + stepNum + '\'' +
                        ", praisedNum=" + praisedNum +
                        ", myPraiseFlag=" + myPraiseFlag +
                        ", rankNum=" + rankNum +
                        '}';
            }
        }


    }
}
