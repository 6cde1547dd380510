/*
 * Maps a group detail response: a code and message plus a result that nests three parts, the
 * member roster, the current activity and the group's own profile. Each part is a static nested
 * bean reached through ResultBean's getters. All fields start unset, null or 0, until assigned,
 * and no getter creates a missing part. Every nested bean except the member roster overrides
 * toString, so the printed result shows the fields of the activity and group part by part.
 */
package com.pelrovik.keepfit.entity;

import java.util.List;

public class GroupDetailInfo {
    private String code;
    private String msg;
    /**
     * Null until set, so chained calls such as getResult().getGroup() throw NullPointerException
     * when the result is absent.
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
     * Delegates to ResultBean.toString for the nested part, and prints null if result is unset.
     */
    @Override
    public String toString() {
        return "GroupDetailInfo{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * Groups the three parts of the detail. Any of them may be null on its own, so callers check
     * each getter's result separately.
     */
    public static class ResultBean {
        private GroupUserBean groupUser;
        private GroupActivityBean groupActivity;
        private GroupBean group;

        public GroupBean getGroup() {
            return group;
        }

        public GroupActivityBean getGroupActivity() {
            return groupActivity;
        }

        public GroupUserBean getGroupUser() {
            return groupUser;
        }

        public void setGroup(GroupBean group) {
            this.group = group;
        }

        public void setGroupActivity(GroupActivityBean groupActivity) {
            this.groupActivity = groupActivity;
        }

        public void setGroupUser(GroupUserBean groupUser) {
            this.groupUser = groupUser;
        }

        /**
         * groupUser's class does not override toString, so it prints in Object's default form,
         * class name and hash, and not as its fields.
         */
        @Override
        public String toString() {
            return "ResultBean{" +
                    "groupUser=" + groupUser +
                    ", groupActivity=" + groupActivity +
                    ", group=" + group +
                    '}';
        }

        /**
         * Member roster: the current count, the cap, and the member list.
         */
        public static class GroupUserBean {
            /**
             * Kept separate from users, so it is not derived from the list size; the two can
             * differ, for example userNum 5 with only 3 entries in users.
             */
            private int userNum;
            /**
             * Also an int; nothing here checks that userNum stays at or below it.
             */
            private int userNumLimit;
            /**
             * Null until set; the class never replaces it with an empty list.
             */
            private List<UsersBean> users;

            public int getUserNum() {
                return userNum;
            }

            public int getUserNumLimit() {
                return userNumLimit;
            }

            public List<UsersBean> getUsers() {
                return users;
            }

            public void setUserNum(int userNum) {
                this.userNum = userNum;
            }

            public void setUserNumLimit(int userNumLimit) {
                this.userNumLimit = userNumLimit;
            }

            public void setUsers(List<UsersBean> users) {
                this.users = users;
            }

            /**
             * One member. Its fields are public as well as having getters, so they can be read or
             * written directly.
             */
            public static class UsersBean {
                public String imageUrl;
                public String nickname;
                public int userId;
                /**
                 * Has no getter or setter and is reached only as a public field. It defaults to 0.
                 */
                public int addImageId;

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getUserId() {
                    return userId;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }

        /**
         * The group's activity: an int id, an image URL, and begin and end dates kept as strings.
         */
        public static class GroupActivityBean {
            private int id;
            private String imageUrl;
            /**
             * Kept as text exactly as received; no parsing, format check or ordering against
             * endDate is done here.
             */
            private String beginDate;
            private String endDate;

            public String getBeginDate() {
                return beginDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public int getId() {
                return id;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setBeginDate(String beginDate) {
                this.beginDate = beginDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            /**
             * Prints id as a number and the string fields in quotes, with null for unset ones.
             */
            @Override
            public String toString() {
                return "GroupActivityBean{" +
                        "id=" + id +
                        ", imageUrl='" + imageUrl + '\'' +
                        ", beginDate='" + beginDate + '\'' +
                        ", endDate='" + endDate + '\'' +
                        '}';
            }
        }

        /**
         * The group's own profile: an id, name, intro and image URL, all strings.
         */
        public static class GroupBean {
            /**
             * A String here, unlike the int groupId in CreateActivityInfo, so passing it there
             * means parsing it first.
             */
            private String groupId;
            private String name;
            private String intro;
            private String imageUrl;

            public String getGroupId() {
                return groupId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getIntro() {
                return intro;
            }

            public String getName() {
                return name;
            }

            public void setGroupId(String groupId) {
                this.groupId = groupId;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "GroupBean{" +
                        "groupId='" + groupId + '\'' +
                        ", name='" + name + '\'' +
                        ", intro='" + intro + '\'' +
                        ", imageUrl='" + imageUrl + '\'' +
                        '}';
            }
        }
    }
}
